/*
 * Binds the header holder's title, description and line fields to the views with matching ids
 * inside the given root, and clears them again on unbind so the holder drops its view references.
 * Binding throws if any of the three views is absent or of the wrong type.
 */
package com.lannero.zddzn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoSceneInfoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AutoSceneInfoAdapter.HeaderViewHolder target;

  public AutoSceneInfoAdapter$HeaderViewHolder_ViewBinding(AutoSceneInfoAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'mImgLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoSceneInfoAdapter.HeaderViewHolder target = this.target;
    // A second unbind on the same binding throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mImgLine = null;
  }
}
