/*
 * Looks up thirteen views of a HomeFragment's layout by id and writes them into the fragment's
 * fields, then clears those fields again on unbind. The constructor must run on the inflated
 * layout root before the fragment reads any of the fields. unbind may be called only once: it
 * nulls its own target reference, so a second call throws.
 */
package com.lannero.zddzn.fragment.mian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets it to null, which also marks that the
   * bindings are gone.
   */
  private HomeFragment target;

  /**
   * Each Utils.findRequiredViewAsType call searches source for the id and casts the view to the
   * given class. A missing id or a view of another type makes it throw, with the quoted field text
   * naming the failing field, so a layout change must keep these ids and view types.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mImgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'mImgWeather'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvWeatherQuality = Utils.findRequiredViewAsType(source, R.id.tv_weather_quality, "field 'mTvWeatherQuality'", TextView.class);
    target.mTvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'mTvAirQuality'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mImgManage = Utils.findRequiredViewAsType(source, R.id.iv_manage, "field 'mImgManage'", ImageView.class);
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
    target.mTvTry = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'mTvTry'", TextView.class);
    target.mLayWeather = Utils.findRequiredViewAsType(source, R.id.lay_weather, "field 'mLayWeather'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the field nulling below
    // still has a reference to work on.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released once the fragment's view is destroyed while
    // the fragment lives on; any later access to these fields sees null.
    target.mImgWeather = null;
    target.mTvTemp = null;
    target.mTvWeather = null;
    target.mTvWeatherQuality = null;
    target.mTvAirQuality = null;
    target.mTvLocation = null;
    target.mRefresh = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mImgManage = null;
    target.mTvAddDevice = null;
    target.mTvTry = null;
    target.mLayWeather = null;
  }
}
