/*
 * Wires six views of the switch control screen into the activity's fields: three title texts, an
 * image used as the action button, a view pager and the action row. Unbind clears them again. All
 * lookups run in the constructor, so every id must be present under the given root when it is
 * built, and a missing or wrongly typed view throws there.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;

/**
 * Binds the views of ZigbeeSwitchControlActivity.
 */
public class ZigbeeSwitchControlActivity_ViewBinding implements Unbinder {
  private ZigbeeSwitchControlActivity target;

  @UiThread
  public ZigbeeSwitchControlActivity_ViewBinding(ZigbeeSwitchControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZigbeeSwitchControlActivity_ViewBinding(ZigbeeSwitchControlActivity target, View source) {
    this.target = target;

    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'mTvTitleThree'", TextView.class);
    // btn_action must be an ImageView in the layout; any other type there makes this line throw.
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mBtnAction'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLayAction = Utils.findRequiredViewAsType(source, R.id.lay_action, "field 'mLayAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZigbeeSwitchControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind throws before touching any field.
    this.target = null;

    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvTitleThree = null;
    target.mBtnAction = null;
    target.mViewPager = null;
    target.mLayAction = null;
  }
}
