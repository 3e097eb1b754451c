/*
 * Holds one row's layout, alarm-play text and choice icon. ButterKnife finds them once, in the
 * constructor, and whoever fills the row sets these public fields directly. Each id must exist in
 * the row's layout, or binding fails when the holder is made.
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
 * A row whose views AddLightSoundLinkConfigViewHolder_ViewBinding binds.
 */
public class AddLightSoundLinkConfigViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayout;
    @BindView(R.id.tv_alarm_play)
    public TextView mTvAlarmPlay;
    @BindView(R.id.img_choose)
    public ImageView mImgChoose;

    public AddLightSoundLinkConfigViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
