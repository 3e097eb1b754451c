/*
 * Lists RoomDeleteBean entries, each holding one of three kinds of item: a host, a sub-device, or
 * gate info. The row shows that item's name. The kinds are checked in a fixed order, host first,
 * then sub-device, then gate info. Rows are tagged with their Integer position for the click
 * listener.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.RoomDeleteBean;
import com.lannero.zddzn.holder.RoomDeleteViewHolder;

import java.util.List;

public class RoomDeleteAdapter extends RecyclerView.Adapter<RoomDeleteViewHolder> {

    private List<RoomDeleteBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public RoomDeleteAdapter(Context context, List<RoomDeleteBean> list, View.OnClickListener clickListener) {
        this.mList = list;
        this.mClickListener = clickListener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RoomDeleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomDeleteViewHolder(mInflater.inflate(R.layout.item_room_delete_layout, null));
    }

    @Override
    public void onBindViewHolder(RoomDeleteViewHolder holder, int position) {
        RoomDeleteBean bean = mList.get(position);
        // A host takes precedence: if it is set, any sub-device in the same bean is ignored.
        if (null != bean.getHostBean()) {
            if (!TextUtils.isEmpty(bean.getHostBean().getHostName())) {
                holder.mTvName.setText(bean.getHostBean().getHostName());
            } else {
                // Each branch writes "" for an empty name, so a recycled row never keeps a
                // previous name.
                holder.mTvName.setText("");
            }
        } else if (null != bean.getSubDeviceBean()) {
            if (!TextUtils.isEmpty(bean.getSubDeviceBean().getDeviceName())) {
                holder.mTvName.setText(bean.getSubDeviceBean().getDeviceName());
            } else {
                holder.mTvName.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(bean.getGateInfo().getDeviceName())) {
                holder.mTvName.setText(bean.getGateInfo().getDeviceName());
            } else {
                holder.mTvName.setText("");
            }
        }
        // With a null listener, rows are neither tagged nor clickable.
        if (null != mClickListener) {
            holder.mLayItem.setTag(position);
            holder.mLayItem.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
