/*
 * Fills the four view fields of MineViewHolder from the row view by id, and clears them on unbind,
 * which is allowed only once.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class MineViewHolder_ViewBinding implements Unbinder {
  private MineViewHolder target;

  public MineViewHolder_ViewBinding(MineViewHolder target, View source) {
    this.target = target;

    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvName'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // The id name must match the layout exactly as spelled, and the view there must be a Switch or
    // the lookup throws.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_chcek, "field 'mSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    MineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws instead of nulling the fields
    // again.
    this.target = null;

    target.mLayItem = null;
    target.mTvName = null;
    target.mImgRight = null;
    target.mSwitch = null;
  }
}
