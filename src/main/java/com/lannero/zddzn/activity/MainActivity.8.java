package com.lannero.zddzn.activity;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.DeviceChooseRoomActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.CloundControlConstants;
import com.lannero.zddzn.constant.NewRiskControlConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UnderFloorControlConstants;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.view.ViewPagerNoScroll;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack, HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener, SocketInterface, DeviceAlarmCallback {
    @BindView(R.id.main_viewpager)
    ViewPagerNoScroll mViewPagerNoScroll;

    private HostBean mDeleteBean;

    private boolean mTryMode = false;

    private CanBee485DeviceProperty mDeviceProperty;

    private byte[] mCmdBuffer;

    private byte[] getControlAllCan485Power(int hostId, int innerAddress, int deviceType, int eventType, boolean isSwitchOn) {
        byte[] endData = getCmd15Pre(hostId, innerAddress, deviceType, eventType);

        int msgType = -1;
        int key = -1;
        switch (deviceType) {
            case 1:
                msgType = 0x31;
                key = isSwitchOn ? 0x01 : 0x00;
                break;
            case 2:
                msgType = 0x71;
                key = isSwitchOn ? 0x01 : 0x00;
                break;
            case 3:
                msgType = 0x81;
                key = isSwitchOn ? 0x01 : 0x00;
                break;
        }

        // Checksum is the plain sum of the six preceding payload bytes, truncated to its low byte
        // when cast below. An unknown deviceType leaves msgType and key at -1, and the frame is
        // still built.
        int checkSum = CanDeviceConstants.CANBEE_GATE_ID + msgType + key + 0xFF + 0xFF + 0xFF;
        endData = SendDataUtils.addBytes(endData, new byte[]{(byte) CanDeviceConstants.CANBEE_GATE_ID, (byte) msgType, (byte) key, (byte) 0xFF, (byte) 0X000000FF, (byte) 0X000000FF, (byte) checkSum});
        // Prefixes the payload with its own length in one byte, so payloads over 255 bytes would
        // wrap.
        endData = SendDataUtils.addBytes(new byte[]{(byte) endData.length}, endData);
        return SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, endData);
    }

    /**
     * Common prefix: 4-byte hostId, 4-byte current gateway id (-1 if unset), then innerAddress,
     * 0x00, deviceType and eventType, 12 bytes in all.
     */
    private byte[] getCmd15Pre(int hostId, int innerAddress, int deviceType, int eventType) {
        byte[] endData = SendDataUtils.intToBytes(hostId);
        endData = SendDataUtils.addBytes(endData, SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1)));
        endData = SendDataUtils.addBytes(endData, new byte[]{(byte) innerAddress, (byte) 0x00, (byte) deviceType, (byte) eventType});
        return endData;
    }

    protected byte[] getControlSinglePowerSwitchCmd(int hostId, int innerAddress, int deviceType, int eventType, boolean isOpen, int key, int value) {
        byte[] endData = getCmd15Pre(hostId, innerAddress, deviceType, eventType);
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        Pair<Byte, Byte> data = new Pair<>((byte) key, (byte) value);
        list.add(data);
        byte[] cmdData = getPowerSwitchData(deviceType, list, isOpen);
        endData = SendDataUtils.addBytes(endData, cmdData);
        endData = SendDataUtils.addBytes(new byte[]{(byte) endData.length}, endData);
        return SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, endData);
    }

    /**
     * Returns null for any deviceType other than 0 to 3. Callers pass that result straight to
     * addBytes.
     */
    private byte[] getPowerSwitchData(int deviceType, List<Pair<Byte, Byte>> data, boolean isOpen) {
        byte[] cmdData = null;
        switch (deviceType) {
            case 0:
                cmdData = CloundControlConstants.getPowerSwitch(isOpen);
                break;
            case 1:
                cmdData = isOpen ? NewRiskControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, data) : NewRiskControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, data);
                break;
            case 2:
                cmdData = isOpen ? AirConditionControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, data) : AirConditionControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, data);
                break;
            case 3:
                cmdData = isOpen ? UnderFloorControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, data) : UnderFloorControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, data);
                break;
        }

        return cmdData;
    }

    @Override
    public int getHomePosition() {
        return mViewPagerNoScroll != null ? mViewPagerNoScroll.getCurrentItem() : 0;
    }

    @Override
    public void switchTryMode(boolean isTry) {
        mTryMode = isTry;
    }

    @Override
    public void deleteDevice(HostBean bean) {
        if (bean == null) return;
        if (bean.getZigbeeGateInfo() != null) {
            return;
        }

        if ((bean.getZigbeeGateInfo() == null && bean.getHmSubDeviceBean() == null && bean.getEzDeviceInfo() == null)
                && DeviceLogicUtils.isCanGateDevice(bean.getHostType())) {
            return;
        }

        // Type 65 with a positive inner address is an air-conditioner indoor unit, which the log
        // says cannot be deleted on its own.
        if (bean.getHostType() == 65 && bean.getInnerAddress() > 0 && bean.getInnerAddress() > 0) {
            LogUtil.d("空调室内机不能单独删除.");
            return;
        }

        mDeleteBean = bean;
        boolean isOffline = false;
        String tip = "设备不在线!";
        HmSubDeviceBean hmSubDeviceBean = mDeleteBean.getHmSubDeviceBean();
        // For a Zigbee sub-device, deletion is allowed only when its gateway is found and online.
        // A missing gateway record counts as offline.
        if (hmSubDeviceBean != null) {// Check Zigbee网关是否在线
            ZigBeeGateInfo zigBeeGateInfo = GreenDaoUtil.getZigBeeGateInfo(mDeleteBean.getHmSubDeviceBean().getGateMac());
            isOffline = zigBeeGateInfo == null || !zigBeeGateInfo.getOnline();
            if (isOffline) {
                tip = "ZigBee网关不在线.";
            }
        } else if (mDeleteBean.getHmSubDeviceBean() != null || mDeleteBean.getZigbeeGateInfo() != null || mDeleteBean.getEzDeviceInfo() != null) {

        } else if (!mDeleteBean.getOnline() && DeviceLogicUtils.isCanDevice(mDeleteBean.getHostType())) {// Check 设备是不是在线的。
            isOffline = true;
        }

        if (!isOffline) {
            showDeleteDialog();
        } else {
            showTip(tip);
        }
    }

    @Override
    public boolean hasDevice() {
        List<HostBean> canList = GreenDaoUtil.getCanDeviceList();
        List<HmSubDeviceBean> zigbeeList = GreenDaoUtil.getHmSubDeviceList();
        List<ZigBeeGateInfo> gateList = GreenDaoUtil.getZigBeeGateInfoList();
        List<EZCameraBean> ezCameras = GreenDaoUtil.getAllCamera();
        return (canList != null && canList.size() > 0) ||
                (zigbeeList != null && zigbeeList.size() > 0) ||
                (gateList != null && gateList.size() > 0) ||
                (ezCameras != null && ezCameras.size() > 0);
    }

    @Override
    public void receivedSocketData(byte[] receiveData) {
        // Every frame needs at least 10 bytes because the command is read from byte 8 and the
        // operate code from byte 9. Each branch below checks its own longer minimum before reading
        // further offsets.
        if (receiveData == null || receiveData.length < 10) {
            return;
        }
        byte command = receiveData[8];
        byte operate = receiveData[9];
        switch (command) {
            // Operate 0x04 and 0x0A both clear the local CAN device table before continuing.
            case (byte) 0xff:// 和Server 相关的一些系统操作。
                switch (operate) {
                    case (byte) 0x04:
                    case (byte) 0x0A:
                        GreenDaoUtil.deleteCanDeviceList();
                        // A pending delete goes on to remove the CAN gate. Otherwise the loading
                        // view is closed and the list refreshed with type 4.
                        if (mDeleteBean != null) {
                            deleteCanGate();
                        } else {
                            hideLoading();
                            refreshData(new RefreshBean(4));
                        }
                        break;
                    case (byte) 0x07:
                        // 解绑485对象回复。
                        if (receiveData.length < 16) {
                            break;
                        }
                        int hostId = SendDataUtils.gethostId(receiveData, 12);
                        HostBean bean = GreenDaoUtil.getCanDevice(hostId);
                        if (bean != null) {
                            bean.delete();
                        }
                        // The UI tip and refresh run only while this activity is on top. The DB
                        // row is deleted either way.
                        if (BaseApp.getApp().getTopActivity() instanceof MainActivity) {
                            showTip("解绑成功!");
                            RefreshBean mRefreshBean = new RefreshBean(2, 0x01);
                            mRefreshBean.setHostBean(bean);
                            refreshData(mRefreshBean);
                            // The loading view is cleared only when the unbind reply matches the
                            // host being deleted, so replies for other hosts leave it open.
                            if (mDeleteBean != null && mDeleteBean.getHostId() == hostId) {
                                mDeleteBean = null;
                                hideLoading();
                            }
                        }
                        break;
                }
                break;
            case (byte) 0xf1:
                switch (operate) {
                    case (byte) 0x02:// 收到了添加设备的结果
                        if (receiveData.length < 16) {
                            break;
                        }
                        BaseApp.getApp().setIsFromBack(true);
                        SPHelper.remove("screen_off_time");
                        showTip("添加成功!");
                        int hostId = SendDataUtils.gethostId(receiveData, 12);
                        Intent intent = new Intent(this, DeviceChooseRoomActivity.class);
                        intent.putExtra("hostId", hostId);
                        startActivity(intent);
                        break;
                }
                break;
            case (byte) 0x11:
                switch (operate) {
                    case (byte) 0x17:
                        //查询设备信息
                        if (receiveData.length < 22) {
                            break;
                        }
                        int netGate = SendDataUtils.gethostId(receiveData, 16);
                        if (netGate == SPHelper.getInt("currentGatewayId", -1)) {
                            // Node id is byte 20 and status byte 21. Type and brand follow at
                            // bytes 23 and 24, hence the extra length check.
                            byte nodeId = receiveData[20];
                            HostBean canDevice = GreenDaoUtil.getCanDeviceInfo(nodeId);
                            // mDeviceProperty is dereferenced without a null check. This branch
                            // expects a property query to be in progress for this node.
                            if (canDevice != null && mDeviceProperty.getNodeId() == nodeId) {
                                byte status = receiveData[21];
                                // A status other than 0x01 is treated as "no 485 sub-device". The
                                // stored child properties for the node are deleted and the query
                                // ends.
                                if (status != 0x01) {
                                    mHandler.removeMessages(29);
                                    List<CanBee485DeviceProperty> properties = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
                                    if (properties != null && properties.size() > 0) {
                                        for (CanBee485DeviceProperty property : properties) {
                                            property.delete();
                                        }
                                    }
                                    mDeviceProperty = null;
                                    LogUtil.d("Can485设备配置信息查询完成.");
                                    break;
                                }
                                if (receiveData.length < 25) {
                                    break;
                                }
                                byte withDeviceType = receiveData[23];
                                byte deviceBrand = receiveData[24];
                                boolean deviceConfigChanged = false;//子设备发生改变。
                                List<CanBee485DeviceProperty> properties = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
                                if (properties != null && properties.size() > 0) {// 根据设备型号来区分。
                                    CanBee485DeviceProperty p = properties.get(0);
                                    // Only the first stored property is compared. All children of
                                    // a node are assumed to share one device type and brand, so
                                    // any mismatch drops the whole set.
                                    if (p.getDeviceType() != withDeviceType || p.getDeviceBrand() != deviceBrand) {
                                        deviceConfigChanged = true;
                                        for (CanBee485DeviceProperty property : properties) {
                                            property.delete();
                                        }
                                    }
                                }

                                if (deviceConfigChanged) {// 子设备发生改变。
                                    LogUtil.d("Can485面板设备配置发生改变.");
                                    // A new property object is built only when no query is active.
                                    // Otherwise the active one is reused with the new type and
                                    // brand.
                                    if (mDeviceProperty == null) {
                                        mDeviceProperty = new CanBee485DeviceProperty();
                                        mDeviceProperty.setHomeId(SPHelper.getInt("currentHomeId", -1));
                                        mDeviceProperty.setRetryCount(0);
                                        mDeviceProperty.setHostId(canDevice.getHostId());
                                        mDeviceProperty.setNodeId(canDevice.getNodeId());
                                    }
                                    mDeviceProperty.setDeviceType(withDeviceType);
                                    mDeviceProperty.setDeviceBrand(deviceBrand);
                                    queryDeviceOnlineStatus(mDeviceProperty);
                                } else if (mHandler.hasMessages(29)) {
                                    mHandler.removeMessages(29);
                                    mDeviceProperty.setDeviceType(withDeviceType);
                                    mDeviceProperty.setDeviceBrand(deviceBrand);
                                    queryDeviceOnlineStatus(mDeviceProperty);
                                }
                                RefreshBean mRefreshBean = new RefreshBean(4);
                                refreshData(mRefreshBean);
                            }
                        }
                        break;
                    case (byte) 0x72:
                        if (mHandler != null) {
                            // Coalesces bursts of 0x72 frames into a single pending message 20.
                            if (!mHandler.hasMessages(20)) {
                                mHandler.sendEmptyMessage(20);
                            }
                        }
                        break;
                    case (byte) 0x77:
                        // Only operate 0x77 frames with byte 21 equal to 0x12 trigger message 20.
                        // The hasMessages guard keeps repeated frames from queueing duplicates.
                        if (receiveData.length > 21 && receiveData[21] == 0x12) {
                            if (mHandler != null) {
                                if (!mHandler.hasMessages(20)) {
                                    mHandler.sendEmptyMessage(20);
                                }
                            }
                        }
                        break;
                    case (byte) 0x76:
                        if (receiveData.length < 27) {
                            break;
                        }
                        netGate = SendDataUtils.gethostId(receiveData, 16);
                        // Frames for gateways other than the current one are ignored.
                        if (netGate == SPHelper.getInt("currentGatewayId", -1)) {
                            byte nodeId = receiveData[20];
                            LogUtil.d("receiveData[26]=" + receiveData[26]);
                            if (receiveData[24] == CanDeviceConstants.CANBEE_GATE_ID && receiveData[25] == (byte) 0x50 && receiveData[26] == 0x02) {
                                //小程序单独查询设备信息。
                                if (mDeviceProperty != null && mDeviceProperty.getNodeId() == nodeId && mHandler.hasMessages(28)) {
                                    mHandler.removeMessages(28);
                                    // Byte 6 is this frame's index and byte 10 the total frame
                                    // count. When they are equal the reply fits in one frame and
                                    // is handled at once. Otherwise it is buffered and the
                                    // message-28 timeout is pushed back 10 s to wait for the rest.
                                    if (receiveData[6] == receiveData[10]) {
                                        //处理收到的数据包。
                                        processInfoFromOnlineProperty(receiveData);
                                        mCmdBuffer = null;
                                        queryDeviceProperty(mDeviceProperty);
                                    } else {
                                        // Re-arms the timeout because removeMessages(28) above
                                        // cancelled it. Without this, a later frame would fail the
                                        // hasMessages(28) check in the merge path and be ignored.
                                        mHandler.sendEmptyMessageDelayed(28, 10 * 1000);
                                        mCmdBuffer = receiveData;
                                    }
                                }
                            } else if (receiveData[24] == CanDeviceConstants.CANBEE_GATE_ID && receiveData[25] == (byte) 0x50 && (receiveData[26] == (byte) 0xFF || receiveData[26] == 0x0F)) {
                                //查询单个设备状态数据包。
                                if (receiveData[10] == receiveData[6]) {
                                    processInfoFromStatus(receiveData);
                                    mCmdBuffer = null;
                                    if (mDeviceProperty != null && mHandler.hasMessages(30)) {
                                        if (mDeviceProperty.getNodeId() == nodeId) {
                                            mHandler.removeMessages(30);
                                            mDeviceProperty = null;
                                            LogUtil.d("主动查询中央空调配置参数结束.");
                                        }
                                    }

                                    // Restarts the 30 s message-31 timer after each complete
                                    // status packet, so only one pending timer exists at a time.
                                    mHandler.removeMessages(31);
                                    mHandler.sendEmptyMessageDelayed(31, 30 * 1000);
                                } else {
                                    if (mDeviceProperty != null && mHandler.hasMessages(30)) {
                                        if (mDeviceProperty.getNodeId() == nodeId) {
                                            mHandler.removeMessages(30);
                                            // Multi-frame status reply for the node being queried:
                                            // extends its message-30 timeout 10 s so the remaining
                                            // frames can arrive.
                                            mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                                        }
                                    }
                                    mCmdBuffer = receiveData;
                                }
                            } else if (receiveData[23] == 0x00 && receiveData[22] == 0x00 && receiveData[21] == 0x00) {
                                byte count = receiveData[10];
                                byte index = receiveData[6];
                                if (count == 1 && index == 1) {
                                    //单个设备状态查询回复
                                    LogUtil.d("单个设备查询返回或者设备控制返回.");
                                    updateAirconditionBeanState(receiveData);
                                } else if (mCmdBuffer != null && mCmdBuffer.length > 20 && mCmdBuffer[10] == count && mCmdBuffer[20] == receiveData[20] && (index == mCmdBuffer[6] + 1)) {
                                    // Continuation frame: appends everything after the 24-byte
                                    // header of this frame to the buffered packet. Example: a
                                    // 40-byte frame adds 16 bytes. A frame shorter than 24 bytes
                                    // makes the array size negative and throws.
                                    int sourceLength = receiveData.length;
                                    byte[] sub = new byte[sourceLength - 24];
                                    for (int i = 24; i < sourceLength; i++) {
                                        sub[i - 24] = receiveData[i];
                                    }
                                    mCmdBuffer = SendDataUtils.addBytes(mCmdBuffer, sub);
                                    // Byte 6 of the buffer tracks the last index merged, so the
                                    // next frame's index check and the completeness test below
                                    // both read it.
                                    mCmdBuffer[6] = (byte) index;
                                    // The packet is complete when the merged index equals the
                                    // total count. The merged buffer keeps the first frame's
                                    // header, so bytes 24 to 26 still hold its command marker.
                                    if (mCmdBuffer[10] == mCmdBuffer[6]) {
                                        if (mCmdBuffer[24] == CanDeviceConstants.CANBEE_GATE_ID && mCmdBuffer[25] == (byte) 0x50 && mCmdBuffer[26] == 0x02) {
                                            //小程序单独查询设备信息。
                                            if (mDeviceProperty != null && mDeviceProperty.getNodeId() == nodeId && mHandler.hasMessages(28)) {
                                                LogUtil.d("用户主动查询Can485设备在线状态返回.");
                                                mHandler.removeMessages(28);
                                                //处理收到的数据包。
                                                processInfoFromOnlineProperty(mCmdBuffer);
                                                mCmdBuffer = null;

                                                queryDeviceProperty(mDeviceProperty);
                                            }
                                            // Leaves the switch once the merged online-property
                                            // packet is dispatched, so it is not also tested as a
                                            // status packet.
                                            break;
                                        }
                                        if (mCmdBuffer[24] == CanDeviceConstants.CANBEE_GATE_ID && mCmdBuffer[25] == (byte) 0x50 && (mCmdBuffer[26] == (byte) 0xFF || mCmdBuffer[26] == 0x0F)) {
                                            //查询单个设备状态数据包。
                                            processInfoFromStatus(mCmdBuffer);
                                            if (mDeviceProperty != null && mDeviceProperty.getNodeId() == nodeId && mHandler.hasMessages(30)) {
                                                mHandler.removeMessages(30);
                                                mDeviceProperty = null;
                                                LogUtil.d("主动查询中央空调配置参数结束.");
                                            }
                                            mHandler.removeMessages(31);
                                            mHandler.sendEmptyMessageDelayed(31, 30 * 1000);
                                        }
                                    } else {
                                        if (mDeviceProperty != null && mDeviceProperty.getNodeId() == nodeId && mHandler.hasMessages(30)) {
                                            mHandler.removeMessages(30);
                                            mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }
}
