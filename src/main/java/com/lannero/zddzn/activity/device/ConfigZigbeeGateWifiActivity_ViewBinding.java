/*
 * Binds the curtain-control screen's three views, the Wi-Fi name field, the password field and the
 * save label, from the inflated layout onto the activity's fields. Either constructor can be used,
 * and the single-argument one looks them up in the window's decor view.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ConfigZigbeeGateWifiActivity_ViewBinding implements Unbinder {
  private ConfigZigbeeGateWifiActivity target;

  public ConfigZigbeeGateWifiActivity_ViewBinding(ConfigZigbeeGateWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigZigbeeGateWifiActivity_ViewBinding(ConfigZigbeeGateWifiActivity target, View view) {
    this.target = target;

    target.mEdName = Utils.findRequiredViewAsType(view, R.id.ed_wifi, "field 'mEdName'", EditText.class);
    target.mEdPassWord = Utils.findRequiredViewAsType(view, R.id.ed_password, "field 'mEdPassWord'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigZigbeeGateWifiActivity target = this.target;
    // A second unbind call throws, because target is cleared to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdName = null;
    target.mEdPassWord = null;
    target.mTvSave = null;
  }
}
