/*
 * Binds an action layout, the title and value texts and a line image for one state row. It then
 * gives the line image a minimum width equal to the screen width in pixels.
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

public class SmartHomeStateViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private rather than public, so only code in this package can reach it. ButterKnife
     * accepts any non-private field.
     */
    @BindView(R.id.lay_action)
    ConstraintLayout mLayAction;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_value)
    public TextView mTvValue;

    @BindView(R.id.img_line)
    public ImageView mImgLine;

    public SmartHomeStateViewHolder(View source) {
        super(source);
        ButterKnife.bind(this, source);

        int mWidth = source.getResources().getDisplayMetrics().widthPixels;
        mImgLine.setMinimumWidth(mWidth);
    }
}
