/*
 * Binds the recycler field of AutoSceneLinkActivity to the view with id recycler under the given
 * root, and nulls it on unbind.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoSceneLinkActivity_ViewBinding implements Unbinder {
  private AutoSceneLinkActivity target;

  public AutoSceneLinkActivity_ViewBinding(AutoSceneLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoSceneLinkActivity_ViewBinding(AutoSceneLinkActivity target, View source) {
    this.target = target;

    // A missing view, or one that is not a RecyclerView, makes this lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutoSceneLinkActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
