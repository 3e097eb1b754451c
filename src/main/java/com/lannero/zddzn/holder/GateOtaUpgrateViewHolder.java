/*
 * Holds one row's views for a RecyclerView: a container, three text views, a choose image and a
 * divider. ButterKnife.bind fills the annotated fields through the matching binding class, which
 * throws if the row layout lacks any of the ids.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class GateOtaUpgrateViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.tv_version_type)
    public TextView mTvVersionType;
    @BindView(R.id.tv_current_version)
    public TextView mTvCurrentVersion;
    @BindView(R.id.tv_new_version)
    public TextView mTvNewVersion;
    @BindView(R.id.img_choose)
    public ImageView mImgChoose;

    @BindView(R.id.line)
    public View mLine;

    public GateOtaUpgrateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The divider gets a minimum width equal to the screen width in pixels, and this must come
        // after bind because mLine is null until then.
        mLine.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);

    }
}
