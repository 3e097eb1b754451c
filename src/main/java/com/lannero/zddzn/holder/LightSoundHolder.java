/*
 * Finds the time text and the choice icon once, through ButterKnife, when the holder is made, so
 * filling a row only sets these public fields. Both ids must exist in the row's layout, or binding
 * fails.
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
 * A row whose views LightSoundHolder_ViewBinding binds.
 */
public class LightSoundHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.img_choose)
    public ImageView mImgChoose;

    public LightSoundHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
