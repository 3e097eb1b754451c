/*
 * Holds the views of one scene row: an edit area, a device icon layout, a title, an icon, a
 * description, a divider image and a switch. The constructor binds them through ButterKnife, then
 * sets the divider's minimum width to the screen width in pixels, so the line spans at least the
 * whole display.
 */
package com.lannero.zddzn.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class AutoSceneViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_edit)
    public ConstraintLayout mLayEdit;
    @BindView(R.id.lay_device_icon)
    public LinearLayout mLayDeviceIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_icon)
    public ImageView mImgIcon;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.img_line)
    public ImageView mImgLine;
    @BindView(R.id.switch_state)
    public SwitchCompat mSwitchState;

    public AutoSceneViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        mImgLine.setMinimumWidth(dm.widthPixels);
    }
}
