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
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.videogo.exception.BaseException;
import com.videogo.util.LocalValidate;

/**
 * Adds a camera by its serial number and verify code (given as "deviceSerial" and "code" when
 * scanned, else typed): the serial is checked, the camera added at the camera cloud, and then put
 * in a room. A camera not yet on a network goes to the Wi-Fi set-up first ("next").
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
        mSeriesNumberEt.setText(getIntent().getStringExtra("deviceSerial"));
        mVerifyCodeEt.setText(getIntent().getStringExtra("code"));
        mLayError.setVisibility(View.GONE);
        mAddButton.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String serial = mSeriesNumberEt.getText().toString().trim();
        final String code = mVerifyCodeEt.getText().toString().trim();
        try {
            new LocalValidate().localValidatSerialNo(serial);
        } catch (BaseException e) {
            showError(getString(e.getErrorCode() == LocalValidate.SERIAL_NO_IS_NULL
                    ? R.string.serial_number_is_null : R.string.serial_number_error));
            return;
        }
        if (v.getId() == R.id.btnNext) {
            startActivity(new Intent(this, AutoWifiPrepareStepOneActivity.class)
                    .putExtra("deviceSerial", serial).putExtra("code", code)
                    .putExtra("device_type", getIntent().getStringExtra("device_type")));
            return;
        }
        showLoading();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    BaseApp.getOpenSDK().addDevice(serial, code);
                    return null;
                } catch (BaseException e) {
                    return e.getErrorInfo().description;
                }
            }

            @Override
            protected void onPostExecute(String error) {
                hideLoading();
                if (error != null) {
                    showError(error);
                    return;
                }
                startActivity(new Intent(SeriesNumSearchActivity.this, RoomManageActivity.class)
                        .putExtra("TYPE", RoomManageActivity.CAMERA_DEVICE)
                        .putExtra("deviceSerial", serial).putExtra("old_password", code).putExtra("go_home", true));
                finish();
            }
        }.execute();
    }

    private void showError(String message) {
        mLayError.setVisibility(View.VISIBLE);
        mFailedMsg.setText(message);
    }
}
