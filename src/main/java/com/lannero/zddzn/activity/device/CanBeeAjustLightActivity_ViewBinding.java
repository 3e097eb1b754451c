/*
 * Connects the light-adjust activity's view fields to views in its layout, and clears them again
 * on unbind. The constructor looks up six views by id under a source view and stores each one in
 * the matching field of the target. unbind may run only once, and it nulls those same fields so
 * the activity no longer holds the views.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CanBeeAjustLightActivity_ViewBinding implements Unbinder {
  private CanBeeAjustLightActivity target;

  /**
   * With no source view given, lookups run against the activity window's decor view, so the whole
   * window hierarchy is searched.
   */
  public CanBeeAjustLightActivity_ViewBinding(CanBeeAjustLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CanBeeAjustLightActivity_ViewBinding(CanBeeAjustLightActivity target, View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mImgPower = Utils.findRequiredViewAsType(source, R.id.img_power, "field 'mImgPower'", ImageView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power_desc, "field 'mTvPower'", TextView.class);
    target.mSeekBarLight = Utils.findRequiredViewAsType(source, R.id.seekbar_light, "field 'mSeekBarLight'", AppCompatSeekBar.class);
    target.mTvLightProgess = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mTvLightProgess'", TextView.class);
    target.mTvAjustPw = Utils.findRequiredViewAsType(source, R.id.tv_ajust_pw, "field 'mTvAjustPw'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind fails with
    // IllegalStateException instead of silently repeating.
    CanBeeAjustLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mImgPower = null;
    target.mTvPower = null;
    target.mSeekBarLight = null;
    target.mTvLightProgess = null;
    target.mTvAjustPw = null;
  }
}
