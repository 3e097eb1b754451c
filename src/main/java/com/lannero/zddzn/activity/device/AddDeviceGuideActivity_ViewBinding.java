/*
 * Looks up the four views behind AddDeviceGuideActivity's bound fields and assigns them to the
 * target; unbind sets them back to null. The lookup starts from the window's decor view, or from a
 * given root view.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddDeviceGuideActivity_ViewBinding implements Unbinder {
  private AddDeviceGuideActivity target;

  public AddDeviceGuideActivity_ViewBinding(AddDeviceGuideActivity target) {
    // The decor view only contains the layout once the content view has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceGuideActivity_ViewBinding(AddDeviceGuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type.
    target.mTvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'mTvManual'", TextView.class);
    target.mImgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'mImgGif'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mBtnAction'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDeviceGuideActivity target = this.target;
    // Unbind can only run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvManual = null;
    target.mImgGif = null;
    target.mWebView = null;
    target.mBtnAction = null;
  }
}
