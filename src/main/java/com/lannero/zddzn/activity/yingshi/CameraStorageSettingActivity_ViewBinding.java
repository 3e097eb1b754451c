/*
 * Binds CameraStorageSettingActivity's days label, enable switch and status label by view id, and
 * nulls those fields again on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CameraStorageSettingActivity_ViewBinding implements Unbinder {
  private CameraStorageSettingActivity target;

  public CameraStorageSettingActivity_ViewBinding(CameraStorageSettingActivity target) {
    // With no explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CameraStorageSettingActivity_ViewBinding(CameraStorageSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout, and the quoted field name
    // appears in that error message.
    target.mTvStorageUseDate = Utils.findRequiredViewAsType(source, R.id.tv_storage_userdate, "field 'mTvStorageUseDate'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_use, "field 'mSwitch'", Switch.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraStorageSettingActivity target = this.target;
    // unbind may run only once, because target is cleared by the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStorageUseDate = null;
    target.mSwitch = null;
    target.mTvStatus = null;
  }
}
