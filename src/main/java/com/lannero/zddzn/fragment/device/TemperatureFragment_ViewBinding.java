/*
 * Looks up the gauge view and the temperature text view by id in the inflated layout and stores
 * them on the fragment; unbind clears both fields. ButterKnife's required lookup throws if either
 * id is missing or has the wrong type.
 */
package com.lannero.zddzn.fragment.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.TemperatureView;

public class TemperatureFragment_ViewBinding implements Unbinder {
  private TemperatureFragment target;

  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this.target = target;

    target.mTemperatureView = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'mTemperatureView'", TemperatureView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
  }

  @Override
  public void unbind() {
    TemperatureFragment target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemperatureView = null;
    target.mTvTemp = null;
  }
}
