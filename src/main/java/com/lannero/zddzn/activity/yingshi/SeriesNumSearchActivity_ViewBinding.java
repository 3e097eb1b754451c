/*
 * Binds the search activity's views to its fields and clears them again, using the ButterKnife
 * Unbinder contract. The one-argument constructor searches the window's decor view, and the
 * two-argument one looks up each id in the given root and assigns the result to the activity's
 * package-visible field. unbind works once only: it drops the target first and then nulls every
 * field it set.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SeriesNumSearchActivity_ViewBinding implements Unbinder {
  private SeriesNumSearchActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set when this
   * constructor runs.
   */
  public SeriesNumSearchActivity_ViewBinding(SeriesNumSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source. The plain findRequiredView fields
   * keep the View type, while the AsType calls cast to the declared widget class and throw on a
   * mismatch.
   */
  public SeriesNumSearchActivity_ViewBinding(SeriesNumSearchActivity target, View source) {
    this.target = target;

    target.mSeriesNumberEt = Utils.findRequiredViewAsType(source, R.id.seriesNumberEt, "field 'mSeriesNumberEt'", EditText.class);
    target.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.deviceIcon, "field 'mDeviceIcon'", ImageView.class);
    target.mLayQuery = Utils.findRequiredView(source, R.id.lay_query, "field 'mLayQuery'");
    target.mLayError = Utils.findRequiredView(source, R.id.lay_error, "field 'mLayError'");
    target.mLayConnectNet = Utils.findRequiredView(source, R.id.lay_connect_net, "field 'mLayConnectNet'");
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'mDeviceName'", TextView.class);
    target.mAddButton = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'mAddButton'", Button.class);
    target.mBtnNext = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext'");
    target.mLayInput = Utils.findRequiredView(source, R.id.lay_input, "field 'mLayInput'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mConnectTip = Utils.findRequiredViewAsType(source, R.id.connectTip, "field 'mConnectTip'", TextView.class);
    target.mFailedMsg = Utils.findRequiredViewAsType(source, R.id.failedMsg, "field 'mFailedMsg'", TextView.class);
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifycodeEt, "field 'mVerifyCodeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SeriesNumSearchActivity target = this.target;
    // A second unbind fails here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeriesNumberEt = null;
    target.mDeviceIcon = null;
    target.mLayQuery = null;
    target.mLayError = null;
    target.mLayConnectNet = null;
    target.mDeviceName = null;
    target.mAddButton = null;
    target.mBtnNext = null;
    target.mLayInput = null;
    target.mTvStatus = null;
    target.mConnectTip = null;
    target.mFailedMsg = null;
    target.mVerifyCodeEt = null;
  }
}
