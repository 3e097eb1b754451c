/*
 * Binds the four views of a RouterControlOneViewHolder from the row view into its fields, and
 * unbind sets them back to null so the holder stops referring to a discarded row.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RouterControlOneViewHolder_ViewBinding implements Unbinder {
  private RouterControlOneViewHolder target;

  public RouterControlOneViewHolder_ViewBinding(RouterControlOneViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so if one fails the earlier fields are already set.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mImgLight'", ImageView.class);
    target.mTvLightName = Utils.findRequiredViewAsType(source, R.id.tv_light_name, "field 'mTvLightName'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mImgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouterControlOneViewHolder target = this.target;
    // A second unbind throws here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgLight = null;
    target.mTvLightName = null;
    target.mImgArrow = null;
  }
}
