/*
 * Binds the two RecyclerView fields of CanBeeConfigActivity to their views by id and clears them
 * in unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CanBeeConfigActivity_ViewBinding implements Unbinder {
  private CanBeeConfigActivity target;

  public CanBeeConfigActivity_ViewBinding(CanBeeConfigActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CanBeeConfigActivity_ViewBinding(CanBeeConfigActivity target, View source) {
    this.target = target;

    target.mRecyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_device_type, "field 'mRecyclerType'", RecyclerView.class);
    target.mRecyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_brand_type, "field 'mRecyclerBrand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanBeeConfigActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerType = null;
    target.mRecyclerBrand = null;
  }
}
