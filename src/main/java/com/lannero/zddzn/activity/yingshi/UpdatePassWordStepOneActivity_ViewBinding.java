/*
 * Binds the step-one activity's password field from ed_password and clears it on unbind. A missing
 * or wrongly typed view throws at bind time.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class UpdatePassWordStepOneActivity_ViewBinding implements Unbinder {
  private UpdatePassWordStepOneActivity target;

  public UpdatePassWordStepOneActivity_ViewBinding(UpdatePassWordStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePassWordStepOneActivity_ViewBinding(UpdatePassWordStepOneActivity target, View source) {
    this.target = target;

    target.mEdPassWord = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassWord'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePassWordStepOneActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdPassWord = null;
  }
}
