/*
 * Fills all twenty-two view fields of a RoomDeviceViewHolder from the row view, and unbind later
 * sets the same twenty-two back to null so the holder stops pointing at views of a discarded row.
 * Both lists follow the holder's field order, so a field added to or removed from the holder
 * should change both lists in the same place.
 */
package com.lannero.zddzn.holder;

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

public class RoomDeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as a sign that it
   * already ran.
   */
  private RoomDeviceViewHolder target;

  /**
   * Every lookup here is required. If any id is missing from source or names a view of another
   * class, construction throws and the holder is left partly filled, with the earlier fields
   * already set.
   */
  public RoomDeviceViewHolder_ViewBinding(RoomDeviceViewHolder target, View source) {
    this.target = target;

    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'mTvDeviceRoom'", TextView.class);
    target.mImgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mImgDeviceIcon'", ImageView.class);
    target.mTvDeviceDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_description, "field 'mTvDeviceDesc'", TextView.class);
    target.mBtnYsSetting = Utils.findRequiredViewAsType(source, R.id.id_ys_setting, "field 'mBtnYsSetting'", ImageButton.class);
    target.mBtnYsPlayBack = Utils.findRequiredViewAsType(source, R.id.ib_ys_playback, "field 'mBtnYsPlayBack'", ImageButton.class);
    target.mBtnYsMessage = Utils.findRequiredViewAsType(source, R.id.id_ys_message, "field 'mBtnYsMessage'", ImageButton.class);
    target.mLayCamera = Utils.findRequiredViewAsType(source, R.id.lay_camera, "field 'mLayCamera'", LinearLayout.class);
    target.mTvCameraStatus = Utils.findRequiredViewAsType(source, R.id.tv_camera_status, "field 'mTvCameraStatus'", TextView.class);
    target.mLayStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'mLayStatus'", LinearLayout.class);
    target.mTvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'mTvStatusOne'", TextView.class);
    target.mTvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'mTvStatusTwo'", TextView.class);
    // mSwitch is looked up as android.widget.Switch, so a view under switch_device_control that is
    // not a Switch fails this lookup.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_device_control, "field 'mSwitch'", Switch.class);
    target.mLayDeviceIcon = Utils.findRequiredViewAsType(source, R.id.lay_device_icon, "field 'mLayDeviceIcon'", LinearLayout.class);
    target.mLayZigBeeItem = Utils.findRequiredViewAsType(source, R.id.lay_item_zigbee, "field 'mLayZigBeeItem'", LinearLayout.class);
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.img_home_protect, "field 'mImgHome'", ImageView.class);
    target.mImgOut = Utils.findRequiredViewAsType(source, R.id.img_out_protect, "field 'mImgOut'", ImageView.class);
    target.mImgDis = Utils.findRequiredViewAsType(source, R.id.img_dismiss_protect, "field 'mImgDis'", ImageView.class);
    target.mLayHomeProtect = Utils.findRequiredViewAsType(source, R.id.lay_home_protect, "field 'mLayHomeProtect'", LinearLayout.class);
    target.mLayOutProtect = Utils.findRequiredViewAsType(source, R.id.lay_out_protect, "field 'mLayOutProtect'", LinearLayout.class);
    target.mLayDisProtect = Utils.findRequiredViewAsType(source, R.id.lay_dismiss_protect, "field 'mLayDisProtect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomDeviceViewHolder target = this.target;
    // Checked before anything is cleared, so a second call throws IllegalStateException and clears
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the holder reachable for the field resets below.
    this.target = null;

    // Nulls every field set in the constructor. Any show method called on the holder after this
    // throws NullPointerException, because each one dereferences these fields.
    target.mLayItem = null;
    target.mTvDeviceName = null;
    target.mTvDeviceRoom = null;
    target.mImgDeviceIcon = null;
    target.mTvDeviceDesc = null;
    target.mBtnYsSetting = null;
    target.mBtnYsPlayBack = null;
    target.mBtnYsMessage = null;
    target.mLayCamera = null;
    target.mTvCameraStatus = null;
    target.mLayStatus = null;
    target.mTvStatusOne = null;
    target.mTvStatusTwo = null;
    target.mSwitch = null;
    target.mLayDeviceIcon = null;
    target.mLayZigBeeItem = null;
    target.mImgHome = null;
    target.mImgOut = null;
    target.mImgDis = null;
    target.mLayHomeProtect = null;
    target.mLayOutProtect = null;
    target.mLayDisProtect = null;
  }
}
