/*
 * Connects twenty-one views from this fragment's inflated layout to the fragment's fields, and
 * later clears them. The constructor resolves each id under the given root view and assigns the
 * typed view to the fragment. unbind reverses this exactly once by nulling the same fields. The
 * constructor has to finish before the fragment uses any of these fields, because until then they
 * are unset.
 */
package com.lannero.zddzn.fragment.yingshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class NormalEZDeviceSettingFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. It is nulled by unbind, and a later unbind call relies on
   * that null to detect that the bindings are already gone.
   */
  private NormalEZDeviceSettingFragment target;

  /**
   * Every lookup below is required: if an id is absent from source, or the view there is not an
   * instance of the given class, an IllegalStateException is thrown and the remaining fields stay
   * unassigned.
   */
  public NormalEZDeviceSettingFragment_ViewBinding(NormalEZDeviceSettingFragment target,
      View source) {
    this.target = target;

    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'mTvDeviceSn'", TextView.class);
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_current_version, "field 'mTvCurrentVersion'", TextView.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
    target.mTvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_new_version, "field 'mTvNewVersion'", TextView.class);
    // These four switches are looked up as android.widget.Switch. A layout that declares a switch
    // class which is not a subclass of Switch makes the lookup throw.
    target.mSwitchCheck = Utils.findRequiredViewAsType(source, R.id.switch_chcek, "field 'mSwitchCheck'", Switch.class);
    target.mSwitchVideo = Utils.findRequiredViewAsType(source, R.id.switch_video, "field 'mSwitchVideo'", Switch.class);
    target.mSwitchMove = Utils.findRequiredViewAsType(source, R.id.switch_move, "field 'mSwitchMove'", Switch.class);
    target.mSwitchShelter = Utils.findRequiredViewAsType(source, R.id.switch_shelter, "field 'mSwitchShelter'", Switch.class);
    target.mTvDeviceDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_delete, "field 'mTvDeviceDelete'", TextView.class);
    target.mLayDeviceName = Utils.findRequiredViewAsType(source, R.id.lay_device_name, "field 'mLayDeviceName'", LinearLayout.class);
    target.mLayRoomName = Utils.findRequiredViewAsType(source, R.id.lay_room_name, "field 'mLayRoomName'", LinearLayout.class);
    target.mLayDeviceSn = Utils.findRequiredViewAsType(source, R.id.lay_device_sn, "field 'mLayDeviceSn'", LinearLayout.class);
    target.mLayNewVersion = Utils.findRequiredViewAsType(source, R.id.lay_device_new_version, "field 'mLayNewVersion'", LinearLayout.class);
    target.mLayRolate = Utils.findRequiredViewAsType(source, R.id.lay_device_rolate, "field 'mLayRolate'", LinearLayout.class);
    target.mLayDeviceRecordSetting = Utils.findRequiredViewAsType(source, R.id.lay_device_record_setting, "field 'mLayDeviceRecordSetting'", LinearLayout.class);
    target.mLayAlarmPlay = Utils.findRequiredViewAsType(source, R.id.lay_device_alarm_play, "field 'mLayAlarmPlay'", LinearLayout.class);
    target.mLaySensity = Utils.findRequiredViewAsType(source, R.id.lay_device_sensitivity, "field 'mLaySensity'", LinearLayout.class);
    target.mLayDevicePassword = Utils.findRequiredViewAsType(source, R.id.lay_device_password, "field 'mLayDevicePassword'", LinearLayout.class);
    target.mLayStorage = Utils.findRequiredViewAsType(source, R.id.lay_device_storage, "field 'mLayStorage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so that the instance field can be cleared before the fields
    // are released.
    NormalEZDeviceSettingFragment target = this.target;
    // This guard makes a repeated unbind fail loudly rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-one fields releases the fragment's references to the destroyed view
    // hierarchy. The fragment must not read them after this call.
    target.mTvDeviceName = null;
    target.mTvRoomName = null;
    target.mTvDeviceSn = null;
    target.mTvCurrentVersion = null;
    target.mTvNew = null;
    target.mTvNewVersion = null;
    target.mSwitchCheck = null;
    target.mSwitchVideo = null;
    target.mSwitchMove = null;
    target.mSwitchShelter = null;
    target.mTvDeviceDelete = null;
    target.mLayDeviceName = null;
    target.mLayRoomName = null;
    target.mLayDeviceSn = null;
    target.mLayNewVersion = null;
    target.mLayRolate = null;
    target.mLayDeviceRecordSetting = null;
    target.mLayAlarmPlay = null;
    target.mLaySensity = null;
    target.mLayDevicePassword = null;
    target.mLayStorage = null;
  }
}
