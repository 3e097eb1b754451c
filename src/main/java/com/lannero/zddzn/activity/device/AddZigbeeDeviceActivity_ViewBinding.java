/*
 * Butter Knife binding that assigns AddZigbeeDeviceActivity's mRecyclerView from the R.id.recycler
 * view on construction and sets it back to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddZigbeeDeviceActivity_ViewBinding implements Unbinder {
  private AddZigbeeDeviceActivity target;

  @UiThread
  public AddZigbeeDeviceActivity_ViewBinding(AddZigbeeDeviceActivity target) {
    // The one-argument form looks the view up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZigbeeDeviceActivity_ViewBinding(AddZigbeeDeviceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZigbeeDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
