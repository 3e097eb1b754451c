/*
 * Sets the type list's recycler view and the automatic-search text view on the activity's fields
 * from its layout, and clears both on unbind. The window constructor needs the content view set
 * already, and unbind may run only once.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;

/**
 * Binds the views of SelectDeviceTypeActivity.
 */
public class SelectDeviceTypeActivity_ViewBinding implements Unbinder {
  private SelectDeviceTypeActivity target;

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(SelectDeviceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(SelectDeviceTypeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The auto-search control is looked up as a TextView, so the layout's view with this id must
    // be a TextView or a subclass, or binding throws.
    target.mBtnAutoSearch = Utils.findRequiredViewAsType(source, R.id.btn_auto_search, "field 'mBtnAutoSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDeviceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnAutoSearch = null;
  }
}
