/*
 * Lets the user enter Wi-Fi credentials, pick a way to put a device on the network, and then hands
 * off to the matching connecting screen. initData reads the serial, verification code,
 * network-support flag and device type from the launching Intent, closing at once if the serial or
 * code is empty. It then builds mTypeList from the intent's capability flags through getTypeList.
 * onResume checks the current connection and either shows the SSID or a blocking dialog that leads
 * to system settings. Tapping Next shows an action sheet built once from mTypeList; picking an
 * entry copies SSID, password and device data into a new Intent and, except for the wired entry,
 * finishes this screen.
 */
package com.lannero.zddzn.activity.yingshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.LogUtil;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.util.ConnectionDetector;

import java.util.ArrayList;
import java.util.List;

public class AutoWifiNetConfigActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that getTypeList reads to learn which configuration modes the device
     * supports; SUPPORT_WIFI and SUPPORT_SOUND_WAVE are also set to true on the outgoing intent to
     * tell the next screen which mode was picked.
     */
    public static final String SUPPORT_SOUND_WAVE = "support_sound_wave";
    public static final String SUPPORT_AP = "support_Ap";
    public static final String SUPPORT_WIFI = "support_Wifi";
    public static final String SUPPORT_UNKNOW = "support_unknow_mode";

    public static final String SUPPORT_NET_WORK = "support_net_work";

    /**
     * Codes stored as the first element of each mTypeList pair and switched on when a sheet item
     * is tapped.
     */
    public static final int CONFIG_TYPE_WIRED_CONNECTION = 0;
    public static final int CONFIG_TYPE_SMARTCONFIG = 1;
    public static final int CONFIG_TYPE_SOUNDWAVE = 2;
    public static final int CONFIG_TYPE_AP = 3;
    public static final int CONFIG_TYPE_SMART_SOUNDWAVE = 4;

    @BindView(R.id.tvSSID)
    TextView mTvSsid;
    @BindView(R.id.edtPassword)
    EditText mEdPassWord;

    /**
     * Serial and verification code come from the launching intent and are forwarded unchanged as
     * "deviceSerial" and "code" to whichever screen is opened next.
     */
    private String mSeriaNo;
    private String mVeryCode = null;
    private AlertDialog mConenectWifiDialog;

    /**
     * Selectable configuration modes in display order, each pairing a CONFIG_TYPE code with its
     * label; a tapped sheet item's index is used to look its pair up here.
     */
    private List<Pair<Integer, String>> mTypeList;
    /**
     * Built on first show and then reused, so later changes to mTypeList do not reach the sheet.
     */
    private ActionSheetDialog mSelectTypeDialog;
    private boolean mSupportNetWork = false;
    private String mDeviceType;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.auto_wifi_net_config;
    }

    @Override
    protected void initData() {
        super.initData();
        mSeriaNo = getIntent().getStringExtra("deviceSerial");
        mVeryCode = getIntent().getStringExtra("code");
        mSupportNetWork = getIntent().getBooleanExtra(SUPPORT_NET_WORK, false);
        mDeviceType = getIntent().getStringExtra("device_type");
        // Without both values the next screen cannot be set up, so the activity closes before the
        // title and mode list are prepared; mTypeList then stays null, which onClick handles.
        if (TextUtils.isEmpty(mSeriaNo) || TextUtils.isEmpty(mVeryCode)) {
            showTip("设备编号或者验证码为空!");
            finish();
            return;
        }
        LogUtil.d("mDeviceType=" + mDeviceType);
        setTittleText(R.string.auto_wifi_cer_config_title2);
        mTypeList = new ArrayList<>();
        List<Pair<Integer, String>> temp = getTypeList();
        if (temp != null && temp.size() > 0) {
            mTypeList.addAll(temp);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, only by its two buttons; the
     * settings button hides the dialog first, then opens general settings on API levels above 10
     * and wireless settings otherwise.
     */
    private AlertDialog getWifiDialog() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network)
                .setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        hideWifiDialog();
                        if (Build.VERSION.SDK_INT > 10) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        } else {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        hideWifiDialog();
                    }
                })
                .setCancelable(false).create();
    }

    /**
     * The dialog is created once and reused, and the isShowing check keeps repeated onResume calls
     * from showing it twice.
     */
    private void showWifiDialog() {
        if (mConenectWifiDialog == null) {
            mConenectWifiDialog = getWifiDialog();
        }
        if (!mConenectWifiDialog.isShowing()) {
            mConenectWifiDialog.show();
        }
    }

    private void hideWifiDialog() {
        if (mConenectWifiDialog != null && mConenectWifiDialog.isShowing()) {
            mConenectWifiDialog.dismiss();
        }
    }

    /**
     * Runs on every return to the screen, so coming back from system settings rechecks the
     * connection and refreshes the SSID label; that label's text is what gets forwarded as "ssid",
     * so without Wi-Fi the placeholder string is sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int connectionType = ConnectionDetector.getConnectionType(this);
        // connection type 3 means connected via Wi-Fi
        if (connectionType != 3) {
            mTvSsid.setText(R.string.unknow_ssid);
            showWifiDialog();
        } else {
            mTvSsid.setText(BaseUtil.getWifiSSID(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext: {
                // mTypeList is null only when initData exited early, so it is rebuilt here before
                // its size is read.
                if (mTypeList == null) {
                    mTypeList = new ArrayList<>();
                    List<Pair<Integer, String>> temp = getTypeList();
                    if (temp != null && temp.size() > 0) {
                        mTypeList.addAll(temp);
                    }
                }
                // getTypeList always puts the wired entry first, so a list freshly built by it
                // holds at least one item.
                if (mTypeList.size() == 0) {
                    showTip("设备不支持配网!");
                } else {
                    showSelectNetTypeDialog();
                }
                break;
            }
        }
    }

    /**
     * Builds the mode list from four boolean intent extras, each false when absent, and returns a
     * new list on every call. The wired entry is always first. If the unknown-mode flag is set,
     * the other three flags are ignored and smart and AP entries with the "normal" labels are
     * added; otherwise each flag adds its own entry. Example: SUPPORT_WIFI and SUPPORT_AP true
     * gives wired, smart config, AP, with codes 0, 1, 3.
     */
    private List<Pair<Integer, String>> getTypeList() {
        List<Pair<Integer, String>> temp = new ArrayList<>();
        boolean support_Wifi = getIntent().getBooleanExtra(SUPPORT_WIFI, false);
        boolean support_Ap = getIntent().getBooleanExtra(SUPPORT_AP, false);
        boolean support_sound_wave = getIntent().getBooleanExtra(SUPPORT_SOUND_WAVE, false);
        boolean support_unknow_mode = getIntent().getBooleanExtra(SUPPORT_UNKNOW, false);
        //有线连接
        temp.add(new Pair<>(CONFIG_TYPE_WIRED_CONNECTION, getString(R.string.string_wired_connection)));
        if (support_unknow_mode) {
            temp.add(new Pair<>(CONFIG_TYPE_SMARTCONFIG, getString(R.string.string_smart_connection_normal)));
            temp.add(new Pair<>(CONFIG_TYPE_AP, getString(R.string.string_ap_connection_normal)));
        } else {
            if (support_Wifi)
                temp.add(new Pair<>(CONFIG_TYPE_SMARTCONFIG, getString(R.string.string_smart_connection)));
            if (support_sound_wave)
                temp.add(new Pair<>(CONFIG_TYPE_SOUNDWAVE, getString(R.string.string_sound_wave_connection)));
            if (support_Ap)
                temp.add(new Pair<>(CONFIG_TYPE_AP, getString(R.string.string_ap_connection)));
        }
        return temp;
    }

    /**
     * Makes one blue sheet item per non-null pair in mTypeList. The listener looks the chosen pair
     * up by the index passed to it rather than using the captured pair. Each forwarding branch
     * reads the SSID label and password field at tap time, so edits made while the sheet is open
     * are included.
     */
    private ActionSheetDialog getConnectTypeDialog() {
        List<SheetItem> items = new ArrayList<>();
        // Sent as "password" whenever the password field is blank.
        String defaultPwd = "smile";
        for (final Pair<Integer, String> type : mTypeList) {
            if (type == null) {
                continue;
            }
            SheetItem item = new SheetItem(type.second, SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    Pair<Integer, String> typeItem = mTypeList.get(which);
                    switch (typeItem.first) {
                        // Wired only shows a hint and keeps this screen open; every other branch
                        // starts the next activity and finishes this one.
                        case CONFIG_TYPE_WIRED_CONNECTION:
                            showTip("请将网线连接到设备上面!");
                            break;
                        case CONFIG_TYPE_SMARTCONFIG:
                            //跳转到智能配网
                            Intent smartConfigIntent = new Intent(AutoWifiNetConfigActivity.this, AutoWifiConnectingActivity.class);
                            smartConfigIntent.putExtra("ssid", mTvSsid.getText().toString());
                            smartConfigIntent.putExtra("password",
                                    TextUtils.isEmpty(mEdPassWord.getText().toString()) ?
                                            defaultPwd : mEdPassWord.getText().toString());
                            smartConfigIntent.putExtra("deviceSerial", mSeriaNo);
                            smartConfigIntent.putExtra("code", mVeryCode);
                            // Marks smart config as the chosen mode for the connecting screen.
                            smartConfigIntent.putExtra(SUPPORT_WIFI, true);
                            smartConfigIntent.putExtra(SUPPORT_NET_WORK, mSupportNetWork);
                            smartConfigIntent.putExtra("device_type", mDeviceType);
                            startActivity(smartConfigIntent);
                            AutoWifiNetConfigActivity.this.finish();
                            break;
                        case CONFIG_TYPE_SOUNDWAVE:
                            Intent soundWaveIntent = new Intent(AutoWifiNetConfigActivity.this, AutoWifiConnectingActivity.class);
                            soundWaveIntent.putExtra("ssid", mTvSsid.getText().toString());
                            soundWaveIntent.putExtra("password",
                                    TextUtils.isEmpty(mEdPassWord.getText().toString()) ?
                                            defaultPwd : mEdPassWord.getText().toString());
                            soundWaveIntent.putExtra("deviceSerial", mSeriaNo);
                            soundWaveIntent.putExtra("code", mVeryCode);
                            soundWaveIntent.putExtra(SUPPORT_SOUND_WAVE, true);
                            soundWaveIntent.putExtra(SUPPORT_NET_WORK, mSupportNetWork);
                            soundWaveIntent.putExtra("device_type", mDeviceType);
                            startActivity(soundWaveIntent);
                            AutoWifiNetConfigActivity.this.finish();
                            break;
                        // AP mode opens a different activity and carries neither SUPPORT_NET_WORK
                        // nor a mode flag.
                        case CONFIG_TYPE_AP:
                            Intent APIntent = new Intent(AutoWifiNetConfigActivity.this, APWifiConfigActivity.class);
                            APIntent.putExtra("ssid", mTvSsid.getText().toString());
                            APIntent.putExtra("password",
                                    TextUtils.isEmpty(mEdPassWord.getText().toString()) ?
                                            defaultPwd : mEdPassWord.getText().toString());
                            APIntent.putExtra("deviceSerial", mSeriaNo);
                            APIntent.putExtra("code", mVeryCode);
                            APIntent.putExtra("device_type", mDeviceType);
                            startActivity(APIntent);
                            AutoWifiNetConfigActivity.this.finish();
                            break;
                        // Sets both SUPPORT_WIFI and SUPPORT_SOUND_WAVE so the connecting screen
                        // gets both modes at once.
                        case CONFIG_TYPE_SMART_SOUNDWAVE: {
                            //跳转到智能配网
                            Intent ssConfigIntent = new Intent(AutoWifiNetConfigActivity.this, AutoWifiConnectingActivity.class);
                            ssConfigIntent.putExtra("ssid", mTvSsid.getText().toString());
                            ssConfigIntent.putExtra("password",
                                    TextUtils.isEmpty(mEdPassWord.getText().toString()) ?
                                            defaultPwd : mEdPassWord.getText().toString());
                            ssConfigIntent.putExtra("deviceSerial", mSeriaNo);
                            ssConfigIntent.putExtra("code", mVeryCode);
                            ssConfigIntent.putExtra(SUPPORT_WIFI, true);
                            ssConfigIntent.putExtra(SUPPORT_SOUND_WAVE, true);
                            ssConfigIntent.putExtra(SUPPORT_NET_WORK, mSupportNetWork);
                            ssConfigIntent.putExtra("device_type", mDeviceType);
                            startActivity(ssConfigIntent);
                            AutoWifiNetConfigActivity.this.finish();
                            break;
                        }
                    }
                }
            });
            items.add(item);
        }
        return new ActionSheetDialog.Builder(this)
                .setSheetItemList(items)
                .setTitle("请选择配网类型").build();
    }

    /**
     * Builds the sheet on the first call only and shows it only if it is not already visible.
     */
    private void showSelectNetTypeDialog() {
        if (mSelectTypeDialog == null) {
            mSelectTypeDialog = getConnectTypeDialog();
        }
        if (mSelectTypeDialog != null && !mSelectTypeDialog.isShowing()) {
            mSelectTypeDialog.show();
        }
    }

    private void hideSelectNetTypeDialog() {
        if (mSelectTypeDialog != null && mSelectTypeDialog.isShowing()) {
            mSelectTypeDialog.dismiss();
        }
    }
}
