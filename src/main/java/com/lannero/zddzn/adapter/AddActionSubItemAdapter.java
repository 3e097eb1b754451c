/*
 * Adapter for child rows in which a single entity creates and binds every holder; the list only
 * sets how many rows there are.
 */
package com.lannero.zddzn.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.base.AddSceneBaseEntity;
import com.lannero.zddzn.bean.local.AddSceneBaseConfig;

import java.util.List;

public class AddActionSubItemAdapter<H extends RecyclerView.ViewHolder, E extends AddSceneBaseConfig, B extends AddSceneBaseEntity> extends RecyclerView.Adapter<H> {

    private List<E> mList;
    private B mEntity;

    public AddActionSubItemAdapter(List<E> list, B entity) {
        this.mList = list;
        this.mEntity = entity;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast is unchecked, so the entity must return a holder of type H.
        return (H) mEntity.createChildViewHolder();
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        // Only the position is passed, so the entity finds the row's data itself.
        mEntity.bindChildHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }
}
