/*
 * Holds one row's views for a RecyclerView adapter: a container, a round image and a name text.
 * ButterKnife fills all three fields in the constructor.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CircleImageView;

public class HomeDialogViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.cv_home_icon)
    public CircleImageView mImgHome;
    @BindView(R.id.tv_home_name)
    public TextView mTvHomeName;

    public HomeDialogViewHolder(View itemView) {
        super(itemView);
        // After this call all three fields are non-null, or an exception has been thrown.
        ButterKnife.bind(this, itemView);
    }
}
