/*
 * Connects WeatherInfoActivity's view fields to the views with matching ids under a root view, and
 * clears them again on unbind. findRequiredViewAsType fails with a message naming the field when
 * an id is missing or its view has the wrong class.
 */
package com.lannero.zddzn.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class WeatherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private WeatherInfoActivity target;

  public WeatherInfoActivity_ViewBinding(WeatherInfoActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherInfoActivity_ViewBinding(WeatherInfoActivity target, View source) {
    this.target = target;

    target.mImgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'mImgWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvOutTmp = Utils.findRequiredViewAsType(source, R.id.tv_out_tmp, "field 'mTvOutTmp'", TextView.class);
    target.mTvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'mTvPm'", TextView.class);
    target.mTvSkyQuality = Utils.findRequiredViewAsType(source, R.id.tv_sky_quality, "field 'mTvSkyQuality'", TextView.class);
    target.mTvOutHudimy = Utils.findRequiredViewAsType(source, R.id.tv_out_hudimy, "field 'mTvOutHudimy'", TextView.class);
    target.mTvCloundLevel = Utils.findRequiredViewAsType(source, R.id.tv_clound_level, "field 'mTvCloundLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing again, because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgWeather = null;
    target.mTvWeather = null;
    target.mTvLocation = null;
    target.mTvOutTmp = null;
    target.mTvPm = null;
    target.mTvSkyQuality = null;
    target.mTvOutHudimy = null;
    target.mTvCloundLevel = null;
  }
}
