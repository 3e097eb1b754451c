/*
 * Connects AddTriggerEventActivity's two view fields to the views with ids recycler and
 * lay_time_setting under the given root, and clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddTriggerEventActivity_ViewBinding implements Unbinder {
  private AddTriggerEventActivity target;

  public AddTriggerEventActivity_ViewBinding(AddTriggerEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTriggerEventActivity_ViewBinding(AddTriggerEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayTimeSetting = Utils.findRequiredViewAsType(source, R.id.lay_time_setting, "field 'mLayTimeSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTriggerEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.mRecyclerView = null;
    target.mLayTimeSetting = null;
  }
}
