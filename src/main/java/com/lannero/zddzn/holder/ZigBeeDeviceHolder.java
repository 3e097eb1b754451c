/*
 * List-row holder with a single image view, found by id when the holder is built.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;

public class ZigBeeDeviceHolder extends RecyclerView.ViewHolder {
    public ImageView mImg;

    public ZigBeeDeviceHolder(View itemView) {
        super(itemView);
        // Null if the item layout has no R.id.img view.
        mImg = itemView.findViewById(R.id.img);
    }
}
