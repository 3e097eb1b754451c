/*
 * Assigns the splash image view and the root layout, found by id, to SplashActivity's fields and
 * nulls them again in unbind, which throws if it is called twice. The one-argument constructor
 * searches from the window's decor view, and a missing or wrongly typed view makes the lookup fail
 * with the quoted field name.
 */
package com.lannero.zddzn.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mImgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'mImgSplash'", ImageView.class);
    target.mLayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'mLayBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSplash = null;
    target.mLayBody = null;
  }
}
