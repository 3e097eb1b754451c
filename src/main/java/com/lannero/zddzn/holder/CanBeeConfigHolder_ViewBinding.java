/*
 * Fills the four view fields of a CanBeeConfigHolder by id from its item view, and nulls them on
 * unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CanBeeConfigHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run.
   */
  private CanBeeConfigHolder target;

  public CanBeeConfigHolder_ViewBinding(CanBeeConfigHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, and the error names the quoted field.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    CanBeeConfigHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvTitle = null;
    target.mImgChoose = null;
    target.mImgLine = null;
  }
}
