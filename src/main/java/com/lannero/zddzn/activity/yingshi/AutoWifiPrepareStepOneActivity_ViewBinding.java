/*
 * Butter Knife binding that looks up the tip TextView by id, assigns it to the activity, and
 * clears that field on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoWifiPrepareStepOneActivity_ViewBinding implements Unbinder {
  private AutoWifiPrepareStepOneActivity target;

  public AutoWifiPrepareStepOneActivity_ViewBinding(AutoWifiPrepareStepOneActivity target) {
    // The decor view is the search root, so binding must happen after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AutoWifiPrepareStepOneActivity_ViewBinding(AutoWifiPrepareStepOneActivity target,
      View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.topTip, "field 'mTip'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoWifiPrepareStepOneActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
  }
}
