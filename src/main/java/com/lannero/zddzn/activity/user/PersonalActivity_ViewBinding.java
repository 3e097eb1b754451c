/*
 * Finds the personal screen's phone text, WeChat nickname text, round avatar image and
 * change-password row, and assigns them to the activity's fields in the constructor. Unbind nulls
 * them again. Field names and view ids differ in places (tv_wx_name feeds mTvWxNickName), so a
 * renamed layout id must be changed in these lookups too.
 */
package com.lannero.zddzn.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CircleImageView;

/**
 * Binds the views of PersonalActivity.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvWxNickName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'mTvWxNickName'", TextView.class);
    // cvHomeIcon must be the app's CircleImageView in the layout; a plain ImageView under this id
    // makes the lookup throw.
    target.cvHomeIcon = Utils.findRequiredViewAsType(source, R.id.cv_home_icon, "field 'cvHomeIcon'", CircleImageView.class);
    target.mLayChangePassWord = Utils.findRequiredViewAsType(source, R.id.lay_change_password, "field 'mLayChangePassWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserPhone = null;
    target.mTvWxNickName = null;
    target.cvHomeIcon = null;
    target.mLayChangePassWord = null;
  }
}
