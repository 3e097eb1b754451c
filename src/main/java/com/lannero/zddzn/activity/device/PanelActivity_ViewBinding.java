/*
 * Binds PanelActivity's grid RecyclerView into its mRecyclerView field and releases it on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class PanelActivity_ViewBinding implements Unbinder {
  private PanelActivity target;

  public PanelActivity_ViewBinding(PanelActivity target) {
    // Views are looked up under the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PanelActivity_ViewBinding(PanelActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PanelActivity target = this.target;
    // target is nulled after the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
