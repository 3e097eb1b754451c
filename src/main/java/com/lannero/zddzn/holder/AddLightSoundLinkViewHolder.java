/*
 * Holds one row's layout, icon, device name and room name. ButterKnife finds them once, in the
 * constructor, so filling the row only sets these public fields. Each id must exist in the row's
 * layout, or binding fails when the holder is made.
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
 * A row whose views AddLightSoundLinkViewHolder_ViewBinding binds.
 */
public class AddLightSoundLinkViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayout;
    @BindView(R.id.img_icon)
    public ImageView mImgIcon;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.tv_room_name)
    public TextView mTvRoomName;

    public AddLightSoundLinkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
