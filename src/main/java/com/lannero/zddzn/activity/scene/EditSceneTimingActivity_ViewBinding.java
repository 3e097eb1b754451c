/*
 * Connects EditSceneTimingActivity's view fields to views looked up by id under a root view, and
 * clears them again. Each lookup is required and typed, so a missing id or a wrong view class
 * fails at binding time rather than leaving a null field. unbind nulls every field and can run
 * only once; a second call throws.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;

public class EditSceneTimingActivity_ViewBinding implements Unbinder {
  private EditSceneTimingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * for the lookups to succeed.
   */
  public EditSceneTimingActivity_ViewBinding(EditSceneTimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSceneTimingActivity_ViewBinding(EditSceneTimingActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.hour_wheel, "field 'mWheelHour'", WheelView.class);
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.min_wheel, "field 'mWheelMin'", WheelView.class);
    target.mTvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'mTvSunday'", TextView.class);
    target.mTvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'mTvMonday'", TextView.class);
    target.mTvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'mTvTuesday'", TextView.class);
    target.mTvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'mTvWednesday'", TextView.class);
    target.mTvThirday = Utils.findRequiredViewAsType(source, R.id.tv_thirday, "field 'mTvThirday'", TextView.class);
    target.mTvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'mTvFriday'", TextView.class);
    target.mTvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'mTvSaturday'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSceneTimingActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelHour = null;
    target.mWheelMin = null;
    target.mTvSunday = null;
    target.mTvMonday = null;
    target.mTvTuesday = null;
    target.mTvWednesday = null;
    target.mTvThirday = null;
    target.mTvFriday = null;
    target.mTvSaturday = null;
    target.mTvDelete = null;
    target.mTvDesc = null;
  }
}
