/*
 * Holds the views of one choice row: a layout, a title, a choice image and a divider image. After
 * binding, the constructor sets the divider's minimum width to the screen width in pixels.
 */
package com.lannero.zddzn.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class CanBeeConfigHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_choose)
    public ImageView mImgChoose;
    @BindView(R.id.img_line)
    public ImageView mImgLine;

    public CanBeeConfigHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // On a 1440-pixel-wide display the divider is at least 1440 pixels wide.
        mImgLine.setMinimumWidth(dm.widthPixels);
    }
}
