/*
 * Binds the four views of MetrtingPluginActivity by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup requires its view, so a
 * missing id or a wrong type fails during construction.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class MetrtingPluginActivity_ViewBinding implements Unbinder {
  private MetrtingPluginActivity target;

  public MetrtingPluginActivity_ViewBinding(MetrtingPluginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MetrtingPluginActivity_ViewBinding(MetrtingPluginActivity target, View source) {
    this.target = target;

    target.mLayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'mLayBody'", ConstraintLayout.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_icon_status, "field 'mImgStatus'", ImageView.class);
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mBtnAction'", ImageView.class);
    target.mBtnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'mBtnInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MetrtingPluginActivity target = this.target;
    // unbind may run once; target is cleared so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mLayBody = null;
    target.mImgStatus = null;
    target.mBtnAction = null;
    target.mBtnInfo = null;
  }
}
