/*
 * Holds the container, right-hand image, name text and line image of one row.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class RoomDeleteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.img_right)
    public ImageView mImgRight;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.img_line)
    public ImageView mImgLine;


    public RoomDeleteViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Only the line image gets a minimum width, so the line spans at least the display width,
        // for example 720 pixels on a 720-pixel screen.
        mImgLine.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
    }
}
