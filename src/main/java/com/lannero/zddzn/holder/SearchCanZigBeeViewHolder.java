/*
 * Keeps six row views bound through ButterKnife. Unlike the RecyclerView holders here, it extends
 * nothing, so whoever creates it must keep the instance to reuse the lookups.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class SearchCanZigBeeViewHolder {
    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;

    @BindView(R.id.tv_line)
    public TextView mTvLine;

    @BindView(R.id.tv_type)
    public TextView mTvType;

    @BindView(R.id.tv_mac)
    public TextView mTvMac;

    @BindView(R.id.tv_status)
    public TextView mTvStatus;

    @BindView(R.id.img_choose)
    public ImageView mImgChoose;

    public SearchCanZigBeeViewHolder(View source) {
        ButterKnife.bind(this, source);
    }
}
