/*
 * ButterKnife Unbinder that looks up MainActivity's view pager and tab layout by id, assigns them
 * to its fields, and clears those fields again in unbind.
 */
package com.lannero.zddzn.activity;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.lannero.zddzn.R;
import com.lannero.zddzn.view.ViewPagerNoScroll;

/**
 * Binds the views of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so it only works after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Utils throws if the id is missing or the view has another type.
    target.mViewPagerNoScroll = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPagerNoScroll'", ViewPagerNoScroll.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerNoScroll = null;
    target.mCommonTabLayout = null;
  }
}
