/*
 * Checks a camera serial number and verify code, prefilled from a scan or typed by the user, and
 * decides where the camera goes next. Both buttons share onClick, which first validates the serial
 * locally. "Next" then opens the Wi-Fi preparation screen directly, while "add" calls lookUp.
 * lookUp asks the camera cloud about the serial using the saved sub-account token, refuses a
 * camera that is already added, passes an online one to addDevice and sends an offline one to
 * Wi-Fi preparation with the join methods it supports. addDevice adds the camera at the cloud off
 * the main thread and leaves the rest to APWifiConfigActivity.addStatement; every failure lands in
 * the error panel through showError.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.util.LocalValidate;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds a camera by its serial number and verify code (given as "deviceSerial" and "code" when
 * scanned, else typed): the serial is checked and the camera looked up; an online one is added at
 * the camera cloud and put in a room, an offline one goes to the Wi-Fi set-up with the ways it
 * joins, as does any camera with "next".
 */
public class SeriesNumSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.seriesNumberEt)
    EditText mSeriesNumberEt;
    @BindView(R.id.deviceIcon)
    ImageView mDeviceIcon;
    @BindView(R.id.lay_query)
    View mLayQuery;
    @BindView(R.id.lay_error)
    View mLayError;
    @BindView(R.id.lay_connect_net)
    View mLayConnectNet;
    @BindView(R.id.deviceName)
    TextView mDeviceName;
    @BindView(R.id.addBtn)
    Button mAddButton;
    @BindView(R.id.btnNext)
    View mBtnNext;
    @BindView(R.id.lay_input)
    View mLayInput;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.connectTip)
    TextView mConnectTip;
    @BindView(R.id.failedMsg)
    TextView mFailedMsg;
    @BindView(R.id.verifycodeEt)
    EditText mVerifyCodeEt;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_series_num_search;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.camera_add);
        // Either extra may be absent, and a null text leaves the box empty.
        mSeriesNumberEt.setText(getIntent().getStringExtra("deviceSerial"));
        mVerifyCodeEt.setText(getIntent().getStringExtra("code"));
        // The panel starts hidden, and only showError changes it, always to visible, so an old
        // message stays until a new one replaces it.
        mLayError.setVisibility(View.GONE);
        mAddButton.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed before any check, so surrounding spaces never reach the cloud.
        final String serial = mSeriesNumberEt.getText().toString().trim();
        final String code = mVerifyCodeEt.getText().toString().trim();
        try {
            // Validation runs for both buttons; an empty serial gets its own message and any other
            // rejection gets the general one.
            new LocalValidate().localValidatSerialNo(serial);
        } catch (BaseException e) {
            showError(getString(e.getErrorCode() == LocalValidate.SERIAL_NO_IS_NULL
                    ? R.string.serial_number_is_null : R.string.serial_number_error));
            return;
        }
        // "Next" skips the cloud lookup and passes the code even when it is empty; device_type is
        // forwarded unchanged from this screen's intent.
        if (v.getId() == R.id.btnNext) {
            startActivity(new Intent(this, AutoWifiPrepareStepOneActivity.class)
                    .putExtra("deviceSerial", serial).putExtra("code", code)
                    .putExtra("device_type", getIntent().getStringExtra("device_type")));
            return;
        }
        // The dialog stays up until the lookup's response or error handler hides it.
        showLoading();
        lookUp(serial, code);
    }

    /**
     * Looks the camera up on the camera cloud: one added already is refused, an online one is
     * added, and an offline one goes to the Wi-Fi setup with the ways it joins.
     */
    private void lookUp(final String serial, final String code) {
        Map<String, Object> params = new HashMap<>();
        // The sub-account token saved under "ez_access_sub_token"; an empty string is sent when
        // none is saved.
        params.put("accessToken", SPHelper.getString("ez_access_sub_token", ""));
        params.put("deviceSerial", serial);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/device/search", params, new EzHttpRequestListener<JsonObject>(this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<JsonObject>() {
                }.getType();
            }

            @Override
            public void response(JsonObject found) {
                hideLoading();
                // A null body is treated the same as an unknown serial.
                if (found == null) {
                    showError(getString(R.string.serial_number_error));
                } else if (found.get("added").getAsInt() != 0) {
                    showError(found.get("added").getAsInt() == 1 ? "设备已添加" : "设备已被其他账号添加");
                } else if (found.get("status").getAsInt() == 1) {
                    addDevice(serial, code);
                } else {
                    // The three support fields are numbers where 1 means yes, turned into booleans
                    // for the set-up screens.
                    startActivity(new Intent(SeriesNumSearchActivity.this, AutoWifiPrepareStepOneActivity.class)
                            .putExtra("deviceSerial", serial).putExtra("code", code)
                            .putExtra("device_type", getIntent().getStringExtra("device_type"))
                            .putExtra(AutoWifiNetConfigActivity.SUPPORT_WIFI, found.get("supportWifi").getAsInt() == 1)
                            .putExtra(AutoWifiNetConfigActivity.SUPPORT_AP, found.get("supportAp").getAsInt() == 1)
                            .putExtra(AutoWifiNetConfigActivity.SUPPORT_SOUND_WAVE, found.get("supportSoundWave").getAsInt() == 1));
                    // The screen closes only on this offline path; after an error it stays open
                    // for another try.
                    finish();
                }
            }

            @Override
            public void error(int errCode, String msg) {
                // super.error runs first, then the dialog is hidden and the message is shown in
                // the panel.
                super.error(errCode, msg);
                hideLoading();
                showError(msg);
            }
        });
    }

    /** Adds the camera, then grants it and puts it in a room. */
    private void addDevice(final String serial, final String code) {
        // The response handler has already hidden the dialog, so it is shown again for the add
        // call.
        showLoading();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    BaseApp.getOpenSDK().addDevice(serial, code);
                    return null;
                } catch (BaseException e) {
                    // A failure is returned as text, so a null result in onPostExecute means the
                    // camera was added.
                    return e.getErrorInfo().description;
                }
            }

            @Override
            protected void onPostExecute(String error) {
                // On success the dialog is not hidden here; control passes to
                // APWifiConfigActivity.addStatement with this screen, the serial and the code.
                if (error != null) {
                    hideLoading();
                    showError(error);
                    return;
                }
                APWifiConfigActivity.addStatement(SeriesNumSearchActivity.this, serial, code);
            }
        }.execute();
    }

    /**
     * Shows the panel and replaces its message; nothing in this class hides the panel again.
     */
    private void showError(String message) {
        mLayError.setVisibility(View.VISIBLE);
        mFailedMsg.setText(message);
    }
}
