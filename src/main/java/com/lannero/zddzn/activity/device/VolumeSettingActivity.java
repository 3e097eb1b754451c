/*
 * Lets the user set a ZigBee gateway's alarm volume and sound volume over MQTT. It loads the
 * gateway by the intent's mac from the local database, shows the stored levels, and asks the
 * gateway for its status on each start. Without an AES key it first requests one and sends the
 * query once onGetAesKeyResult delivers the key. Releasing a slider sends the new level and arms a
 * ten-second timeout; a reply from the same gateway cancels it, and otherwise it restores the
 * stored levels. Replies are saved for whichever gateway sent them, but only this gateway's
 * replies move the sliders.
 */
package com.lannero.zddzn.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 调节界面音量界面
 */
public class VolumeSettingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        HmZigbeeGateCallback, BaseHmCallBack {

    @BindView(R.id.seekBar_alarm_volume)
    SeekBar mAlarmSeekBar;
    @BindView(R.id.tv_alarm_level)
    TextView mTvAlarmLevel;
    @BindView(R.id.seekBar_sound_volume)
    SeekBar mSoundSeekBar;
    @BindView(R.id.tv_sound_level)
    TextView mTvSoundLevel;

    /**
     * Stays null until the key is known from the database or from onGetAesKeyResult. Every HmAgent
     * command here is built with it.
     */
    private String mAesKey = null;
    /**
     * The gateway this screen controls, fixed in initData. Its mac decides which replies apply
     * here.
     */
    private ZigBeeGateInfo mGateInfo;
    /**
     * Product id used for the MQTT commands. It is MqttHelper.PRODUCT_ID unless the intent supplies
     * another value.
     */
    private int mProductId = MqttHelper.PRODUCT_ID;

    /**
     * Message 9 is the ten-second reply timeout armed on each slider release.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    // 设备响应超时, 恢复为本地保存的音量
                    removeMessages(9);
                    // Acts only while loading, so once a reply has hidden the loader, the timeout
                    // does nothing.
                    if (loading()) {
                        hideLoading();
                        showTip("设备响应超时,请检查设备是否在线.");
                        // The sliders return to the levels last saved for this gateway, not to the
                        // ones the user chose. With no saved status they stay where they are.
                        ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
                        if (info != null && info.getDeviceStatus() != null) {
                            int soundLevel = info.getDeviceStatus().getSoundLevel();
                            int alarmLevel = info.getDeviceStatus().getAlarmLevel();
                            mAlarmSeekBar.setProgress(alarmLevel);
                            mTvAlarmLevel.setText(String.valueOf(alarmLevel));
                            mSoundSeekBar.setProgress(soundLevel);
                            mTvSoundLevel.setText(String.valueOf(soundLevel));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_volume_setting;
    }

    @Override
    protected void initData() {
        setTittleText("音量设置");
        String mac = getIntent().getStringExtra("mac");
        mGateInfo = GreenDaoUtil.getZigBeeGateInfo(mac);
        if (mGateInfo == null) {
            LogUtil.d("没有找到ZigBee网关设备信息");
            finish();
            return;
        }
        // The gateway is read again by its stored mac. With no AES key the key is requested, and
        // the sliders keep their current positions until a status or level reply arrives.
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mGateInfo.getMac());
        if (gateInfo != null) {
            if (TextUtils.isEmpty(gateInfo.getAesKey())) {
                MqttHelper.getInstance().getAESKey(mGateInfo.getMac());
            } else {
                mAesKey = gateInfo.getAesKey();
                if (gateInfo.getDeviceStatus() != null) {
                    mAlarmSeekBar.setProgress(gateInfo.getDeviceStatus().getAlarmLevel());
                    mSoundSeekBar.setProgress(gateInfo.getDeviceStatus().getSoundLevel());
                    // Labels are taken from the sliders after setProgress, which clamps to the
                    // slider's range. This is needed because onProgressChanged updates labels only
                    // for user changes.
                    mTvAlarmLevel.setText(String.valueOf(mAlarmSeekBar.getProgress()));
                    mTvSoundLevel.setText(String.valueOf(mSoundSeekBar.getProgress()));
                }
            }
        } else {
            LogUtil.d("没有找到ZigBee网关设备信息");
            finish();
        }
        // Registering here routes the key, status and level replies to this screen; onDestroy
        // removes it.
        MqttHelper.getInstance().addHmZigbeeGateCallbacks(this);
        mAlarmSeekBar.setOnSeekBarChangeListener(this);
        mSoundSeekBar.setOnSeekBarChangeListener(this);

        mProductId = getIntent().getIntExtra("productId", mProductId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getGateStatus();
    }

    private void getGateStatus() {
        // Without a key no query can be built, so the key is requested instead. onGetAesKeyResult
        // calls this method again once the key arrives.
        if (TextUtils.isEmpty(mAesKey)) {
            MqttHelper.getInstance().getAESKey(mGateInfo.getMac());
            return;
        }
        List<String> oidList = new ArrayList<>();
        oidList.add("2.1.1.255.0.1");
        // Each command carries the key, a serial from UsefullUtill.mgetSN() and the product id,
        // and is addressed to the gateway by its mac.
        MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(), HmAgent.getInstance().getOID(mAesKey, UsefullUtill.mgetSN(), oidList));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the labels follow the drag; nothing is sent until the finger lifts.
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekBar_alarm_volume:
                    mTvAlarmLevel.setText(String.valueOf(progress));
                    break;
                case R.id.seekBar_sound_volume:
                    mTvSoundLevel.setText(String.valueOf(progress));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The level is sent once, on release, from the slider's final progress. Loading is shown
        // and timeout 9 is armed before sending.
        switch (seekBar.getId()) {
            case R.id.seekBar_alarm_volume:
                showLoading();
                mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
                MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(),
                        HmAgent.getInstance().setAlarmlevel(mAesKey, UsefullUtill.mgetSN(), mAlarmSeekBar.getProgress()));
                break;
            case R.id.seekBar_sound_volume:
                showLoading();
                mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
                MqttHelper.getInstance().sendCmd(mProductId, mGateInfo.getMac(),
                        HmAgent.getInstance().setSoundlevel(mAesKey, UsefullUtill.mgetSN(), mSoundSeekBar.getProgress()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo info) {
        // The key is taken only from a successful result for this gateway, matched with colons
        // removed on both sides. The status query follows at once.
        if (info != null && info.isSuccess()
                && DeviceLogicUtils.removeColon(mGateInfo.getMac()).contentEquals(DeviceLogicUtils.removeColon(info.getMac()))) {
            mAesKey = info.getAesKey();
            getGateStatus();
        }
    }

    @Override
    public void onDeviceBasiInfo(String mac, DeviceBasicInfo info, int state) {
    }

    @Override
    public void onGwDeviceStatus(String mac, GwDeviceStatus info) {
        // The status is saved for whichever gateway sent it, before the mac check, so other
        // gateways' records stay current too.
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mac);
        if (gateInfo != null) {
            gateInfo.setDeviceStatus(info);
            gateInfo.updateTime();
            gateInfo.update();
        }
        if (!isThisGateway(mac)) {
            return;
        }
        mSoundSeekBar.setProgress(info.getSoundLevel());
        mAlarmSeekBar.setProgress(info.getAlarmLevel());
        mTvAlarmLevel.setText(String.valueOf(mAlarmSeekBar.getProgress()));
        mTvSoundLevel.setText(String.valueOf(mSoundSeekBar.getProgress()));
    }

    private boolean isThisGateway(String mac) {
        // Both macs pass through removeColon before the comparison, so colon-separated and plain
        // forms match. A null mac never matches.
        return mac != null && DeviceLogicUtils.removeColon(mGateInfo.getMac()).contentEquals(DeviceLogicUtils.removeColon(mac));
    }

    @Override
    public void onBetimer(String mac, int value) {
    }

    @Override
    public void onGwlightonoff(String mac, int index, int value) {
    }

    @Override
    public void onGwlightlevel(String mac, int index, int value) {
    }

    /**
     * A reply from this gateway cancels the timeout only while loading. Every reply stores the
     * level; only this gateway's reply moves the slider.
     */
    @Override
    public void onSoundlevel(String mac, int value) {
        if (loading() && isThisGateway(mac)) {
            mHandler.removeMessages(9);
            hideLoading();
            showTip("操作成功!");
        }
        // The saved level changes only when the record already has a status object.
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mac);
        if (gateInfo != null && gateInfo.getDeviceStatus() != null) {
            gateInfo.getDeviceStatus().setSoundLevel(value);
            gateInfo.updateTime();
            gateInfo.update();
        }
        if (!isThisGateway(mac)) {
            return;
        }
        mSoundSeekBar.setProgress(value);
        mTvSoundLevel.setText(String.valueOf(value));
    }

    @Override
    public void onAlarmlevel(String mac, int value) {
        // Follows the same order as onSoundlevel: clear the timeout for this gateway, save for any
        // gateway, then show for this one.
        if (loading() && isThisGateway(mac)) {
            mHandler.removeMessages(9);
            hideLoading();
            showTip("操作成功!");
        }
        ZigBeeGateInfo gateInfo = GreenDaoUtil.getZigBeeGateInfo(mac);
        if (gateInfo != null && gateInfo.getDeviceStatus() != null) {
            gateInfo.getDeviceStatus().setAlarmLevel(value);
            gateInfo.updateTime();
            gateInfo.update();
        }
        if (!isThisGateway(mac)) {
            return;
        }
        mAlarmSeekBar.setProgress(value);
        mTvAlarmLevel.setText(String.valueOf(value));
    }

    @Override
    public void onLgtimer(String mac, int support, int value) {
    }

    @Override
    public void onAlarmType(String mac, int support, int value) {
    }

    @Override
    public void onGwlanguage(String mac, String value) {
    }

    @Override
    public void onGwSubDevicesGet(String mac, List<HmSubDeviceBean> deviceBeans) {
    }

    @Override
    public void onNewSubDeviceAdd(String gwMac, AddSubBean bean) {
    }

    @Override
    public void onDeleteSubDevice(String deviceMac, String subDeviceMac, int state) {
    }

    @Override
    public void onSubControlBack(String deivceMac, String subDeviceMac, int res) {
    }

    @Override
    public void onNetworkSetting(String deviceMac, String IPAddress, String subnetMask, String gateway, String DNS1, String DNS2, String DNS3, int res) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both callback lists are cleared so that MqttHelper stops calling into this finished
        // screen.
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmZigbeeGateCallbacks(this);
    }
}
