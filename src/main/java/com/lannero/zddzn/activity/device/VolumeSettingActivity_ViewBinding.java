/*
 * Connects the volume-setting activity to its layout. The constructor finds the two sliders and
 * their two level labels by id, in the window's decor view unless another root is given, and fails
 * if any is missing or of another type. unbind nulls those four fields and throws if called twice.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class VolumeSettingActivity_ViewBinding implements Unbinder {
  private VolumeSettingActivity target;

  public VolumeSettingActivity_ViewBinding(VolumeSettingActivity target) {
    // Uses the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VolumeSettingActivity_ViewBinding(VolumeSettingActivity target, View source) {
    this.target = target;

    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_alarm_volume, "field 'mAlarmSeekBar'", SeekBar.class);
    target.mSoundSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_sound_volume, "field 'mSoundSeekBar'", SeekBar.class);
    target.mTvAlarmLevel = Utils.findRequiredViewAsType(source, R.id.tv_alarm_level, "field 'mTvAlarmLevel'", TextView.class);
    target.mTvSoundLevel = Utils.findRequiredViewAsType(source, R.id.tv_sound_level, "field 'mTvSoundLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    VolumeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmSeekBar = null;
    target.mSoundSeekBar = null;
    target.mTvAlarmLevel = null;
    target.mTvSoundLevel = null;
  }
}
