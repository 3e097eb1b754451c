/*
 * Connects the ten seek bar and label fields of CanBeeAjustLightSettingActivity to their views by
 * id, and clears them again in unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class CanBeeAjustLightSettingActivity_ViewBinding implements Unbinder {
  private CanBeeAjustLightSettingActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public CanBeeAjustLightSettingActivity_ViewBinding(CanBeeAjustLightSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the given type. A missing view or a
   * wrong type throws an exception that names the field in the quoted description.
   */
  public CanBeeAjustLightSettingActivity_ViewBinding(CanBeeAjustLightSettingActivity target,
      View source) {
    this.target = target;

    target.mSeekbarOne = Utils.findRequiredViewAsType(source, R.id.seekbar_one, "field 'mSeekbarOne'", AppCompatSeekBar.class);
    target.mTvProgressOne = Utils.findRequiredViewAsType(source, R.id.tv_progress_one, "field 'mTvProgressOne'", TextView.class);
    target.mSeekbarTwo = Utils.findRequiredViewAsType(source, R.id.seekbar_two, "field 'mSeekbarTwo'", AppCompatSeekBar.class);
    target.mTvProgressTwo = Utils.findRequiredViewAsType(source, R.id.tv_progress_two, "field 'mTvProgressTwo'", TextView.class);
    target.mSeekbarThree = Utils.findRequiredViewAsType(source, R.id.seekbar_three, "field 'mSeekbarThree'", AppCompatSeekBar.class);
    target.mTvProgressThree = Utils.findRequiredViewAsType(source, R.id.tv_progress_three, "field 'mTvProgressThree'", TextView.class);
    target.mSeekbarFour = Utils.findRequiredViewAsType(source, R.id.seekbar_four, "field 'mSeekbarFour'", AppCompatSeekBar.class);
    target.mTvProgressFour = Utils.findRequiredViewAsType(source, R.id.tv_progress_four, "field 'mTvProgressFour'", TextView.class);
    target.mSeekbarFive = Utils.findRequiredViewAsType(source, R.id.seekbar_five, "field 'mSeekbarFive'", AppCompatSeekBar.class);
    target.mTvProgressFive = Utils.findRequiredViewAsType(source, R.id.tv_progress_five, "field 'mTvProgressFive'", TextView.class);
  }

  /**
   * The target is cleared first, so a second call throws instead of clearing the fields twice.
   * After this, the activity's view fields are null.
   */
  @Override
  public void unbind() {
    CanBeeAjustLightSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekbarOne = null;
    target.mTvProgressOne = null;
    target.mSeekbarTwo = null;
    target.mTvProgressTwo = null;
    target.mSeekbarThree = null;
    target.mTvProgressThree = null;
    target.mSeekbarFour = null;
    target.mTvProgressFour = null;
    target.mSeekbarFive = null;
    target.mTvProgressFive = null;
  }
}
