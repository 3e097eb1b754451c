/*
 * Binds the body layout and the light image view by id into the fragment and clears both fields on
 * unbind. A missing or wrongly typed view makes the required lookup throw. Calling unbind twice
 * throws because the target is already null.
 */
package com.lannero.zddzn.fragment.device;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ZigBeeLightControlFragment_ViewBinding implements Unbinder {
  private ZigBeeLightControlFragment target;

  public ZigBeeLightControlFragment_ViewBinding(ZigBeeLightControlFragment target, View source) {
    this.target = target;

    target.mLayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'mLayBody'", ConstraintLayout.class);
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'mImgLight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZigBeeLightControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayBody = null;
    target.mImgLight = null;
  }
}
