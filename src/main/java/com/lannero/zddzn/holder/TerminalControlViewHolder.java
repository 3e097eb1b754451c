/*
 * Row holder for a list of lights, holding a container, an icon and a name label that are all
 * found in the item view when it is built.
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

public class TerminalControlViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;

    @BindView(R.id.iv_light)
    public ImageView mImgLight;

    @BindView(R.id.et_light_name)
    public TextView mTvLightName;

    public TerminalControlViewHolder(View view) {
        super(view);
        // Fills the three annotated fields from view.
        ButterKnife.bind(this, view);
    }
}
