/*
 * Holds one row's views for a RecyclerView: a container, name and room texts, an icon, a switch
 * and a status text. The constructor binds all of them with ButterKnife, so every field is set
 * before the adapter uses the holder.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class HomeCanDeviceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.tv_device_room)
    public TextView mTvDeviceRoom;
    @BindView(R.id.iv_device_icon)
    public ImageView mImgDeviceIcon;
    @BindView(R.id.switch_device_control)
    public Switch mSwitch;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;

    public HomeCanDeviceViewHolder(View itemView) {
        super(itemView);
        // Throws if the row layout lacks any of the six ids or holds a view of the wrong type.
        ButterKnife.bind(this, itemView);
    }
}
