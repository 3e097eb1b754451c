/*
 * Holds the container, light image, light-name text and arrow image of one RecyclerView row for an
 * adapter to fill.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class RouterControlOneViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.iv_light)
    public ImageView mImgLight;
    @BindView(R.id.tv_light_name)
    public TextView mTvLightName;
    @BindView(R.id.iv_arrow)
    public ImageView mImgArrow;

    public RouterControlOneViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the four fields from itemView; a missing id or wrong view type makes this throw.
        ButterKnife.bind(this,itemView);
    }
}
