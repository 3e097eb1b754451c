/*
 * Butter Knife binding that fills the activity's SSID label and password field from a view tree
 * and clears them again on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoWifiNetConfigActivity_ViewBinding implements Unbinder {
  private AutoWifiNetConfigActivity target;

  public AutoWifiNetConfigActivity_ViewBinding(AutoWifiNetConfigActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once the content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AutoWifiNetConfigActivity_ViewBinding(AutoWifiNetConfigActivity target, View source) {
    this.target = target;

    target.mTvSsid = Utils.findRequiredViewAsType(source, R.id.tvSSID, "field 'mTvSsid'", TextView.class);
    target.mEdPassWord = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'mEdPassWord'", EditText.class);
  }

  @Override
  public void unbind() {
    AutoWifiNetConfigActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSsid = null;
    target.mEdPassWord = null;
  }
}
