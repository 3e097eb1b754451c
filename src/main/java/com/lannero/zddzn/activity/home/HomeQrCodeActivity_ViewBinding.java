/*
 * Binds HomeQrCodeActivity's two TextView fields to their layout views when constructed and clears
 * them on unbind, so the activity can use them only between those two calls.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeQrCodeActivity_ViewBinding implements Unbinder {
  private HomeQrCodeActivity target;

  public HomeQrCodeActivity_ViewBinding(HomeQrCodeActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeQrCodeActivity_ViewBinding(HomeQrCodeActivity target, View source) {
    this.target = target;

    target.mTvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'mTvTmp'", TextView.class);
    target.mTvNever = Utils.findRequiredViewAsType(source, R.id.tv_never, "field 'mTvNever'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeQrCodeActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTmp = null;
    target.mTvNever = null;
  }
}
