/*
 * Drives a control screen for one device, found by the intent's node id, that shows power, mode,
 * fan speed, swing, set temperature and room temperature, and sends changes to it. initData loads
 * the first stored CanBee485DeviceProperty into mProperty and registers for socket data. reload
 * first paints the cached state and then queries online status. Each tap turns the cached state
 * into one command through CloundControlConstants and sendControlCmd, which sendCustomCmd wraps in
 * a CAN_485_CUSTOM packet. receivedSocketData updates mProperty from matching replies, cancels the
 * pending timeout (Handler message 28 or 32) and repaints.
 */
package com.lannero.zddzn.activity.device;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.CloundControlConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

import java.util.List;

/**
 * 功能:  风管机控制界面
 */
public class CloundControlActivity extends BaseActivity implements View.OnClickListener, SocketInterface {

    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_clound_speed)
    TextView mTvCloundSpeed;
    @BindView(R.id.tv_clound_speed_direction)
    TextView mTvCloundSpeedDirection;
    @BindView(R.id.tv_tmp_room)
    TextView mTvTmpRoom;
    @BindView(R.id.tv_tmp)
    TextView mTvTmp;
    @BindView(R.id.img_control_battery)
    ImageView mImgControlBattery;
    @BindView(R.id.tv_control_battery)
    TextView mTvControlBattery;
    @BindView(R.id.img_control_cold)
    ImageView mImgControlCold;
    @BindView(R.id.tv_control_cold)
    TextView mTvControlCold;
    @BindView(R.id.img_control_hot)
    ImageView mImgControlHot;
    @BindView(R.id.tv_control_hot)
    TextView mTvControlHot;
    @BindView(R.id.img_control_auto)
    ImageView mImgControlAuto;
    @BindView(R.id.tv_control_auto)
    TextView mTvControlAuto;

    /**
     * Cached device state shared by every method. It is left null only when initData closes the
     * screen; reload checks for null, but onClick and receivedSocketData use it without a check.
     */
    private CanBee485DeviceProperty mProperty;
    /**
     * Tint and text colour for the active control. It is read from resources in initData.
     */
    protected int mSelectColor;
    /**
     * Tint and text colour for inactive controls and for the power-off screen.
     */
    protected int mNormalColor;
    /**
     * Holds the two 10 s timeouts: 28 is posted by reload for the online query and 32 by
     * sendControlCmd for a command. receivedSocketData removes whichever is pending when a
     * matching reply arrives, so a message handled here means no reply came in time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 28://查询在线状态 如果10s没有控制成功，设备控制失败，提示用户
                case 32:
                    //检测设备是否离线
                    if (loading()) {
                        hideLoading();
                        showTip(R.string.device_send_timeout);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives -1. Only the first element of the returned list is used.
        int nodeId = getIntent().getIntExtra("nodeId", -1);
        List<CanBee485DeviceProperty> list = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
        if (list != null && list.size() > 0) {
            mProperty = list.get(0);
        }
        // mProperty stays null when the lookup returns null or an empty list, and the screen then
        // closes without registering for socket data.
        if (mProperty == null) {
            LogUtil.d("没有找到风管机设备相关信息.");
            finish();
        } else {
            setBodyBackgroundColor(Color.WHITE);
            setRightImg(R.drawable.more_dot);
            // Needed for receivedSocketData to be called. It is paired with removeSocketInterface
            // in onDestroy.
            BaseApp.getApp().addSocketInterface(this);
            mSelectColor = getResources().getColor(R.color.record_osd);//选中颜色
            mNormalColor = getResources().getColor(R.color.gray_text);//不选中颜色
            HostBean hostBean = GreenDaoUtil.getCanDeviceInfo(mProperty.getNodeId());
            if (hostBean != null) {
                String hostName = hostBean.getHostName();
                String roomName = hostBean.getRoomName();
                // The title falls back to a fixed host name when the stored one is empty, and uses
                // the room-plus-host format only when a room name exists. A null hostBean leaves
                // the title unchanged.
                if (TextUtils.isEmpty(hostName)) {
                    hostName = "线控器";
                }
                if (TextUtils.isEmpty(roomName)) {
                    setTittleText(hostName);
                } else {
                    setTittleText(getString(R.string.format_room_device_name, roomName, hostName));
                }
            }
        }
    }

    @Override
    protected void reload() {
        super.reload();
        // Paints the last known state at once, so the screen is not blank while the online query
        // is pending.
        if (mProperty != null) {
            if (mProperty.isPowerOn()) {
                refreshUi();
            } else {
                showPowerOffUi();
            }
            //发送查询在线状态
            mHandler.sendEmptyMessageDelayed(28, 10000);
            sendControlCmd(CloundControlConstants.QUERY_ONLINE_CUSTOM, R.string.query_device_status);
        }
    }

    /**
     * 功能:  发送控制命令,并显示loading对话框
     *
     * @param cmdCode
     * @param msg     loading对话框上面提示的信息。 0或者负数表示不显示loading对话框
     */
    protected void sendControlCmd(byte[] cmdCode, int msg) {
        // A null or empty code sends nothing and shows no dialog.
        if (cmdCode == null || cmdCode.length == 0) {
            return;
        }
        // A positive msg shows the loading dialog and arms a timeout. Zero or a negative value
        // sends silently with no timeout.
        if (msg > 0) {
            showLoading(msg);
            // While the online query's timer runs, it also covers this dialog. Otherwise 32 is
            // restarted, so only the latest command's 10 s count.
            if (!mHandler.hasMessages(28)) {
                mHandler.removeMessages(32);
                mHandler.sendEmptyMessageDelayed(32, 10000);
            }
        }
        sendCustomCmd(mProperty.getHostId(), mProperty.getNodeId(), mProperty.getDeviceType(), mProperty.getDeviceBrand(), cmdCode);
    }

    /**
     * 功能:  通用发送Can485定制指令
     *
     * @param hostId     主机地址
     * @param toUniqueId 设备唯一地址
     * @param toType     设备类型
     * @param toBrand    厂商品牌
     * @param payload    负载
     */
    protected void sendCustomCmd(int hostId, int toUniqueId, int toType, int toBrand, byte[] payload) {
        // Without a socket, the dialog is closed and the command is dropped. A 32 posted just
        // before expires later, finds no dialog and shows nothing.
        if (MySocket.getInstance() == null) {
            hideLoading();
            return;
        }
        // Falls back to -1 when no gateway id is stored.
        int gateWayId = SPHelper.getInt("currentGatewayId", -1);
        byte[] mHostId = SendDataUtils.intToBytes(hostId);
        byte[] mGateWayId = SendDataUtils.intToBytes(gateWayId);
        // Four-byte target: node id, a zero byte, device type and brand, each cut to its low 8
        // bits by the cast.
        byte[] mTargetObj = {(byte) toUniqueId, 0, (byte) toType, (byte) toBrand};
        // len counts every byte after the length byte itself. For example, two 4-byte ids, the
        // 4-byte target and a 3-byte payload give 15. Stored as one byte, only the low 8 bits of a
        // total above 255 survive.
        int len = mHostId.length + mGateWayId.length + mTargetObj.length + payload.length;
        byte[] data = {(byte) len};
        // Resulting order is the length byte, host id, gateway id, target, then payload.
        data = SendDataUtils.addBytes(data, SendDataUtils.addBytes(mHostId, mGateWayId));
        data = SendDataUtils.addBytes(data, mTargetObj);
        data = SendDataUtils.addBytes(data, payload);
        data = SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, data);
        MySocket.getInstance().sendData(data);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_clound_control_layout;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every case except power first requires the device to be on, and otherwise shows
        // device_stop_running. Commands are built from the cached state and change nothing
        // locally; the screen changes only when a reply reaches receivedSocketData.
        switch (v.getId()) {
            case R.id.img_tmp_add:
                if (mProperty.isPowerOn()) {
                    // Set temperature moves one step at a time within 18..28, the same range
                    // receivedSocketData clamps to. For example, 27 sends 28, and at 28 only a tip
                    // is shown.
                    if (mProperty.getDeviceTemp() >= 28) {
                        showTip(R.string.devide_temp_higher);
                    } else {
                        byte[] code = CloundControlConstants.getDeviceTemp(mProperty.getDeviceTemp() + 1);
                        sendControlCmd(code, R.string.device_temp_add);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.img_tmp_del:
                if (mProperty.isPowerOn()) {
                    // Lower bound of the same range: 19 sends 18, and at 18 only a tip is shown.
                    if (mProperty.getDeviceTemp() <= 18) {
                        showTip(R.string.devide_temp_lower);
                    } else {
                        byte[] code = CloundControlConstants.getDeviceTemp(mProperty.getDeviceTemp() - 1);
                        sendControlCmd(code, R.string.device_temp_del);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_mode://工作模式
                if (mProperty.isPowerOn()) {
                    // Each tap advances the mode 1 → 2 → 4 → 8 → 1. Any other value, 8 included,
                    // falls to the last branch and goes back to 1.
                    if (mProperty.getMode() == 1) {
                        //当前制热模式，点此切至制冷模式
                        byte[] code = CloundControlConstants.getMode((byte) 2);
                        sendControlCmd(code, R.string.device_mode_cold);
                    } else if (mProperty.getMode() == 2) {
                        byte[] code = CloundControlConstants.getMode((byte) 4);
                        sendControlCmd(code, R.string.device_mode_clound);
                    } else if (mProperty.getMode() == 4) {
                        byte[] code = CloundControlConstants.getMode((byte) 8);
                        sendControlCmd(code, R.string.device_mode_hudimy);
                    } else {
                        byte[] code = CloundControlConstants.getMode((byte) 1);
                        sendControlCmd(code, R.string.device_mode_hot);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_clound_speed://风速
                if (mProperty.isPowerOn()) {
                    // Speed cycles 0 → 3 → 2 → 1 → 0. Any unlisted value also goes to 0.
                    if (mProperty.getSpeed() == 0) {
                        byte[] code = CloundControlConstants.getCloundSpeed((byte) 3);
                        sendControlCmd(code, R.string.device_high_speed);
                    } else if (mProperty.getSpeed() == 3) {
                        byte[] code = CloundControlConstants.getCloundSpeed((byte) 2);
                        sendControlCmd(code, R.string.device_medium_speed);
                    } else if (mProperty.getSpeed() == 2) {
                        byte[] code = CloundControlConstants.getCloundSpeed((byte) 1);
                        sendControlCmd(code, R.string.device_low_speed);
                    } else {
                        byte[] code = CloundControlConstants.getCloundSpeed((byte) 0);
                        sendControlCmd(code, R.string.device_auto_speed);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_clound_direction://摆角
                if (mProperty.isPowerOn()) {
                    // Swing cycles 0 → 1 → 2 → 4 → 7 → 0. Any unlisted value also goes to 0.
                    if (mProperty.getCloundDirection() == 0) {
                        byte[] code = CloundControlConstants.getCloundDirection((byte) 1);
                        sendControlCmd(code, R.string.device_clound_direction_small_anger);
                    } else if (mProperty.getCloundDirection() == 1) {
                        byte[] code = CloundControlConstants.getCloundDirection((byte) 2);
                        sendControlCmd(code, R.string.device_clound_direction_medium_anger);
                    } else if (mProperty.getCloundDirection() == 2) {
                        byte[] code = CloundControlConstants.getCloundDirection((byte) 4);
                        sendControlCmd(code, R.string.device_clound_direction_big_anger);
                    } else if (mProperty.getCloundDirection() == 4) {
                        byte[] code = CloundControlConstants.getCloundDirection((byte) 7);
                        sendControlCmd(code, R.string.device_clound_direction_auto);
                    } else {
                        byte[] code = CloundControlConstants.getCloundDirection((byte) 0);
                        sendControlCmd(code, R.string.device_clound_direction_none);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_battery:
                // Power is the one control that works while the device is off. It sends the
                // opposite of the cached state.
                if (mProperty.isPowerOn()) {
                    byte[] code = CloundControlConstants.getPowerSwitch(false);
                    sendControlCmd(code, R.string.device_power_off);
                } else {
                    byte[] code = CloundControlConstants.getPowerSwitch(true);
                    sendControlCmd(code, R.string.device_power_on);
                }
                break;
            case R.id.lay_control_cold:
                if (mProperty.isPowerOn()) {
                    // Sends mode 2 directly unless the cached mode is already 2; in that case only
                    // a tip is shown.
                    if (mProperty.getMode() != 2) {
                        byte[] code = CloundControlConstants.getMode((byte) 2);
                        sendControlCmd(code, R.string.device_mode_cold);
                    } else {
                        showTip(R.string.device_has_in_code_mode);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_hot:
                if (mProperty.isPowerOn()) {
                    // Sends mode 1 directly unless the cached mode is already 1; in that case only
                    // a tip is shown.
                    if (mProperty.getMode() != 1) {
                        byte[] code = CloundControlConstants.getMode((byte) 1);
                        sendControlCmd(code, R.string.device_mode_hot);
                    } else {
                        showTip(R.string.device_has_in_hot_mode);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            case R.id.lay_control_auto:
                if (mProperty.isPowerOn()) {
                    if (mProperty.getMode() != 0) {
                        byte[] code = CloundControlConstants.getCloundSpeed((byte) 0);
                        sendControlCmd(code, R.string.devide_clound_speed_auto);
                    } else {
                        showTip(R.string.device_clound_speed_has_auto);
                    }
                } else {
                    showTip(R.string.device_stop_running);
                }
                break;
            default:
                break;
        }
    }

    private void refreshUi() {
        // Mode 2 highlights the cold control and mode 1 the hot one. Any other mode leaves both
        // grey.
        mTvMode.setText(CloundControlConstants.getRunModeDesc(mProperty.getMode()));
        if (mProperty.getMode() == 2) {
            mImgControlCold.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvControlCold.setTextColor(mSelectColor);
            mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlHot.setTextColor(mNormalColor);
        } else if (mProperty.getMode() == 1) {
            mImgControlHot.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvControlHot.setTextColor(mSelectColor);
            mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlCold.setTextColor(mNormalColor);
        } else {
            mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlCold.setTextColor(mNormalColor);
            mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlHot.setTextColor(mNormalColor);
        }
        if (mProperty.isPowerOn()) {
            mImgControlBattery.setImageTintList(ColorStateList.valueOf(mSelectColor));
            mTvControlBattery.setTextColor(mSelectColor);
        } else {
            mImgControlBattery.setImageTintList(ColorStateList.valueOf(mNormalColor));
            mTvControlBattery.setTextColor(mNormalColor);
        }
        mTvCloundSpeed.setText(CloundControlConstants.getCloundSpeedDesc(mProperty.getSpeed()));
        mTvCloundSpeedDirection.setText(CloundControlConstants.getCloundDirectionDesc(mProperty.getCloundDirection()));
        // Set temperature is shown as a bare number, while room temperature gets the ℃ suffix.
        mTvTmp.setText(String.valueOf(mProperty.getDeviceTemp()));
        mTvTmpRoom.setText(mProperty.getRoomTemp() + "℃");
    }

    private void showPowerOffUi() {
        // Placeholder values, with every control grey, including the auto control.
        mTvMode.setText("--");
        mTvCloundSpeed.setText("--");
        mTvCloundSpeedDirection.setText("--");
        mTvTmpRoom.setText("0℃");
        mTvTmp.setText("0");
        mImgControlBattery.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlBattery.setTextColor(mNormalColor);
        mImgControlCold.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlCold.setTextColor(mNormalColor);
        mImgControlHot.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlHot.setTextColor(mNormalColor);
        mImgControlAuto.setImageTintList(ColorStateList.valueOf(mNormalColor));
        mTvControlAuto.setTextColor(mNormalColor);
    }

    /**
     * Called from onDestroy, so no timeout fires into a screen that is gone.
     */
    private void removeAllMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(28);
            mHandler.removeMessages(30);
            mHandler.removeMessages(32);
        }
    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Null or empty data is ignored before any fixed offset is read.
        if (data == null || data.length == 0) {
            return;
        }
        // Header fields are read at fixed offsets: sender at 8, type at 9, an id at 16 and the
        // node at 20. Only packets whose id equals the stored gateway id, whose node equals this
        // device, with sender 17 and type 118 go on; all others are dropped.
        byte send = data[8];//发送
        byte type = data[9];//类型
        int hostId = SendDataUtils.gethostId(data, 16);
        int selfGateWayId = SPHelper.getInt("currentGatewayId", -1);
        byte nodeId = data[20];//节点ID
        if (hostId != selfGateWayId || nodeId != mProperty.getNodeId() || send != 17 || type != 118) {
            return;
        }
        // Status bytes 25..31 carry power (0x01 means on), mode, set temperature, speed, swing,
        // room temperature and error code. They are read only when byte 24 equals CANBEE_GATE_ID.
        if (data[24] == CanDeviceConstants.CANBEE_GATE_ID) {
            mProperty.setPowerOn(data[25] == 0x01);//开关机状态
            mProperty.setMode(data[26]);//工作模式
            mProperty.setDeviceTemp(data[27]);//设备温度
            mProperty.setSpeed(data[28]);//电机风速
            mProperty.setCloundDirection(data[29]);//电机摆角
            mProperty.setRoomTemp(data[30]);//房间温度
            mProperty.setErrorCode(data[31]);//故障码
            // Clamps into 18..28 so the +/- bounds in onClick hold. For example, a reported 30
            // becomes 28 and 16 becomes 18.
            if (mProperty.getDeviceTemp() > 28) {
                mProperty.setDeviceTemp(28);
            } else if (mProperty.getDeviceTemp() < 18) {
                mProperty.setDeviceTemp(18);
            }
            // The refreshed state is stamped with updateTime() and passed to update() before any
            // UI change.
            mProperty.updateTime();
            mProperty.update();
            //过滤消息
            if (mHandler.hasMessages(28)) {
                mHandler.removeMessages(28);
                hideLoading();
            } else if (mHandler.hasMessages(32)) {
                mHandler.removeMessages(32);
                hideLoading();
                showTip(R.string.action_success);
            }
            if (mProperty.isPowerOn()) {
                refreshUi();//刷新界面信息
            } else {
                showPowerOffUi();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timeouts and unregisters, so no further socket data or Handler message
        // reaches this screen.
        super.onDestroy();
        removeAllMessage();
        BaseApp.getApp().removeSocketInterface(this);
    }
}
