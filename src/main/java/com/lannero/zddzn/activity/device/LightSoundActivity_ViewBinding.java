/*
 * Connects LightSoundActivity's three view fields to views in its layout by id, and sets them back
 * to null on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class LightSoundActivity_ViewBinding implements Unbinder {
  private LightSoundActivity target;

  public LightSoundActivity_ViewBinding(LightSoundActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public LightSoundActivity_ViewBinding(LightSoundActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type. The quoted field name appears in that error.
    target.mImgControl = Utils.findRequiredViewAsType(source, R.id.img_control, "field 'mImgControl'", ImageView.class);
    target.mTvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'mTvControl'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LightSoundActivity target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgControl = null;
    target.mTvControl = null;
    target.mRecyclerView = null;
  }
}
