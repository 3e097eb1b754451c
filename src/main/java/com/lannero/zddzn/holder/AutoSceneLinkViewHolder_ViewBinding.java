/*
 * Fills the three view fields of an AutoSceneLinkViewHolder by id from its item view, and nulls
 * them on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoSceneLinkViewHolder_ViewBinding implements Unbinder {
  private AutoSceneLinkViewHolder target;

  public AutoSceneLinkViewHolder_ViewBinding(AutoSceneLinkViewHolder target, View source) {
    this.target = target;

    // The layout must be a ConstraintLayout; a missing id or another class throws, with the field
    // name in the message.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoSceneLinkViewHolder target = this.target;
    // Calling unbind a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvName = null;
    target.mImgChoose = null;
  }
}
