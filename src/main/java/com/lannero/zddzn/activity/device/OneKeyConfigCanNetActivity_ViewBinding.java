/*
 * Binds the Wi-Fi name field, password field and next button of OneKeyConfigCanNetActivity from
 * its layout into the activity's fields, and clears them again on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class OneKeyConfigCanNetActivity_ViewBinding implements Unbinder {
  private OneKeyConfigCanNetActivity target;

  public OneKeyConfigCanNetActivity_ViewBinding(OneKeyConfigCanNetActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view, so
    // the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyConfigCanNetActivity_ViewBinding(OneKeyConfigCanNetActivity target, View source) {
    this.target = target;

    target.mEdWifi = Utils.findRequiredViewAsType(source, R.id.et_wifi, "field 'mEdWifi'", EditText.class);
    target.mEdPassWord = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEdPassWord'", EditText.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mBtnNext'", Button.class);
  }

  @Override
  public void unbind() {
    OneKeyConfigCanNetActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdWifi = null;
    target.mEdPassWord = null;
    target.mBtnNext = null;
  }
}
