/*
 * Binds the recycler view and the tv_empty text view from an inflated layout into the fragment and
 * clears both fields on unbind. ButterKnife's required lookup throws if an id is missing or has
 * the wrong type. unbind may run only once; a second call throws.
 */
package com.lannero.zddzn.fragment.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomDeviceFragment_ViewBinding implements Unbinder {
  private RoomDeviceFragment target;

  public RoomDeviceFragment_ViewBinding(RoomDeviceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmpty = null;
  }
}
