/*
 * Holds the views for the rows of a security list. The kind of row is picked by the index passed
 * in: a title, a gateway row with a three-way protection radio group, or a device row. Only the
 * views of the chosen kind are looked up with findViewById, and the rest stay null. For device
 * rows, one of the three show methods then sets the visibility of each device view to match
 * camera, ZigBee device or ZigBee gateway content. This way a reused holder does not keep the
 * state left by an earlier item.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;

/**
 * The caller must inflate a layout that matches the index it passes, since the holder looks up the
 * ids for that kind only.
 */
public class SecurityViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only for index 1.
     */
    public TextView mTvTitle;

    /**
     * The fields from here to mTvCameraStatus are set only for index 3 and are null otherwise.
     */
    public ConstraintLayout mLayItem;

    public LinearLayout mLayZigBee;

    public TextView mTvDeviceName;

    public TextView mTvDeviceRoom;

    public ImageView mImgDeviceIcon;

    /**
     * No show method changes the visibility of these three buttons, so they keep whatever the
     * layout or the caller set.
     */
    public ImageButton mBtnYsSetting;

    public ImageButton mBtnYsPlayBack;

    public ImageButton mBtnYsMessage;

    public TextView mTvDesc;

    public LinearLayout mLayStatus;

    public TextView mTvStatusOne;

    public TextView mTvStatusTwo;

    public Switch mSwitchDeviceControl;

    public LinearLayout mLayHome;

    public LinearLayout mLayOut;

    public LinearLayout mLayDis;

    public TextView mTvHome;

    public TextView mTvOut;

    public TextView mTvDis;

    public ImageView mImgHome;

    public ImageView mImgOut;

    public ImageView mImgDis;

    public LinearLayout mLayCamera;

    public TextView mTvCameraStatus;

    /**
     * This field and the radio group and buttons below it are set only for index 2.
     */
    public TextView mTvGateName;

    public RadioGroup mRadioGroup;

    public RadioButton mRadioHome;

    public RadioButton mRadioOut;

    public RadioButton mRadioDismiss;

    /**
     * @param source 视图。
     * @param index  1：标题；2：网关布防；3：设备项（含摄像头）；其他值不绑定控件。
     */
    public SecurityViewHolder(View source, int index) {
        super(source);
        // Unlike the ButterKnife lookups, findViewById returns null for an absent id. A layout
        // missing one of these views therefore yields a null field rather than an error here, and
        // the failure appears later when the field is used.
        switch (index) {
            case 1:
                mTvTitle = (TextView) source.findViewById(R.id.tv_title);
                break;
            case 2:
                mTvGateName = (TextView) source.findViewById(R.id.tv_gateway_name);
                mRadioGroup = (RadioGroup) source.findViewById((R.id.zigbee_radiogroup));
                mRadioHome = (RadioButton) source.findViewById(R.id.rb_home_protect);
                mRadioOut = (RadioButton) source.findViewById(R.id.rb_home_out_protect);
                mRadioDismiss = (RadioButton) source.findViewById(R.id.rb_home_dismiss_protect);
                break;
            case 3:
                mLayItem = (ConstraintLayout) source.findViewById(R.id.lay_item);
                mLayZigBee = (LinearLayout) source.findViewById(R.id.lay_item_zigbee);
                mTvDeviceName = (TextView) source.findViewById(R.id.tv_device_name);
                mTvDeviceRoom = (TextView) source.findViewById(R.id.tv_device_room);
                mImgDeviceIcon = (ImageView) source.findViewById(R.id.iv_device_icon);
                mBtnYsSetting = (ImageButton) source.findViewById(R.id.id_ys_setting);
                mBtnYsPlayBack = (ImageButton) source.findViewById(R.id.ib_ys_playback);
                mBtnYsMessage = (ImageButton) source.findViewById(R.id.id_ys_message);
                mTvDesc = (TextView) source.findViewById(R.id.tv_device_description);
                mLayStatus = (LinearLayout) source.findViewById(R.id.lay_status);
                mTvStatusOne = (TextView) source.findViewById(R.id.tv_status_one);
                mTvStatusTwo = (TextView) source.findViewById(R.id.tv_status_two);
                mSwitchDeviceControl = (Switch) source.findViewById(R.id.switch_device_control);
                mLayHome = (LinearLayout) source.findViewById(R.id.lay_home_protect);
                mLayOut = (LinearLayout) source.findViewById(R.id.lay_out_protect);
                mLayDis = (LinearLayout) source.findViewById(R.id.lay_dismiss_protect);
                mTvHome = (TextView) source.findViewById(R.id.tv_home_protect);
                mTvOut = (TextView) source.findViewById(R.id.tv_out_protect);
                mTvDis = (TextView) source.findViewById(R.id.tv_dismiss_protect);
                mImgHome = (ImageView) source.findViewById(R.id.img_home_protect);
                mImgOut = (ImageView) source.findViewById(R.id.img_out_protect);
                mImgDis = (ImageView) source.findViewById(R.id.img_dismiss_protect);
                mLayCamera = (LinearLayout) source.findViewById(R.id.lay_camera);
                mTvCameraStatus = (TextView) source.findViewById(R.id.tv_camera_status);
                // All three sides use the same px_8 dimension and the bottom is zero. This
                // replaces any padding the layout gave the root view, including its bottom
                // padding.
                int leftPadding = source.getResources().getDimensionPixelSize(R.dimen.px_8);
                int rightPadding = source.getResources().getDimensionPixelSize(R.dimen.px_8);
                int topPadding = source.getResources().getDimensionPixelSize(R.dimen.px_8);
                source.setPadding(leftPadding, topPadding, rightPadding, 0);
                break;
        }
    }

    /**
     * Shows the name, room, icon and camera block and hides the ZigBee block, status texts, switch
     * and protection rows. It needs a holder built with index 3, since every other index leaves
     * these fields null and the first call would throw a NullPointerException.
     */
    public void showCameraLayout() {
        mLayItem.setVisibility(View.VISIBLE);
        mLayZigBee.setVisibility(View.GONE);
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mImgDeviceIcon.setVisibility(View.VISIBLE);
        mLayCamera.setVisibility(View.VISIBLE);
        // Even the camera layout hides the camera status text, so a caller that wants it must show
        // it after this call.
        mTvCameraStatus.setVisibility(View.GONE);
        mTvDesc.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitchDeviceControl.setVisibility(View.GONE);
        mLayHome.setVisibility(View.GONE);
        mLayOut.setVisibility(View.GONE);
        mLayDis.setVisibility(View.GONE);
        mTvHome.setVisibility(View.GONE);
        mTvOut.setVisibility(View.GONE);
        mTvDis.setVisibility(View.GONE);
        mImgHome.setVisibility(View.GONE);
        mImgOut.setVisibility(View.GONE);
        mImgDis.setVisibility(View.GONE);
    }

    /**
     * Same as showCameraLayout except that the camera block is hidden too, leaving only the name,
     * room and icon inside the visible item. mLayZigBee is hidden by all three show methods.
     */
    public void showZigBeeDeviceLayout() {
        mLayItem.setVisibility(View.VISIBLE);
        mLayZigBee.setVisibility(View.GONE);
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mImgDeviceIcon.setVisibility(View.VISIBLE);
        mLayCamera.setVisibility(View.GONE);
        mTvCameraStatus.setVisibility(View.GONE);
        mTvDesc.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitchDeviceControl.setVisibility(View.GONE);
        mLayHome.setVisibility(View.GONE);
        mLayOut.setVisibility(View.GONE);
        mLayDis.setVisibility(View.GONE);
        mTvHome.setVisibility(View.GONE);
        mTvOut.setVisibility(View.GONE);
        mTvDis.setVisibility(View.GONE);
        mImgHome.setVisibility(View.GONE);
        mImgOut.setVisibility(View.GONE);
        mImgDis.setVisibility(View.GONE);
    }

    /**
     * Starts from the device layout and shows the home, out and dismiss rows with their images,
     * while their labels stay hidden. None of the show methods ever makes those three text views
     * visible.
     */
    public void showZigBeeGateLayout() {
        mLayItem.setVisibility(View.VISIBLE);
        mLayZigBee.setVisibility(View.GONE);
        mTvDeviceName.setVisibility(View.VISIBLE);
        mTvDeviceRoom.setVisibility(View.VISIBLE);
        mImgDeviceIcon.setVisibility(View.VISIBLE);
        mLayCamera.setVisibility(View.GONE);
        mTvCameraStatus.setVisibility(View.GONE);
        mTvDesc.setVisibility(View.GONE);
        mLayStatus.setVisibility(View.GONE);
        mTvStatusOne.setVisibility(View.GONE);
        mTvStatusTwo.setVisibility(View.GONE);
        mSwitchDeviceControl.setVisibility(View.GONE);
        mLayHome.setVisibility(View.VISIBLE);
        mLayOut.setVisibility(View.VISIBLE);
        mLayDis.setVisibility(View.VISIBLE);
        mTvHome.setVisibility(View.GONE);
        mTvOut.setVisibility(View.GONE);
        mTvDis.setVisibility(View.GONE);
        mImgHome.setVisibility(View.VISIBLE);
        mImgOut.setVisibility(View.VISIBLE);
        mImgDis.setVisibility(View.VISIBLE);
    }
}
