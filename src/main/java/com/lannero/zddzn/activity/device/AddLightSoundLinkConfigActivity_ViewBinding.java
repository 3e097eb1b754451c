/*
 * Binds the RecyclerView with id recycler into AddLightSoundLinkConfigActivity's field, searching
 * the window's decor view or a given root. unbind sets the field back to null.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddLightSoundLinkConfigActivity_ViewBinding implements Unbinder {
  private AddLightSoundLinkConfigActivity target;

  public AddLightSoundLinkConfigActivity_ViewBinding(AddLightSoundLinkConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLightSoundLinkConfigActivity_ViewBinding(AddLightSoundLinkConfigActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddLightSoundLinkConfigActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
