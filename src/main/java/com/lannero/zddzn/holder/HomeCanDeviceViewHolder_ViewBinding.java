/*
 * Fills and clears the six view fields of HomeCanDeviceViewHolder for ButterKnife. The constructor
 * resolves each id in the row view and casts it to the field's type. unbind sets the fields back
 * to null so the holder stops referring to the views.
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

public class HomeCanDeviceViewHolder_ViewBinding implements Unbinder {
  private HomeCanDeviceViewHolder target;

  public HomeCanDeviceViewHolder_ViewBinding(HomeCanDeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found there cannot be cast to the
    // field's type.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'mTvDeviceRoom'", TextView.class);
    target.mImgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mImgDeviceIcon'", ImageView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_device_control, "field 'mSwitch'", Switch.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCanDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind reaches the exception
    // above.
    this.target = null;

    target.mLayItem = null;
    target.mTvDeviceName = null;
    target.mTvDeviceRoom = null;
    target.mImgDeviceIcon = null;
    target.mSwitch = null;
    target.mTvStatus = null;
  }
}
