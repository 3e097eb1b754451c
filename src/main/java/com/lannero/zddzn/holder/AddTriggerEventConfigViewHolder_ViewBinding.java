/*
 * Binds AddTriggerEventConfigViewHolder's three views from the item view and nulls them on unbind.
 * The holder's constructor depends on mLayItem being set by this binding before it adjusts the
 * width.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddTriggerEventConfigViewHolder_ViewBinding implements Unbinder {
  private AddTriggerEventConfigViewHolder target;

  public AddTriggerEventConfigViewHolder_ViewBinding(AddTriggerEventConfigViewHolder target,
      View source) {
    this.target = target;

    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTriggerEventConfigViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws at the null check
    // above instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvName = null;
    target.mImgChoose = null;
  }
}
