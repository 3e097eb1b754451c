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

public class MemberMangeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_home_name)
    public TextView mTvHomeName;

    public MemberMangeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Here the inner container, not itemView, gets the screen-width minimum, and only after
        // bind has set it.
        mLayItem.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
    }
}
