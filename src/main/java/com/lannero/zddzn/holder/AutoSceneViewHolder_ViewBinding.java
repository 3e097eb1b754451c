/*
 * Fills the seven view fields of an AutoSceneViewHolder by id from its item view, and sets them
 * back to null on unbind. Each binding object serves one bind and one unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoSceneViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is cleared on unbind so that a repeat call is detected.
   */
  private AutoSceneViewHolder target;

  public AutoSceneViewHolder_ViewBinding(AutoSceneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the found view is not of the given class, and
    // uses the quoted field name in the error.
    target.mLayEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'mLayEdit'", ConstraintLayout.class);
    target.mLayDeviceIcon = Utils.findRequiredViewAsType(source, R.id.lay_device_icon, "field 'mLayDeviceIcon'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    // The switch must be a SwitchCompat; a plain platform Switch under this id would fail the type
    // check.
    target.mSwitchState = Utils.findRequiredViewAsType(source, R.id.switch_state, "field 'mSwitchState'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    AutoSceneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayEdit = null;
    target.mLayDeviceIcon = null;
    target.mTvTitle = null;
    target.mImgIcon = null;
    target.mTvDesc = null;
    target.mImgLine = null;
    target.mSwitchState = null;
  }
}
