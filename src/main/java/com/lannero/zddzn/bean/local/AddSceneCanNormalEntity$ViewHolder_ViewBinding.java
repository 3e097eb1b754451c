/*
 * Fills a child ViewHolder's name, open and close text views by id from its row and clears them
 * again in unbind. The target reference is nulled before the fields, so a repeated unbind throws
 * IllegalStateException.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneCanNormalEntity$ViewHolder_ViewBinding implements Unbinder {
  private AddSceneCanNormalEntity.ViewHolder target;

  public AddSceneCanNormalEntity$ViewHolder_ViewBinding(AddSceneCanNormalEntity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not a TextView, and the
    // message names the field.
    target.mTvLightName = Utils.findRequiredViewAsType(source, R.id.tv_light_name, "field 'mTvLightName'", TextView.class);
    target.mTvLightOpen = Utils.findRequiredViewAsType(source, R.id.tv_light_open, "field 'mTvLightOpen'", TextView.class);
    target.mTvLightClose = Utils.findRequiredViewAsType(source, R.id.tv_light_close, "field 'mTvLightClose'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSceneCanNormalEntity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLightName = null;
    target.mTvLightOpen = null;
    target.mTvLightClose = null;
  }
}
