/*
 * Connects the underfloor control activity to its layout. The constructor looks up seven views by
 * id in the given root, the window's decor view by default, and stores them in the activity's
 * fields; unbind clears those fields again.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class UnderFloorControlActivity_ViewBinding implements Unbinder {
  private UnderFloorControlActivity target;

  public UnderFloorControlActivity_ViewBinding(UnderFloorControlActivity target) {
    // Uses the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnderFloorControlActivity_ViewBinding(UnderFloorControlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when a view is missing or of
    // another type, so a layout without any of these ids stops the bind here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTmpRoom = Utils.findRequiredViewAsType(source, R.id.tv_tmp_room, "field 'mTvTmpRoom'", TextView.class);
    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mImgControlBattery = Utils.findRequiredViewAsType(source, R.id.img_control_battery, "field 'mImgControlBattery'", ImageView.class);
    target.mTvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'mTvBatteryName'", TextView.class);
    target.mImgControlColdProtect = Utils.findRequiredViewAsType(source, R.id.img_control_cold_protect, "field 'mImgControlColdProtect'", ImageView.class);
    target.mTvColdProtectName = Utils.findRequiredViewAsType(source, R.id.tv_cold_protect_name, "field 'mTvColdProtectName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderFloorControlActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTmpRoom = null;
    target.mTvTmp = null;
    target.mImgControlBattery = null;
    target.mTvBatteryName = null;
    target.mImgControlColdProtect = null;
    target.mTvColdProtectName = null;
  }
}
