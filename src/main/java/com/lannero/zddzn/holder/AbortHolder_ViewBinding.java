/*
 * Fills the AbortHolder's four view fields from its item view and clears them again on unbind.
 * mImgLine is package-private in the holder, and this class can assign it only because it sits in
 * the same package.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AbortHolder_ViewBinding implements Unbinder {
  private AbortHolder target;

  public AbortHolder_ViewBinding(AbortHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // If the layout lacks img_line, binding throws here. The holder's constructor then never
    // reaches its own use of mImgLine.
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    target.mImgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'mImgAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvValue = null;
    target.mImgLine = null;
    target.mImgAction = null;
  }
}
