/*
 * Fills HomeCanDeviceActivity's refresh layout and recycler view fields with the views of matching
 * ids, searched in the window's decor view unless another root is passed in. unbind nulls both
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;

public class HomeCanDeviceActivity_ViewBinding implements Unbinder {
  private HomeCanDeviceActivity target;

  public HomeCanDeviceActivity_ViewBinding(HomeCanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeCanDeviceActivity_ViewBinding(HomeCanDeviceActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCanDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
