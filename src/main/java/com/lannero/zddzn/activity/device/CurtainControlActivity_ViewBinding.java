/*
 * ButterKnife Unbinder that fills CurtainControlActivity's RecyclerView and CardView fields from
 * its layout by id, and nulls them on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;

/**
 * Binds the views of CurtainControlActivity.
 */
public class CurtainControlActivity_ViewBinding implements Unbinder {
  private CurtainControlActivity target;

  @UiThread
  public CurtainControlActivity_ViewBinding(CurtainControlActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainControlActivity_ViewBinding(CurtainControlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails loudly when the id is absent or the view has the wrong class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayCard = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'mLayCard'", CardView.class);
  }

  @Override
  public void unbind() {
    CurtainControlActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayCard = null;
  }
}
