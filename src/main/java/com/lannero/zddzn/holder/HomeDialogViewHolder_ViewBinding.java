/*
 * Resolves and releases the three view fields of HomeDialogViewHolder for ButterKnife. The
 * constructor sets them from the row view, and unbind nulls them, once only.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CircleImageView;

public class HomeDialogViewHolder_ViewBinding implements Unbinder {
  private HomeDialogViewHolder target;

  public HomeDialogViewHolder_ViewBinding(HomeDialogViewHolder target, View source) {
    this.target = target;

    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", ConstraintLayout.class);
    // The view is cast to the app's CircleImageView, so the layout must use that class for this
    // id.
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.cv_home_icon, "field 'mImgHome'", CircleImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDialogViewHolder target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mImgHome = null;
    target.mTvHomeName = null;
  }
}
