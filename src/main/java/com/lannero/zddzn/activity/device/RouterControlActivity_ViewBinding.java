/*
 * Binds RouterControlActivity's two RecyclerViews and its CardView to its fields by id and clears
 * them on unbind. The single-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RouterControlActivity_ViewBinding implements Unbinder {
  private RouterControlActivity target;

  public RouterControlActivity_ViewBinding(RouterControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouterControlActivity_ViewBinding(RouterControlActivity target, View source) {
    this.target = target;

    target.mRecyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerViewOne'", RecyclerView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerViewTwo'", RecyclerView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    RouterControlActivity target = this.target;
    // A second unbind throws, because the first call nulls the stored target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewOne = null;
    target.mRecyclerViewTwo = null;
    target.mCardView = null;
  }
}
