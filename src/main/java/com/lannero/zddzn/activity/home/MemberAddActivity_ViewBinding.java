/*
 * Connects MemberAddActivity to its layout: it finds the member-name field, the contacts icon, the
 * permission label and the permission row, and stores them in the activity's fields. The contacts
 * icon and the permission row both send clicks to the activity's onViewClicked, so that method
 * must tell them apart by view id. unbind reverses the constructor: it clears the fields and
 * detaches both listeners, and it can run only once per binding.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class MemberAddActivity_ViewBinding implements Unbinder {
  private MemberAddActivity target;

  /**
   * The two clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View ivContactsClickView;
  private View rlMemberPermissionClickView;

  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    // With no source view given, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    View view;
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'ivContacts' and method 'onViewClicked'");
    target.ivContacts = Utils.castView(view, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    ivContactsClickView = view;
    // Butterknife's debouncing listener ignores a second click that comes before the first one has
    // been handled, so a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPermissionName = Utils.findRequiredViewAsType(source, R.id.tv_permission_name, "field 'tvPermissionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member_permission, "field 'rlMemberPermission' and method 'onViewClicked'");
    target.rlMemberPermission = Utils.castView(view, R.id.rl_member_permission, "field 'rlMemberPermission'", RelativeLayout.class);
    rlMemberPermissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAddActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberName = null;
    target.ivContacts = null;
    target.tvPermissionName = null;
    target.rlMemberPermission = null;

    ivContactsClickView.setOnClickListener(null);
    ivContactsClickView = null;
    rlMemberPermissionClickView.setOnClickListener(null);
    rlMemberPermissionClickView = null;
  }
}
