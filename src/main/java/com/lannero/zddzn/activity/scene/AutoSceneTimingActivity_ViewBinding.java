/*
 * Connects the two time wheels, the seven weekday labels and the summary text of
 * AutoSceneTimingActivity to their layout views by id, and nulls all ten fields on unbind.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;

public class AutoSceneTimingActivity_ViewBinding implements Unbinder {
  private AutoSceneTimingActivity target;

  /**
   * When only the activity is given, its window's decor view is the search root.
   */
  public AutoSceneTimingActivity_ViewBinding(AutoSceneTimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoSceneTimingActivity_ViewBinding(AutoSceneTimingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or holds another view type, with the quoted field
    // name in the message, so a layout change breaks the screen at bind time rather than later.
    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.hour_wheel, "field 'mWheelHour'", WheelView.class);
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.min_wheel, "field 'mWheelMin'", WheelView.class);
    target.mTvSunday = Utils.findRequiredViewAsType(source, R.id.tv_sunday, "field 'mTvSunday'", TextView.class);
    target.mTvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'mTvMonday'", TextView.class);
    target.mTvTuesday = Utils.findRequiredViewAsType(source, R.id.tv_tuesday, "field 'mTvTuesday'", TextView.class);
    target.mTvWednesday = Utils.findRequiredViewAsType(source, R.id.tv_wednesday, "field 'mTvWednesday'", TextView.class);
    target.mTvThirday = Utils.findRequiredViewAsType(source, R.id.tv_thirday, "field 'mTvThirday'", TextView.class);
    target.mTvFriday = Utils.findRequiredViewAsType(source, R.id.tv_friday, "field 'mTvFriday'", TextView.class);
    target.mTvSaturday = Utils.findRequiredViewAsType(source, R.id.tv_saturday, "field 'mTvSaturday'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_day_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoSceneTimingActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // cleared.
    target.mWheelHour = null;
    target.mWheelMin = null;
    target.mTvSunday = null;
    target.mTvMonday = null;
    target.mTvTuesday = null;
    target.mTvWednesday = null;
    target.mTvThirday = null;
    target.mTvFriday = null;
    target.mTvSaturday = null;
    target.mTvDesc = null;
  }
}
