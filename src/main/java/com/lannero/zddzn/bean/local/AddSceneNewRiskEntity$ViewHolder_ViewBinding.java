/*
 * Connects the AddSceneNewRiskEntity.ViewHolder fields to the option rows and check images of the
 * child layout, and later disconnects them. The constructor fills fourteen pairs covering open,
 * close, six run modes and six fan speeds. In each pair a LinearLayout receives clicks and an
 * ImageView's selected state shows the choice. unbind reverses the work field by field and drops
 * the target reference, which makes each binding single-use.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneNewRiskEntity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated. It is non-null from construction until unbind, and its null value is
   * how a repeated unbind is detected.
   */
  private AddSceneNewRiskEntity.ViewHolder target;

  /**
   * Each lookup goes through findRequiredViewAsType, so a layout that lacks one of these ids fails
   * here instead of leaving a null field, as does a layout holding a view of another type. The
   * quoted field name is passed along for that failure's message. The target's fields must be
   * non-private for these direct assignments to compile.
   */
  public AddSceneNewRiskEntity$ViewHolder_ViewBinding(AddSceneNewRiskEntity.ViewHolder target,
      View source) {
    this.target = target;

    target.mLayOpen = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_open, "field 'mLayOpen'", LinearLayout.class);
    target.mImgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'mImgOpen'", ImageView.class);
    target.mLayClose = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_close, "field 'mLayClose'", LinearLayout.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mLayModeSmart = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_mode_smart, "field 'mLayModeSmart'", LinearLayout.class);
    target.mImgModeSmart = Utils.findRequiredViewAsType(source, R.id.img_mode_smart, "field 'mImgModeSmart'", ImageView.class);
    target.mLayModeStronge = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_mode_stronge, "field 'mLayModeStronge'", LinearLayout.class);
    target.mImgModeStronge = Utils.findRequiredViewAsType(source, R.id.img_mode_stronge, "field 'mImgModeStronge'", ImageView.class);
    target.mLayModeReplaceAir = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_mode_replace_air, "field 'mLayModeReplaceAir'", LinearLayout.class);
    target.mImgModeReplaceAir = Utils.findRequiredViewAsType(source, R.id.img_mode_replace_air, "field 'mImgModeReplaceAir'", ImageView.class);
    target.mLayModeReplaceClound = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_mode_replace_clound, "field 'mLayModeReplaceClound'", LinearLayout.class);
    target.mImgModeReplaceClound = Utils.findRequiredViewAsType(source, R.id.img_mode_replace_clound, "field 'mImgModeReplaceClound'", ImageView.class);
    target.mLayModeSave = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_mode_save, "field 'mLayModeSave'", LinearLayout.class);
    target.mImgModeSave = Utils.findRequiredViewAsType(source, R.id.img_mode_save, "field 'mImgModeSave'", ImageView.class);
    target.mLayModeAuto = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_mode_auto, "field 'mLayModeAuto'", LinearLayout.class);
    target.mImgModeAuto = Utils.findRequiredViewAsType(source, R.id.img_mode_auto, "field 'mImgModeAuto'", ImageView.class);
    // The speed images use ids with an img_clound_ prefix while their rows use lay_newrisk_ ids.
    // Both ids of each pair must exist in the inflated child layout.
    target.mLaySpeedHigh = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_speed_high, "field 'mLaySpeedHigh'", LinearLayout.class);
    target.mImgSpeedHigh = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_high, "field 'mImgSpeedHigh'", ImageView.class);
    target.mLaySpeedMediumHigh = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_speed_medium_high, "field 'mLaySpeedMediumHigh'", LinearLayout.class);
    target.mImgSpeedMediumHigh = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium_high, "field 'mImgSpeedMediumHigh'", ImageView.class);
    target.mLaySpeedMedium = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_speed_medium, "field 'mLaySpeedMedium'", LinearLayout.class);
    target.mImgSpeedMedium = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium, "field 'mImgSpeedMedium'", ImageView.class);
    target.mLaySpeedMediumLow = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_speed_medium_low, "field 'mLaySpeedMediumLow'", LinearLayout.class);
    target.mImgSpeedMediumLow = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_medium_low, "field 'mImgSpeedMediumLow'", ImageView.class);
    target.mLaySpeedLow = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_speed_low, "field 'mLaySpeedLow'", LinearLayout.class);
    target.mImgSpeedLow = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_low, "field 'mImgSpeedLow'", ImageView.class);
    target.mLaySpeedAuto = Utils.findRequiredViewAsType(source, R.id.lay_newrisk_speed_auto, "field 'mLaySpeedAuto'", LinearLayout.class);
    target.mImgSpeedAuto = Utils.findRequiredViewAsType(source, R.id.img_clound_speed_auto, "field 'mImgSpeedAuto'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the clears below still have a holder
    // to work on. The null check turns a second call into an IllegalStateException.
    AddSceneNewRiskEntity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the holder drop its view references. Any code that touches
    // these fields after unbind sees null.
    target.mLayOpen = null;
    target.mImgOpen = null;
    target.mLayClose = null;
    target.mImgClose = null;
    target.mLayModeSmart = null;
    target.mImgModeSmart = null;
    target.mLayModeStronge = null;
    target.mImgModeStronge = null;
    target.mLayModeReplaceAir = null;
    target.mImgModeReplaceAir = null;
    target.mLayModeReplaceClound = null;
    target.mImgModeReplaceClound = null;
    target.mLayModeSave = null;
    target.mImgModeSave = null;
    target.mLayModeAuto = null;
    target.mImgModeAuto = null;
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
    target.mLaySpeedAuto = null;
    target.mImgSpeedAuto = null;
  }
}
