/*
 * Holds the container, room-name text and choice image of one row, and stretches the row to the
 * screen width when created.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class RoomChooseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_room_name)
    public TextView mTvRoomName;
    @BindView(R.id.iv_choose)
    public ImageView mImgChoose;

    public RoomChooseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // This sets a minimum width, not a fixed one: on a 1080-pixel-wide display the container
        // is at least 1080 pixels wide.
        mLayItem.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
    }
}
