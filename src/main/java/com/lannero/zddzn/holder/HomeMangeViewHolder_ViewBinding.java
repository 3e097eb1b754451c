/*
 * Sets the two view fields of HomeMangeViewHolder from the row view by id and clears them on
 * unbind. The target reference is dropped first, so a repeated unbind throws.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeMangeViewHolder_ViewBinding implements Unbinder {
  private HomeMangeViewHolder target;

  public HomeMangeViewHolder_ViewBinding(HomeMangeViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw, naming the field.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMangeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvHomeName = null;
  }
}
