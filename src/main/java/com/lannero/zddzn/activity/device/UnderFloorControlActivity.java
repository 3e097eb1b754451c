/*
 * Controls one underfloor-heating indoor unit through the Can485 base activity. It finds the unit
 * in the local database from the intent's node id and outer and inner addresses, then lets the
 * user toggle power and cold protect and step the set temperature. On each reload it shows the
 * stored state, asks whether the unit is online and, once answered, asks for its full state. Every
 * command and query is guarded by a ten-second Handler timeout that the matching answer cancels.
 * Answers from the base class callbacks are written into mProperty, which is then redrawn and
 * saved through showAndStore.
 */
package com.lannero.zddzn.activity.device;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.Can485BaseActivity;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.NewRiskControlConstants;
import com.lannero.zddzn.constant.UnderFloorControlConstants;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;

/**
 * 地暖室内机控制界面
 */
public class UnderFloorControlActivity extends Can485BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tmp_room)
    TextView mTvTmpRoom;
    @BindView(R.id.tv_tmp)
    TextView mTvTmp;
    @BindView(R.id.img_control_battery)
    ImageView mImgControlBattery;
    @BindView(R.id.tv_battery_name)
    TextView mTvBatteryName;
    @BindView(R.id.img_control_cold_protect)
    ImageView mImgControlColdProtect;
    @BindView(R.id.tv_cold_protect_name)
    TextView mTvColdProtectName;

    /**
     * Holds the three timeouts: 32 for a control command, 28 for the online query and 30 for the
     * status query. Each case drops the loading state and shows its own failure tip, and any other
     * what is ignored. Built with the no-argument constructor, it runs on the thread that creates
     * the activity, so its cases may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 32:
                    // 控制超时
                    hideLoading();
                    showTip(R.string.action_timeout);
                    break;
                case 30:
                    hideLoading();
                    showTip(R.string.query_device_status_failed);
                    break;
                case 28:
                    hideLoading();
                    showTip(R.string.query_online_failed);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_under_floor_control_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each absent extra becomes -1 and is passed to the lookup unchanged.
        int todoNodeId = getIntent().getIntExtra("nodeId", -1);
        int todoOuterAddr = getIntent().getIntExtra("out_address", -1);
        int todoInnerAddr = getIntent().getIntExtra("inner_address", -1);
        mProperty = GreenDaoUtil.getCan485ChildDeviceByNodeId(todoNodeId, todoOuterAddr, todoInnerAddr);
        // The return after finish keeps the code below from using a null mProperty, because finish
        // does not stop the current method.
        if (mProperty == null) {
            LogUtil.d("没有查询到指定的室内机!");
            finish();
            return;
        }
        // The title set after this call joins the two addresses: outer 2 and inner 5 show as
        // 地暖室内机(2-5).
        updateTitle();
        //设置标题
        mTvTitle.setText("地暖室内机(" + mProperty.getOuterAddress() + "-" + mProperty.getInnerAddress() + ")");
    }

    @Override
    protected void reload() {
        super.reload();
        // Draws the stored state first, so the screen is filled while the unit is being queried.
        if (mProperty != null) {
            if (mProperty.isPowerOn()) {
                refreshUi();
            } else {
                showPowerOffUi();
            }
            // Arms the online-query timeout before sending. querySingleDeviceOnlineSuccess moves
            // on to the status query only while this message 28 is still pending, so a late answer
            // after the timeout only updates power.
            mHandler.sendEmptyMessageDelayed(28, 10000);
            // Addresses are cast to byte, so values above 127 wrap to negative numbers; for
            // example, 200 becomes -56.
            byte[] onlineCmd = NewRiskControlConstants.getQuerySingleDeviceOnlineCmd((byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress());
            sendControlCmd(onlineCmd, R.string.query_device_status);
        }
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    /**
     * The off state shows 0 for room and set temperature and greys both toggles, whatever
     * mProperty holds. The stored values are left untouched.
     */
    @Override
    protected void showPowerOffUi() {
        mTvTmpRoom.setText("0℃");
        mTvTmp.setText("0");

        mTvBatteryName.setTextColor(mNormalColor);
        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mNormalColor));

        mTvColdProtectName.setTextColor(mNormalColor);
        mImgControlColdProtect.setImageTintList(ColorStateList.valueOf(mNormalColor));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The set temperature moves in steps of 1 and is held within 5 to 90 here: at 5 a
            // press only shows a tip, and at 6 it sends 5.
            case R.id.img_tmp_del:        //减少设定温度
                if (!mProperty.isPowerOn()) {
                    showTip(R.string.device_stop_running);
                    return;
                }
                if (mProperty.getDeviceTemp() <= 5) {
                    showTip(R.string.devide_temp_lower);
                    return;
                }
                // Each command arms message 32 for 10 s; its answer removes it.
                mControlCode = -126;
                mHandler.sendEmptyMessageDelayed(32, 10 * 1000);
                // mControlCode and mControlValue record the pending command so that
                // processSingleControlSuccess can match its answer. -126 is 0x82 read as a signed
                // byte, and the value comes from the stored temperature, so 21 sends 20.
                mControlValue = mProperty.getDeviceTemp() - 1;
                byte[] delSetTmpCmd = UnderFloorControlConstants.
                        getTempCmd(CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress(), (byte) mControlValue);
                sendControlCmd(delSetTmpCmd, R.string.device_temp_del);
                break;

            case R.id.img_tmp_add:        //增加设定温度
                if (!mProperty.isPowerOn()) {
                    showTip(R.string.device_stop_running);
                    return;
                }
                // At 90 a press only shows a tip. At 89 it sends 90, which still fits in a signed
                // byte.
                if (mProperty.getDeviceTemp() >= 90) {
                    showTip(R.string.devide_temp_higher);
                    return;
                }
                mControlCode = -126;
                mHandler.sendEmptyMessageDelayed(32, 10 * 1000);
                mControlValue = mProperty.getDeviceTemp() + 1;
                byte[] addSetTmpCmd = UnderFloorControlConstants.getTempCmd(CanDeviceConstants.CANBEE_GATE_ID,
                        (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress(), (byte) mControlValue);
                sendControlCmd(addSetTmpCmd, R.string.device_temp_add);
                break;

            // This toggle switches the unit's power. It is the only control here that works while
            // the unit is off, and in that case it sends power-on. -127 is 0x81 read as a signed
            // byte.
            case R.id.lay_control_battery:    //控制电池阀
                mControlCode = -127;
                if (mProperty.isPowerOn()) {    //电池阀开了在，我们就关掉
                    // The expected answer value follows the command: 0 after power off and 1 after
                    // power on.
                    mControlValue = 0;
                    mHandler.sendEmptyMessageDelayed(32, 10 * 1000);
                    byte[] closeBat = UnderFloorControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID,
                            (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress());
                    sendControlCmd(closeBat, R.string.device_power_off);
                } else {
                    mControlValue = 1;
                    mHandler.sendEmptyMessageDelayed(32, 10 * 1000);
                    byte[] openBat = UnderFloorControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID,
                            (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress());
                    sendControlCmd(openBat, R.string.device_power_on);
                }
                break;

            case R.id.lay_control_cold_protect:    //控制防冻阀
                // Cold protect changes only while the unit is on. -124 is 0x84 read as a signed
                // byte, and the command sent is the opposite of the stored flag.
                if (!mProperty.isPowerOn()) {
                    showTip(R.string.device_stop_running);
                    return;
                }
                mControlCode = -124;
                if (mProperty.isColdProtectEnable()) {
                    mControlValue = 0;
                    mHandler.sendEmptyMessageDelayed(32, 10 * 1000);
                    byte[] closeCold = UnderFloorControlConstants.getPowerOffColdProtectCmd(CanDeviceConstants.CANBEE_GATE_ID,
                            (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress());
                    sendControlCmd(closeCold, R.string.device_cold_protect_close);
                } else {
                    mControlValue = 1;
                    mHandler.sendEmptyMessageDelayed(32, 10 * 1000);
                    byte[] openCold = UnderFloorControlConstants.getPowerOnColdProtectCmd(CanDeviceConstants.CANBEE_GATE_ID,
                            (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress());
                    sendControlCmd(openCold, R.string.device_cold_protect_open);
                }
                break;
        }
    }

    @Override
    protected void deleteDevice() {
        //do nothing
    }

    /**
     * Shows room and set temperature as stored, with the set temperature as a bare number. Each
     * toggle is tinted mSelectColor when on and mNormalColor when off.
     */
    @Override
    protected void refreshUi() {
        mTvTmpRoom.setText(mProperty.getRoomTemp() + "℃");
        mTvTmp.setText(String.valueOf(mProperty.getDeviceTemp()));
        //电池阀
        if (mProperty.isPowerOn()) {
            mTvBatteryName.setTextColor(mSelectColor);
            mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
        } else {
            mTvBatteryName.setTextColor(mNormalColor);
            mImgControlBattery.setImageTintList(ColorStateList.valueOf(mNormalColor));
        }

        if (mProperty.isColdProtectEnable()) {
            //防冻阀
            mTvColdProtectName.setTextColor(mSelectColor);
            mImgControlColdProtect.setImageTintList(ColorStateList.valueOf(mSelectColor));
        } else {
            mTvColdProtectName.setTextColor(mNormalColor);
            mImgControlColdProtect.setImageTintList(ColorStateList.valueOf(mNormalColor));
        }
    }

    /**
     * The answer to reload's online query goes on to the status query, under its own timeout (30),
     * as in NewRiskControlActivity; any answer updates the power state.
     */
    @Override
    protected void querySingleDeviceOnlineSuccess(int onlineState) {
        // Only an online state of 1 counts as powered on; every other value counts as off.
        mProperty.setPowerOn(onlineState == 1);
        if (mHandler.hasMessages(28)) {
            mHandler.removeMessages(28);
            mHandler.sendEmptyMessageDelayed(30, 10000);
            // No tip resource is given (-1) for this follow-up query.
            sendControlCmd(NewRiskControlConstants.getQuerySingleDeviceStatusCmd((byte) mProperty.getOuterAddress(),
                    (byte) mProperty.getInnerAddress()), -1);
        }
        showAndStore();
    }

    @Override
    protected void deviceDeleteSuccess() {
    }

    /**
     * Power (0x81), set temperature (0x82) and cold protect (0x84) as the unit reports them. Only
     * the answer to the command last sent clears its timeout and shows a tip.
     */
    @Override
    protected void processSingleControlSuccess(int controlCode, int value) {
        // tip stays null for any other control code, so such an answer only redraws and saves the
        // unit.
        String tip = null;
        switch (controlCode) {
            // The state is updated for a known code even when the answer does not belong to the
            // pending command.
            case -127:
                mProperty.setPowerOn(value == 1);
                tip = getString(value == 1 ? R.string.device_power_on_success : R.string.device_power_off_success);
                break;
            case -126:
                mProperty.setDeviceTemp(value);
                tip = getString(R.string.format_device_temp_control_success, value);
                break;
            case -124:
                mProperty.setColdProtectEnable(value == 1);
                tip = value == 1 ? "防冻保护已开启" : "防冻保护已关闭";
                break;
        }
        // After a raise from 20 to 21 (pending -126, 21), an answer (-126, 21) clears timeout 32.
        // An answer (-126, 20) still updates the stored temperature but leaves the timeout armed.
        if (tip != null && mControlCode == controlCode && mControlValue == value) {
            mHandler.removeMessages(32);
            hideLoading();
            showTip(tip);
        }
        showAndStore();
    }

    @Override
    protected void processMulDeviceControlSucess(int controlCode, int value) {
    }

    @Override
    protected void processAllDeviceControlSuccess(int controlCode, int value) {
    }

    /** The unit's state: its cold protect stands where other units report their fan speed. */
    @Override
    protected void querySingleDeviceStateSuccess(int power, int mode, int coldProtect, int deviceTemp, int roomTemp, int errorCode) {
        // Power and cold protect count as on only for the value 1. The mode value is not kept.
        mProperty.setPowerOn(power == 1);
        mProperty.setColdProtectEnable(coldProtect == 1);
        mProperty.setDeviceTemp(deviceTemp);
        mProperty.setRoomTemp(roomTemp);
        mProperty.setErrorCode(errorCode);
        // Loading is hidden only when this answers a pending status query. Answers that arrive
        // without one still update and store the unit.
        if (mHandler.hasMessages(30)) {
            mHandler.removeMessages(30);
            hideLoading();
        }
        showAndStore();
    }

    /** Shows the unit as it now stands, and stores it. */
    private void showAndStore() {
        if (mProperty.isPowerOn()) {
            refreshUi();
        } else {
            showPowerOffUi();
        }
        mProperty.updateTime();
        mProperty.update();
    }
}
