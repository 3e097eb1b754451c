/*
 * ButterKnife binding that finds the RecyclerView by id in the activity's decor view, or in a
 * given root view, and stores it in the activity field.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class GateOtaUpgrateActivity_ViewBinding implements Unbinder {
  private GateOtaUpgrateActivity target;

  public GateOtaUpgrateActivity_ViewBinding(GateOtaUpgrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GateOtaUpgrateActivity_ViewBinding(GateOtaUpgrateActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GateOtaUpgrateActivity target = this.target;
    // target is cleared before the field, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
