/*
 * Binds DeviceActionFragment's mRecyclerView to the R.id.recyclerView view inside the given root,
 * failing if that view is missing or of another type. unbind clears the field again and may run
 * only once.
 */
package com.lannero.zddzn.fragment.scene;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class DeviceActionFragment_ViewBinding implements Unbinder {
  private DeviceActionFragment target;

  @UiThread
  public DeviceActionFragment_ViewBinding(DeviceActionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail with the exception above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
