/*
 * Binds the temperature and humidity screen's views from a root view into the activity's fields.
 * These are a ViewPager, two selector images, seven rows of day, temperature and humidity text,
 * and two LineCharts from the project's charting package. Each of the twenty-six lookups uses
 * findRequiredViewAsType, which throws if an id is missing from the layout or the view has a
 * different type. unbind nulls the same twenty-six fields and refuses a second call.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.charting.charts.LineChart;

public class ZigBeeTempHumActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards.
   */
  private ZigBeeTempHumActivity target;

  public ZigBeeTempHumActivity_ViewBinding(ZigBeeTempHumActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public ZigBeeTempHumActivity_ViewBinding(ZigBeeTempHumActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mImgSelectorOne = Utils.findRequiredViewAsType(source, R.id.img_selector_one, "field 'mImgSelectorOne'", ImageView.class);
    target.mImgSelectorTwo = Utils.findRequiredViewAsType(source, R.id.img_selector_two, "field 'mImgSelectorTwo'", ImageView.class);
    // Each of the seven day rows binds three TextViews in the same order, day then temperature
    // then humidity, with ids sharing one suffix per row, for example tv_day_three, tv_tmp_three
    // and tv_hudimy_three.
    target.mTvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'mTvDayOne'", TextView.class);
    target.mTvTmpOne = Utils.findRequiredViewAsType(source, R.id.tv_tmp_one, "field 'mTvTmpOne'", TextView.class);
    target.mTvHudimyOne = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_one, "field 'mTvHudimyOne'", TextView.class);
    target.mTvDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'mTvDayTwo'", TextView.class);
    target.mTvTmpTwo = Utils.findRequiredViewAsType(source, R.id.tv_tmp_two, "field 'mTvTmpTwo'", TextView.class);
    target.mTvHudimyTwo = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_two, "field 'mTvHudimyTwo'", TextView.class);
    target.mTvDayThree = Utils.findRequiredViewAsType(source, R.id.tv_day_three, "field 'mTvDayThree'", TextView.class);
    target.mTvTmpThree = Utils.findRequiredViewAsType(source, R.id.tv_tmp_three, "field 'mTvTmpThree'", TextView.class);
    target.mTvHudimyThree = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_three, "field 'mTvHudimyThree'", TextView.class);
    target.mTvDayFour = Utils.findRequiredViewAsType(source, R.id.tv_day_four, "field 'mTvDayFour'", TextView.class);
    target.mTvTmpFour = Utils.findRequiredViewAsType(source, R.id.tv_tmp_four, "field 'mTvTmpFour'", TextView.class);
    target.mTvHudimyFour = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_four, "field 'mTvHudimyFour'", TextView.class);
    target.mTvDayFive = Utils.findRequiredViewAsType(source, R.id.tv_day_five, "field 'mTvDayFive'", TextView.class);
    target.mTvTmpFive = Utils.findRequiredViewAsType(source, R.id.tv_tmp_five, "field 'mTvTmpFive'", TextView.class);
    target.mTvHudimyFive = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_five, "field 'mTvHudimyFive'", TextView.class);
    // The sixth row uses the suffix sex in both field names and ids; the id strings here must
    // match the layout exactly.
    target.mTvDaySex = Utils.findRequiredViewAsType(source, R.id.tv_day_sex, "field 'mTvDaySex'", TextView.class);
    target.mTvTmpSex = Utils.findRequiredViewAsType(source, R.id.tv_tmp_sex, "field 'mTvTmpSex'", TextView.class);
    target.mTvHudimySex = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_sex, "field 'mTvHudimySex'", TextView.class);
    target.mTvDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_day_seven, "field 'mTvDaySeven'", TextView.class);
    target.mTvTmpSeven = Utils.findRequiredViewAsType(source, R.id.tv_tmp_seven, "field 'mTvTmpSeven'", TextView.class);
    target.mTvHudimySeven = Utils.findRequiredViewAsType(source, R.id.tv_hudimy_seven, "field 'mTvHudimySeven'", TextView.class);
    // Both charts are the project's own LineChart class, so the layout must declare that class or
    // a subclass for the type check to pass.
    target.mLineChartTmp = Utils.findRequiredViewAsType(source, R.id.chat_temp, "field 'mLineChartTmp'", LineChart.class);
    target.mLineChartHudmy = Utils.findRequiredViewAsType(source, R.id.chat_hudmy, "field 'mLineChartHudmy'", LineChart.class);
  }

  @Override
  public void unbind() {
    ZigBeeTempHumActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field in the same order it was bound, leaving the activity without view
    // references.
    target.mViewPager = null;
    target.mImgSelectorOne = null;
    target.mImgSelectorTwo = null;
    target.mTvDayOne = null;
    target.mTvTmpOne = null;
    target.mTvHudimyOne = null;
    target.mTvDayTwo = null;
    target.mTvTmpTwo = null;
    target.mTvHudimyTwo = null;
    target.mTvDayThree = null;
    target.mTvTmpThree = null;
    target.mTvHudimyThree = null;
    target.mTvDayFour = null;
    target.mTvTmpFour = null;
    target.mTvHudimyFour = null;
    target.mTvDayFive = null;
    target.mTvTmpFive = null;
    target.mTvHudimyFive = null;
    target.mTvDaySex = null;
    target.mTvTmpSex = null;
    target.mTvHudimySex = null;
    target.mTvDaySeven = null;
    target.mTvTmpSeven = null;
    target.mTvHudimySeven = null;
    target.mLineChartTmp = null;
    target.mLineChartHudmy = null;
  }
}
