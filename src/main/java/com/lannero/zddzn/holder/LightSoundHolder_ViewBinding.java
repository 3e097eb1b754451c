/*
 * Fills the time text and choose image fields of LightSoundHolder from the row view by id, and
 * sets them back to null on unbind.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class LightSoundHolder_ViewBinding implements Unbinder {
  private LightSoundHolder target;

  public LightSoundHolder_ViewBinding(LightSoundHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    LightSoundHolder target = this.target;
    // Throws on a second unbind, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mImgChoose = null;
  }
}
