/*
 * Looks up fifteen views by id in a root view and assigns them to AutoWifiConnectingActivity's
 * fields, then nulls those same fields on unbind so the activity no longer holds them.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AutoWifiConnectingActivity_ViewBinding implements Unbinder {
  private AutoWifiConnectingActivity target;

  public AutoWifiConnectingActivity_ViewBinding(AutoWifiConnectingActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AutoWifiConnectingActivity_ViewBinding(AutoWifiConnectingActivity target, View source) {
    this.target = target;

    // Fields taken with findRequiredView stay plain View references, while those taken with
    // findRequiredViewAsType are cast to TextView, Button, CheckBox or ImageView; either call
    // fails when the id is not in source, so the layout must contain all fifteen ids.
    target.mAddCameraContainer = Utils.findRequiredView(source, R.id.addCameraContainer, "field 'mAddCameraContainer'");
    target.mLineConnectContainer = Utils.findRequiredView(source, R.id.lineConnectContainer, "field 'mLineConnectContainer'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mBtnRetry = Utils.findRequiredView(source, R.id.btnRetry, "field 'mBtnRetry'");
    // The id is spelled btnLineConnet in the resources while the field is mBtnLineConnect, so
    // renaming either side means changing it here too.
    target.mBtnLineConnect = Utils.findRequiredViewAsType(source, R.id.btnLineConnet, "field 'mBtnLineConnect'", Button.class);
    target.mBtnFinish = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish'");
    target.mCkbCloundService = Utils.findRequiredViewAsType(source, R.id.ckbCloundService, "field 'mCkbCloundService'", CheckBox.class);
    target.mImgAnimation = Utils.findRequiredViewAsType(source, R.id.imgAnimation, "field 'mImgAnimation'", ImageView.class);
    // The cancel_btn id feeds mBtnCancel, one of several fields whose names do not match their
    // ids, along with llyCloundService and llyStatus1 to 3.
    target.mBtnCancel = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mBtnCancel'");
    target.mLayCloundService = Utils.findRequiredView(source, R.id.llyCloundService, "field 'mLayCloundService'");
    target.mTvDeviceWifiConfigTip = Utils.findRequiredView(source, R.id.tvDeviceWifiConfigTip, "field 'mTvDeviceWifiConfigTip'");
    target.mConnectStateContainer = Utils.findRequiredView(source, R.id.connectStateContainer, "field 'mConnectStateContainer'");
    target.mLayStatusOne = Utils.findRequiredView(source, R.id.llyStatus1, "field 'mLayStatusOne'");
    target.mLayStatusTwo = Utils.findRequiredView(source, R.id.llyStatus2, "field 'mLayStatusTwo'");
    target.mLayStatusThree = Utils.findRequiredView(source, R.id.llyStatus3, "field 'mLayStatusThree'");
  }

  @Override
  public void unbind() {
    AutoWifiConnectingActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddCameraContainer = null;
    target.mLineConnectContainer = null;
    target.mTvStatus = null;
    target.mBtnRetry = null;
    target.mBtnLineConnect = null;
    target.mBtnFinish = null;
    target.mCkbCloundService = null;
    target.mImgAnimation = null;
    target.mBtnCancel = null;
    target.mLayCloundService = null;
    target.mTvDeviceWifiConfigTip = null;
    target.mConnectStateContainer = null;
    target.mLayStatusOne = null;
    target.mLayStatusTwo = null;
    target.mLayStatusThree = null;
  }
}
