/*
 * Connects the group header holder's five fields to views in an inflated header row, and clears
 * them again on release, rejecting a second release.
 */
package com.lannero.zddzn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeDeviceAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private HomeDeviceAdapter.GroupViewHolder target;

  /**
   * mLine is fetched as a plain View with no type check, unlike the other four fields, which must
   * match their declared classes.
   */
  public HomeDeviceAdapter$GroupViewHolder_ViewBinding(HomeDeviceAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.lay_expandable_item, "field 'mLayout'", ConstraintLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.iv_use_icon, "field 'mImgIcon'", ImageView.class);
    target.mImgRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mImgRightIcon'", ImageView.class);
    target.mTvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'mTvDeviceTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    HomeDeviceAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the header views.
    target.mLayout = null;
    target.mImgIcon = null;
    target.mImgRightIcon = null;
    target.mTvDeviceTitle = null;
    target.mLine = null;
  }
}
