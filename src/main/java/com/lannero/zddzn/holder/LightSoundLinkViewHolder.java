/*
 * Finds the icon, device name and alarm-play text once, through ButterKnife, when the holder is
 * made, so filling a row only sets these public fields. Every id must exist in the row's layout,
 * or binding fails.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

/**
 * A row whose views LightSoundLinkViewHolder_ViewBinding binds.
 */
public class LightSoundLinkViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_icon)
    public ImageView mImgIcon;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.tv_alarm_play)
    public TextView mTvAlarmPlay;

    public LightSoundLinkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
