/*
 * Binds the fields of a ZigBee gateway scene entry's parent-row holder to views in its inflated
 * layout, and releases them again. The constructor looks up each view by resource id and requires
 * the given type, so a missing or wrongly typed view fails at once with a message naming the
 * field. The unbind method clears every field and may run only once.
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

public class AddSceneZigBeeGateEntity$ParrentViewHolder_ViewBinding implements Unbinder {
  private AddSceneZigBeeGateEntity.ParrentViewHolder target;

  public AddSceneZigBeeGateEntity$ParrentViewHolder_ViewBinding(AddSceneZigBeeGateEntity.ParrentViewHolder target,
                                                                View source) {
    // The target is kept so that unbind can later null the same fields that were set here.
    this.target = target;

    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSceneZigBeeGateEntity.ParrentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mImgChoose = null;
    target.mLayChoose = null;
    target.mRecyclerView = null;
    target.mTvTriggerOrder = null;
  }
}
