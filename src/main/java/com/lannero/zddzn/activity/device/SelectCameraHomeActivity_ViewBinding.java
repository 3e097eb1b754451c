/*
 * Finds the recycler view in the activity's layout and sets it on the activity's field; unbind
 * clears the field and drops the activity, and a second unbind throws.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;

/**
 * Binds the views of SelectCameraHomeActivity.
 */
public class SelectCameraHomeActivity_ViewBinding implements Unbinder {
  private SelectCameraHomeActivity target;

  @UiThread
  public SelectCameraHomeActivity_ViewBinding(SelectCameraHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCameraHomeActivity_ViewBinding(SelectCameraHomeActivity target, View source) {
    this.target = target;

    // The lookup throws if no view with this id exists under source or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCameraHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
