/*
 * ButterKnife binding that looks up the password field and the keypad RecyclerView by id, in the
 * activity's decor view or a given root view, and assigns them to the activity's fields.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class IntelligentDoorControlActivity_ViewBinding implements Unbinder {
  private IntelligentDoorControlActivity target;

  public IntelligentDoorControlActivity_ViewBinding(IntelligentDoorControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentDoorControlActivity_ViewBinding(IntelligentDoorControlActivity target,
      View source) {
    this.target = target;

    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEdPassword'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntelligentDoorControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind() hits the check above instead of touching the
    // fields again.
    this.target = null;

    target.mEdPassword = null;
    target.mRecyclerView = null;
  }
}
