/*
 * Connects AddWireCanGateActivity's MAC field and add button to the views with ids ed_mac and
 * btn_add, and clears them again on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddWireCanGateActivity_ViewBinding implements Unbinder {
  private AddWireCanGateActivity target;

  public AddWireCanGateActivity_ViewBinding(AddWireCanGateActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddWireCanGateActivity_ViewBinding(AddWireCanGateActivity target, View source) {
    this.target = target;

    target.mEdMac = Utils.findRequiredViewAsType(source, R.id.ed_mac, "field 'mEdMac'", EditText.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    AddWireCanGateActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdMac = null;
    target.mBtnAdd = null;
  }
}
