/*
 * Shows and switches the power state of one ZigBee metering plug on a gateway, found by the "mac"
 * intent extra. initData loads the sub-device and its gateway through GreenDaoUtil and registers
 * with MqttHelper. It then either requests the gateway AES key or asks for status at once and
 * polls every 3000 ms through mHandler. The MQTT callbacks filter on the device index, and on the
 * gateway MAC for status reports, then update mIsPowerOn and redraw through switchUiStatus.
 * onDestroy stops polling and unregisters both callback lists.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.EPlugSet;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.util.List;

public class MetrtingPluginActivity extends BaseActivity implements BaseHmCallBack, View.OnClickListener, HmDeviceStatusCallback {

    @BindView(R.id.lay_body)
    ConstraintLayout mLayBody;
    @BindView(R.id.img_icon_status)
    ImageView mImgStatus;
    @BindView(R.id.btn_action)
    ImageView mBtnAction;
    @BindView(R.id.btn_info)
    ImageView mBtnInfo;

    /**
     * Loaded in initData and refreshed in reload; null means the device was not found, and each
     * callback checks it before use.
     */
    private HmSubDeviceBean mSubDevice;
    /**
     * Product id passed to sendCmd with the power command.
     */
    private int mProductId = MqttHelper.PRODUCT_ID;
    /**
     * Last known relay state; flipped on tap and overwritten by status reports and control
     * replies.
     */
    private boolean mIsPowerOn = false;
    /**
     * Gateway AES key; power commands are built only while it is non-empty, otherwise a key
     * request is sent instead.
     */
    private String mAesKey = null;

    /**
     * Polling loop: each message 20 requests the sub-device status and schedules itself again 3000
     * ms later. It ends when a matching status report removes message 20, when mSubDevice is null,
     * or in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSubDevice != null) {
                MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
                mHandler.sendEmptyMessageDelayed(20, 3000);
            }
        }
    };


    @Override
    protected void initData() {
        // The "mac" extra is required; a missing or unknown MAC closes the screen below.
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(getIntent().getStringExtra("mac"));
        if (mSubDevice == null) {
            LogUtil.d("海迈子设备信息不存在");
            finish();
            return;
        }
        // Registering before requesting the key or status lets the replies reach onGetAesKeyResult
        // and onSubDeviceSS.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        // Draws the off state until a status reply says otherwise.
        switchUiStatus(false);
        //初始化
        setRightImg(R.drawable.more_dot);
        mBtnAction.setOnClickListener(this);
        mBtnInfo.setOnClickListener(this);
        switchUiStatus(mIsPowerOn);
        //初始化计量插座状态
        //get aes key
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (gateInfo == null) {
            LogUtil.d("查询不到ZigBee网关");
            finish();
            return;
        }
        mAesKey = gateInfo.getAesKey();
        // With no stored key, status polling starts only after onGetAesKeyResult delivers the key
        // for this gateway.
        if (TextUtils.isEmpty(mAesKey)) {
            MqttHelper.getInstance().getAESKey(gateInfo.getMac());
        } else {
            MqttHelper.getInstance().getSubDeviceStatus(gateInfo.getMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            mHandler.sendEmptyMessageDelayed(20, 3000);
        }
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        // Re-reads the device by its MAC so a rename or room change shows in the title; a device
        // gone from the database closes the screen with a tip.
        super.reload();
        if (mSubDevice != null) {
            mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mSubDevice.getDeviceMac());
        }
        if (mSubDevice != null) {
            setTittleText(DeviceLogicUtils.getZigBeeDeviceInfoTitle(mSubDevice.getDeviceName(), mSubDevice.getRoomName(), mSubDevice.getDeviceType()
                    , mSubDevice.getIndex()));
        } else {
            showTip(R.string.device_has_delete);
            finish();
        }
    }

    /**
     * 切换UI状态
     *
     * @param isOpen
     */
    private void switchUiStatus(boolean isOpen) {
        // Only appearance changes here; the command to the plug is sent by switchPowerStatus.
        if (isOpen) {
            mLayBody.setBackgroundColor(getResources().getColor(R.color.record_osd));
            mImgStatus.setImageResource(R.drawable.mplugin_icon_on);
            mBtnAction.setImageResource(R.drawable.mplugin_enable_selected);
            mBtnInfo.setImageResource(R.drawable.mplugin_etric_selected);
        } else {
            mLayBody.setBackgroundColor(getResources().getColor(R.color.gray_bg));
            mImgStatus.setImageResource(R.drawable.mplugin_icon_off);
            mBtnAction.setImageResource(R.drawable.mplugin_enable_normal);
            mBtnInfo.setImageResource(R.drawable.mplugin_etric_normal);
        }
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_metrting_plugin_layout;
    }

    @Override
    public void onRightClickListener(View h) {
        // Device settings open only for home admins, and only while the "device_lock" preference
        // is false.
        if (!isHomeAdmin()) {
            showTip(getString(R.string.nopermission_action));
        } else {
            if (SPHelper.getBoolean("device_lock", false)) {
                showTip(getString(R.string.please_unlock_device));
            } else {
                startActivity(new Intent(this, ZigBeeDeviceInfoActivity.class).putExtra("mac", mSubDevice.getDeviceMac()));
            }
        }
    }

    //zigbee网关有执行消息回复时候
    @Override
    public void onSubControlBack(String funCode, String jsonData, int index) {
        // Replies for other sub-devices of the same gateway are ignored by index.
        if (mSubDevice != null && mSubDevice.getIndex() == index) {
            EPlugSet plugSet = UsefullUtill.getModelFromJSONStr(jsonData, EPlugSet.class);
            // Integer.MAX_VALUE is treated as no relay value, leaving the current state unchanged.
            if (plugSet.getRelayonoff() != Integer.MAX_VALUE) {
                mIsPowerOn = (plugSet.getRelayonoff() == 1);
                switchUiStatus(mIsPowerOn);
            }
        }
    }

    @Override
    public void onClick(View h) {
        switch (h.getId()) {
            case R.id.btn_action:
                // The UI flips before the plug confirms; a later matching status report or control
                // reply overwrites mIsPowerOn.
                mIsPowerOn = !mIsPowerOn;
                switchPowerStatus(mIsPowerOn);
                switchUiStatus(mIsPowerOn);
                break;
            case R.id.btn_info:
                startActivity(new Intent(this, MetrtingPluginStatisticsActivity.class).putExtra("mac", mSubDevice.getDeviceMac()));
                break;
            default:
                break;
        }
    }

    /**
     * 切换插座的开关状态
     *
     * @param isOn
     */
    private void switchPowerStatus(boolean isOn) {
        // With no key, no command is sent; this only requests the key.
        if (TextUtils.isEmpty(mAesKey)) {
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
            return;
        }
        // The payload is built by HmAgent from the key, the serial from UsefullUtill.mgetSN, and
        // the device type and index.
        String sendData = HmAgent.getInstance().setMetringPluginPowerOnOff(mAesKey, UsefullUtill.mgetSN()
                , mSubDevice.getDeviceType(), mSubDevice.getIndex(), isOn);
        MqttHelper.getInstance().sendCmd(mProductId, mSubDevice.getGateMac(), sendData);
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gateInfo) {
        if (gateInfo != null && gateInfo.isSuccess()) {
            // Keys for other gateways are ignored; both MACs pass through
            // DeviceLogicUtils.removeColon before comparing.
            if (mSubDevice != null && DeviceLogicUtils.removeColon(mSubDevice.getGateMac()).contentEquals(DeviceLogicUtils.removeColon(gateInfo.getMac()))) {
                mAesKey = gateInfo.getAesKey();
                    // Starts the same status request and 3000 ms poll that initData starts when
                    // the key is already stored.
                    MqttHelper.getInstance().getSubDeviceStatus(gateInfo.getMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
                mHandler.sendEmptyMessageDelayed(20, 3000);
            }
        }
    }

    @Override
    public void onNewSubDeviceAdd(String funCode, AddSubBean subBean) {

    }

    @Override
    public void onDeleteSubDevice(String funCode, String jsonData, int index) {
        // Closes the screen only when the deleted index is this device's.
        if (mSubDevice != null && index == mSubDevice.getIndex()) {
            showTip("设备已被删除!");
            finish();
        }
    }

    @Override
    public void onGwSubDevicesGet(String funCode, List<HmSubDeviceBean> subBeans) {

    }

    @Override
    public void onSubDeviceSS(String funCode, SSBean statusBean, int index) {
        // Here funCode is compared with the gateway MAC, so a report must match both gateway and
        // index.
        if (mSubDevice != null && index == mSubDevice.getIndex() && DeviceLogicUtils.removeColon(funCode).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            // A matching report ends polling even when its relay value is absent.
            mHandler.removeMessages(20);
            if (statusBean.getRO() != Integer.MAX_VALUE) {
                mIsPowerOn = (statusBean.getRO() == 1);
                switchUiStatus(mIsPowerOn);
            }
        }
    }

    @Override
    public void onGwSubDevicesSsGet(String funCode, List<ZigBeeStatusBean> statusBeans) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, pending polls would keep calling MqttHelper after the screen is gone.
        mHandler.removeMessages(20);
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
    }
}
