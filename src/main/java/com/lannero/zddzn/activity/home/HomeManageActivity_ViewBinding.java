/*
 * Fills HomeManageActivity's recycler view field with the view of id recyclerView, searched in the
 * window's decor view unless a root is passed in. unbind clears the field and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeManageActivity_ViewBinding implements Unbinder {
  private HomeManageActivity target;

  public HomeManageActivity_ViewBinding(HomeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeManageActivity_ViewBinding(HomeManageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
