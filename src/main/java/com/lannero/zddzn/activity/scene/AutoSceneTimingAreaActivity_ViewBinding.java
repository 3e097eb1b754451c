/*
 * Binds the views of AutoSceneTimingAreaActivity through ButterKnife: the constructor finds each
 * view by id under a root view and writes it into the matching activity field, and unbind clears
 * those fields again. The activity's @BindView fields and this class must list the same ids and
 * types.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;

public class AutoSceneTimingAreaActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private AutoSceneTimingAreaActivity target;

  public AutoSceneTimingAreaActivity_ViewBinding(AutoSceneTimingAreaActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AutoSceneTimingAreaActivity_ViewBinding(AutoSceneTimingAreaActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in its message when the id is missing
    // under source or the view has a different type.
    target.mWheelHourStart = Utils.findRequiredViewAsType(source, R.id.hour_wheel_start, "field 'mWheelHourStart'", WheelView.class);
    target.mWheelMinStart = Utils.findRequiredViewAsType(source, R.id.min_wheel_start, "field 'mWheelMinStart'", WheelView.class);
    target.mWheelHourEnd = Utils.findRequiredViewAsType(source, R.id.hour_wheel_end, "field 'mWheelHourEnd'", WheelView.class);
    target.mWheelMinEnd = Utils.findRequiredViewAsType(source, R.id.min_wheel_end, "field 'mWheelMinEnd'", WheelView.class);
    target.mTvWeekDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'mTvWeekDesc'", TextView.class);
    target.mTvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'mTvSunday'", TextView.class);
    target.mTvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'mTvMonday'", TextView.class);
    target.mTvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'mTvTuesday'", TextView.class);
    target.mTvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'mTvWednesday'", TextView.class);
    target.mTvThirday = Utils.findRequiredViewAsType(source, R.id.tv_thirday, "field 'mTvThirday'", TextView.class);
    target.mTvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'mTvFriday'", TextView.class);
    target.mTvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'mTvSaturday'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoSceneTimingAreaActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.mWheelHourStart = null;
    target.mWheelMinStart = null;
    target.mWheelHourEnd = null;
    target.mWheelMinEnd = null;
    target.mTvWeekDesc = null;
    target.mTvSunday = null;
    target.mTvMonday = null;
    target.mTvTuesday = null;
    target.mTvWednesday = null;
    target.mTvThirday = null;
    target.mTvFriday = null;
    target.mTvSaturday = null;
  }
}
