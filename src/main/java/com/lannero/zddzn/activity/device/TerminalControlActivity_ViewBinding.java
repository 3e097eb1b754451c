/*
 * Binds the activity's card and recycler view fields by looking up their ids in a root view, the
 * window's decor view unless one is passed in; unbind clears both fields and detaches the target.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class TerminalControlActivity_ViewBinding implements Unbinder {
  private TerminalControlActivity target;

  public TerminalControlActivity_ViewBinding(TerminalControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalControlActivity_ViewBinding(TerminalControlActivity target, View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.lay_card, "field 'mCardView'", CardView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TerminalControlActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mRecyclerView = null;
  }
}
