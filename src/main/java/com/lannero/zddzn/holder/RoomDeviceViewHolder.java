/*
 * Holds every view a device row can show, including camera buttons, status texts, a switch,
 * mLayZigBeeItem and three protect images with their containers, and offers four methods that
 * choose which groups are visible. Each of the four sets the visibility of the same eleven views,
 * so the one the adapter calls last fully decides those eleven when a holder is reused. The other
 * eleven fields keep whatever state they had before. Name, room and icon container stay visible in
 * all four methods.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class RoomDeviceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_item)
    public ConstraintLayout mLayItem;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.tv_device_room)
    public TextView mTvDeviceRoom;
    @BindView(R.id.iv_device_icon)
    public ImageView mImgDeviceIcon;
    @BindView(R.id.tv_device_description)
    public TextView mTvDeviceDesc;
    /**
     * mBtnYsSetting, mBtnYsPlayBack and mBtnYsMessage are not touched by any show method, so no
     * method here changes their visibility.
     */
    @BindView(R.id.id_ys_setting)
    public ImageButton mBtnYsSetting;
    @BindView(R.id.ib_ys_playback)
    public ImageButton mBtnYsPlayBack;
    @BindView(R.id.id_ys_message)
    public ImageButton mBtnYsMessage;
    @BindView(R.id.lay_camera)
    public LinearLayout mLayCamera;
    @BindView(R.id.tv_camera_status)
    public TextView mTvCameraStatus;
    /**
     * mLayStatus, the two status texts and mSwitch are hidden by every show method; none of the
     * four makes them visible.
     */
    @BindView(R.id.lay_status)
    public LinearLayout mLayStatus;
    @BindView(R.id.tv_status_one)
    public TextView mTvStatusOne;
    @BindView(R.id.tv_status_two)
    public TextView mTvStatusTwo;
    @BindView(R.id.switch_device_control)
    public Switch mSwitch;
    @BindView(R.id.lay_device_icon)
    public LinearLayout mLayDeviceIcon;
    @BindView(R.id.lay_item_zigbee)
    public LinearLayout mLayZigBeeItem;
    /**
     * mImgHome, mImgOut and mImgDis and their three containers below are likewise left alone by
     * every show method.
     */
    @BindView(R.id.img_home_protect)
    public ImageView mImgHome;
    @BindView(R.id.img_out_protect)
    public ImageView mImgOut;
    @BindView(R.id.img_dismiss_protect)
    public ImageView mImgDis;
    @BindView(R.id.lay_home_protect)
    public LinearLayout mLayHomeProtect;
    @BindView(R.id.lay_out_protect)
    public LinearLayout mLayOutProtect;
    @BindView(R.id.lay_dismiss_protect)
    public LinearLayout mLayDisProtect;

    public RoomDeviceViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Shows mLayCamera alongside the name, room and icon. mTvCameraStatus is hidden here as well,
     * so the camera area appears without that status text.
     */
    public void showCameraLayout() {
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mLayDeviceIcon.setVisibility(View.VISIBLE);
        mLayCamera.setVisibility(View.VISIBLE);
        mTvCameraStatus.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitch.setVisibility(View.GONE);
        mLayZigBeeItem.setVisibility(View.GONE);
        mTvDeviceDesc.setVisibility(View.GONE);
    }

    /**
     * Leaves only the name, room and icon container visible, which gives the same result as
     * showZigBeeSubDeviceLayout.
     */
    public void showCanLayout() {
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mLayDeviceIcon.setVisibility(View.VISIBLE);
        mLayCamera.setVisibility(View.GONE);
        mTvCameraStatus.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitch.setVisibility(View.GONE);
        mLayZigBeeItem.setVisibility(View.GONE);
        mTvDeviceDesc.setVisibility(View.GONE);
    }

    /**
     * Like showCameraLayout, but mLayZigBeeItem is shown in place of mLayCamera.
     */
    public void showZigBeeGateLayout() {
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mLayDeviceIcon.setVisibility(View.VISIBLE);
        mLayZigBeeItem.setVisibility(View.VISIBLE);
        mLayCamera.setVisibility(View.GONE);
        mTvCameraStatus.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitch.setVisibility(View.GONE);
        mTvDeviceDesc.setVisibility(View.GONE);
    }

    /**
     * Gives the same visible set as showCanLayout. mLayZigBeeItem is hidden explicitly, so a
     * holder last used for a gate row loses that area.
     */
    public void showZigBeeSubDeviceLayout() {
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mLayDeviceIcon.setVisibility(View.VISIBLE);
        mLayZigBeeItem.setVisibility(View.GONE);
        mLayCamera.setVisibility(View.GONE);
        mTvCameraStatus.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitch.setVisibility(View.GONE);
        mTvDeviceDesc.setVisibility(View.GONE);
    }
}
