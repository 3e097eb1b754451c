/*
 * Binds MemberManageActivity's single RecyclerView field from its layout. unbind clears that field
 * and refuses to run twice.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;

  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberManageActivity_ViewBinding(MemberManageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberManageActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
