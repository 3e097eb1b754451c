/*
 * Butter Knife view binding for RouteSceneActivity: the constructors look up three required views
 * by id and assign them to the activity's @BindView fields, and unbind clears them again.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.google.android.material.card.MaterialCardView;

public class RouteSceneActivity_ViewBinding implements Unbinder {
  private RouteSceneActivity target;

  public RouteSceneActivity_ViewBinding(RouteSceneActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RouteSceneActivity_ViewBinding(RouteSceneActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mCardView'", MaterialCardView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteSceneActivity target = this.target;
    // A second unbind call fails at once, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCardView = null;
    target.mTvVersion = null;
  }
}
