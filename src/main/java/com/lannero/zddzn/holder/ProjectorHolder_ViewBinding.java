/*
 * Looks up the two views of a ProjectorHolder in the row view and stores them in its fields;
 * unbind later sets those fields back to null.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ProjectorHolder_ViewBinding implements Unbinder {
  private ProjectorHolder target;

  public ProjectorHolder_ViewBinding(ProjectorHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // of another class.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mImgControl = Utils.findRequiredViewAsType(source, R.id.iv_curtain_control, "field 'mImgControl'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectorHolder target = this.target;
    // A second unbind throws here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgControl = null;
  }
}
