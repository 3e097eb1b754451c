/*
 * Shows each DeviceTypeEnum as a row with its icon and name. Taps go to the caller's click
 * listener, which finds the chosen type from the row's Integer position tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.enums.DeviceTypeEnum;
import com.lannero.zddzn.holder.SelectDeviceTypeViewHolder;

import java.util.List;

public class SelectDeviceTypeAdapter extends RecyclerView.Adapter<SelectDeviceTypeViewHolder> {

    private List<DeviceTypeEnum> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mClickListener;

    public SelectDeviceTypeAdapter(Context context, List<DeviceTypeEnum> list, View.OnClickListener listener) {
        mList = list;
        mClickListener = listener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SelectDeviceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_select_device_type_layout, null);
        return new SelectDeviceTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectDeviceTypeViewHolder holder, int position) {
        // There is no null check here, so every list entry must be non-null.
        DeviceTypeEnum type = mList.get(position);
        holder.mImgDevice.setImageResource(type.getDeviceIcon());
        holder.mTvDeviceName.setText(type.getDeviceName());
        // Without a listener, rows are not made clickable here.
        if (mClickListener != null) {
            holder.mLayItem.setTag(Integer.valueOf(position));
            holder.mLayItem.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
