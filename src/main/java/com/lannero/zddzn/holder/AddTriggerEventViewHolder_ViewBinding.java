/*
 * Connects AddTriggerEventViewHolder's four fields to views found under the item view and
 * disconnects them on unbind. All lookups are required and type-checked, so the item layout must
 * contain each id with a matching view class.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddTriggerEventViewHolder_ViewBinding implements Unbinder {
  private AddTriggerEventViewHolder target;

  public AddTriggerEventViewHolder_ViewBinding(AddTriggerEventViewHolder target, View source) {
    this.target = target;

    // The lay_event view has to be a ConstraintLayout, because the holder calls setMinWidth on it
    // right after binding.
    target.mLayEvent = Utils.findRequiredViewAsType(source, R.id.lay_event, "field 'mLayEvent'", ConstraintLayout.class);
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTriggerEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayEvent = null;
    target.mImgDevice = null;
    target.mTvDeviceName = null;
    target.mImgMore = null;
  }
}
