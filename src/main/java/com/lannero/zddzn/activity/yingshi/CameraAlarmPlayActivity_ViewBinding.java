/*
 * Connects three ImageView fields of CameraAlarmPlayActivity to views looked up by id through
 * ButterKnife, and sets them back to null on unbind. The one-argument constructor searches the
 * activity window's decor view, so it must run after the layout is set. A missing id fails during
 * construction.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CameraAlarmPlayActivity_ViewBinding implements Unbinder {
  private CameraAlarmPlayActivity target;

  public CameraAlarmPlayActivity_ViewBinding(CameraAlarmPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraAlarmPlayActivity_ViewBinding(CameraAlarmPlayActivity target, View source) {
    this.target = target;

    target.mImgAlarm = Utils.findRequiredViewAsType(source, R.id.img_alarm_choose, "field 'mImgAlarm'", ImageView.class);
    target.mImgTip = Utils.findRequiredViewAsType(source, R.id.img_tip_choose, "field 'mImgTip'", ImageView.class);
    target.mImgSilent = Utils.findRequiredViewAsType(source, R.id.img_silent_choose, "field 'mImgSilent'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraAlarmPlayActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAlarm = null;
    target.mImgTip = null;
    target.mImgSilent = null;
  }
}
