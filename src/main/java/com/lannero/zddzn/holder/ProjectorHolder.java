/*
 * Holds the two views of one RecyclerView row, a LinearLayout container and an ImageView, so an
 * adapter can reach them through public fields.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class ProjectorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.iv_curtain_control)
    public ImageView mImgControl;

    public ProjectorHolder(@NonNull View itemView) {
        super(itemView);
        // Fills both fields from itemView; each id must exist there with the declared view type.
        ButterKnife.bind(this,itemView);
    }
}
