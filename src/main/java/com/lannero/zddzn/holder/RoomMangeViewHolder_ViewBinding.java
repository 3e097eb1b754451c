/*
 * Binds the container, room-name text and right-hand image of a RoomMangeViewHolder from the row
 * view, and unbind sets them back to null.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomMangeViewHolder_ViewBinding implements Unbinder {
  private RoomMangeViewHolder target;

  public RoomMangeViewHolder_ViewBinding(RoomMangeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if lay_room or the other ids are absent or hold
    // another view class.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.lay_room, "field 'mLayout'", ConstraintLayout.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomMangeViewHolder target = this.target;
    // Throws on a repeated call, since target was already set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTvRoomName = null;
    target.mImgRight = null;
  }
}
