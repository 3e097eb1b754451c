package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomAddActivity_ViewBinding implements Unbinder {
  private RoomAddActivity target;

  /**
   * When no source view is passed, the binding searches the window's decor view.
   */
  public RoomAddActivity_ViewBinding(RoomAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds the room-name input and the floor label in RoomAddActivity's layout and stores them in
   * its fields. The floor dialog's views are not bound here.
   */
  public RoomAddActivity_ViewBinding(RoomAddActivity target, View source) {
    this.target = target;

    target.mEdRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'mEdRoomName'", EditText.class);
    target.mTvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'mTvChooseArea'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomAddActivity target = this.target;
    // Once target has been cleared, a repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdRoomName = null;
    target.mTvChooseArea = null;
  }
}
