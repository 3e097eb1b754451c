/*
 * Binds the four views of a RoomDeleteViewHolder from the row view into its public fields, and
 * unbind sets the same four back to null.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomDeleteViewHolder_ViewBinding implements Unbinder {
  private RoomDeleteViewHolder target;

  public RoomDeleteViewHolder_ViewBinding(RoomDeleteViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so if one fails the earlier fields are already set.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomDeleteViewHolder target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, and any later use of them fails.
    target.mLayItem = null;
    target.mImgRight = null;
    target.mTvName = null;
    target.mImgLine = null;
  }
}
