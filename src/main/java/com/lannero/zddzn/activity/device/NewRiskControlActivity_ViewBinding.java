/*
 * Looks up thirteen views by resource id in a root view and assigns each to a field of a
 * NewRiskControlActivity, then nulls those same fields when unbind is called. The activity must
 * declare every field assigned here, and the layout must contain every id looked up.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class NewRiskControlActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards marks the binding as cleared.
   */
  private NewRiskControlActivity target;

  public NewRiskControlActivity_ViewBinding(NewRiskControlActivity target) {
    // Uses the window's decor view as the search root, so each id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public NewRiskControlActivity_ViewBinding(NewRiskControlActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'mTvMode'", TextView.class);
    target.mTvCloundSpeed = Utils.findRequiredViewAsType(source, R.id.tv_clound_speed, "field 'mTvCloundSpeed'", TextView.class);
    target.mTvTmpRoom = Utils.findRequiredViewAsType(source, R.id.tv_tmp_room, "field 'mTvTmpRoom'", TextView.class);
    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mImgControlBattery = Utils.findRequiredViewAsType(source, R.id.img_control_battery, "field 'mImgControlBattery'", ImageView.class);
    target.mTvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'mTvBatteryName'", TextView.class);
    target.mImgControlReplaceClound = Utils.findRequiredViewAsType(source, R.id.img_control_replace_clound, "field 'mImgControlReplaceClound'", ImageView.class);
    target.mTvControlReplaceClound = Utils.findRequiredViewAsType(source, R.id.tv_control_replace_clound, "field 'mTvControlReplaceClound'", TextView.class);
    target.mImgControlOut = Utils.findRequiredViewAsType(source, R.id.img_control_out, "field 'mImgControlOut'", ImageView.class);
    target.mTvControlOut = Utils.findRequiredViewAsType(source, R.id.tv_control_out, "field 'mTvControlOut'", TextView.class);
    target.mImgControlAuto = Utils.findRequiredViewAsType(source, R.id.img_control_auto, "field 'mImgControlAuto'", ImageView.class);
    target.mTvControlAuto = Utils.findRequiredViewAsType(source, R.id.tv_control_auto, "field 'mTvControlAuto'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind fails at once instead of clearing twice.
    NewRiskControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding its views once it is unbound.
    target.mTvTitle = null;
    target.mTvMode = null;
    target.mTvCloundSpeed = null;
    target.mTvTmpRoom = null;
    target.mTvTmp = null;
    target.mImgControlBattery = null;
    target.mTvBatteryName = null;
    target.mImgControlReplaceClound = null;
    target.mTvControlReplaceClound = null;
    target.mImgControlOut = null;
    target.mTvControlOut = null;
    target.mImgControlAuto = null;
    target.mTvControlAuto = null;
  }
}
