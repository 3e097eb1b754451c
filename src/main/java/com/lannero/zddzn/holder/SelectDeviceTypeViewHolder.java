/*
 * Finds the row's layout, device image and device name once, through ButterKnife, when the holder
 * is made, so filling a row only sets these public fields. Every id must exist in the row's
 * layout, or binding fails.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

/**
 * A row whose views SelectDeviceTypeViewHolder_ViewBinding binds.
 */
public class SelectDeviceTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.img_device)
    public ImageView mImgDevice;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;

    public SelectDeviceTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
