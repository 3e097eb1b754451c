/*
 * Binds the icon, device name and alarm text fields of LightSoundLinkViewHolder to views found by
 * id in the row view, and releases them on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class LightSoundLinkViewHolder_ViewBinding implements Unbinder {
  private LightSoundLinkViewHolder target;

  public LightSoundLinkViewHolder_ViewBinding(LightSoundLinkViewHolder target, View source) {
    this.target = target;

    // The lookups throw if the row layout lacks the id or holds another view type there.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvAlarmPlay = Utils.findRequiredViewAsType(source, R.id.tv_alarm_play, "field 'mTvAlarmPlay'", TextView.class);
  }

  @Override
  public void unbind() {
    LightSoundLinkViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvDeviceName = null;
    target.mTvAlarmPlay = null;
  }
}
