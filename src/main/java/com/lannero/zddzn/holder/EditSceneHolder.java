/*
 * Finds the action text and the delete icon once, through ButterKnife, when the holder is made, so
 * filling a row only sets these public fields. Both ids must exist in the row's layout, or binding
 * fails.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

/**
 * A row whose views EditSceneHolder_ViewBinding binds.
 */
public class EditSceneHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_action_des)
    public TextView mTvDes;
    @BindView(R.id.img_delete_time)
    public ImageView mImgDelete;

    public EditSceneHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
