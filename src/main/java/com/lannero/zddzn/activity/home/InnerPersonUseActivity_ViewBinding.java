/*
 * Binds InnerPersonUseActivity's RecyclerView and home-detail TextView to the views with ids
 * recycler and tv_home_detail, and releases both on unbind.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class InnerPersonUseActivity_ViewBinding implements Unbinder {
  private InnerPersonUseActivity target;

  public InnerPersonUseActivity_ViewBinding(InnerPersonUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InnerPersonUseActivity_ViewBinding(InnerPersonUseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type, so a layout change
    // that drops or retypes these views breaks construction.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_detail, "field 'mTvHomeDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerPersonUseActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvHomeDetail = null;
  }
}
