/*
 * Holds one RecyclerView row's views: a container, two images, a SwitchCompat and device and room
 * name texts. ButterKnife binds all of them in the constructor, and no width is forced on the row.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class PanelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.iv_three_dot)
    public ImageView mImgDot;
    @BindView(R.id.iv_have_light)
    public ImageView mImgLight;
    @BindView(R.id.sc_device_status)
    public SwitchCompat mSwitch;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.tv_device_room)
    public TextView mTvRoomName;

    public PanelViewHolder(View itemView) {
        super(itemView);
        // Throws if the row layout lacks any of the six ids or holds a view of the wrong type.
        ButterKnife.bind(this, itemView);

    }
}
