/*
 * Provisions a camera's Wi-Fi through EZOpenSDK in hotspot (AP) mode, then adds the device to the
 * account and grants a sub account access to it. initData reads the serial, verify code, SSID,
 * password and type from the intent and calls startAP. The SDK callback reveals the retry and add
 * buttons, and onClick sends those clicks back to startAP or on to addDevice. On success,
 * addDevice calls addStatement, whose completion opens room setup and closes this screen.
 * onDestroy stops any provisioning still running.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EzStatementBean;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.wificonfig.APWifiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热点配网
 */
public class APWifiConfigActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.btn_reset)
    TextView mBtnReset;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Read once from the intent in initData, then reused by each retry, the add step and the
     * dialog buttons.
     */
    private String mDeviceSerial, mVerifyCode, mSSID, mPassword, mDeviceType;
    private AlertDialogNotice mDialog;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_apwifi_config;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText(R.string.title_activity_connect_device_wifi);
        //设备序列号
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        //设备验证码
        mVerifyCode = getIntent().getStringExtra("code");
        //wifi ssid
        mSSID = getIntent().getStringExtra("ssid");
        //密码
        mPassword = getIntent().getStringExtra("password");
        //设备类型
        mDeviceType = getIntent().getStringExtra("device_type");
        // SSID and device type are not checked. The serial, verify code and password must all be
        // non-empty, or the screen closes with a tip.
        if (!TextUtils.isEmpty(mDeviceSerial) && !TextUtils.isEmpty(mVerifyCode) && !TextUtils.isEmpty(mPassword)) {
            startAP();
        } else {
            showTip("热点配网失败,配网信息不完整!");
            finish();
        }
    }

    /**
     * Puts the screen into its in-progress state and starts provisioning; btn_reset also calls
     * this to retry. The description shows during provisioning for any type not starting with
     * CS-C3C. A type such as "cs-c3cn " matches after upper-casing and trimming, so its
     * description stays hidden until success.
     */
    public void startAP() {
        mProgressBar.setVisibility(View.VISIBLE);
        mBtnReset.setVisibility(View.GONE);
        mBtnAdd.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mDeviceType) || !mDeviceType.toUpperCase().trim().startsWith("CS-C3C")) {
            mTvDesc.setVisibility(View.VISIBLE);
        } else {
            mTvDesc.setVisibility(View.GONE);
        }
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(mSSID,//wifi ssid
                mPassword,//wifi 密码
                mDeviceSerial,//设备序列号
                mVerifyCode,//设备验证码
                new APWifiConfig.APConfigCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.d("AP配网成功");
                        // View changes go through runOnUiThread because this is an SDK callback.
                        runOnUiThread(() -> {
                            mBtnReset.setVisibility(View.VISIBLE);
                            mBtnAdd.setVisibility(View.VISIBLE);
                            // For CS-C3C types, the hidden description is reused here as the
                            // success prompt.
                            if (!TextUtils.isEmpty(mDeviceType) && mDeviceType.toUpperCase().trim().startsWith("CS-C3C")) {
                                mTvDesc.setVisibility(View.VISIBLE);
                                mTvDesc.setText("配网成功,请点击\"下一步\"按钮.");
                            }
                        });
                    }

                    @Override
                    public void OnError(int errorCode) {
                        runOnUiThread(() -> {
                            // Error code 15 changes nothing on screen: no tip, and the buttons
                            // stay hidden. Any other code stops the progress bar and offers retry
                            // and add.
                            if (errorCode != 15) {
                                showTip("配网失败,请点击重试按钮!");
                                mProgressBar.setVisibility(View.GONE);
                                mBtnReset.setVisibility(View.VISIBLE);
                                mBtnAdd.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    /**
     * Grants the sub account Get, Update and DevCtrl on this device; whatever the response,
     * complete() goes on from the activity to room setup. Every screen that adds a camera ends here.
     */
    static void addStatement(final BaseActivity activity, final String deviceSerial, final String verifyCode) {
        LogUtil.d("开始对设备进行授权");
        // Both values come from shared preferences, and a missing one is sent as an empty string.
        String access_token = SPHelper.getString("ez_access_token", "");
        String sub_account_id = SPHelper.getString("ez_sub_account_id", "");

        EzStatementBean statementBean = new EzStatementBean();
        statementBean.setPermission("Get,Update,DevCtrl");
        List<String> resources = new ArrayList<>();
        // The grant covers a single resource; serial ABC123 becomes dev:ABC123, and the bean is
        // serialized to JSON for the statement parameter.
        resources.add(String.format("dev:%s", deviceSerial));
        statementBean.setResource(resources);
        String statement = new Gson().toJson(statementBean);
        Map<String, Object> params = new HashMap<>(3);
        params.put("accessToken", access_token);
        params.put("accountId", sub_account_id);
        params.put("statement", statement);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/statement/add", params, new EzHttpRequestListener<String>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String bean) {

            }

            @Override
            public void complete() {
                // Before navigating, marks the app as returning from background and clears
                // screen_off_time. The TYPE 4, old_password and go_home extras match those sent by
                // the confirm dialog's cancel button.
                super.complete();
                activity.hideLoading();
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                activity.startActivity(new Intent(activity, RoomManageActivity.class)
                        .putExtra("TYPE", 4)
                        .putExtra("deviceSerial", deviceSerial)
                        .putExtra("old_password", verifyCode)
                        .putExtra("go_home", true));
                activity.finish();
            }
        });
    }

    /**
     * Builds the dialog asking whether to change the video encryption password, sized to 4/5 of
     * the screen width, so 1080 px gives 864 px. Both buttons carry the serial, old password, TYPE
     * 4 and go_home and close this screen. Cancel goes to room setup, and confirm goes to the
     * password-change screen.
     */
    private AlertDialogNotice getConfirmDialog() {
        AlertDialogNotice ad = new AlertDialogNotice(this);
        ad.builder(getResources().getDisplayMetrics().widthPixels * 4 / 5);
        ad.setTitle("提示");
        ad.setMsgGravity(Gravity.CENTER);
        ad.setMsg("是否需要更改视频加密密码?");
        ad.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideConfirmDialog();
                startActivity(new Intent(APWifiConfigActivity.this, RoomManageActivity.class)
                        .putExtra("TYPE", 4)
                        .putExtra("deviceSerial", mDeviceSerial)
                        .putExtra("old_password", mVerifyCode)
                        .putExtra("go_home", true));
                finish();
            }
        });
        ad.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideConfirmDialog();
                startActivity(new Intent(APWifiConfigActivity.this, UpdatePassWordStepOneActivity.class)
                        .putExtra("deviceSerial", mDeviceSerial)
                        .putExtra("old_password", mVerifyCode)
                        .putExtra("TYPE", 4)
                        .putExtra("go_home", true));
                finish();
            }
        });
        return ad;
    }

    /**
     * Builds the dialog once and reuses it, skipping show() when it is already visible.
     */
    private void showConfirmDialog() {
        if (mDialog == null) {
            mDialog = getConfirmDialog();
        }
        if (!mDialog.isShowing())
            mDialog.show();
    }

    private void hideConfirmDialog() {
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SDK provisioning so an AP config attempt does not outlive this screen.
        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
    }

    /**
     * Runs the blocking SDK addDevice call on a new thread, then reports back on the UI thread.
     * Error 20017 is handled like success: the controls are hidden and addStatement runs, and its
     * completion hides the loading dialog. Any other error shows the description, or else the
     * solution text, then hides loading and closes the screen.
     */
    private void addDevice() {
        showLoading("添加设备中,请稍后.");
        new Thread(() -> {
            try {
                BaseApp.getOpenSDK().addDevice(mDeviceSerial, mVerifyCode);
                runOnUiThread(() -> {
                    showTip("设备添加成功!");
                    // Inside the lambda, this is still the activity, which addStatement uses to
                    // hide loading and navigate.
                    addStatement(this, mDeviceSerial, mVerifyCode);
                });
            } catch (BaseException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    if (e.getErrorInfo().errorCode == 20017) {
                        mProgressBar.setVisibility(View.GONE);
                        mBtnReset.setVisibility(View.GONE);
                        mBtnAdd.setVisibility(View.GONE);
                        showTip("设备添加成功!");
                        addStatement(this, mDeviceSerial, mVerifyCode);
                    } else {
                        e.printStackTrace();
                        if (!TextUtils.isEmpty(e.getErrorInfo().description)) {
                            showTip(e.getErrorInfo().description);
                        } else if (!TextUtils.isEmpty(e.getErrorInfo().sulution)) {
                            showTip(e.getErrorInfo().sulution);
                        }
                        hideLoading();
                        finish();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // btn_reset restarts provisioning and btn_add moves on to adding the device; any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.btn_reset:
                startAP();
                break;
            case R.id.btn_add:
                addDevice();
                break;
            default:
                break;
        }
    }
}
