/*
 * Holds the views of one device row: an icon, name, room and status labels, a checkbox and a
 * divider line. After ButterKnife fills the fields, the constructor raises the divider's minimum
 * width to the screen width in pixels, so the line is at least as wide as the display.
 */
package com.lannero.zddzn.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class AirConditionTotalControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.img_device)
    public ImageView mImgDevice;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.tv_device_room)
    public TextView mTvDeviceRoom;
    @BindView(R.id.tv_device_status)
    public TextView mTvDeviceStatus;
    @BindView(R.id.box_choose)
    public CheckBox mBoxChoose;
    @BindView(R.id.line)
    public View mLine;

    public AirConditionTotalControlViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // On a 1080-pixel-wide screen the minimum becomes 1080.
        mLine.setMinimumWidth(dm.widthPixels);
    }
}
