/*
 * Holds the views of one selectable row: a layout, a name label and a choice image. After binding,
 * the constructor sets the layout's minimum width to the screen width in pixels, so the row spans
 * at least the whole display.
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

public class AutoSceneLinkViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.img_choose)
    public ImageView mImgChoose;

    public AutoSceneLinkViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        mLayItem.setMinWidth(dm.widthPixels);
    }
}
