/*
 * Connects the five view fields of an AddSceneCloundEntity.ParrentViewHolder to views in its
 * inflated layout and clears them again on unbind. The holder's constructor starts this through
 * ButterKnife.bind, and the instance keeps the target only until unbind runs.
 */
package com.lannero.zddzn.bean.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddSceneCloundEntity$ParrentViewHolder_ViewBinding implements Unbinder {
  private AddSceneCloundEntity.ParrentViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to the named type. A missing id throws
   * with the quoted field text in the message, so the layout must contain all five views.
   */
  public AddSceneCloundEntity$ParrentViewHolder_ViewBinding(AddSceneCloundEntity.ParrentViewHolder target,
      View source) {
    this.target = target;

    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSceneCloundEntity.ParrentViewHolder target = this.target;
    // The target field is dropped before the view fields, so a second unbind throws instead of
    // quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mImgChoose = null;
    target.mLayChoose = null;
    target.mRecyclerView = null;
    target.mTvTriggerOrder = null;
  }
}
