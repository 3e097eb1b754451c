/*
 * Shows a control screen for one RGB light attached to a ZigBee gateway and turns user input into
 * commands sent over MQTT. initData loads the sub-device and its gateway from the local database,
 * registers this activity for MQTT callbacks and wires the brightness slider and color palette.
 * Every command needs the gateway's AES key; while it is missing, each action asks the gateway for
 * it instead, and onGetAesKeyResult stores it and requests the light's status. Status reports
 * arrive in onSubDeviceSS and update the power icon and slider, and onDestroy unregisters both
 * callbacks.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleSeekBarChangeListener;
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
import com.lannero.zddzn.view.RgbColorModelView;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.util.List;

public class RgbControlActivity extends BaseActivity implements View.OnClickListener, RgbColorModelView.LightColorListener, BaseHmCallBack, HmDeviceStatusCallback {
    /**
     * Views bound by RgbControlActivity_ViewBinding, so they are only usable after binding and are
     * nulled again by unbind.
     */
    @BindView(R.id.color_pannel)
    RgbColorModelView mColorModelView;

    @BindView(R.id.img_light_color)
    ImageView mImgLightColor;

    @BindView(R.id.img_power)
    ImageView mImgPower;

    @BindView(R.id.seekbar)
    SeekBar mSeekBar;

    /**
     * Key of the owning gateway, taken from the stored gateway record or from onGetAesKeyResult;
     * every command path checks it is non-empty before building a command.
     */
    private String mAesKey;

    private HmSubDeviceBean mSubDevice;

    /**
     * Local mirror of the light's power state, flipped optimistically on each toggle and
     * overwritten by the reported state in onSubDeviceSS.
     */
    private boolean mIsPowerOn=false;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_rgb_control_layout;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        String mac = getIntent().getStringExtra("mac");

        // A missing sub-device or gateway ends the screen early, before any MQTT callback is
        // registered or any listener is set.
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mac);
        if (mSubDevice == null) {
            LogUtil.d("设备信息不存在!");
            finish();
            return;
        }

        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (gateInfo == null) {
            LogUtil.d("ZigBee网关不存在!");
            finish();
            return;
        }


        setRightImg(R.drawable.more_dot);
        setBodyBackgroundColor(Color.WHITE);
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        mAesKey = gateInfo.getAesKey();
        //获取SeekBar的滑动效果
        mSeekBar.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                if (!TextUtils.isEmpty(mAesKey)) {
                    if (fromUser) {
                        LogUtil.d("调节灯的亮度");
                        String cmd = HmAgent.getInstance().setRGBLightLevel(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), progress);
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
                    }
                } else {
                    showTip("正在努力获取网关秘钥,请稍后....");
                    MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
                }
            }
        });


        // Caps the preview image at half the screen width minus 350 px, e.g. a 1080 px wide screen
        // gives 540 - 350 = 190 px.
        mImgLightColor.setMaxHeight(getResources().getDisplayMetrics().widthPixels / 2 - 350);

        // The stored gateway record may lack a key, so it is requested right away and the answer
        // arrives in onGetAesKeyResult.
        if (TextUtils.isEmpty(mAesKey)) {
            showTip("正在努力获取网关秘钥,请稍后....");
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
        }

        String title = DeviceLogicUtils.getZigBeeDeviceInfoTitle(mSubDevice.getDeviceName(), mSubDevice.getRoomName(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
        setTittleText(title);
        mColorModelView.setCallback(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_power:
                //开关
                if (TextUtils.isEmpty(mAesKey)) {
                    showTip("正在努力获取网关秘钥,请稍后....");
                    MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
                } else {
                    LogUtil.d("灯的开关");
                    // Sends the opposite of the current state (0 when on, 1 when off), then flips
                    // the flag and icon without waiting for the device to confirm.
                    String cmd = HmAgent.getInstance().setRGBOnOff(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), mIsPowerOn ? 0 : 1);
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
                    mIsPowerOn = !mIsPowerOn;
                    if (mIsPowerOn) {
                        mImgPower.setImageResource(R.drawable.mplugin_enable_selected);
                    } else {
                        mImgPower.setImageResource(R.drawable.mplugin_enable_normal);
                    }
                }
                break;
            case R.id.lay_left:
                //调节到最低
                if (TextUtils.isEmpty(mAesKey)) {
                    showTip("正在努力获取网关秘钥,请稍后....");
                    MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
                } else {
                    LogUtil.d("亮度直接调到最低");
                    String cmd = HmAgent.getInstance().setRGBLightLevel(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), 0);
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
                }
                break;
            case R.id.lay_right:
                //调节到最高
                if (TextUtils.isEmpty(mAesKey)) {
                    showTip("正在努力获取网关秘钥,请稍后....");
                    MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
                } else {
                    LogUtil.d("亮度直接调到最大");
                    // Uses the slider's maximum so the "highest" button always matches the
                    // slider's range.
                    String cmd = HmAgent.getInstance().setRGBLightLevel(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), mSeekBar.getMax());
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
                }
                break;
            // The preset buttons only set the palette's start color; no command is sent here.
            case R.id.img_color_one:
                mColorModelView.setStartColor("#FF0000");
                break;
            case R.id.img_color_two:
                mColorModelView.setStartColor("#EBCF28");
                break;
            case R.id.img_color_three:
                mColorModelView.setStartColor("#A6E057");
                break;
            case R.id.img_color_four:
                mColorModelView.setStartColor("#46B937");
                break;
            case R.id.img_color_five:
                mColorModelView.setStartColor("#00FFFF");
                break;
            case R.id.img_color_sex:
                mColorModelView.setStartColor("#FFFFFF");
                break;
            case R.id.img_color_seven:
                mColorModelView.setStartColor("#0000FF");
                break;
            case R.id.img_color_eight:
                mColorModelView.setStartColor("#A020F0");
                break;
        }

    }

    /**
     * Updates the preview tint even without a key, but only sends a command once the key is known.
     * Channels are taken from the packed ARGB int, e.g. 0xFF336699 gives r = 0x33 = 51, g = 0x66 =
     * 102, b = 0x99 = 153.
     */
    @Override
    public void colorChange(int startColor) {
        mImgLightColor.setImageTintList(ColorStateList.valueOf(startColor));
        int r = (startColor >> 16) & 0xFF;
        int g = (startColor >> 8) & 0xFF;
        int b = startColor & 0xFF;

        if (TextUtils.isEmpty(mAesKey))
            return;

        String cmd = HmAgent.getInstance().setRGBLightColor(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), r, g, b);
        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // Opens the device info screen only for a home admin and only while the "device_lock"
        // preference is false; otherwise it shows a tip.
        if (isHomeAdmin()) {
            boolean isLocked = SPHelper.getBoolean("device_lock", false);
            if (!isLocked) {
                Intent intent = new Intent(this, ZigBeeDeviceInfoActivity.class);
                intent.putExtra("mac", mSubDevice.getDeviceMac());
                startActivity(intent);
            } else {
                showTip(getString(R.string.please_unlock_device));
            }
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    @Override
    protected void reload() {
        super.reload();
        // With no key yet, the status request is left to onGetAesKeyResult once the key arrives.
        if (!TextUtils.isEmpty(mAesKey))
            MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gateInfo) {
        if (gateInfo != null && gateInfo.isSuccess()) {
            // Key results for other gateways are ignored; MACs are compared with colons removed,
            // so "AA:BB" matches "AABB".
            if (DeviceLogicUtils.removeColon(gateInfo.getMac()).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
                mAesKey = gateInfo.getAesKey();
                showTip("网关秘钥获取成功!");
                MqttHelper.getInstance().getSubDeviceStatus(gateInfo.getMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            }
        }
    }

    @Override
    public void onSubDeviceSS(String devEui, SSBean ssBean, int index) {
        // Reports are matched on the gateway MAC with colons removed plus the sub-device index,
        // because several lights can share one gateway.
        if (index == mSubDevice.getIndex() && DeviceLogicUtils.removeColon(devEui).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            mIsPowerOn = ssBean.getOF() == 1;
            if (mIsPowerOn) {
                mImgPower.setImageResource(R.drawable.mplugin_enable_selected);
            } else {
                mImgPower.setImageResource(R.drawable.mplugin_enable_normal);
            }

            // The slider is left unchanged when getLE() returns Integer.MAX_VALUE.
            if (ssBean.getLE() != Integer.MAX_VALUE) {
                mSeekBar.setProgress(ssBean.getLE());
            }

        }
    }

    @Override
    public void onNewSubDeviceAdd(String gwEUl, AddSubBean addSubBean) {

    }

    @Override
    public void onSubControlBack(String devEUI, String subDevEUI, int index) {

    }

    @Override
    public void onGwSubDevicesGet(String devEUI, List<HmSubDeviceBean> devices) {

    }

    @Override
    public void onGwSubDevicesSsGet(String devEUI, List<ZigBeeStatusBean> status) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
    }

    @Override
    public void onDeleteSubDevice(String gwEUl , String devEUl, int no) {

    }
}
