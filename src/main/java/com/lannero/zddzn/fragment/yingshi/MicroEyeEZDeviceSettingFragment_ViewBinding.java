/*
 * Connects twenty views from the fragment's inflated layout to the fragment's fields, and later
 * lets go of them. The constructor looks up each id under the given root and writes the typed view
 * straight into the matching field of the fragment. unbind undoes this by clearing those fields.
 * The constructor must run before the fragment reads any of these fields, and unbind can succeed
 * only once for each binding object.
 */
package com.lannero.zddzn.fragment.yingshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class MicroEyeEZDeviceSettingFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MicroEyeEZDeviceSettingFragment target;

  /**
   * source is the root of the fragment's layout, and every id below must be found under it. Each
   * lookup is required, so a missing view, or one that is not of the given class, throws
   * IllegalStateException naming the field from the description string.
   */
  public MicroEyeEZDeviceSettingFragment_ViewBinding(MicroEyeEZDeviceSettingFragment target,
      View source) {
    this.target = target;

    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'mTvRoomName'", TextView.class);
    // The layout id switch_chcek is used exactly as spelled. Renaming the id in the layout without
    // changing it here makes this lookup fail at bind time.
    target.mSwitchCheck = Utils.findRequiredViewAsType(source, R.id.switch_chcek, "field 'mSwitchCheck'", SwitchCompat.class);
    target.mBodySwitch = Utils.findRequiredViewAsType(source, R.id.switch_body, "field 'mBodySwitch'", SwitchCompat.class);
    target.mSwitchVideo = Utils.findRequiredViewAsType(source, R.id.switch_video, "field 'mSwitchVideo'", SwitchCompat.class);
    target.mTvDeviceDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_delete, "field 'mTvDeviceDelete'", TextView.class);
    target.mLayDeviceProperty = Utils.findRequiredViewAsType(source, R.id.lay_device_property, "field 'mLayDeviceProperty'", LinearLayout.class);
    target.mLayDeviceRecordSetting = Utils.findRequiredViewAsType(source, R.id.lay_device_record_setting, "field 'mLayDeviceRecordSetting'", LinearLayout.class);
    target.mLayStorage = Utils.findRequiredViewAsType(source, R.id.lay_device_storage, "field 'mLayStorage'", LinearLayout.class);
    target.mLayDoorSetting = Utils.findRequiredViewAsType(source, R.id.lay_door_setting, "field 'mLayDoorSetting'", LinearLayout.class);
    target.mLaySceenSetting = Utils.findRequiredViewAsType(source, R.id.lay_screen_setting, "field 'mLaySceenSetting'", LinearLayout.class);
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'mTvNetwork'", TextView.class);
    target.mLayPersonFace = Utils.findRequiredViewAsType(source, R.id.lay_person_face, "field 'mLayPersonFace'", LinearLayout.class);
    target.mLayBatteryManage = Utils.findRequiredViewAsType(source, R.id.lay_battery_manage, "field 'mLayBatteryManage'", LinearLayout.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
    target.mLayPhoneNote = Utils.findRequiredViewAsType(source, R.id.lay_phone_note, "field 'mLayPhoneNote'", LinearLayout.class);
    target.mTvPhoneNoteState = Utils.findRequiredViewAsType(source, R.id.tv_phone_note_state, "field 'mTvPhoneNoteState'", TextView.class);
    target.mLayAdvanceSetting = Utils.findRequiredViewAsType(source, R.id.lay_advance_setting, "field 'mLayAdvanceSetting'", LinearLayout.class);
    target.mTvDeviceStorageState = Utils.findRequiredViewAsType(source, R.id.tv_device_storage_state, "field 'mTvDeviceStorageState'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the instance field can be cleared before the
    // fragment's fields are released.
    MicroEyeEZDeviceSettingFragment target = this.target;
    // A second call finds the target already null and throws here, without touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the fragment's references to the old views, so they
    // can be collected once nothing else holds them. Any of these fields read after this point is
    // null.
    target.mImgDevice = null;
    target.mTvDeviceName = null;
    target.mTvRoomName = null;
    target.mSwitchCheck = null;
    target.mBodySwitch = null;
    target.mSwitchVideo = null;
    target.mTvDeviceDelete = null;
    target.mLayDeviceProperty = null;
    target.mLayDeviceRecordSetting = null;
    target.mLayStorage = null;
    target.mLayDoorSetting = null;
    target.mLaySceenSetting = null;
    target.mTvNetwork = null;
    target.mLayPersonFace = null;
    target.mLayBatteryManage = null;
    target.mTvBattery = null;
    target.mLayPhoneNote = null;
    target.mTvPhoneNoteState = null;
    target.mLayAdvanceSetting = null;
    target.mTvDeviceStorageState = null;
  }
}
