/*
 * Connects APWifiConfigActivity's progress bar, add and reset buttons and description text to
 * their views by id under a root view, and clears them again on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class APWifiConfigActivity_ViewBinding implements Unbinder {
  private APWifiConfigActivity target;

  public APWifiConfigActivity_ViewBinding(APWifiConfigActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public APWifiConfigActivity_ViewBinding(APWifiConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or its
    // view is not of the given class.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", TextView.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    APWifiConfigActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mBtnAdd = null;
    target.mBtnReset = null;
    target.mTvDesc = null;
  }
}
