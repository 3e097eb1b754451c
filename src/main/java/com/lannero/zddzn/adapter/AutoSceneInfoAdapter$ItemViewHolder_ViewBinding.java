/*
 * Binds the eleven view fields of a row holder to the views with matching ids in a row root, and
 * unbind sets them all back to null. The holder uses these fields to switch parts of the row on
 * and off and to fill in its text. The constructor fails fast if any required view is missing or
 * has the wrong type. Unbind may run only once per binding object.
 */
package com.lannero.zddzn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoSceneInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AutoSceneInfoAdapter.ItemViewHolder target;

  public AutoSceneInfoAdapter$ItemViewHolder_ViewBinding(AutoSceneInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message, so a failure points at the exact view id that
    // did not resolve.
    target.mLayEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'mLayEdit'", LinearLayout.class);
    target.mLayDetail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'mLayDetail'", LinearLayout.class);
    target.mLayDeviceIcon = Utils.findRequiredViewAsType(source, R.id.lay_device_icon, "field 'mLayDeviceIcon'", LinearLayout.class);
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mImgLineDelete = Utils.findRequiredViewAsType(source, R.id.img_line_delete, "field 'mImgLineDelete'", ImageView.class);
    target.mImgLineAdd = Utils.findRequiredViewAsType(source, R.id.img_line_add, "field 'mImgLineAdd'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoSceneInfoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind hits the guard above
    // rather than nulling an already cleared holder.
    this.target = null;

    target.mLayEdit = null;
    target.mLayDetail = null;
    target.mLayDeviceIcon = null;
    target.mImgDevice = null;
    target.mTvText = null;
    target.mImgDelete = null;
    target.mImgLine = null;
    target.mTvDelete = null;
    target.mImgLineDelete = null;
    target.mImgLineAdd = null;
    target.mTvAdd = null;
  }
}
