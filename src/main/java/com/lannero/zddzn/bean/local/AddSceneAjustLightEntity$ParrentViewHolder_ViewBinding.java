/*
 * Wires the five views of the parent row holder from its inflated layout and releases them again.
 * The constructor looks up each view by resource id in the source view and stores it in the
 * holder's public fields, failing when a view is missing or has the wrong type. Afterwards unbind
 * may be called only once, because it clears the stored target before nulling every field.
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

public class AddSceneAjustLightEntity$ParrentViewHolder_ViewBinding implements Unbinder {
  private AddSceneAjustLightEntity.ParrentViewHolder target;

  public AddSceneAjustLightEntity$ParrentViewHolder_ViewBinding(
      AddSceneAjustLightEntity.ParrentViewHolder target, View source) {
    this.target = target;

    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSceneAjustLightEntity.ParrentViewHolder target = this.target;
    // A second unbind call finds the target already cleared and throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mImgChoose = null;
    target.mLayChoose = null;
    target.mRecyclerView = null;
    target.mTvTriggerOrder = null;
  }
}
