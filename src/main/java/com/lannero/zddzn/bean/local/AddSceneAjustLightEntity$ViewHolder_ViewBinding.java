/*
 * Binds the five views of one dimming child row (name, open and close labels, seek bar, progress
 * text) into the child holder's fields, and releases them later. The constructor resolves each id
 * in the given source view and fails on a missing or mistyped view. unbind clears the target
 * first, so a repeated call throws.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneAjustLightEntity$ViewHolder_ViewBinding implements Unbinder {
  private AddSceneAjustLightEntity.ViewHolder target;

  public AddSceneAjustLightEntity$ViewHolder_ViewBinding(AddSceneAjustLightEntity.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLightName = Utils.findRequiredViewAsType(source, R.id.tv_light_name, "field 'mTvLightName'", TextView.class);
    target.mTvLightOpen = Utils.findRequiredViewAsType(source, R.id.tv_light_open, "field 'mTvLightOpen'", TextView.class);
    target.mTvLightClose = Utils.findRequiredViewAsType(source, R.id.tv_light_close, "field 'mTvLightClose'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_ajust_light, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSceneAjustLightEntity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what lets the null check above detect a
    // repeated unbind.
    this.target = null;

    target.mTvLightName = null;
    target.mTvLightOpen = null;
    target.mTvLightClose = null;
    target.mSeekBar = null;
    target.mTvProgress = null;
  }
}
