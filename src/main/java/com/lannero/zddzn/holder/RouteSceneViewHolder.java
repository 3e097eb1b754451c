/*
 * Holds the container, scene name and scene detail texts of one RecyclerView row for an adapter to
 * fill.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class RouteSceneViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public LinearLayout mLayItem;
    @BindView(R.id.tv_scene_name)
    public TextView mTvSceneName;
    @BindView(R.id.tv_scene_detail)
    public TextView mTvSceneDetail;

    public RouteSceneViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the three fields from itemView; each bound id must exist there with the declared
        // type.
        ButterKnife.bind(this,itemView);
    }
}
