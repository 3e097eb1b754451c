/*
 * Connects a ParrentViewHolder to the views of one inflated parent row. The constructor finds five
 * views by id in source and stores them in the holder's public fields, and unbind sets those
 * fields back to null. One binding instance serves one holder and can be unbound once.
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

public class AddSceneAirConditionEntity$ParrentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays set from construction until unbind, and a non-null value marks
   * the bindings as still live.
   */
  private AddSceneAirConditionEntity.ParrentViewHolder target;

  public AddSceneAirConditionEntity$ParrentViewHolder_ViewBinding(
      AddSceneAirConditionEntity.ParrentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // class, fails here with an error naming the field instead of leaving a null field that fails
    // later.
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSceneAirConditionEntity.ParrentViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mImgChoose = null;
    target.mLayChoose = null;
    target.mRecyclerView = null;
    target.mTvTriggerOrder = null;
  }
}
