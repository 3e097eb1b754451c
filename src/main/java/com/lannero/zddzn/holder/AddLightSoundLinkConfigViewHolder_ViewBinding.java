/*
 * Binds the three views of the AddLightSoundLinkConfigViewHolder row (its root layout, a text view
 * and a choice image) and clears them on unbind. Each lookup is required, so an item layout
 * missing any of these ids fails at bind time.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddLightSoundLinkConfigViewHolder_ViewBinding implements Unbinder {
  private AddLightSoundLinkConfigViewHolder target;

  public AddLightSoundLinkConfigViewHolder_ViewBinding(AddLightSoundLinkConfigViewHolder target,
      View source) {
    this.target = target;

    // The lay_item view must be a ConstraintLayout, or this cast-checked lookup throws
    // IllegalStateException that names mLayout.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayout'", ConstraintLayout.class);
    target.mTvAlarmPlay = Utils.findRequiredViewAsType(source, R.id.tv_alarm_play, "field 'mTvAlarmPlay'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddLightSoundLinkConfigViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTvAlarmPlay = null;
    target.mImgChoose = null;
  }
}
