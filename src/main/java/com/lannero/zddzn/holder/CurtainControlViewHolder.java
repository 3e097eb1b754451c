/*
 * Holds a row layout and its control image for a RecyclerView list; ButterKnife binds them in the
 * constructor, and there is no sizing step.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class CurtainControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.iv_curtain_control)
    public ImageView mImgControl;

    public CurtainControlViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
