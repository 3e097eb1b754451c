/*
 * Looks up seven text views under a root view and stores them in the statistics activity's fields,
 * then nulls them again on unbind. The one-argument constructor searches the activity's whole
 * window, and the two-argument one searches any root it is given. An instance holds its activity
 * until unbind, which may run only once.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;

/**
 * Binds the views of MetrtingPluginStatisticsActivity.
 */
public class MetrtingPluginStatisticsActivity_ViewBinding implements Unbinder {
  private MetrtingPluginStatisticsActivity target;

  @UiThread
  public MetrtingPluginStatisticsActivity_ViewBinding(MetrtingPluginStatisticsActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MetrtingPluginStatisticsActivity_ViewBinding(MetrtingPluginStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent under source or the view is not a TextView;
    // the quoted field name goes into that message.
    target.mTvTodayBattery = Utils.findRequiredViewAsType(source, R.id.tv_today_battery, "field 'mTvTodayBattery'", TextView.class);
    target.mTvWeekBattery = Utils.findRequiredViewAsType(source, R.id.tv_week_battery, "field 'mTvWeekBattery'", TextView.class);
    target.mTvMonthBattery = Utils.findRequiredViewAsType(source, R.id.tv_month_battery, "field 'mTvMonthBattery'", TextView.class);
    target.mTvYearBattery = Utils.findRequiredViewAsType(source, R.id.tv_year_battery, "field 'mTvYearBattery'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
  }

  @Override
  public void unbind() {
    MetrtingPluginStatisticsActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayBattery = null;
    target.mTvWeekBattery = null;
    target.mTvMonthBattery = null;
    target.mTvYearBattery = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvYear = null;
  }
}
