/*
 * Butter Knife binding for AirConditionControlActivity. The constructor looks up each title, mode,
 * speed, temperature, battery and control view by id under the given root and stores it in the
 * matching activity field, and unbind clears all of them. A lookup throws, naming the field, when
 * a view is missing or is of another class, so layout ids and these fields must change together.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AirConditionControlActivity_ViewBinding implements Unbinder {
  private AirConditionControlActivity target;

  @UiThread
  public AirConditionControlActivity_ViewBinding(AirConditionControlActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionControlActivity_ViewBinding(AirConditionControlActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvCloundSpeed = Utils.findRequiredViewAsType(source, R.id.tv_clound_speed, "field 'mTvCloundSpeed'", TextView.class);
    target.mTvTmpRoom = Utils.findRequiredViewAsType(source, R.id.tv_tmp_room, "field 'mTvTmpRoom'", TextView.class);
    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mImgControlBattery = Utils.findRequiredViewAsType(source, R.id.img_control_battery, "field 'mImgControlBattery'", ImageView.class);
    // The battery name field is bound to R.id.tv_battery, an id that differs from the field's own
    // name.
    target.mTvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBatteryName'", TextView.class);
    target.mImgControlCloundSpeed = Utils.findRequiredViewAsType(source, R.id.img_control_clound_speed, "field 'mImgControlCloundSpeed'", ImageView.class);
    target.mTvControlCloundSpeed = Utils.findRequiredViewAsType(source, R.id.tv_control_clound_speed, "field 'mTvControlCloundSpeed'", TextView.class);
    target.mImgControlCold = Utils.findRequiredViewAsType(source, R.id.img_control_cold, "field 'mImgControlCold'", ImageView.class);
    target.mTvControlCold = Utils.findRequiredViewAsType(source, R.id.tv_control_cold, "field 'mTvControlCold'", TextView.class);
    target.mImgControlHot = Utils.findRequiredViewAsType(source, R.id.img_control_hot, "field 'mImgControlHot'", ImageView.class);
    target.mTvControlHot = Utils.findRequiredViewAsType(source, R.id.tv_control_hot, "field 'mTvControlHot'", TextView.class);
    target.mImgControlAuto = Utils.findRequiredViewAsType(source, R.id.img_control_auto, "field 'mImgControlAuto'", ImageView.class);
    target.mTvControlAuto = Utils.findRequiredViewAsType(source, R.id.tv_control_auto, "field 'mTvControlAuto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditionControlActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are nulled makes any later unbind hit the check
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvMode = null;
    target.mTvCloundSpeed = null;
    target.mTvTmpRoom = null;
    target.mTvTmp = null;
    target.mImgControlBattery = null;
    target.mTvBatteryName = null;
    target.mImgControlCloundSpeed = null;
    target.mTvControlCloundSpeed = null;
    target.mImgControlCold = null;
    target.mTvControlCold = null;
    target.mImgControlHot = null;
    target.mTvControlHot = null;
    target.mImgControlAuto = null;
    target.mTvControlAuto = null;
  }
}
