/*
 * Binds the three check-mark ImageViews of CameraSenseSettingActivity by view id, and nulls those
 * fields again on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CameraSenseSettingActivity_ViewBinding implements Unbinder {
  private CameraSenseSettingActivity target;

  public CameraSenseSettingActivity_ViewBinding(CameraSenseSettingActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CameraSenseSettingActivity_ViewBinding(CameraSenseSettingActivity target, View source) {
    this.target = target;

    target.mImgHigh = Utils.findRequiredViewAsType(source, R.id.img_high_choose, "field 'mImgHigh'", ImageView.class);
    target.mImgMidele = Utils.findRequiredViewAsType(source, R.id.img_middle_choose, "field 'mImgMidele'", ImageView.class);
    target.mImgLow = Utils.findRequiredViewAsType(source, R.id.img_low_choose, "field 'mImgLow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraSenseSettingActivity target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHigh = null;
    target.mImgMidele = null;
    target.mImgLow = null;
  }
}
