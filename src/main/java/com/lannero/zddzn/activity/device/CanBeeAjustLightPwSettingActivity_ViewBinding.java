/*
 * Connects the PW setting screen's two seek bars and two value labels to views found by id, and
 * clears those four fields again on unbind. findRequiredViewAsType gets the field name with each
 * id for use in its error message when a view is missing or of the wrong type.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CanBeeAjustLightPwSettingActivity_ViewBinding implements Unbinder {
  private CanBeeAjustLightPwSettingActivity target;

  public CanBeeAjustLightPwSettingActivity_ViewBinding(CanBeeAjustLightPwSettingActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CanBeeAjustLightPwSettingActivity_ViewBinding(CanBeeAjustLightPwSettingActivity target,
      View source) {
    this.target = target;

    target.mSeekMinPw = Utils.findRequiredViewAsType(source, R.id.seekbar_pw_min, "field 'mSeekMinPw'", AppCompatSeekBar.class);
    target.mSeekMaxPw = Utils.findRequiredViewAsType(source, R.id.seekbar_pw_max, "field 'mSeekMaxPw'", AppCompatSeekBar.class);
    target.mTvMaxPw = Utils.findRequiredViewAsType(source, R.id.tv_pw_max, "field 'mTvMaxPw'", TextView.class);
    target.mTvMinPw = Utils.findRequiredViewAsType(source, R.id.tv_pw_min, "field 'mTvMinPw'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    CanBeeAjustLightPwSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekMinPw = null;
    target.mSeekMaxPw = null;
    target.mTvMaxPw = null;
    target.mTvMinPw = null;
  }
}
