/*
 * Shows and drives one indoor air-conditioner unit, or every unit under a node when no single unit
 * matches the intent extras. initData picks the unit record held in mProperty and the mode flag
 * mControlAll. Each button in onClick records the operation it sends in mControlCode and
 * mControlValue, arms a 10 s timeout on mHandler and sends either a group command or a per-unit
 * command. Replies come back through the process… and query… callbacks. These store the new state
 * on the unit records, persist them with update() and repaint the widgets. Delayed handler
 * messages serve as timeouts, and a callback tests whether one is still pending to decide whether
 * its reply answers a request made from this screen.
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
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;

import java.util.List;

/**
 * 中央空调控制界面。
 */
public class AirConditionControlActivity extends Can485BaseActivity{
    /**
     * Each control is an icon and label pair. Both are tinted together, with mSelectColor when the
     * control is active and with mNormalColor otherwise.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_battery)
    TextView mTvBatteryName;
    @BindView(R.id.img_control_battery)
    ImageView mImgControlBattery;
    @BindView(R.id.tv_control_cold)
    TextView mTvControlCold;
    @BindView(R.id.img_control_cold)
    ImageView mImgControlCold;
    @BindView(R.id.tv_control_hot)
    TextView mTvControlHot;
    @BindView(R.id.img_control_hot)
    ImageView mImgControlHot;
    @BindView(R.id.tv_control_clound_speed)
    TextView mTvControlCloundSpeed;
    @BindView(R.id.img_control_clound_speed)
    ImageView mImgControlCloundSpeed;
    @BindView(R.id.tv_control_auto)
    TextView mTvControlAuto;
    @BindView(R.id.img_control_auto)
    ImageView mImgControlAuto;

    /**
     * Status read-outs for run mode, fan speed, target temperature and room temperature;
     * showPowerOffUi resets them to placeholders.
     */
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_clound_speed)
    TextView mTvCloundSpeed;
    @BindView(R.id.tv_tmp)
    TextView mTvTmp;
    @BindView(R.id.tv_tmp_room)
    TextView mTvTmpRoom;

    /**
     * Delayed messages on this handler are timeouts: 28 for the online query, 30 for the status
     * query, 22 for delete and 32 for a control command. This class arms 30, 22 and 32 before
     * sending a request and removes each one when its reply arrives, so a message that fires means
     * no answer came in time.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 28:
                    //查询设备在离线状态超时。
                    if(loading()){
                        // Only reacts while loading() is true, so a timeout whose request was
                        // already answered and whose loading was hidden changes nothing.
                        hideLoading();
                        showTip(R.string.query_online_failed);
                        // A unit that gave no answer is treated as off, so every control is drawn
                        // grey.
                        mProperty.setPowerOn(false);
                        showPowerOffUi();
                    }
                    break;

                case 30:
                    //查询设备状态超时
                    if(loading()){
                        hideLoading();
                        showTip(R.string.query_device_status_failed);
                        mProperty.setPowerOn(false);
                        showPowerOffUi();
                    }
                    break;

                // Timeout for the delete request sent by deleteDevice, armed for 30 s.
                case 22:
                    if(loading()){
                        hideLoading();
                        showTip(R.string.deviceunbind_failed);
                    }
                    break;

                // Timeout for a control command sent from onClick, armed for 10 s.
                case 32:
                    if(loading()){
                        hideLoading();
                        showTip(R.string.action_timeout);
                    }
                    break;

                    default:
                        break;
            }
        }
    };

    /**
     * Cancels every pending timeout. reload calls it before arming a fresh status timeout, and
     * onDestroy calls it so no timeout runs against a closed screen.
     */
    private void removeAllMessage(){
        if(mHandler != null){
            mHandler.removeMessages(32);
            mHandler.removeMessages(28);
            mHandler.removeMessages(30);
            mHandler.removeMessages(22);
        }
    }

    /**
     * 数据初始化。
     */
    @Override
    protected void initData() {
        // Missing extras default to -1. The lookup by node, outer address and inner address
        // decides the mode: a match gives single-unit control, and no match gives group control
        // over the node's unit list.
        super.initData();
        int nodeId = getIntent().getIntExtra("nodeId",-1);
        int outAddress = getIntent().getIntExtra("out_address",-1);
        int innerAddress = getIntent().getIntExtra("inner_address",-1);
        mProperty = GreenDaoUtil.getCan485ChildDeviceByNodeId(nodeId,
                outAddress,innerAddress);
        if(mProperty == null){
            //总控制
            mControlAll = true;
            // Group mode shows the node's first unit as its representative, and all commands then
            // go out through getControlAllCmd with only a code and a value.
            List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
            if(list != null && list.size() > 0){
                mProperty = list.get(0);
            }
            // With no units under the node there is nothing to control, so the screen closes.
            if(mProperty == null){
                LogUtil.d("没有找到中央空调内机设备.");
                finish();
            }else{
                setTittleText("中央空调总控");
            }
        }else{
            mControlAll = false;// 个人控制
            updateTitle();
            // The title shows the unit as outer-inner address; for example outer 1 and inner 3
            // give 空调室内机(1-3).
            mTvTitle.setText("空调室内机("+mProperty.getOuterAddress()+"-"+
                    mProperty.getInnerAddress()+")");
        }
    }

    /**
     * Reloads the unit from the database by its three keys and closes the screen if the unit is
     * gone. Otherwise it redraws and, while loading is still shown, sends a status query again.
     */
    public void stateChanged() {
        LogUtil.d("控制配置发生改变.");
        if(mProperty != null){
            CanBee485DeviceProperty property = GreenDaoUtil.getCan485ChildDeviceByNodeId(
                    mProperty.getNodeId(), mProperty.getOuterAddress(),mProperty.getInnerAddress());
            if(property == null){
                finish();
                return;
            }
            mProperty = property;
            refreshUi();
            // The -1 passed here in place of a string resource matches the other background
            // queries in this class.
            if(loading()){
                sendControlCmd(AirConditionControlConstants.getQuerySingleDeviceStatusCmd(
                        (byte) mProperty.getOuterAddress(), (byte) mProperty.getInnerAddress()),
                        -1);
            }
        }
    }

    /**
     * Clears stale timeouts, arms the 10 s status timeout 30 and draws the cached state before
     * querying the unit. The reply reaches querySingleDeviceStateSuccess, which removes message 30
     * and hides the loading.
     */
    @Override
    protected void reload() {
        super.reload();
        if(mProperty != null){
            removeAllMessage();
            mHandler.sendEmptyMessageDelayed(30,10000);
            refreshUi();
            sendControlCmd(AirConditionControlConstants.getQuerySingleDeviceStatusCmd(
                    (byte) mProperty.getOuterAddress(),(byte) mProperty.getInnerAddress()),
                    R.string.query_device_status);
        }
    }

    /**
     * Each button stores its code and value in mControlCode and mControlValue so the reply
     * handlers can recognise their own answer, then arms timeout 32. Apart from power, every
     * button needs the unit to be on. mControlAll chooses between a group command, which carries
     * code and value, and a per-unit command, which also carries the outer and inner addresses
     * cast to byte.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_tmp_add:
                //升温。
                if(mProperty.isPowerOn()){
                    // The target temperature is kept within 16 to 30. At 29 a press sends 30, and
                    // the next press only shows a tip and sends nothing.
                    if(mProperty.getDeviceTemp() >= 30){
                        showTip(R.string.devide_temp_higher);
                        return;
                    }
                    // Code 50 means temperature. The same number is the code byte of the group
                    // command and the code the reply callbacks compare against.
                    mControlCode = 50;
                    mControlValue = mProperty.getDeviceTemp() + 1;
                    mHandler.sendEmptyMessageDelayed(32,10000);
                    if(mControlAll){
                        sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                CanDeviceConstants.CANBEE_GATE_ID, (byte) 50,
                                (byte) mControlValue), R.string.device_temp_add);
                    }else{
                        sendControlCmd(AirConditionControlConstants.getTempControlCmd(
                                CanDeviceConstants.CANBEE_GATE_ID,
                                (byte) mProperty.getOuterAddress(),(byte)mProperty.getInnerAddress(),
                                (byte)mControlValue),R.string.device_temp_add);
                    }
                }else{
                    showTip(R.string.device_stop_running);
                }
                break;

            case R.id.img_tmp_del:
                //降温
                if(mProperty.isPowerOn()){
                    // Lower bound: at 17 a press sends 16, and at 16 the press is refused with a
                    // tip.
                    if(mProperty.getDeviceTemp() <= 16){
                        showTip(R.string.devide_temp_lower);
                        return;
                    }
                    mControlCode = 50;
                    mControlValue = mProperty.getDeviceTemp() - 1;
                    mHandler.sendEmptyMessageDelayed(32,10000);
                    if(mControlAll){
                        sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                CanDeviceConstants.CANBEE_GATE_ID, (byte) 50,
                                (byte) mControlValue), R.string.device_temp_del);
                    }else{
                        sendControlCmd(AirConditionControlConstants.getTempControlCmd(
                                CanDeviceConstants.CANBEE_GATE_ID,
                                (byte) mProperty.getOuterAddress(),(byte)mProperty.getInnerAddress(),
                                (byte)mControlValue),R.string.device_temp_del);
                    }
                }else{
                    showTip(R.string.device_stop_running);
                }
                break;

            case R.id.lay_control_auto:
                //依次切换运行模式：制热→制冷→送风→除湿→制热
                if(mProperty.isPowerOn()){
                    // Code 51 means run mode.
                    mControlCode = 51;
                    mHandler.sendEmptyMessageDelayed(32,10000);
                    // Mode values here are 8 for heat, 1 for cool, 4 for fan and 2 for dehumidify.
                    // Any value other than 8, 1 or 4 falls to the last branch and is sent 8; for
                    // example a unit in mode 2 goes to heat.
                    if(mProperty.getMode() == 8){
                        mControlValue = 1;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 51,
                                    (byte) 1),R.string.device_mode_cold);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getColdControlCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_mode_cold);
                        }
                    }else if(mProperty.getMode() == 1){
                        mControlValue = 4;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 51,
                                    (byte) 4),R.string.device_mode_clound);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getCloundControlCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_mode_clound);
                        }
                    }else if(mProperty.getMode() == 4){
                        mControlValue = 2;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 51,
                                    (byte) 2),R.string.device_mode_hudimy);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getHudimifyControlCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_mode_hudimy);
                        }
                    }else{
                        mControlValue = 8;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 51,
                                    (byte) 8),R.string.device_mode_hot);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getHotControlCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_mode_hot);
                        }
                    }
                }else{
                    showTip(R.string.device_stop_running);
                }
                break;

            case R.id.lay_control_battery:
                //开机关机操作
                mControlCode = 49;
                mHandler.sendEmptyMessageDelayed(32,10000);
                if(mProperty.isPowerOn()){
                    mControlValue = 0;
                    if(mControlAll){
                        sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                CanDeviceConstants.CANBEE_GATE_ID,
                                (byte) 49,(byte) 0),
                                R.string.device_power_off);
                    }else{
                        sendControlCmd(AirConditionControlConstants.getPowerOffCmd(
                                CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()),R.string.device_power_off);
                    }
                }else{
                    mControlValue = 1;
                    if(mControlAll){
                        sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                CanDeviceConstants.CANBEE_GATE_ID,
                                (byte) 49,
                                (byte) 1), R.string.device_power_on);
                    }else{
                        sendControlCmd(AirConditionControlConstants.getPowerOnCmd(
                                CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()),R.string.device_power_on);
                    }
                }
                break;


            case R.id.lay_control_clound_speed:
                //转变风速
                if(mProperty.isPowerOn()){
                    // Code 52 means fan speed.
                    mControlCode = 52;
                    mHandler.sendEmptyMessageDelayed(32,10000);
                    // Speed cycles 4→5→2→3→1→4, which the tip strings name as low, medium-low,
                    // medium, medium-high and high. Any speed not in that list restarts at 4.
                    if(mProperty.getSpeed() == 4){
                        //如果是低速，变成中低速
                        mControlValue = 5;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 52,
                                    (byte) 5),R.string.device_medium_low_speed);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getCloundSpeedMediumLowCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_medium_low_speed);
                        }
                    }else if(mProperty.getSpeed() == 5){
                        mControlValue = 2;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 52,
                                    (byte) 2),R.string.device_medium_speed);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getCloundSpeedMediumCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_medium_speed);
                        }
                    }else if(mProperty.getSpeed() == 2){
                        mControlValue = 3;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 52,
                                    (byte) 3),R.string.device_medium_high_speed);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getCloundSpeedMediumHighCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_medium_high_speed);
                        }
                    }else if(mProperty.getSpeed() == 3){
                        mControlValue = 1;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 52,
                                    (byte) 1),R.string.device_high_speed);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getCloundSpeedHighCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_high_speed);
                        }
                    }else{
                        mControlValue = 4;
                        if(mControlAll){
                            sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID,
                                    (byte) 52,
                                    (byte) 4),R.string.device_low_speed);
                        }else{
                            sendControlCmd(AirConditionControlConstants.getCloundSpeedLowCmd(
                                    CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),R.string.device_low_speed);
                        }
                    }
                }else{
                    showTip(R.string.device_stop_running);
                }
                break;


            case R.id.lay_control_cold:
                //制冷
                if(mProperty.isPowerOn()){
                    // Already cooling: only a tip shows, and no command is sent and no timeout is
                    // armed.
                    if(mProperty.getMode() == 1){
                        showTip(R.string.device_has_in_code_mode);
                        return;
                    }
                    mControlCode = 51;
                    mControlValue = 1;
                    mHandler.sendEmptyMessageDelayed(32,10000);
                    if(mControlAll){
                        sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                CanDeviceConstants.CANBEE_GATE_ID,
                                (byte) 51,
                                (byte) 1),R.string.device_mode_cold);
                    }else{
                        sendControlCmd(AirConditionControlConstants.getColdControlCmd(
                                CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()),R.string.device_mode_cold);
                    }
                }else{
                    showTip(R.string.device_stop_running);
                }
                break;

                //制热
            case R.id.lay_control_hot:
                if(mProperty.isPowerOn()){
                    // Already heating: as for cooling, only a tip shows and nothing is sent.
                    if(mProperty.getMode() == 8){
                        showTip(R.string.device_has_in_hot_mode);
                        return;
                    }
                    mControlCode = 51;
                    mControlValue = 8;
                    mHandler.sendEmptyMessageDelayed(32,10000);
                    if(mControlAll){
                        sendControlCmd(AirConditionControlConstants.getControlAllCmd(
                                CanDeviceConstants.CANBEE_GATE_ID,
                                (byte) 51,
                                (byte) 8),R.string.device_mode_hot);
                    }else{
                        sendControlCmd(AirConditionControlConstants.getHotControlCmd(
                                CanDeviceConstants.CANBEE_GATE_ID, (byte) mProperty.getOuterAddress(),
                                (byte) mProperty.getInnerAddress()),R.string.device_mode_hot);
                    }
                }else{
                    showTip(R.string.device_stop_running);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending timeouts after the base teardown so no delayed message touches the
        // destroyed views.
        super.onDestroy();
        removeAllMessage();
    }

    /**
     * Greys every control pair and resets the read-outs to placeholders. refreshUi also paints
     * this baseline first and then draws over it.
     */
    @Override
    protected void showPowerOffUi() {
        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvBatteryName.setTextColor(mNormalColor);
        mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlCold.setTextColor(mNormalColor);
        mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlHot.setTextColor(mNormalColor);
        mImgControlCloundSpeed.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlCloundSpeed.setTextColor(mNormalColor);
        mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlAuto.setTextColor(mNormalColor);
        mTvMode.setText("--");
        mTvCloundSpeed.setText("--");
        mTvTmp.setText("0");
        mTvTmpRoom.setText("0℃");
    }

    @Override
    protected void refreshUi() {
        //默认刷新。
        showPowerOffUi();
        // With the unit off the baseline grey state is final.
        if(!mProperty.isPowerOn()){
            return;
        }
        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
        mTvBatteryName.setTextColor(mSelectColor);
        // Only cool (1) and heat (8) have a button to highlight. In fan or dehumidify mode both
        // stay grey while the mode text still names the mode.
        if(mProperty.getMode() == 1){
            mImgControlCold.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvControlCold.setTextColor(mSelectColor);
        }else if(mProperty.getMode() == 8){
            mImgControlHot.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvControlHot.setTextColor(mSelectColor);
        }
        mTvMode.setText(AirConditionControlConstants.getRunModeDesc(mProperty.getMode()));
        mTvCloundSpeed.setText(AirConditionControlConstants.getCloundSpeedDesc(mProperty.getSpeed()));
        mTvTmpRoom.setText(mProperty.getRoomTemp()+"℃");
        mTvTmp.setText(String.valueOf(mProperty.getDeviceTemp()));
    }

    /**
     * Arms the 30 s delete timeout before checking the socket. When there is no socket or it is
     * disconnected, only a tip shows and no loading is shown, so the later timeout is skipped by
     * the loading() check.
     */
    @Override
    protected void deleteDevice() {
        mHandler.removeMessages(22);
        mHandler.sendEmptyMessageDelayed(22,30000);
        if(MySocket.getInstance() != null &&
                MySocket.getInstance().isConnect()){
            showLoading(R.string.delete_device_please_wait);
            MySocket.getInstance().sendData(getDeleteData());
        }else{
            showTip(R.string.device_offline);
        }
    }

    /**
     * Hides the loading shown by deleteDevice and closes the screen; onDestroy then removes the
     * still-pending delete timeout.
     */
    @Override
    protected void deviceDeleteSuccess() {
        hideLoading();
        showTip(R.string.device_unbind_success);
        finish();
    }

    /**
     * Applies a reply for one unit. It updates mProperty and the widgets tied to the code (49
     * power, 52 speed, 51 mode, 50 temperature), then persists the unit. The tip is shown and
     * loading hidden only when the code equals mControlCode.
     */
    @Override
    protected void processSingleControlSuccess(int code, int value) {
        /**
         * 最主要还是针对单个操作。
         */
        if(mProperty == null){
            return;
        }
        String tip = "";
        // Only the code is compared, not the value. For example, any temperature reply ends a
        // pending temperature command, and mControlCode stays as it is afterwards.
        boolean isCurControl = mControlCode == code ? true : false;
        switch(code){
            case 49:
                if(value == 1){
                    tip = getString(R.string.device_power_on_success);
                    mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
                    mTvBatteryName.setTextColor(mSelectColor);
                    mProperty.setPowerOn(true);
                    //开机后延时查询设备状态
                    if(isCurControl){
                        // After power-on the pending operation ends here, and isCurControl is
                        // cleared so the shared block at the end does not show the tip twice.
                        mHandler.removeMessages(32);
                        hideLoading();
                        isCurControl = false;
                        showTip(tip);
                    }
                    // The status query is sent after a 2 s delay, but its 10 s timeout starts now.
                    // The query therefore has about 8 s to answer before message 30 greys the
                    // screen as powered off.
                    mHandler.sendEmptyMessageDelayed(30,10000);
                    showLoading(R.string.query_device_status);
                    mHandler.postDelayed(()-> sendControlCmd(AirConditionControlConstants.
                            getQuerySingleDeviceStatusCmd((byte) mProperty.getOuterAddress(),
                                    (byte) mProperty.getInnerAddress()),-1),2000);
                }else{
                    // On power-off the screen is greyed, and isCurControl stays set so the shared
                    // block below ends the loading and shows the tip.
                    tip = getString(R.string.device_power_off_success);
                    showPowerOffUi();
                    mProperty.setPowerOn(false);
                }
                break;

            case 52:
                // The speed is stored for any value, but the read-out and tip change only for 1 to
                // 5. Any other value leaves tip empty, so the shared block is skipped and timeout
                // 32 stays pending.
                mProperty.setSpeed(value);
                switch (value){
                    case 1:
                        tip = getString(R.string.device_high_speed_success);
                        mTvCloundSpeed.setText(AirConditionControlConstants.
                                getCloundSpeedDesc(value));
                        break;

                    case 2:
                        tip = getString(R.string.device_medium_speed_success);
                        mTvCloundSpeed.setText(AirConditionControlConstants.
                                getCloundSpeedDesc(value));
                        break;

                    case 3:
                        tip = getString(R.string.device_medium_high_speed_success);
                        mTvCloundSpeed.setText(AirConditionControlConstants.
                                getCloundSpeedDesc(value));
                        break;

                    case 4:
                        tip = getString(R.string.device_low_speed_success);
                        mTvCloundSpeed.setText(AirConditionControlConstants.
                                getCloundSpeedDesc(value));
                        break;

                    case 5:
                        tip = getString(R.string.device_medium_low_speed_success);
                        mTvCloundSpeed.setText(AirConditionControlConstants.
                                getCloundSpeedDesc(value));
                        break;

                        default:
                            break;
                }
                break;


            case 51:{
                // The mode is stored only for 1, 8, 2 and 4. Cool and heat each highlight their
                // own pair and grey the other; fan and dehumidify grey both.
                switch (value){
                    case 1:
                        tip = getString(R.string.device_mode_cold_success);
                        mImgControlCold.setImageTintList(ColorStateList.valueOf(mSelectColor));
                        mTvControlCold.setTextColor(mSelectColor);
                        mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
                        mTvControlHot.setTextColor(mNormalColor);
                        mProperty.setMode(value);
                        mTvMode.setText(AirConditionControlConstants.getRunModeDesc(value));
                        break;

                    case 8:
                        tip = getString(R.string.device_mode_hot_success);
                        mImgControlHot.setImageTintList(ColorStateList.valueOf(mSelectColor));
                        mTvControlHot.setTextColor(mSelectColor);
                        mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
                        mTvControlCold.setTextColor(mNormalColor);
                        mProperty.setMode(value);
                        mTvMode.setText(AirConditionControlConstants.getRunModeDesc(value));
                        break;

                    case 2:
                        tip = getString(R.string.device_mode_hudimy_success);
                        mTvMode.setText(AirConditionControlConstants.getRunModeDesc(value));
                        mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
                        mTvControlHot.setTextColor(mNormalColor);
                        mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
                        mTvControlCold.setTextColor(mNormalColor);
                        mProperty.setMode(value);
                        break;

                    case 4:
                        tip = getString(R.string.device_mode_clound_success);
                        mTvMode.setText(AirConditionControlConstants.getRunModeDesc(value));
                        mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
                        mTvControlHot.setTextColor(mNormalColor);
                        mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
                        mTvControlCold.setTextColor(mNormalColor);
                        mProperty.setMode(value);
                        break;
                        default:
                            break;
                }
                break;
            }

            case 50:
                // The reply value is both the new target temperature and the number formatted into
                // the tip.
                tip = getString(R.string.format_device_temp_control_success,value);
                mProperty.setDeviceTemp(value);
                mTvTmp.setText(String.valueOf(value));
                break;

                default:
                    break;
        }
        // Every reply is stamped and persisted, including codes this switch does not handle.
        mProperty.updateTime();
        mProperty.update();
        //当前的操作需要提示
        if(isCurControl && !TextUtils.isEmpty(tip)){
            mHandler.removeMessages(32);
            hideLoading();
            showTip(tip);
        }
    }

    /**
     * Applies a group reply to every unit of the node. It reloads the node's list from the
     * database, writes the field for the code on each unit, stamps it and persists it. It then
     * shows the first unit as the representative.
     */
    @Override
    protected void processAllDeviceControlSuccess(int code, int value) {
        if(mProperty == null){
            return;
        }
        List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(mProperty.getNodeId());
        // An empty list means the node's units have changed since the screen opened, so the screen
        // closes.
        if(list == null || list.size() == 0 ){
            LogUtil.d("设备信息发生改变,请重新进入页面.");
            finish();
            return;
        }
        String tip = "";
        switch(code){
            case 49:
                for(CanBee485DeviceProperty tmp : list){
                    // Value 1 stores on, and any other value, 0 included, stores off.
                    tmp.setPowerOn((value == 1 ? true : false));
                    tmp.updateTime();
                    tmp.update();
                }
                switch (value){
                    case 1:
                        tip = getString(R.string.device_power_on_success);
                        break;

                    case 0:
                        tip = getString(R.string.device_power_off_success);
                        break;

                        default:
                            break;
                }
                break;

            case 51:
                for(CanBee485DeviceProperty tmp : list){
                    tmp.setMode(value);
                    tmp.updateTime();
                    tmp.update();
                }
                switch (value){
                    case 1:
                        tip = getString(R.string.device_mode_cold_success);
                        break;

                    case 8:
                        tip = getString(R.string.device_mode_hot_success);
                        break;

                    case 2:
                        tip = getString(R.string.device_mode_hudimy_success);
                        break;

                    case 4:
                        tip = getString(R.string.device_mode_clound_success);
                        break;
                    default:
                        break;
                }
                break;

            case 52:
                for(CanBee485DeviceProperty tmp : list){
                    tmp.setSpeed(value);
                    tmp.updateTime();
                    tmp.update();
                }
                switch (value){
                    case 1:
                        tip = getString(R.string.device_high_speed_success);
                        break;

                    case 2:
                        tip = getString(R.string.device_medium_speed_success);
                        break;

                    case 3:
                        tip = getString(R.string.device_medium_high_speed_success);
                        break;

                    case 4:
                        tip = getString(R.string.device_low_speed_success);
                        break;

                    case 5:
                        tip = getString(R.string.device_medium_low_speed_success);
                        break;
                        default:
                            break;
                }
                break;

            case 50:
                for(CanBee485DeviceProperty tmp : list){
                    tmp.setDeviceTemp(value);
                    tmp.updateTime();
                    tmp.update();
                }
                tip = getString(R.string.format_device_temp_control_success,value);
                break;
                default:
                    break;
        }
        // Unlike the single-unit handler, both code and value must match the pending button. For
        // example, a pending change to speed 5 is not ended by a group reply carrying speed 2. The
        // pair is then reset to -1 so a repeated reply does not end it again.
        if(code == mControlCode && value == mControlValue){
            //当前的操作需要提示
            mHandler.removeMessages(32);
            hideLoading();
            if(!TextUtils.isEmpty(tip)){
                showTip(tip);
            }
            mControlCode = -1;
            mControlValue = -1;
        }
        // Reassigned after the loops so refreshUi draws the values just stored on the first unit,
        // the same representative initData picks.
        mProperty = list.get(0);
        refreshUi();
    }

    /**
     * Replies that cover only some of the units are ignored on this screen.
     */
    @Override
    protected void processMulDeviceControlSucess(int code, int value) {

    }

    /**
     * Stores the power state (1 is on, anything else is off), paints only the power pair and
     * persists the unit.
     */
    @Override
    protected void querySingleDeviceOnlineSuccess(int powerState) {
        if(mProperty == null){
            return;
        }
        LogUtil.d("queryDeviceOnlineSuccess");
        mProperty.setPowerOn(powerState == 1 ? true : false);
        if(mProperty.isPowerOn()){
            mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvBatteryName.setTextColor(mSelectColor);
        }else{
            showPowerOffUi();
        }
        mProperty.updateTime();
        mProperty.update();
        // A pending online timeout 28 means this check is the first step of a chain. It is swapped
        // for a 10 s status timeout 30, and a full status query follows to fill in mode, speed and
        // temperatures.
        if(mHandler.hasMessages(28)){
            mHandler.removeMessages(28);
            mHandler.sendEmptyMessageDelayed(30,10000);
            sendControlCmd(AirConditionControlConstants.getQuerySingleDeviceStatusCmd((byte) mProperty.getOuterAddress(),
                    (byte) mProperty.getInnerAddress()),-1);
        }
    }

    /**
     * Overwrites all cached fields of the unit from a status reply and persists them, then
     * repaints the widgets from the stored values.
     */
    @Override
    protected void querySingleDeviceStateSuccess(int powerState, int runMode, int runningSpeed, int deviceTemp,
                                                 int roomTemp, int errorCode) {
        LogUtil.d("queryDeviceStateSuccess");
        if(mProperty == null){
            return;
        }
        mProperty.setPowerOn(powerState == 1 ? true : false);
        mProperty.setDeviceTemp(deviceTemp);
        mProperty.setMode(runMode);
        mProperty.setSpeed(runningSpeed);
        mProperty.setRoomTemp(roomTemp);
        mProperty.setErrorCode(errorCode);
        mProperty.updateTime();
        mProperty.update();
        // A pending timeout 30 marks this as the answer to a status query from this screen, so
        // loading ends and a unit that is off gets a tip. Without it the reply only updates the
        // stored state and the widgets.
        if(mHandler.hasMessages(30)){
            mHandler.removeMessages(30);
            hideLoading();
            if(!mProperty.isPowerOn()){
                showTip(R.string.device_has_offline);
            }
        }
        refreshUi();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_air_condition_control_layout;
    }

    @Override
    protected boolean needReload() {
        return true;
    }
}
