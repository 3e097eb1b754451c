/*
 * Assigns the activity's switch and recycler view fields from a view tree, the window's decor view
 * by default, and sets them back to null on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class LightSoundLinkActivity_ViewBinding implements Unbinder {
  private LightSoundLinkActivity target;

  public LightSoundLinkActivity_ViewBinding(LightSoundLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightSoundLinkActivity_ViewBinding(LightSoundLinkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switchbar, "field 'mSwitch'", Switch.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LightSoundLinkActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mRecyclerView = null;
  }
}
