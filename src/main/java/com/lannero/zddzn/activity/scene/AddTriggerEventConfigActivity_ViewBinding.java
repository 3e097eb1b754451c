/*
 * Binds AddTriggerEventConfigActivity's recycler field to the view with id recycler under the
 * given root, using the window's decor view when no root is passed. unbind sets the field back to
 * null, and a second call to unbind throws IllegalStateException.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddTriggerEventConfigActivity_ViewBinding implements Unbinder {
  private AddTriggerEventConfigActivity target;

  public AddTriggerEventConfigActivity_ViewBinding(AddTriggerEventConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTriggerEventConfigActivity_ViewBinding(AddTriggerEventConfigActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTriggerEventConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
