/*
 * Lets the user enter a WiFi name and password for the gateway named by the intent's product id
 * and MAC, prefilling the phone's current SSID. On save, empty fields only produce a tip;
 * otherwise the stored gateway record for the MAC supplies an AES key. Without a key, the key is
 * requested over MQTT and the screen stays open. With a key, the values go into a NetworkSetting,
 * HmAgent turns them into a content string, MqttHelper sends it, and the screen closes.
 */
package com.lannero.zddzn.activity.device;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.lannero.zddzn.utils.WifiTool;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.NetworkSetting;

/**
 * 功能:  配置智能网关 WIFI 连接的界面
 */
public class ConfigZigbeeGateWifiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_wifi)
    EditText mEdName;
    @BindView(R.id.ed_password)
    EditText mEdPassWord;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Product id from the intent. -1 means it was not supplied.
     */
    private int mProductId;
    /**
     * Gateway MAC, used both for the stored-record lookup and as the MQTT target.
     */
    private String mMac;

    @Override
    protected void initData() {
        super.initData();
        setTittleText("配置网关WiFi");
        mProductId = getIntent().getIntExtra("product_id", -1);
        mMac = getIntent().getStringExtra("mac");
        // A missing product id or an empty MAC closes the screen.
        if (mProductId == -1 || TextUtils.isEmpty(mMac)) {
            finish();
        }
        WifiTool wifiTool = WifiTool.getInstance(this);
        WifiInfo info = wifiTool.getConnectionInfo();
        if (info != null) {
            // WifiInfo.getSSID() wraps UTF-8 network names in double quotes, so they are stripped
            // before prefilling.
            String ssid = info.getSSID();
            ssid = ssid.replaceAll("\"", "");
            if (!TextUtils.isEmpty(ssid)) {
                mEdName.setText(ssid);
            }
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_config_zigbee_gate_wifi;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                String name = mEdName.getText().toString();
                String password = mEdPassWord.getText().toString();
                // The name is checked before the password, so only one tip shows at a time.
                if (TextUtils.isEmpty(name)) {
                    showTip("WiFi名称不能为空!");
                } else if (TextUtils.isEmpty(password)) {
                    showTip("WiFi密码不能为空!");
                } else {
                    configNetInfo(name, password);
                }
                break;
            default:
                break;
        }
    }

    private void configNetInfo(String name, String password) {
        ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mMac);
        // With no stored record, it only logs and the screen stays open.
        if (info == null) {
            LogUtil.d("无法找到ZigBee网关的设备信息!");
        } else {
            // Without a key, only the key request is sent. The user has to tap save again once the
            // key has been stored; nothing is resent from here.
            if (TextUtils.isEmpty(info.getAesKey())) {
                showTip("开始获取ZigBee网关秘钥!");
                MqttHelper.getInstance().getAESKey(mMac);
            } else {
                NetworkSetting networkSetting = new NetworkSetting();
                networkSetting.setSD1(name);
                networkSetting.setPS1(password);
                // Combines the stored AES key, the value of UsefullUtill.mgetSN() and the new SSID
                // and password into the content string.
                String content = HmAgent.getInstance().setNetworkSetting(info.getAesKey(), UsefullUtill.mgetSN(), networkSetting);
                MqttHelper.getInstance().sendCmd(mProductId, mMac, content);
                // Closes right after handing the command to MQTT, without waiting for a reply.
                finish();
            }
        }
    }
}
