/*
 * Binds the fragment's QR image and description views from the inflated layout into its fields,
 * and clears them again on unbind. unbind may run only once, because a second call throws.
 */
package com.lannero.zddzn.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeQrCodeFragment_ViewBinding implements Unbinder {
  private HomeQrCodeFragment target;

  public HomeQrCodeFragment_ViewBinding(HomeQrCodeFragment target, View source) {
    this.target = target;

    target.mImgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mImgQr'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeQrCodeFragment target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgQr = null;
    target.mTvDesc = null;
  }
}
