/*
 * Binds the five views of an AddSceneNewRiskEntity.ParrentViewHolder by resource id and releases
 * them again. The constructor looks up each required view in source and casts it to the field's
 * type, and unbind nulls the same fields. The binding holds its target only between those two
 * calls.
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

public class AddSceneNewRiskEntity$ParrentViewHolder_ViewBinding implements Unbinder {
  private AddSceneNewRiskEntity.ParrentViewHolder target;

  public AddSceneNewRiskEntity$ParrentViewHolder_ViewBinding(AddSceneNewRiskEntity.ParrentViewHolder target,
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
    AddSceneNewRiskEntity.ParrentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. Nulling target before the fields is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mImgChoose = null;
    target.mLayChoose = null;
    target.mRecyclerView = null;
    target.mTvTriggerOrder = null;
  }
}
