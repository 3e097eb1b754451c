/*
 * Fills the five view fields of an EZMessageListViewHolder by id from its row view, and nulls them
 * on unbind. That holder is a plain object, and it is bound the same way as the RecyclerView
 * holders.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class EZMessageListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run, which marks the bindings as cleared.
   */
  private EZMessageListViewHolder target;

  public EZMessageListViewHolder_ViewBinding(EZMessageListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class, and names the
    // quoted field.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheckBox'", CheckBox.class);
    target.mTvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mTvEventName'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgDesc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'mImgDesc'", ImageView.class);
  }

  @Override
  public void unbind() {
    EZMessageListViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mTvEventName = null;
    target.mTvFrom = null;
    target.mTvTime = null;
    target.mImgDesc = null;
  }
}
