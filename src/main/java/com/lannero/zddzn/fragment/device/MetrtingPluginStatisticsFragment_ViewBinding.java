/*
 * Looks up the bar chart by id in the inflated layout and stores it on the fragment, then clears
 * it on unbind. A missing or wrongly typed view makes the lookup throw, and a second unbind throws
 * as well.
 */
package com.lannero.zddzn.fragment.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.charting.charts.BarChart;

public class MetrtingPluginStatisticsFragment_ViewBinding implements Unbinder {
  private MetrtingPluginStatisticsFragment target;

  public MetrtingPluginStatisticsFragment_ViewBinding(MetrtingPluginStatisticsFragment target, View source) {
    this.target = target;

    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchat, "field 'mBarChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    MetrtingPluginStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
  }
}
