/*
 * Holds the room row's container, name text and right-hand image, and forces the container's width
 * to the screen width when the holder is created.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class RoomMangeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_room)
    public ConstraintLayout mLayout;
    @BindView(R.id.tv_room_name)
    public TextView mTvRoomName;
    @BindView(R.id.img_right)
    public ImageView mImgRight;

    public RoomMangeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        // A view that has no layout params yet returns null; the fallback wraps content in both
        // directions, so only the width below is fixed.
        if(params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        // Sets an exact width, for example 1080 on a 1080-pixel display, and setLayoutParams
        // applies it.
        params.width = itemView.getResources().getDisplayMetrics().widthPixels;
        mLayout.setLayoutParams(params);
    }
}
