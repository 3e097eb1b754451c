/*
 * Holds a container, a title and a divider image for one RecyclerView row, all bound by
 * ButterKnife in the constructor.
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

public class InnerPersonUseViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.img_line)
    public ImageView mImgLine;

    public InnerPersonUseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The divider image is stretched to at least the screen width. This must follow bind,
        // which is what sets mImgLine.
        mImgLine.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);

    }
}
