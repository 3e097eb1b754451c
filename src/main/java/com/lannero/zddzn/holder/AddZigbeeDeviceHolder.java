/*
 * Holds the views of one item in a RecyclerView list: a layout, an icon and a name label. The
 * constructor binds them through ButterKnife, then sets the layout's width to half the screen
 * width in pixels. Binding has to come first, because the sizing step reads mLayItem, which is
 * null until bound.
 */
package com.lannero.zddzn.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class AddZigbeeDeviceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item_zigbee)
    public LinearLayout mLayItem;
    @BindView(R.id.img_icon)
    public ImageView mImgIcon;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;

    public AddZigbeeDeviceHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        ViewGroup.LayoutParams params = mLayItem.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Each item takes half of the screen width
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Integer division drops any odd pixel: a 1081-pixel-wide screen gives 540.
        params.width = dm.widthPixels/2;
        mLayItem.setLayoutParams(params);
    }
}
