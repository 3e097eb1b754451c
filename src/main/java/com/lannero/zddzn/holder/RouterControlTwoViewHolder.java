/*
 * Holds the container, light image, light-name text and arrow image of one RecyclerView row,
 * reaching the container through a separate id.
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

public class RouterControlTwoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound to lay_item_two rather than lay_item as in RouterControlOneViewHolder, so its row
     * layout must declare that id.
     */
    @BindView(R.id.lay_item_two)
    public LinearLayout mLayItem;
    @BindView(R.id.iv_light)
    public ImageView mImgLight;
    @BindView(R.id.tv_light_name)
    public TextView mTvLightName;
    /**
     * mImgArror is bound to iv_arrow, the same id RouterControlOneViewHolder uses.
     */
    @BindView(R.id.iv_arrow)
    public ImageView mImgArror;

    public RouterControlTwoViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
