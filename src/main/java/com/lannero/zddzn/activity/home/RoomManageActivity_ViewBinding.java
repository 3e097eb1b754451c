/*
 * Connects RoomManageActivity's RecyclerView field to the recyclerView id in its layout and sets
 * it back to null on unbind. A second unbind throws IllegalStateException because target is
 * already cleared.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomManageActivity_ViewBinding implements Unbinder {
  private RoomManageActivity target;

  /**
   * Looks the view up under the activity window's decor view.
   */
  public RoomManageActivity_ViewBinding(RoomManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManageActivity_ViewBinding(RoomManageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
