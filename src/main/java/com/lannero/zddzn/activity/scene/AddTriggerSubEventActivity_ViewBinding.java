/*
 * Binds the timing-area layout and the recycler view of AddTriggerSubEventActivity by id from a
 * root view, and clears both fields again in unbind.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddTriggerSubEventActivity_ViewBinding implements Unbinder {
  private AddTriggerSubEventActivity target;

  /**
   * Uses the activity window's decor view as the search root, so both views must already be in the
   * content layout when this runs.
   */
  public AddTriggerSubEventActivity_ViewBinding(AddTriggerSubEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTriggerSubEventActivity_ViewBinding(AddTriggerSubEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name goes into that error.
    target.mLayTimeArea = Utils.findRequiredViewAsType(source, R.id.lay_timing_area, "field 'mLayTimeArea'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTriggerSubEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayTimeArea = null;
    target.mRecyclerView = null;
  }
}
