/*
 * Connects every view field of the two-column child row holder to its view in an inflated row, and
 * can release those links again. The constructor looks up each left-half and right-half view by
 * resource id under the row's root and assigns it straight into the holder's fields. Because of
 * that, those fields must not be private. unbind undoes the work: it clears the saved holder
 * first, so a second call is rejected, then nulls every field so the holder no longer points at
 * the row's views.
 */
package com.lannero.zddzn.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

/**
 * The only state is the holder it bound. That reference also records whether the binding has been
 * released.
 */
public class HomeDeviceAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. After that, null here is how a repeated
   * unbind is detected.
   */
  private HomeDeviceAdapter.ChildViewHolder target;

  /**
   * source is the row's root view, and each lookup searches below it by id. A missing id, or a
   * view of another class, makes the lookup throw with an error that names the quoted field text.
   * So a layout change that drops or retypes a view fails here, when the row is first bound,
   * rather than later when the adapter touches the field.
   */
  public HomeDeviceAdapter$ChildViewHolder_ViewBinding(HomeDeviceAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments carries no meaning. If one
    // lookup throws, the fields already assigned stay set on the holder. These first lines cover
    // the left card's container, name, camera status, room, icon frame and icon.
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_lay, "field 'mLeftLayout'", ConstraintLayout.class);
    target.mLeftTvDeviceName = Utils.findRequiredViewAsType(source, R.id.left_tv_device_name, "field 'mLeftTvDeviceName'", TextView.class);
    target.mLeftTvCameraStatus = Utils.findRequiredViewAsType(source, R.id.left_tv_camera_status, "field 'mLeftTvCameraStatus'", TextView.class);
    target.mLeftTvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.left_tv_device_room, "field 'mLeftTvDeviceRoom'", TextView.class);
    target.mLeftLayDeviceIcon = Utils.findRequiredViewAsType(source, R.id.left_lay_device_icon, "field 'mLeftLayDeviceIcon'", LinearLayout.class);
    target.mLeftImgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.left_iv_device_icon, "field 'mLeftImgDeviceIcon'", ImageView.class);
    // Status block and its two text lines. After them comes the description text, which the
    // adapter uses for the offline label.
    target.mLeftLayStatus = Utils.findRequiredViewAsType(source, R.id.left_lay_status, "field 'mLeftLayStatus'", LinearLayout.class);
    target.mLeftTvStatusOne = Utils.findRequiredViewAsType(source, R.id.left_tv_status_one, "field 'mLeftTvStatusOne'", TextView.class);
    target.mLeftTvStatusTwo = Utils.findRequiredViewAsType(source, R.id.left_tv_status_two, "field 'mLeftTvStatusTwo'", TextView.class);
    target.mLeftTvDesc = Utils.findRequiredViewAsType(source, R.id.left_tv_device_description, "field 'mLeftTvDesc'", TextView.class);
    // Camera block with its message, playback and setting buttons. The adapter attaches its
    // listener and host tag to each button.
    target.mLeftLayCamera = Utils.findRequiredViewAsType(source, R.id.left_lay_camera, "field 'mLeftLayCamera'", LinearLayout.class);
    target.mLeftBtnMessage = Utils.findRequiredViewAsType(source, R.id.left_id_ys_message, "field 'mLeftBtnMessage'", ImageButton.class);
    target.mLeftBtnPlayBack = Utils.findRequiredViewAsType(source, R.id.left_ib_ys_playback, "field 'mLeftBtnPlayBack'", ImageButton.class);
    target.mLeftBtnSetting = Utils.findRequiredViewAsType(source, R.id.left_id_ys_setting, "field 'mLeftBtnSetting'", ImageButton.class);
    // Control switch, then the ZigBee block. The block holds three protect entries, each made of a
    // container, an image and a label.
    target.mLeftSwitch = Utils.findRequiredViewAsType(source, R.id.left_switch_device_control, "field 'mLeftSwitch'", Switch.class);
    target.mLeftLayZigBee = Utils.findRequiredViewAsType(source, R.id.left_lay_item_zigbee, "field 'mLeftLayZigBee'", LinearLayout.class);
    target.mLeftLayProtectHome = Utils.findRequiredViewAsType(source, R.id.left_lay_home_protect, "field 'mLeftLayProtectHome'", LinearLayout.class);
    target.mLeftImgProtectHome = Utils.findRequiredViewAsType(source, R.id.left_img_home_protect, "field 'mLeftImgProtectHome'", ImageView.class);
    target.mLeftTvProtectHome = Utils.findRequiredViewAsType(source, R.id.left_tv_home_protect, "field 'mLeftTvProtectHome'", TextView.class);
    target.mLeftLayProtectOut = Utils.findRequiredViewAsType(source, R.id.left_lay_out_protect, "field 'mLeftLayProtectOut'", LinearLayout.class);
    target.mLeftImgProtectOut = Utils.findRequiredViewAsType(source, R.id.left_img_out_protect, "field 'mLeftImgProtectOut'", ImageView.class);
    target.mLeftTvProtectOut = Utils.findRequiredViewAsType(source, R.id.left_tv_out_protect, "field 'mLeftTvProtectOut'", TextView.class);
    target.mLeftLayProtectDismiss = Utils.findRequiredViewAsType(source, R.id.left_lay_dismiss_protect, "field 'mLeftLayProtectDismiss'", LinearLayout.class);
    target.mLeftImgProtectDismiss = Utils.findRequiredViewAsType(source, R.id.left_img_dismiss_protect, "field 'mLeftImgProtectDismiss'", ImageView.class);
    target.mLeftTvProtectDismiss = Utils.findRequiredViewAsType(source, R.id.left_tv_dismiss_protect, "field 'mLeftTvProtectDismiss'", TextView.class);
    // The right half repeats the left's 25 lookups with right_ ids. The two lists must stay in
    // step with the holder's paired fields.
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_lay, "field 'mRightLayout'", ConstraintLayout.class);
    target.mRightTvDeviceName = Utils.findRequiredViewAsType(source, R.id.right_tv_device_name, "field 'mRightTvDeviceName'", TextView.class);
    target.mRightTvCameraStatus = Utils.findRequiredViewAsType(source, R.id.right_tv_camera_status, "field 'mRightTvCameraStatus'", TextView.class);
    target.mRightTvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.right_tv_device_room, "field 'mRightTvDeviceRoom'", TextView.class);
    target.mRightLayDeviceIcon = Utils.findRequiredViewAsType(source, R.id.right_lay_device_icon, "field 'mRightLayDeviceIcon'", LinearLayout.class);
    target.mRightImgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.right_iv_device_icon, "field 'mRightImgDeviceIcon'", ImageView.class);
    target.mRightLayStatus = Utils.findRequiredViewAsType(source, R.id.right_lay_status, "field 'mRightLayStatus'", LinearLayout.class);
    target.mRightTvStatusOne = Utils.findRequiredViewAsType(source, R.id.right_tv_status_one, "field 'mRightTvStatusOne'", TextView.class);
    target.mRightTvStatusTwo = Utils.findRequiredViewAsType(source, R.id.right_tv_status_two, "field 'mRightTvStatusTwo'", TextView.class);
    target.mRightTvDesc = Utils.findRequiredViewAsType(source, R.id.right_tv_device_description, "field 'mRightTvDesc'", TextView.class);
    target.mRightLayCamera = Utils.findRequiredViewAsType(source, R.id.right_lay_camera, "field 'mRightLayCamera'", LinearLayout.class);
    target.mRightBtnMessage = Utils.findRequiredViewAsType(source, R.id.right_id_ys_message, "field 'mRightBtnMessage'", ImageButton.class);
    target.mRightBtnPlayBack = Utils.findRequiredViewAsType(source, R.id.right_ib_ys_playback, "field 'mRightBtnPlayBack'", ImageButton.class);
    target.mRightBtnSetting = Utils.findRequiredViewAsType(source, R.id.right_id_ys_setting, "field 'mRightBtnSetting'", ImageButton.class);
    target.mRightSwitch = Utils.findRequiredViewAsType(source, R.id.right_switch_device_control, "field 'mRightSwitch'", Switch.class);
    target.mRightLayZigBee = Utils.findRequiredViewAsType(source, R.id.right_lay_item_zigbee, "field 'mRightLayZigBee'", LinearLayout.class);
    target.mRightLayProtectHome = Utils.findRequiredViewAsType(source, R.id.right_lay_home_protect, "field 'mRightLayProtectHome'", LinearLayout.class);
    target.mRightImgProtectHome = Utils.findRequiredViewAsType(source, R.id.right_img_home_protect, "field 'mRightImgProtectHome'", ImageView.class);
    target.mRightTvProtectHome = Utils.findRequiredViewAsType(source, R.id.right_tv_home_protect, "field 'mRightTvProtectHome'", TextView.class);
    target.mRightLayProtectOut = Utils.findRequiredViewAsType(source, R.id.right_lay_out_protect, "field 'mRightLayProtectOut'", LinearLayout.class);
    target.mRightImgProtectOut = Utils.findRequiredViewAsType(source, R.id.right_img_out_protect, "field 'mRightImgProtectOut'", ImageView.class);
    target.mRightTvProtectOut = Utils.findRequiredViewAsType(source, R.id.right_tv_out_protect, "field 'mRightTvProtectOut'", TextView.class);
    target.mRightLayProtectDismiss = Utils.findRequiredViewAsType(source, R.id.right_lay_dismiss_protect, "field 'mRightLayProtectDismiss'", LinearLayout.class);
    target.mRightImgProtectDismiss = Utils.findRequiredViewAsType(source, R.id.right_img_dismiss_protect, "field 'mRightImgProtectDismiss'", ImageView.class);
    target.mRightTvProtectDismiss = Utils.findRequiredViewAsType(source, R.id.right_tv_dismiss_protect, "field 'mRightTvProtectDismiss'", TextView.class);
  }

  /**
   * Releases the row's views once. Any adapter code that reads a field after this meets null.
   */
  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after the saved reference has already been dropped.
    HomeDeviceAdapter.ChildViewHolder target = this.target;
    // A second call finds null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, which marks this binding as released even though the fields
    // are still being nulled.
    this.target = null;

    // Nulling every field lets the row's views be collected even if the holder object lives on.
    target.mLeftLayout = null;
    target.mLeftTvDeviceName = null;
    target.mLeftTvCameraStatus = null;
    target.mLeftTvDeviceRoom = null;
    target.mLeftLayDeviceIcon = null;
    target.mLeftImgDeviceIcon = null;
    target.mLeftLayStatus = null;
    target.mLeftTvStatusOne = null;
    target.mLeftTvStatusTwo = null;
    target.mLeftTvDesc = null;
    target.mLeftLayCamera = null;
    target.mLeftBtnMessage = null;
    target.mLeftBtnPlayBack = null;
    target.mLeftBtnSetting = null;
    target.mLeftSwitch = null;
    target.mLeftLayZigBee = null;
    target.mLeftLayProtectHome = null;
    target.mLeftImgProtectHome = null;
    target.mLeftTvProtectHome = null;
    target.mLeftLayProtectOut = null;
    target.mLeftImgProtectOut = null;
    target.mLeftTvProtectOut = null;
    target.mLeftLayProtectDismiss = null;
    target.mLeftImgProtectDismiss = null;
    target.mLeftTvProtectDismiss = null;
    // Same clearing for the right half. A field added to the holder needs a line here and one in
    // the constructor.
    target.mRightLayout = null;
    target.mRightTvDeviceName = null;
    target.mRightTvCameraStatus = null;
    target.mRightTvDeviceRoom = null;
    target.mRightLayDeviceIcon = null;
    target.mRightImgDeviceIcon = null;
    target.mRightLayStatus = null;
    target.mRightTvStatusOne = null;
    target.mRightTvStatusTwo = null;
    target.mRightTvDesc = null;
    target.mRightLayCamera = null;
    target.mRightBtnMessage = null;
    target.mRightBtnPlayBack = null;
    target.mRightBtnSetting = null;
    target.mRightSwitch = null;
    target.mRightLayZigBee = null;
    target.mRightLayProtectHome = null;
    target.mRightImgProtectHome = null;
    target.mRightTvProtectHome = null;
    target.mRightLayProtectOut = null;
    target.mRightImgProtectOut = null;
    target.mRightTvProtectOut = null;
    target.mRightLayProtectDismiss = null;
    target.mRightImgProtectDismiss = null;
    target.mRightTvProtectDismiss = null;
  }
}
