/*
 * Binds EZUpgradeDeviceActivity's upgrade button and version text by resource id using
 * ButterKnife's checked lookup, and clears both on unbind. Construction throws if either id is
 * missing or mistyped. Unbind works once and throws on repeat.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class EZUpgradeDeviceActivity_ViewBinding implements Unbinder {
  private EZUpgradeDeviceActivity target;

  public EZUpgradeDeviceActivity_ViewBinding(EZUpgradeDeviceActivity target) {
    // The decor view is the search root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EZUpgradeDeviceActivity_ViewBinding(EZUpgradeDeviceActivity target, View source) {
    this.target = target;

    target.mBtnUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'mBtnUpgrade'", Button.class);
    target.mTvVersionDesc = Utils.findRequiredViewAsType(source, R.id.tv_version_desc, "field 'mTvVersionDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EZUpgradeDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUpgrade = null;
    target.mTvVersionDesc = null;
  }
}
