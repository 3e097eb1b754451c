/*
 * Binds the six view fields of PanelViewHolder to views found by id in the row view, and releases
 * them in unbind, which may run only once.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class PanelViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind relies on.
   */
  private PanelViewHolder target;

  public PanelViewHolder_ViewBinding(PanelViewHolder target, View source) {
    this.target = target;

    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mImgDot = Utils.findRequiredViewAsType(source, R.id.iv_three_dot, "field 'mImgDot'", ImageView.class);
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.iv_have_light, "field 'mImgLight'", ImageView.class);
    // The view is cast to SwitchCompat, so the layout must use the AppCompat switch and not the
    // platform one.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sc_device_status, "field 'mSwitch'", SwitchCompat.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    // The field name and the id name differ here: mTvRoomName reads tv_device_room.
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_device_room, "field 'mTvRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    PanelViewHolder target = this.target;
    // A null target means unbind has already run, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgDot = null;
    target.mImgLight = null;
    target.mSwitch = null;
    target.mTvDeviceName = null;
    target.mTvRoomName = null;
  }
}
