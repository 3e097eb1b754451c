/*
 * Binds and unbinds the three view fields of InnerPersonUseViewHolder, looking up each one by id
 * in the row view.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class InnerPersonUseViewHolder_ViewBinding implements Unbinder {
  private InnerPersonUseViewHolder target;

  public InnerPersonUseViewHolder_ViewBinding(InnerPersonUseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast to the field's type.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    InnerPersonUseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding allows only one unbind.
    this.target = null;

    target.mLayItem = null;
    target.mTvTitle = null;
    target.mImgLine = null;
  }
}
