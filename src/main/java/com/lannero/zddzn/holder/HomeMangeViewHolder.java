/*
 * Holds a container and a name text for one RecyclerView row, both bound by ButterKnife.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class HomeMangeViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_home_name)
    public TextView mTvHomeName;

    public HomeMangeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The whole row gets a minimum width equal to the screen width in pixels, so it spans the
        // list even when its content is narrow.
        itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
    }
}
