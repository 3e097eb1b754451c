/*
 * Looks up the RecyclerView with id recycler under a root view, stores it in the activity's
 * mRecyclerView, and clears that field again on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ZigBeeDeviceInfoActivity_ViewBinding implements Unbinder {
  private ZigBeeDeviceInfoActivity target;

  public ZigBeeDeviceInfoActivity_ViewBinding(ZigBeeDeviceInfoActivity target) {
    // Without an explicit root, searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZigBeeDeviceInfoActivity_ViewBinding(ZigBeeDeviceInfoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZigBeeDeviceInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
