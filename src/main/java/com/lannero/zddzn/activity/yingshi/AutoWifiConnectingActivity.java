/*
 * Runs the camera SDK's AP-mode Wi-Fi setup with four intent extras and switches the status text
 * and buttons from its callbacks. On Finish it registers the camera with the account on a worker
 * thread, then hands off to APWifiConfigActivity.addStatement. Retry calls connect again, and
 * Cancel stops the setup and closes the screen.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;


/**
 * Joins a camera ("deviceSerial", "code") to the Wi-Fi network ("ssid", "password") and shows how
 * it goes; once the camera is on the network it is put in a room. Retry starts over.
 */
public class AutoWifiConnectingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.addCameraContainer)
    View mAddCameraContainer;
    @BindView(R.id.lineConnectContainer)
    View mLineConnectContainer;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.btnRetry)
    View mBtnRetry;
    @BindView(R.id.btnLineConnet)
    Button mBtnLineConnect;
    @BindView(R.id.btnFinish)
    View mBtnFinish;
    @BindView(R.id.ckbCloundService)
    CheckBox mCkbCloundService;
    @BindView(R.id.imgAnimation)
    ImageView mImgAnimation;
    @BindView(R.id.cancel_btn)
    View mBtnCancel;
    @BindView(R.id.llyCloundService)
    View mLayCloundService;
    @BindView(R.id.tvDeviceWifiConfigTip)
    View mTvDeviceWifiConfigTip;
    @BindView(R.id.connectStateContainer)
    View mConnectStateContainer;
    @BindView(R.id.llyStatus1)
    View mLayStatusOne;
    @BindView(R.id.llyStatus2)
    View mLayStatusTwo;
    @BindView(R.id.llyStatus3)
    View mLayStatusThree;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_auto_wifi_connecting;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.camera_wifi_connecting);
        mBtnRetry.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        connect();
    }

    private void connect() {
        // Each attempt resets the screen: both result buttons stay hidden until a callback shows
        // one of them.
        mTvStatus.setText(R.string.camera_wifi_connecting);
        mBtnRetry.setVisibility(View.GONE);
        mBtnFinish.setVisibility(View.GONE);
        ((EZOpenSDK) BaseApp.getOpenSDK()).startAPConfigWifiWithSsid(getIntent().getStringExtra("ssid"),
                getIntent().getStringExtra("password"), getIntent().getStringExtra("deviceSerial"),
                getIntent().getStringExtra("code"), new com.videogo.wificonfig.APWifiConfig.APConfigCallback() {
                    @Override
                    public void onSuccess() {
                        // Views may only be touched on the UI thread, so callback results are
                        // posted there with runOnUiThread.
                        runOnUiThread(() -> {
                            mTvStatus.setText(R.string.camera_wifi_connected);
                            mBtnFinish.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void OnError(int errorCode) {
                        // The error code is not shown; the user only gets the failure text and the
                        // Retry button.
                        runOnUiThread(() -> {
                            mTvStatus.setText(R.string.camera_wifi_failed);
                            mBtnRetry.setVisibility(View.VISIBLE);
                        });
                    }
                });
    }

    /**
     * Adds the camera on the network to the account, as APWifiConfigActivity does (error 20017: it
     * is added already), grants the sub-account the camera, then puts it in a room.
     */
    private void addDevice() {
        String serial = getIntent().getStringExtra("deviceSerial");
        String code = getIntent().getStringExtra("code");
        showLoading("添加设备中,请稍后.");
        // The SDK's addDevice call blocks on the network, so it runs on a new thread and the
        // outcome is passed back to the UI thread.
        new Thread(() -> {
            BaseException failure = null;
            try {
                BaseApp.getOpenSDK().addDevice(serial, code);
            } catch (BaseException e) {
                // Error 20017 is treated as success, so a camera already on the account still goes
                // on to addStatement.
                failure = e.getErrorInfo().errorCode == 20017 ? null : e;
            }
            // The copy to a final local is needed because the lambda below can only capture
            // effectively final variables, and failure is assigned in two places.
            BaseException error = failure;
            runOnUiThread(() -> {
                if (error != null) {
                    hideLoading();
                    // The SDK's description is shown when present, otherwise its suggested
                    // solution text.
                    showTip(TextUtils.isEmpty(error.getErrorInfo().description) ? error.getErrorInfo().sulution : error.getErrorInfo().description);
                    return;
                }
                showTip("设备添加成功!");
                APWifiConfigActivity.addStatement(this, serial, code);
            });
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRetry) {
            connect();
        } else if (v.getId() == R.id.btnFinish) {
            addDevice();
        } else {
            // Reached only from the cancel button, the third view given this listener; the SDK's
            // Wi-Fi setup is stopped before the screen closes.
            BaseApp.getOpenSDK().stopAPConfigWifiWithSsid();
            finish();
        }
    }
}
