/*
 * Connects an AddSceneAirConditionEntity.ViewHolder to the views of one inflated child row. The
 * constructor fills its twenty-five public fields with views found by id in source, and unbind
 * sets every one of them back to null. Most controls come as a clickable LinearLayout paired with
 * the ImageView whose selected state shows the current choice. The temperature seek bar and its
 * text view sit beside them. One instance belongs to one holder and unbinds once; a second call
 * throws.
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

public class AddSceneAirConditionEntity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind, so it also serves as the
   * marker that the bindings are still live.
   */
  private AddSceneAirConditionEntity.ViewHolder target;

  public AddSceneAirConditionEntity$ViewHolder_ViewBinding(AddSceneAirConditionEntity.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed. A missing id, or a view that is not of the requested
    // class, fails at construction with a message naming the field, so the holder never receives a
    // half-filled set of views. Each layout id pairs with exactly one field here and in the
    // matching @BindView annotation on the holder, so renaming an id in the layout means changing
    // it in both places.
    target.mLayOpen = Utils.findRequiredViewAsType(source, R.id.lay_air_open, "field 'mLayOpen'", LinearLayout.class);
    target.mImgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'mImgOpen'", ImageView.class);
    target.mLayClose = Utils.findRequiredViewAsType(source, R.id.lay_air_close, "field 'mLayClose'", LinearLayout.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mLayModeCold = Utils.findRequiredViewAsType(source, R.id.lay_air_mode_cold, "field 'mLayModeCold'", LinearLayout.class);
    target.mImgModeCold = Utils.findRequiredViewAsType(source, R.id.img_mode_cold, "field 'mImgModeCold'", ImageView.class);
    target.mLayModeHot = Utils.findRequiredViewAsType(source, R.id.lay_air_mode_hot, "field 'mLayModeHot'", LinearLayout.class);
    target.mImgModeHot = Utils.findRequiredViewAsType(source, R.id.img_mode_hot, "field 'mImgModeHot'", ImageView.class);
    target.mLayModeClound = Utils.findRequiredViewAsType(source, R.id.lay_air_mode_clound, "field 'mLayModeClound'", LinearLayout.class);
    target.mImgModeClound = Utils.findRequiredViewAsType(source, R.id.img_mode_clound, "field 'mImgModeClound'", ImageView.class);
    target.mLayModeDehudimy = Utils.findRequiredViewAsType(source, R.id.lay_air_mode_dehudimy, "field 'mLayModeDehudimy'", LinearLayout.class);
    target.mImgModeDehudimy = Utils.findRequiredViewAsType(source, R.id.img_mode_dehudimy, "field 'mImgModeDehudimy'", ImageView.class);
    target.mLaySpeedHigh = Utils.findRequiredViewAsType(source, R.id.lay_air_clound_speed_high, "field 'mLaySpeedHigh'", LinearLayout.class);
    target.mImgSpeedHigh = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_high, "field 'mImgSpeedHigh'", ImageView.class);
    target.mLaySpeedMediumHigh = Utils.findRequiredViewAsType(source, R.id.lay_air_clound_speed_medium_high, "field 'mLaySpeedMediumHigh'", LinearLayout.class);
    target.mImgSpeedMediumHigh = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium_high, "field 'mImgSpeedMediumHigh'", ImageView.class);
    target.mLaySpeedMedium = Utils.findRequiredViewAsType(source, R.id.lay_air_clound_speed_medium, "field 'mLaySpeedMedium'", LinearLayout.class);
    target.mImgSpeedMedium = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium, "field 'mImgSpeedMedium'", ImageView.class);
    target.mLaySpeedMediumLow = Utils.findRequiredViewAsType(source, R.id.lay_air_clound_speed_medium_low, "field 'mLaySpeedMediumLow'", LinearLayout.class);
    target.mImgSpeedMediumLow = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium_low, "field 'mImgSpeedMediumLow'", ImageView.class);
    target.mLaySpeedLow = Utils.findRequiredViewAsType(source, R.id.lay_air_clound_speed_low, "field 'mLaySpeedLow'", LinearLayout.class);
    target.mImgSpeedLow = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_low, "field 'mImgSpeedLow'", ImageView.class);
    // The seek bar is requested as AppCompatSeekBar, so the layout must declare that class or a
    // subclass for this typed lookup to succeed.
    target.mSeekBarTemp = Utils.findRequiredViewAsType(source, R.id.seekbar_air_temp, "field 'mSeekBarTemp'", AppCompatSeekBar.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mImgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'mImgTemp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local first, so the null check and all the clearing below act on
    // the same holder even after this.target is dropped.
    AddSceneAirConditionEntity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the
    // exception above instead of clearing a holder that is already cleared.
    this.target = null;

    // Clearing every field lets the holder stop keeping the inflated row's views reachable. Any
    // code that reads these fields after unbind sees null and must not call into them.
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
    target.mLaySpeedMediumHigh = null;
    target.mImgSpeedMediumHigh = null;
    target.mLaySpeedMedium = null;
    target.mImgSpeedMedium = null;
    target.mLaySpeedMediumLow = null;
    target.mImgSpeedMediumLow = null;
    target.mLaySpeedLow = null;
    target.mImgSpeedLow = null;
    target.mSeekBarTemp = null;
    target.mTvTemp = null;
    target.mImgTemp = null;
  }
}
