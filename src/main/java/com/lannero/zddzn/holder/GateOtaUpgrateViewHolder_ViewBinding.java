/*
 * Sets and clears the six view fields of GateOtaUpgrateViewHolder for ButterKnife. The constructor
 * looks up each view by id in the source view and casts it to the field's type. unbind nulls the
 * fields so the holder no longer refers to the views, and it can run only once per binding.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class GateOtaUpgrateViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private GateOtaUpgrateViewHolder target;

  public GateOtaUpgrateViewHolder_ViewBinding(GateOtaUpgrateViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in the message.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mTvVersionType = Utils.findRequiredViewAsType(source, R.id.tv_version_type, "field 'mTvVersionType'", TextView.class);
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    target.mTvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'mTvNewVersion'", TextView.class);
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    // No cast is needed here because mLine is a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    GateOtaUpgrateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvVersionType = null;
    target.mTvCurrentVersion = null;
    target.mTvNewVersion = null;
    target.mImgChoose = null;
    target.mLine = null;
  }
}
