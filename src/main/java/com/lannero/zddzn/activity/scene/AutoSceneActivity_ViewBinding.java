/*
 * Looks up the recycler, the empty-state layout and the refresh layout of AutoSceneActivity by id
 * and assigns them to its fields; unbind nulls them so the activity no longer holds those views.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AutoSceneActivity_ViewBinding implements Unbinder {
  private AutoSceneActivity target;

  public AutoSceneActivity_ViewBinding(AutoSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoSceneActivity_ViewBinding(AutoSceneActivity target, View source) {
    this.target = target;

    // The lookup casts to SwipeRecyclerView, so a plain RecyclerView under this id would make it
    // fail.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutoSceneActivity target = this.target;
    // A second unbind fails here because the first one set target to null, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayEmpty = null;
    target.mSmartRefreshLayout = null;
  }
}
