/*
 * Fills HomeDeleteActivity's home icon, name, QR image and permission text fields with the views
 * of matching ids, searched in the window's decor view unless a root view is passed in. Butter
 * Knife's findRequiredViewAsType throws when a required view is missing, so the layout must
 * contain all four. unbind clears the fields and throws IllegalStateException when called a second
 * time.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CircleImageView;

public class HomeDeleteActivity_ViewBinding implements Unbinder {
  private HomeDeleteActivity target;

  public HomeDeleteActivity_ViewBinding(HomeDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeDeleteActivity_ViewBinding(HomeDeleteActivity target, View source) {
    this.target = target;

    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.cv_home_icon, "field 'mImgHome'", CircleImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mImgHomeQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mImgHomeQr'", ImageView.class);
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mTvPermission'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHome = null;
    target.mTvHomeName = null;
    target.mImgHomeQr = null;
    target.mTvPermission = null;
  }
}
