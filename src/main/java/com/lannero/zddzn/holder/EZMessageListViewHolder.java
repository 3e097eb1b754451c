/*
 * Holds the checkbox and the event name, source, time and image views of one message row, filled
 * by ButterKnife in the constructor. It extends no RecyclerView type, so the caller must keep the
 * instance itself.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class EZMessageListViewHolder {

    @BindView(R.id.check)
    public CheckBox mCheckBox;
    @BindView(R.id.tv_event_name)
    public TextView mTvEventName;
    @BindView(R.id.tv_from)
    public TextView mTvFrom;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.img_desc)
    public ImageView mImgDesc;

    public EZMessageListViewHolder(View view) {
        ButterKnife.bind(this,view);
    }


}
