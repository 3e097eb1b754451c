/*
 * Wires the thirty-one view fields of AddSceneCloundEntity.ViewHolder to views in the child option
 * layout and releases them on unbind. Most options come as a pair: a clickable LinearLayout that
 * receives taps and an ImageView whose selected state shows the choice. The temperature row adds a
 * seek bar and a text label. ButterKnife.bind in the holder's constructor creates this object, and
 * unbind reverses every assignment the constructor made.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneCloundEntity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder between construction and unbind; a null value marks the binding as
   * already cleared.
   */
  private AddSceneCloundEntity.ViewHolder target;

  public AddSceneCloundEntity$ViewHolder_ViewBinding(AddSceneCloundEntity.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so any id missing from source throws and names the field. Layout
    // and image ids are not named in parallel. Open, close and the mode images use img_ ids
    // without the clound segment, while the speed and angle images include it. A renamed id here
    // must match the layout exactly.
    target.mLayOpen = Utils.findRequiredViewAsType(source, R.id.lay_clound_open, "field 'mLayOpen'", LinearLayout.class);
    target.mImgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'mImgOpen'", ImageView.class);
    target.mLayClose = Utils.findRequiredViewAsType(source, R.id.lay_clound_close, "field 'mLayClose'", LinearLayout.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mLayModeCold = Utils.findRequiredViewAsType(source, R.id.lay_clound_mode_cold, "field 'mLayModeCold'", LinearLayout.class);
    target.mImgModeCold = Utils.findRequiredViewAsType(source, R.id.img_mode_cold, "field 'mImgModeCold'", ImageView.class);
    target.mLayModeHot = Utils.findRequiredViewAsType(source, R.id.lay_clound_mode_hot, "field 'mLayModeHot'", LinearLayout.class);
    target.mImgModeHot = Utils.findRequiredViewAsType(source, R.id.img_mode_hot, "field 'mImgModeHot'", ImageView.class);
    target.mLayModeClound = Utils.findRequiredViewAsType(source, R.id.lay_clound_mode_clound, "field 'mLayModeClound'", LinearLayout.class);
    target.mImgModeClound = Utils.findRequiredViewAsType(source, R.id.img_mode_clound, "field 'mImgModeClound'", ImageView.class);
    target.mLayModeDehudimy = Utils.findRequiredViewAsType(source, R.id.lay_clound_mode_dehudimy, "field 'mLayModeDehudimy'", LinearLayout.class);
    target.mImgModeDehudimy = Utils.findRequiredViewAsType(source, R.id.img_mode_dehudimy, "field 'mImgModeDehudimy'", ImageView.class);
    target.mLaySpeedHigh = Utils.findRequiredViewAsType(source, R.id.lay_clound_speed_high, "field 'mLaySpeedHigh'", LinearLayout.class);
    target.mImgSpeedHigh = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_high, "field 'mImgSpeedHigh'", ImageView.class);
    target.mLaySpeedMedium = Utils.findRequiredViewAsType(source, R.id.lay_clound_speed_medium, "field 'mLaySpeedMedium'", LinearLayout.class);
    target.mImgSpeedMedium = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium, "field 'mImgSpeedMedium'", ImageView.class);
    target.mLaySpeedLow = Utils.findRequiredViewAsType(source, R.id.lay_clound_speed_low, "field 'mLaySpeedLow'", LinearLayout.class);
    target.mImgSpeedLow = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_low, "field 'mImgSpeedLow'", ImageView.class);
    target.mLaySpeedAuto = Utils.findRequiredViewAsType(source, R.id.lay_clound_speed_auto, "field 'mLaySpeedAuto'", LinearLayout.class);
    target.mImgSpeedAuto = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_auto, "field 'mImgSpeedAuto'", ImageView.class);
    target.mLayAngerBig = Utils.findRequiredViewAsType(source, R.id.lay_clound_anger_big, "field 'mLayAngerBig'", LinearLayout.class);
    target.mImgAngerBig = Utils.findRequiredViewAsType(source, R.id.img_clound_anger_big, "field 'mImgAngerBig'", ImageView.class);
    target.mLayAngerMedium = Utils.findRequiredViewAsType(source, R.id.lay_clound_anger_medium, "field 'mLayAngerMedium'", LinearLayout.class);
    target.mImgAngerMedium = Utils.findRequiredViewAsType(source, R.id.img_clound_anger_medium, "field 'mImgAngerMedium'", ImageView.class);
    target.mLayAngerSmall = Utils.findRequiredViewAsType(source, R.id.lay_clound_anger_small, "field 'mLayAngerSmall'", LinearLayout.class);
    target.mImgAngerSmall = Utils.findRequiredViewAsType(source, R.id.img_clound_anger_small, "field 'mImgAngerSmall'", ImageView.class);
    target.mLayAngerAuto = Utils.findRequiredViewAsType(source, R.id.lay_clound_anger_auto, "field 'mLayAngerAuto'", LinearLayout.class);
    target.mImgAngerAuto = Utils.findRequiredViewAsType(source, R.id.img_clound_anger_auto, "field 'mImgAngerAuto'", ImageView.class);
    // These are the temperature row's three views: the seek bar, the text that shows its value and
    // the icon the entity uses to switch the temperature setting on or off.
    target.mSeekBarTemp = Utils.findRequiredViewAsType(source, R.id.seekbar_clound_temp, "field 'mSeekBarTemp'", AppCompatSeekBar.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mImgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'mImgTemp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes the binding single use; a
    // repeated call hits the check below and throws.
    AddSceneCloundEntity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder stops referencing the
    // views. A field added to the constructor needs a matching line in this list.
    target.mLayOpen = null;
    target.mImgOpen = null;
    target.mLayClose = null;
    target.mImgClose = null;
    target.mLayModeCold = null;
    target.mImgModeCold = null;
    target.mLayModeHot = null;
    target.mImgModeHot = null;
    target.mLayModeClound = null;
    target.mImgModeClound = null;
    target.mLayModeDehudimy = null;
    target.mImgModeDehudimy = null;
    target.mLaySpeedHigh = null;
    target.mImgSpeedHigh = null;
    target.mLaySpeedMedium = null;
    target.mImgSpeedMedium = null;
    target.mLaySpeedLow = null;
    target.mImgSpeedLow = null;
    target.mLaySpeedAuto = null;
    target.mImgSpeedAuto = null;
    target.mLayAngerBig = null;
    target.mImgAngerBig = null;
    target.mLayAngerMedium = null;
    target.mImgAngerMedium = null;
    target.mLayAngerSmall = null;
    target.mImgAngerSmall = null;
    target.mLayAngerAuto = null;
    target.mImgAngerAuto = null;
    target.mSeekBarTemp = null;
    target.mTvTemp = null;
    target.mImgTemp = null;
  }
}
