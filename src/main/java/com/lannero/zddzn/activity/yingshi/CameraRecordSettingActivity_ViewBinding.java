/*
 * Assigns the fourteen view fields of CameraRecordSettingActivity by looking up each id in the
 * given root view with ButterKnife, and unbind sets every one of them back to null. The
 * one-argument constructor uses the activity window's decor view as the root, so it must run after
 * the layout is set. A missing id or a view of the wrong class fails during construction rather
 * than on later use.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CameraRecordSettingActivity_ViewBinding implements Unbinder {
  private CameraRecordSettingActivity target;

  public CameraRecordSettingActivity_ViewBinding(CameraRecordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraRecordSettingActivity_ViewBinding(CameraRecordSettingActivity target, View source) {
    this.target = target;

    target.mLayUseState = Utils.findRequiredViewAsType(source, R.id.lay_use_state, "field 'mLayUseState'", LinearLayout.class);
    target.mTvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'mTvUserState'", TextView.class);
    target.mLayStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'mLayStatus'", LinearLayout.class);
    target.mLaySimStatus = Utils.findRequiredViewAsType(source, R.id.lay_sim_status, "field 'mLaySimStatus'", LinearLayout.class);
    target.mLayFormat = Utils.findRequiredViewAsType(source, R.id.lay_format, "field 'mLayFormat'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLayAllDay = Utils.findRequiredViewAsType(source, R.id.lay_all_day, "field 'mLayAllDay'", LinearLayout.class);
    target.mImgAllDay = Utils.findRequiredViewAsType(source, R.id.img_all_day, "field 'mImgAllDay'", ImageView.class);
    target.mLayAlarm = Utils.findRequiredViewAsType(source, R.id.lay_alarm, "field 'mLayAlarm'", LinearLayout.class);
    target.mImgAlarm = Utils.findRequiredViewAsType(source, R.id.img_alarm, "field 'mImgAlarm'", ImageView.class);
    target.mTvSimStatus = Utils.findRequiredViewAsType(source, R.id.tv_sim_status, "field 'mTvSimStatus'", TextView.class);
    target.mTvInit = Utils.findRequiredViewAsType(source, R.id.tv_init, "field 'mTvInit'", TextView.class);
    target.mTvFormatProgress = Utils.findRequiredViewAsType(source, R.id.tv_format_progress, "field 'mTvFormatProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CameraRecordSettingActivity target = this.target;
    // A second call throws because target is cleared first. Nulling the fields lets
    // CameraRecordSettingActivity's mImgAlarm null check detect a task result that arrives after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayUseState = null;
    target.mTvUserState = null;
    target.mLayStatus = null;
    target.mLaySimStatus = null;
    target.mLayFormat = null;
    target.mTvStatus = null;
    target.mLayAllDay = null;
    target.mImgAllDay = null;
    target.mLayAlarm = null;
    target.mImgAlarm = null;
    target.mTvSimStatus = null;
    target.mTvInit = null;
    target.mTvFormatProgress = null;
    target.mProgressBar = null;
  }
}
