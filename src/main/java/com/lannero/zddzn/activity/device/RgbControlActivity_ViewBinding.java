/*
 * Binds the four views of RgbControlActivity to its fields and clears them again. The constructor
 * looks up each required view by id in the given root and casts it to its field's type, and unbind
 * nulls those fields and the stored target.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.RgbColorModelView;

public class RgbControlActivity_ViewBinding implements Unbinder {
  private RgbControlActivity target;

  /**
   * Defaults the lookup root to the window's decor view, so the activity's content must already be
   * set.
   */
  public RgbControlActivity_ViewBinding(RgbControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RgbControlActivity_ViewBinding(RgbControlActivity target, View source) {
    this.target = target;

    target.mColorModelView = Utils.findRequiredViewAsType(source, R.id.color_pannel, "field 'mColorModelView'", RgbColorModelView.class);
    target.mImgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'mImgPower'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mImgLightColor = Utils.findRequiredViewAsType(source, R.id.img_light_color, "field 'mImgLightColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    RgbControlActivity target = this.target;
    // Throws on a second unbind, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorModelView = null;
    target.mImgPower = null;
    target.mSeekBar = null;
    target.mImgLightColor = null;
  }
}
