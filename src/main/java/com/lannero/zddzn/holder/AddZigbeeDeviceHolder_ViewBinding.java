/*
 * Copies the three views of an AddZigbeeDeviceHolder out of its item view by id, and clears them
 * again on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddZigbeeDeviceHolder_ViewBinding implements Unbinder {
  private AddZigbeeDeviceHolder target;

  public AddZigbeeDeviceHolder_ViewBinding(AddZigbeeDeviceHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, and the quoted
    // field name appears in that error.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item_zigbee, "field 'mLayItem'", LinearLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddZigbeeDeviceHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgIcon = null;
    target.mTvDeviceName = null;
  }
}
