/*
 * Lets each entity in the list build and bind its own holder for a RecyclerView. Because every
 * position is its own view type, the type number passed to holder creation is that item's
 * position.
 */
package com.lannero.zddzn.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.base.AddSceneBaseEntity;

import java.util.List;

public class AddActionNewAdapter<E extends AddSceneBaseEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<E> mList;

    public AddActionNewAdapter(List<E> list) {
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position here, so this is the entity the new holder will show, and a
        // holder is only reused for that same position.
        AddSceneBaseEntity entity = mList.get(viewType);
        return entity.createParrentViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddSceneBaseEntity entity = mList.get(position);
        entity.bindParrentHolder(holder);
    }


    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    // Each position gets its own view type so the holder can be created from that item
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
