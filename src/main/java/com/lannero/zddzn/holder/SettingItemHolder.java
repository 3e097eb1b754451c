/*
 * Finds the title, value text and more icon once, through ButterKnife, when the holder is made, so
 * filling a row only sets these public fields. Every id must exist in the row's layout, or binding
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
 * A row whose views SettingItemHolder_ViewBinding binds.
 */
public class SettingItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.img_more)
    public ImageView mImgMore;

    public SettingItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
