/*
 * Butter Knife binding for AirConditionTotalControlActivity that fills its list, power, mode,
 * fan-speed and temperature views from the given root and nulls them again on unbind. Each lookup
 * throws if the id is missing or the view is not the requested class. The check boxes must
 * therefore stay CheckBox, the slider AppCompatSeekBar and the list RecyclerView in the layout.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AirConditionTotalControlActivity_ViewBinding implements Unbinder {
  private AirConditionTotalControlActivity target;

  @UiThread
  public AirConditionTotalControlActivity_ViewBinding(AirConditionTotalControlActivity target) {
    // Binds against the window decor view, which is the root used when only the activity is
    // passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionTotalControlActivity_ViewBinding(AirConditionTotalControlActivity target,
      View source) {
    this.target = target;

    // The field-name strings are used only in the error message of a failed lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mBoxOpen = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'mBoxOpen'", CheckBox.class);
    target.mBoxClose = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'mBoxClose'", CheckBox.class);
    target.mBoxModeCold = Utils.findRequiredViewAsType(source, R.id.rb_mode_cold, "field 'mBoxModeCold'", CheckBox.class);
    target.mBoxModeHot = Utils.findRequiredViewAsType(source, R.id.rb_mode_hot, "field 'mBoxModeHot'", CheckBox.class);
    target.mBoxModeClound = Utils.findRequiredViewAsType(source, R.id.rb_mode_clound, "field 'mBoxModeClound'", CheckBox.class);
    target.mBoxModeHudimy = Utils.findRequiredViewAsType(source, R.id.rb_mode_hudimy, "field 'mBoxModeHudimy'", CheckBox.class);
    target.mBoxSpeedLow = Utils.findRequiredViewAsType(source, R.id.rb_speed_low, "field 'mBoxSpeedLow'", CheckBox.class);
    target.mBoxSpeedMediumLow = Utils.findRequiredViewAsType(source, R.id.rb_speed_medium_low, "field 'mBoxSpeedMediumLow'", CheckBox.class);
    target.mBoxSpeedMedium = Utils.findRequiredViewAsType(source, R.id.rb_speed_medium, "field 'mBoxSpeedMedium'", CheckBox.class);
    target.mBoxSpeedMediumHigh = Utils.findRequiredViewAsType(source, R.id.rb_speed_medium_high, "field 'mBoxSpeedMediumHigh'", CheckBox.class);
    target.mBoxSpeedHigh = Utils.findRequiredViewAsType(source, R.id.rb_speed_high, "field 'mBoxSpeedHigh'", CheckBox.class);
    // A missing id here aborts the constructor at this point, leaving the fields bound above
    // already set.
    target.mSeekBarTemp = Utils.findRequiredViewAsType(source, R.id.seekbar_temp, "field 'mSeekBarTemp'", AppCompatSeekBar.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mBoxTemp = Utils.findRequiredViewAsType(source, R.id.box_temp, "field 'mBoxTemp'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditionTotalControlActivity target = this.target;
    // unbind can run only once, because a second call finds the target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.mRecyclerView = null;
    target.mBoxOpen = null;
    target.mBoxClose = null;
    target.mBoxModeCold = null;
    target.mBoxModeHot = null;
    target.mBoxModeClound = null;
    target.mBoxModeHudimy = null;
    target.mBoxSpeedLow = null;
    target.mBoxSpeedMediumLow = null;
    target.mBoxSpeedMedium = null;
    target.mBoxSpeedMediumHigh = null;
    target.mBoxSpeedHigh = null;
    target.mSeekBarTemp = null;
    target.mTvTemp = null;
    target.mBoxTemp = null;
  }
}
