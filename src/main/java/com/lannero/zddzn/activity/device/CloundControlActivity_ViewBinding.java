/*
 * Fills CloundControlActivity's thirteen view fields by looking up each layout id under a root
 * view, and unbind sets the same fields back to null. The constructor has to run after the layout
 * is inflated, because Utils.findRequiredViewAsType fails when an id is absent or its view has
 * another type.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CloundControlActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null afterwards marks the binding as already cleared.
   */
  private CloundControlActivity target;

  public CloundControlActivity_ViewBinding(CloundControlActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CloundControlActivity_ViewBinding(CloundControlActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the error raised when a required view cannot be
    // bound.
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvCloundSpeed = Utils.findRequiredViewAsType(source, R.id.tv_clound_speed, "field 'mTvCloundSpeed'", TextView.class);
    target.mTvCloundSpeedDirection = Utils.findRequiredViewAsType(source, R.id.tv_clound_speed_direction, "field 'mTvCloundSpeedDirection'", TextView.class);
    target.mTvTmpRoom = Utils.findRequiredViewAsType(source, R.id.tv_tmp_room, "field 'mTvTmpRoom'", TextView.class);
    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mImgControlBattery = Utils.findRequiredViewAsType(source, R.id.img_control_battery, "field 'mImgControlBattery'", ImageView.class);
    target.mTvControlBattery = Utils.findRequiredViewAsType(source, R.id.tv_control_battery, "field 'mTvControlBattery'", TextView.class);
    target.mImgControlCold = Utils.findRequiredViewAsType(source, R.id.img_control_cold, "field 'mImgControlCold'", ImageView.class);
    target.mTvControlCold = Utils.findRequiredViewAsType(source, R.id.tv_control_cold, "field 'mTvControlCold'", TextView.class);
    target.mImgControlHot = Utils.findRequiredViewAsType(source, R.id.img_control_hot, "field 'mImgControlHot'", ImageView.class);
    target.mTvControlHot = Utils.findRequiredViewAsType(source, R.id.tv_control_hot, "field 'mTvControlHot'", TextView.class);
    target.mImgControlAuto = Utils.findRequiredViewAsType(source, R.id.img_control_auto, "field 'mImgControlAuto'", ImageView.class);
    target.mTvControlAuto = Utils.findRequiredViewAsType(source, R.id.tv_control_auto, "field 'mTvControlAuto'", TextView.class);
  }

  @Override
  public void unbind() {
    CloundControlActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the activity too.
    this.target = null;

    target.mTvMode = null;
    target.mTvCloundSpeed = null;
    target.mTvCloundSpeedDirection = null;
    target.mTvTmpRoom = null;
    target.mTvTmp = null;
    target.mImgControlBattery = null;
    target.mTvControlBattery = null;
    target.mImgControlCold = null;
    target.mTvControlCold = null;
    target.mImgControlHot = null;
    target.mTvControlHot = null;
    target.mImgControlAuto = null;
    target.mTvControlAuto = null;
  }
}
