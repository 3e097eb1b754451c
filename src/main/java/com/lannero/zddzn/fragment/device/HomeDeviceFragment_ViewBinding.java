/*
 * Binds the expandable list view from an inflated layout into the fragment's mExListView field and
 * clears that field on unbind. The constructor needs a view that contains that id, and unbind may
 * run only once.
 */
package com.lannero.zddzn.fragment.device;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeDeviceFragment_ViewBinding implements Unbinder {
  private HomeDeviceFragment target;

  public HomeDeviceFragment_ViewBinding(HomeDeviceFragment target, View source) {
    this.target = target;

    target.mExListView = Utils.findRequiredViewAsType(source, R.id.expandableview, "field 'mExListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    HomeDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExListView = null;
  }
}
