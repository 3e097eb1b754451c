/*
 * Shows and controls one fresh-air unit, found by gateway node and by outer and inner address. It
 * mirrors the unit's power, mode, fan speed and temperatures, and sends single-device commands
 * when its buttons are tapped. Before each command goes out through sendControlCmd, a 10-second
 * delayed Handler message is posted as a timeout, and the matching success callback removes it, so
 * whichever comes first decides between a success tip and a timeout tip. On reload the screen
 * first asks whether the unit is online, then chains a full status query, and the state callbacks
 * copy values into mProperty before repainting.
 */
package com.lannero.zddzn.activity.device;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.Can485BaseActivity;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.NewRiskControlConstants;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;

/**
 * Relies on members inherited from Can485BaseActivity: mProperty holds the device record,
 * mControlCode and mControlValue hold the pending request, and mSelectColor and mNormalColor mark
 * highlighted versus idle buttons.
 */
public class NewRiskControlActivity extends Can485BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    //温度
    @BindView(R.id.tv_tmp)
    TextView mTvTmp;
    //室内温度
    @BindView(R.id.tv_tmp_room)
    TextView mTvTmpRoom;

    //风速
    @BindView(R.id.tv_clound_speed)
    TextView mTvCloundSpeed;
    //模式
    @BindView(R.id.img_mode)
    TextView mTvMode;

    /**
     * Power button label and icon; both take the select color while the unit is reported on, and
     * the normal color once showPowerOffUi runs.
     */
    @BindView(R.id.tv_battery_name)
    TextView mTvBatteryName;
    @BindView(R.id.img_control_battery)
    ImageView mImgControlBattery;

    //越风模式开关
    @BindView(R.id.img_control_out)
    ImageView mImgControlOut;
    @BindView(R.id.tv_control_out)
    TextView mTvControlOut;//越风模式

    //通风模式开关
    @BindView(R.id.img_control_replace_clound)
    ImageView mImgControlReplaceClound;
    @BindView(R.id.tv_control_replace_clound)
    TextView mTvControlReplaceClound;//通风模式

    /**
     * Auto-mode button pair, highlighted only when the mode is 0.
     */
    @BindView(R.id.img_control_auto)
    ImageView mImgControlAuto;
    @BindView(R.id.tv_control_auto)
    TextView mTvControlAuto;

    /**
     * Turns each delayed message into a failure tip. Every code is posted with a 10000 ms delay
     * just before a request is sent and removed when its reply arrives, so a tip appears only when
     * no reply came in time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 32 is the timeout for every user command sent from onClick; the loading() check
                // skips the tip if the spinner was already dismissed.
                case 32:
                    if (loading()) {
                        hideLoading();
                        showTip(R.string.action_timeout);
                    }
                    break;
                // 30 is the timeout for the full status query sent after the online check or after
                // powering on.
                case 30:
                    if (loading()) {
                        hideLoading();
                        showTip(R.string.query_device_status_failed);
                    }
                    break;
                // 28 is the timeout for the online query that reload sends.
                case 28:
                    if (loading()) {
                        hideLoading();
                        showTip(R.string.query_online_failed);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_new_risk_control_layout;
    }

    /**
     * Drops queued timeout messages; onDestroy is its only caller.
     */
    private void removeAllMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(32);
            mHandler.removeMessages(28);
            mHandler.removeMessages(30);
            mHandler.removeMessages(22);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Looks the unit up by three intent extras; a missing extra defaults to -1, which is
        // passed straight to the lookup.
        mProperty = GreenDaoUtil.getCan485ChildDeviceByNodeId(getIntent().getIntExtra("nodeId", -1)
                , getIntent().getIntExtra("out_address", -1), getIntent().getIntExtra("inner_address", -1));
        // Every other method reads mProperty, so without a record the screen closes here and the
        // title is never set; reload also checks for null.
        if (mProperty == null) {
            LogUtil.d("没有查询到指定的室内机!");
            finish();
            return;
        }
        updateTitle();
        // The title shows the outer and inner address, so outer 1 and inner 3 gives 新风机(1-3).
        mTvTitle.setText(String.format("新风机(%d-%d)", mProperty.getOuterAddress(), mProperty.getInnerAddress()));
    }

    @Override
    protected void reload() {
        if (mProperty == null) {
            return;
        }
        // Paints the cached values first, so the screen has content while the online query is in
        // flight.
        if (mProperty.isPowerOn()) {
            refreshUi();
        } else {
            showPowerOffUi();
        }
        // The timeout is posted before sending, so querySingleDeviceOnlineSuccess can use
        // hasMessages(28) to tell the reply to this request from an unprompted one.
        mHandler.sendEmptyMessageDelayed(28, 10000);
        // Addresses are narrowed to byte, so a stored value above 127 wraps: 200 becomes -56, with
        // the same low eight bits.
        sendControlCmd(NewRiskControlConstants.getQuerySingleDeviceOnlineCmd((byte) (mProperty.getOuterAddress())
                , (byte) (mProperty.getInnerAddress())), R.string.query_device_status);
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    /**
     * Repaints every field from mProperty; in this class it is called only when the unit is on.
     */
    @Override
    protected void refreshUi() {
        mTvMode.setText(NewRiskControlConstants.getRunModeDesc(mProperty.getMode()));
        mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(mProperty.getSpeed()));
        mTvTmpRoom.setText(mProperty.getRoomTemp() + "℃");
        // The set temperature shows as a bare number, while the room temperature carries the ℃
        // suffix.
        mTvTmp.setText(String.valueOf(mProperty.getDeviceTemp()));
        mTvBatteryName.setTextColor(mSelectColor);
        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
        // Exactly one of the three mode buttons is highlighted for modes 0, 1 and 2. Modes 3, 4
        // and 5, and any other value, leave all three in the normal color, though the mode text
        // still names the mode.
        if (mProperty.getMode() == 0) {//自动模式
            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvControlAuto.setTextColor(mSelectColor);

            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlReplaceClound.setTextColor(mNormalColor);

            mImgControlOut.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlOut.setTextColor(mNormalColor);

        } else if (mProperty.getMode() == 2) {//越风模式
            mTvControlOut.setTextColor(mSelectColor);
            mImgControlOut.setImageTintList(ColorStateList.valueOf(mSelectColor));

            mTvControlReplaceClound.setTextColor(mNormalColor);
            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mNormalColor));

            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlAuto.setTextColor(mNormalColor);

        } else if (mProperty.getMode() == 1) {//通风模式
            mTvControlReplaceClound.setTextColor(mSelectColor);
            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mSelectColor));

            mTvControlOut.setTextColor(mNormalColor);
            mImgControlOut.setImageTintList(ColorStateList.valueOf(mNormalColor));

            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlAuto.setTextColor(mNormalColor);

        } else {
            mTvControlOut.setTextColor(mNormalColor);
            mImgControlOut.setImageTintList(ColorStateList.valueOf(mNormalColor));

            mTvControlReplaceClound.setTextColor(mNormalColor);
            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mNormalColor));

            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlAuto.setTextColor(mNormalColor);
        }
    }

    /**
     * Results for all or several devices are ignored; only processSingleControlSuccess changes
     * this screen.
     */
    @Override
    protected void processAllDeviceControlSuccess(int controlCode, int controlValue) {

    }

    @Override
    protected void processMulDeviceControlSucess(int controlCode, int controlValue) {

    }

    /**
     * Applies a confirmed single-device command to mProperty and the views whether or not this
     * screen sent it, and ends the loading state only when the reply matches the pending request.
     */
    @Override
    protected void processSingleControlSuccess(int controlCode, int controlValue) {
        synchronized (this) {
            boolean needHanndleEvent = false;
            // Both code and value must match. If the user asked for mode 4 and a mode 1
            // confirmation arrives, the views still update, but the spinner and timeout 32 stay
            // until a matching reply or the timeout.
            if (mControlCode == controlCode && mControlValue == controlValue) {
                needHanndleEvent = true;
            }
            // Stays empty for unknown codes and values, which suppresses the closing tip below.
            String tipString = "";
            switch (controlCode) {
                // 113 is power; value 1 means on, and any other value is handled as off.
                case 113:
                    mProperty.setPowerOn(controlValue == 1);
                    if (controlValue == 1) {
                        tipString = getString(R.string.device_power_on_success);
                        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
                        mTvBatteryName.setTextColor(mSelectColor);
                        //开机后查询设备状态
                        if (needHanndleEvent) {
                            // Cleared so the shared block at the end does not show the same tip a
                            // second time.
                            needHanndleEvent = false;
                            mHandler.removeMessages(32);
                            hideLoading();
                            showTip(tipString);
                        }
                        // Powering on chains a status query with its own timeout 30, so the
                        // remaining readings come from the device and not from the cached record.
                        mHandler.sendEmptyMessageDelayed(30, 10000);
                        sendControlCmd(NewRiskControlConstants.getQuerySingleDeviceStatusCmd((byte) (mProperty.getOuterAddress())
                                , (byte) (mProperty.getInnerAddress())), R.string.query_device_status);
                    } else {
                        tipString = getString(R.string.device_power_off_success);
                        // The off state blanks the readings and greys all buttons; the tip comes
                        // from the shared block below.
                        showPowerOffUi();
                    }
                    break;
                case 114:
                    // 114 is the set temperature; the raw value is shown and also inserted into
                    // the formatted tip.
                    tipString = getString(R.string.format_device_temp_control_success, controlValue);
                    mTvTmp.setText(String.valueOf(controlValue));

                    break;
                // 115 is the run mode; values 0, 1 and 2 also move the highlight between the three
                // mode buttons, matching refreshUi.
                case 115:
                    switch (controlValue) {
                        case 0:
                            tipString = getString(R.string.device_mode_cold_success);
                            mProperty.setMode(controlValue);
                            mTvMode.setText(NewRiskControlConstants.getRunModeDesc(controlValue));

                            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mSelectColor));
                            mTvControlAuto.setTextColor(mSelectColor);

                            mImgControlOut.setImageTintList(ColorStateList.valueOf(mNormalColor));
                            mTvControlOut.setTextColor(mNormalColor);

                            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mNormalColor));
                            mTvControlReplaceClound.setTextColor(mNormalColor);
                            break;
                        case 1:
                            tipString = getString(R.string.device_mode_clound_success);
                            mTvMode.setText(NewRiskControlConstants.getRunModeDesc(controlValue));
                            mProperty.setMode(controlValue);
                            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mSelectColor));
                            mTvControlReplaceClound.setTextColor(mSelectColor);

                            mImgControlOut.setImageTintList(ColorStateList.valueOf(mNormalColor));
                            mTvControlOut.setTextColor(mNormalColor);
                            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
                            mTvControlAuto.setTextColor(mNormalColor);
                            break;
                        case 2:
                            tipString = getString(R.string.device_mode_hot_success);

                            mProperty.setMode(controlValue);
                            mTvMode.setText(NewRiskControlConstants.getRunModeDesc(controlValue));
                            mImgControlOut.setImageTintList(ColorStateList.valueOf(mSelectColor));
                            mTvControlOut.setTextColor(mSelectColor);

                            mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
                            mTvControlAuto.setTextColor(mNormalColor);

                            mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mNormalColor));
                            mTvControlReplaceClound.setTextColor(mNormalColor);

                            break;
                        // Modes 3 to 5 have no button of their own, so only the text and the
                        // stored mode change, and whatever highlight was shown before stays.
                        case 3:
                            tipString = getString(R.string.device_mode_smart_success);
                            mTvMode.setText(NewRiskControlConstants.getRunModeDesc(controlValue));
                            mProperty.setMode(controlValue);

                            break;
                        case 4:
                            tipString = getString(R.string.device_mode_stronge_success);
                            mTvMode.setText(NewRiskControlConstants.getRunModeDesc(controlValue));
                            mProperty.setMode(controlValue);

                            break;
                        case 5:
                            tipString = getString(R.string.device_mode_save_success);
                            mTvMode.setText(NewRiskControlConstants.getRunModeDesc(controlValue));
                            mProperty.setMode(controlValue);

                            break;
                    }
                    break;
                // 116 is the fan speed, values 0 to 5; each case stores the speed and relabels it,
                // and the cases differ only in the tip text.
                case 116:
                    switch (controlValue) {
                        case 0:
                            tipString = getString(R.string.device_auto_speed_success);
                            mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(controlValue));
                            mProperty.setSpeed(controlValue);
                            break;
                        case 1:
                            tipString = getString(R.string.device_high_speed);
                            mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(controlValue));
                            mProperty.setSpeed(controlValue);
                            break;
                        case 2:
                            tipString = getString(R.string.device_medium_speed);
                            mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(controlValue));
                            mProperty.setSpeed(controlValue);
                            break;
                        case 3:
                            tipString = getString(R.string.device_medium_high_speed);
                            mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(controlValue));
                            mProperty.setSpeed(controlValue);
                            break;
                        case 4:
                            tipString = getString(R.string.device_low_speed);
                            mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(controlValue));
                            mProperty.setSpeed(controlValue);
                            break;
                        case 5:
                            tipString = getString(R.string.device_medium_low_speed);
                            mTvCloundSpeed.setText(NewRiskControlConstants.getCloundSpeedDesc(controlValue));
                            mProperty.setSpeed(controlValue);
                            break;
                    }
                    break;
                // Unknown codes leave tipString empty, so the spinner is not dismissed here and
                // timeout 32 can still fire.
                default:

                    break;
            }
            // A matched reply with a tip cancels timeout 32 and dismisses the spinner; for power
            // on this already happened above and the flag is now false.
            if (needHanndleEvent && !TextUtils.isEmpty(tipString)) {
                mHandler.removeMessages(32);
                hideLoading();
                showTip(tipString);
            }
            // Runs for every code, unknown ones included, refreshing the record's time stamp
            // before calling update on it.
            mProperty.updateTime();
            mProperty.update();
        }
    }

    /**
     * Handles the online reply; ison 1 means on, and any other value is shown as off.
     */
    @Override
    protected void querySingleDeviceOnlineSuccess(int ison) {
        if (null == mProperty) {
            return;
        }
        mProperty.setPowerOn(ison == 1);
        if (mProperty.isPowerOn()) {
            mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvBatteryName.setTextColor(mSelectColor);
        } else {
            showPowerOffUi();
        }
        // Only the reply to reload's query, while its timeout 28 is still pending, chains into the
        // status query; a later or unprompted reply only updates the power state.
        if (mHandler.hasMessages(28)) {
            mHandler.removeMessages(28);
            mHandler.sendEmptyMessageDelayed(30, 10000);
            // Passes -1 as the second argument, where the other calls pass a string resource id.
            sendControlCmd(NewRiskControlConstants.getQuerySingleDeviceStatusCmd((byte) (mProperty.getOuterAddress())
                    , (byte) (mProperty.getInnerAddress())), -1);
        }
        mProperty.updateTime();
        mProperty.update();
    }

    /**
     * Copies a full status reply into mProperty; only isOn is compared against 1, and the other
     * values are stored as received.
     */
    @Override
    protected void querySingleDeviceStateSuccess(int isOn, int runMode, int cloudSpeed,
                                                 int deviceTmp, int roomTemp, int hasHistoryErr) {
        if (null == mProperty) {
            return;
        }
        mProperty.setPowerOn(isOn == 1);
        mProperty.setDeviceTemp(deviceTmp);
        mProperty.setMode(runMode);
        mProperty.setSpeed(cloudSpeed);
        mProperty.setRoomTemp(roomTemp);
        mProperty.setErrorCode(hasHistoryErr);
        // The 30 check ends the loading begun by reload or power on, and the offline tip appears
        // only for such a requested query.
        if (mHandler.hasMessages(30)) {
            mHandler.removeMessages(30);
            hideLoading();
            if (!mProperty.isPowerOn()) {
                showTip(R.string.device_has_offline);
            }
        }
        // The repaint reads the values set just above, so it must come after the setters.
        if (mProperty.isPowerOn()) {
            refreshUi();
        } else {
            showPowerOffUi();
        }
        mProperty.updateTime();
        mProperty.update();
    }

    /**
     * Replaces the readings with placeholders and gives every button the normal color; mProperty
     * is left unchanged.
     */
    @Override
    protected void showPowerOffUi() {

        mTvMode.setText("--");
        mTvCloundSpeed.setText("--");
        mTvTmpRoom.setText("0℃");
        mTvTmp.setText("0");
        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvBatteryName.setTextColor(mNormalColor);


        mImgControlReplaceClound.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlReplaceClound.setTextColor(mNormalColor);

        mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlAuto.setTextColor(mNormalColor);

        mImgControlOut.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlOut.setTextColor(mNormalColor);
    }

    /**
     * Both delete hooks are empty, so this screen does nothing on delete.
     */
    @Override
    protected void deleteDevice() {

    }

    @Override
    protected void deviceDeleteSuccess() {

    }


    /**
     * Each control tap records the request in mControlCode and mControlValue, posts timeout 32,
     * then sends a command addressed by CANBEE_GATE_ID and the unit's two addresses;
     * processSingleControlSuccess matches the reply.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_control_battery://电源
                mControlCode = 113;
                // Power toggles from the cached state: when on it requests value 0, when off value
                // 1. mControlCode is set before this check, while the other buttons set it only
                // after the power check.
                if (mProperty.isPowerOn()) {
                    mControlValue = 0;
                    mHandler.sendEmptyMessageDelayed(32, 10000);
                    sendControlCmd(NewRiskControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID
                            , (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress()), R.string.device_power_off);
                } else {
                    mControlValue = 1;
                    mHandler.sendEmptyMessageDelayed(32, 10000);
                    sendControlCmd(NewRiskControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID
                            , (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress()), R.string.device_power_on);
                }
                break;
            // While the unit is off, mode and speed taps only show a tip, and no command or
            // timeout is sent.
            case R.id.lay_control_mode://模式
                if (mProperty.isPowerOn()) {
                    mControlCode = 115;
                    // Mode steps through the cycle 0, 4, 3, 2, 1, 5 and back to 0, so mode 3
                    // requests 2. Mode 5, or any value outside the cycle, falls to the last branch
                    // and requests 0.
                    if (mProperty.getMode() == 0) {
                        mControlValue = 4;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeStrongeCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_mode_stronge);
                    } else if (mProperty.getMode() == 4) {
                        mControlValue = 3;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeSmartCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_mode_smart);
                    } else if (mProperty.getMode() == 3) {
                        mControlValue = 2;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeCloundOutCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_mode_switch);
                    } else if (mProperty.getMode() == 2) {
                        mControlValue = 1;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeReplaceCloundCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_mode_switch);
                    } else if (mProperty.getMode() == 1) {
                        mControlValue = 5;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeSaveCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_mode_switch);
                    } else {
                        mControlValue = 0;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeAutoCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_mode_switch);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_clound_speed://风速
                if (mProperty.isPowerOn()) {
                    mControlCode = 116;
                    // Speed steps through 0, 4, 5, 2, 3, 1 and back to 0, so speed 5 requests 2.
                    // Speed 1, or any other value, falls to the last branch and requests 0.
                    if (mProperty.getSpeed() == 0) {
                        mControlValue = 4;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getCloundSpeedLowCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_low_speed);
                    } else if (mProperty.getSpeed() == 4) {
                        mControlValue = 5;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getCloundSpeedMediumLowCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_medium_low_speed);
                    } else if (mProperty.getSpeed() == 5) {
                        mControlValue = 2;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getCloundSpeedMediumCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_medium_speed);
                    } else if (mProperty.getSpeed() == 2) {
                        mControlValue = 3;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getCloundSpeedMediumHighCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_medium_high_speed);
                    } else if (mProperty.getSpeed() == 3) {
                        mControlValue = 1;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getCloundSpeedHighCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_high_speed);
                    } else {//其余切换为自动风速
                        mControlValue = 0;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getCloundSpeedAutoCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_auto_speed);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            // Each of the three direct mode buttons sends code 115 only when the unit is on and
            // not already in that mode, and otherwise shows a tip.
            case R.id.lay_control_replace_clound://通风模式
                if (mProperty.isPowerOn()) {
                    if (mProperty.getMode() != 1) {
                        mControlCode = 115;
                        mControlValue = 1;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeReplaceCloundCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_switch_replace_air_mode);
                    } else {
                        showTip(R.string.device_has_in_replace_air_mode);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            // Requests mode 0, the mode whose button this is in refreshUi.
            case R.id.lay_control_auto:
                if (mProperty.isPowerOn()) {
                    if (mProperty.getMode() != 0) {
                        mControlCode = 115;
                        mControlValue = 0;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeAutoCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_auto_mode_switch);
                    } else {
                        showTip(R.string.device_has_in_auto_mode);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            // Requests mode 2, which refreshUi highlights on this button.
            case R.id.lay_control_clound_out://越风模式
                if (mProperty.isPowerOn()) {
                    if (mProperty.getMode() != 2) {
                        mControlCode = 115;
                        mControlValue = 2;
                        mHandler.sendEmptyMessageDelayed(32, 10000);
                        sendControlCmd(NewRiskControlConstants.getModeCloundOutCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()), R.string.device_out_clound_mode);
                    } else {
                        showTip(R.string.device_has_in_out_clound_mode);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a queued timeout could call hideLoading and showTip up to 10 seconds after
        // the screen closed.
        removeAllMessage();
    }
}
