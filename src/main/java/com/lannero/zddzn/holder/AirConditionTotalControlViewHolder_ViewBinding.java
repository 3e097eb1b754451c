/*
 * Fills the seven view fields of an AirConditionTotalControlViewHolder by id from its item view,
 * and sets them back to null on unbind. unbind works only once, since the stored target is dropped
 * on the first call.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AirConditionTotalControlViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind, which marks the bindings as cleared.
   */
  private AirConditionTotalControlViewHolder target;

  public AirConditionTotalControlViewHolder_ViewBinding(AirConditionTotalControlViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when its id is missing or the view has a different class, and names the
    // field in the message.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceRoom = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'mTvDeviceRoom'", TextView.class);
    target.mTvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'mTvDeviceStatus'", TextView.class);
    target.mBoxChoose = Utils.findRequiredViewAsType(source, R.id.box_choose, "field 'mBoxChoose'", CheckBox.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its class.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    AirConditionTotalControlViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgDevice = null;
    target.mTvDeviceName = null;
    target.mTvDeviceRoom = null;
    target.mTvDeviceStatus = null;
    target.mBoxChoose = null;
    target.mLine = null;
  }
}
