/*
 * Read-only list showing each entry's title with an online or offline label taken from its connect
 * state.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.SmartHomeStateBean;
import com.lannero.zddzn.holder.SmartHomeStateViewHolder;

import java.util.List;

public class SmartHomeStateAdapter extends RecyclerView.Adapter<SmartHomeStateViewHolder> {

    private List<SmartHomeStateBean> mList;
    private LayoutInflater mInflater;

    public SmartHomeStateAdapter(Context context, List<SmartHomeStateBean> list) {
        mList = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SmartHomeStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_smart_type_state_layout, null);
        return new SmartHomeStateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SmartHomeStateViewHolder holder, int position) {
        SmartHomeStateBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // Only a connect state of 1 counts as online. Any other value, such as 0 or 2, shows
        // offline.
        if (bean.getConnectState() == 1) {
            holder.mTvValue.setText("在线");
        } else {
            holder.mTvValue.setText("离线");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter.
        return mList == null ? 0 : mList.size();
    }
}
