/*
 * Assigns the four views of the AddLightSoundLinkViewHolder row to the holder's fields, then
 * releases them on unbind. The row shares the ids lay_item, tv_device_name and tv_room_name with
 * other layouts in this package, but each lookup is confined to the given item view.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddLightSoundLinkViewHolder_ViewBinding implements Unbinder {
  private AddLightSoundLinkViewHolder target;

  public AddLightSoundLinkViewHolder_ViewBinding(AddLightSoundLinkViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing under source, so a partly bound holder is
    // never handed back.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayout'", ConstraintLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the target null and throws, so each binding can release its holder
    // only once.
    AddLightSoundLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mImgIcon = null;
    target.mTvDeviceName = null;
    target.mTvRoomName = null;
  }
}
