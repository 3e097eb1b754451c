/*
 * Connects RoomDeleteActivity's room-name and floor-name labels, its list and its delete button to
 * their layout views by id, and sets all four fields back to null on unbind.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomDeleteActivity_ViewBinding implements Unbinder {
  private RoomDeleteActivity target;

  /**
   * Uses the activity window's decor view as the root in which the four ids are looked up.
   */
  public RoomDeleteActivity_ViewBinding(RoomDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomDeleteActivity_ViewBinding(RoomDeleteActivity target, View source) {
    this.target = target;

    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mTvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'mTvFloorName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    RoomDeleteActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRoomName = null;
    target.mTvFloorName = null;
    target.mRecyclerView = null;
    target.mBtnDelete = null;
  }
}
