/*
 * Finds the time, day text and status switch once, through ButterKnife, when the holder is made,
 * so filling a row only sets these public fields. Every id must exist in the row's layout, or
 * binding fails.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

/**
 * A row whose views SceneTimingViewHolder_ViewBinding binds.
 */
public class SceneTimingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_day)
    public TextView mTvDay;
    @BindView(R.id.switch_status)
    public SwitchCompat mSwitchStatus;

    public SceneTimingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
