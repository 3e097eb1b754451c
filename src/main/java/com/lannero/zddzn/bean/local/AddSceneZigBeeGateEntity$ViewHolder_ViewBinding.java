/*
 * Binds the child-row holder's three protect-mode rows and their check images to views in the
 * inflated layout, and clears them on unbind. Each lookup uses a resource id and a required type,
 * so a missing or mistyped view fails during construction with a message naming the field.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneZigBeeGateEntity$ViewHolder_ViewBinding implements Unbinder {
  private AddSceneZigBeeGateEntity.ViewHolder target;

  public AddSceneZigBeeGateEntity$ViewHolder_ViewBinding(AddSceneZigBeeGateEntity.ViewHolder target,
                                                         View source) {
    this.target = target;

    // The fields come in layout/image pairs, one pair per mode (home, out, dis). The layouts
    // receive the clicks and the images show which mode is selected.
    target.mLayProtectHome = Utils.findRequiredViewAsType(source, R.id.lay_protect_home, "field 'mLayProtectHome'", LinearLayout.class);
    target.mImgProtectHome = Utils.findRequiredViewAsType(source, R.id.img_protect_home, "field 'mImgProtectHome'", ImageView.class);
    target.mLayProtectOut = Utils.findRequiredViewAsType(source, R.id.lay_protect_out, "field 'mLayProtectOut'", LinearLayout.class);
    target.mImgProtectOut = Utils.findRequiredViewAsType(source, R.id.img_protect_out, "field 'mImgProtectOut'", ImageView.class);
    target.mLayProtectDis = Utils.findRequiredViewAsType(source, R.id.lay_protect_dis, "field 'mLayProtectDis'", LinearLayout.class);
    target.mImgProtectDis = Utils.findRequiredViewAsType(source, R.id.img_protect_dis, "field 'mImgProtectDis'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddSceneZigBeeGateEntity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of nulling the
    // fields a second time.
    this.target = null;

    target.mLayProtectHome = null;
    target.mImgProtectHome = null;
    target.mLayProtectOut = null;
    target.mImgProtectOut = null;
    target.mLayProtectDis = null;
    target.mImgProtectDis = null;
  }
}
