/*
 * Holds a container, a name text, a right-side image and a switch for one RecyclerView row, all
 * bound by ButterKnife in the constructor.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class MineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_item_name)
    public TextView mTvName;
    @BindView(R.id.img_right)
    public ImageView mImgRight;
    @BindView(R.id.switch_chcek)
    public Switch mSwitch;

    public MineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The row view gets a minimum width equal to the screen width in pixels, so it fills the
        // list horizontally.
        itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
    }
}
