/*
 * Fills MineFragment's four bound view fields from its layout root by id and nulls them again on
 * unbind; unbind works only once.
 */
package com.lannero.zddzn.fragment.mian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each id must exist in source with a matching view type, or the lookup throws naming the field.
   * refreshPage checks mImgHome for null because unbind clears it.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.cv_home_icon, "field 'mImgHome'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mehead_nick, "field 'mUserName'", TextView.class);
    target.mLayHeader = Utils.findRequiredViewAsType(source, R.id.lay_user_header, "field 'mLayHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImgHome = null;
    target.mUserName = null;
    target.mLayHeader = null;
  }
}
