/*
 * Finds the home icon, the home-name label, the member-name label and the permission label in
 * MemberDeleteActivity's layout and assigns them to its fields. There are no click listeners here;
 * unbind only clears those four fields.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CircleImageView;

public class MemberDeleteActivity_ViewBinding implements Unbinder {
  private MemberDeleteActivity target;

  public MemberDeleteActivity_ViewBinding(MemberDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDeleteActivity_ViewBinding(MemberDeleteActivity target, View source) {
    this.target = target;

    target.mImgHomeIcon = Utils.findRequiredViewAsType(source, R.id.cv_home_icon, "field 'mImgHomeIcon'", CircleImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvPermissionName = Utils.findRequiredViewAsType(source, R.id.tv_permission_name, "field 'mTvPermissionName'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberDeleteActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHomeIcon = null;
    target.mTvHomeName = null;
    target.mTvMemberName = null;
    target.mTvPermissionName = null;
  }
}
