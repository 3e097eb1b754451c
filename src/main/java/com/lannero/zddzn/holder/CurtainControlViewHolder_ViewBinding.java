/*
 * Fills the two view fields of a CurtainControlViewHolder by id from its item view, and nulls them
 * on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CurtainControlViewHolder_ViewBinding implements Unbinder {
  private CurtainControlViewHolder target;

  public CurtainControlViewHolder_ViewBinding(CurtainControlViewHolder target, View source) {
    this.target = target;

    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    // The image is looked up under the id iv_curtain_control and must be an ImageView, or the
    // lookup throws.
    target.mImgControl = Utils.findRequiredViewAsType(source, R.id.iv_curtain_control, "field 'mImgControl'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurtainControlViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgControl = null;
  }
}
