/*
 * Looks up the five views of the AddActionHolder row under the item view and assigns them to its
 * public fields. On unbind it clears those same five fields. The holder's constructor calls
 * ButterKnife.bind before using mRecyclerView, so this binding has to succeed before that
 * constructor can continue.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddActionHolder_ViewBinding implements Unbinder {
  private AddActionHolder target;

  public AddActionHolder_ViewBinding(AddActionHolder target, View source) {
    this.target = target;

    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    // The nested list has the id recyclerView. It must be a RecyclerView, because the holder calls
    // setHasFixedSize on it right after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayChoose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'mLayChoose'", LinearLayout.class);
    target.mTvTriggerOrder = Utils.findRequiredViewAsType(source, R.id.tv_trigger_order, "field 'mTvTriggerOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the instance field is cleared first. A second unbind
    // therefore throws instead of nulling the fields again.
    AddActionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mImgChoose = null;
    target.mRecyclerView = null;
    target.mLayChoose = null;
    target.mTvTriggerOrder = null;
  }
}
