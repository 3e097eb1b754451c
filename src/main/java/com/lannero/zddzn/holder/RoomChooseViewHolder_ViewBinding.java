/*
 * Binds the three views of a RoomChooseViewHolder from the row view into its public fields, and
 * unbind releases them so the holder no longer refers to them.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RoomChooseViewHolder_ViewBinding implements Unbinder {
  private RoomChooseViewHolder target;

  public RoomChooseViewHolder_ViewBinding(RoomChooseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent from
    // source or the view is of another class.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomChooseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvRoomName = null;
    target.mImgChoose = null;
  }
}
