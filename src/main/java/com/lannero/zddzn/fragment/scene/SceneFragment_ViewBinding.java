/*
 * Binds the three views of SceneFragment from its inflated layout by id and clears them again on
 * unbind.
 */
package com.lannero.zddzn.fragment.scene;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  public SceneFragment_ViewBinding(SceneFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view fails while the view is
    // being bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneFragment target = this.target;
    // A second unbind fails; the target is dropped first so the fragment is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayEmpty = null;
    target.mTvAddDevice = null;
  }
}
