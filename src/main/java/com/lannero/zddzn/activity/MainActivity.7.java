package com.lannero.zddzn.activity;
import android.text.TextUtils;
import android.view.View;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubStateBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import java.util.ArrayList;
import java.util.List;

/**
 * Main screen that implements the device-list, power-switching and status callback interfaces,
 * routing each command either over MQTT to a ZigBee gateway or over the local socket to CAN
 * devices.
 */
public class MainActivity extends BaseActivity implements
        BaseInfoInterface,
        MqttStatusCallback,
        BaseHmCallBack,
        HmDeviceStatusCallback,
        HmZigbeeGateCallback,
        MainCallback,
        View.OnClickListener,
        SocketInterface,
        DeviceAlarmCallback{

    @Override
    public List<HostBean> getAirConditionChildDeviceList(int roomId) {
        List<HostBean> deviceList = new ArrayList<>();
        List<HostBean> parentList = GreenDaoUtil.getCanDeviceByType(65);
        if (parentList == null || parentList.size() <= 0) {
            return deviceList;
        }
        List<RoomBean> roomList = GreenDaoUtil.getCurrentRoomList();
        // A missing gateway leaves the extended list null, so no names or rooms are attached and
        // only the roomId -1 path produces entries.
        HostBean gateBean = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
        List<ExtendSubDeviceBean> extendSubDeviceBeens = null;
        if (gateBean != null) {
            extendSubDeviceBeens = GreenDaoUtil.getAirConditionDeviceInfoList(gateBean.getMac());
        }
        boolean isOnline = SPHelper.getBoolean("device_online", false);
        for (HostBean parentDeviceBean : parentList) {
            List<CanBee485DeviceProperty> childList = GreenDaoUtil.getCan485ChildDeviceList(parentDeviceBean.getNodeId());
            if (childList != null && childList.size() > 0) {
                // The parent takes brand and type from its first child. The clones made below copy
                // these values, but each clone then overwrites them with its own child's values.
                CanBee485DeviceProperty parentProperty = childList.get(0);
                parentDeviceBean.setDeviceBrand(parentProperty.getDeviceBrand());
                parentDeviceBean.setDeviceType(parentProperty.getDeviceType());
                for (CanBee485DeviceProperty childBean : childList) {
                    HostBean property = null;
                    // With roomId -1 every 485 child is listed once, whether or not it has an
                    // extended record, and starts with no room and the shared "device_online" flag
                    // as its online state.
                    if (roomId == -1) {
                        property = parentDeviceBean.clone();
                        property.setOnline(isOnline);
                        property.setOutAddress(childBean.getOuterAddress());
                        property.setInnerAddress(childBean.getInnerAddress());
                        property.setDeviceType(childBean.getDeviceType());
                        property.setDeviceBrand(childBean.getDeviceBrand());
                        property.setRoomName("");
                        property.setRoomId(-1);
                        property.setLight(childBean.isPowerOn());
                        deviceList.add(property);
                    }
                    if (extendSubDeviceBeens != null && extendSubDeviceBeens.size() > 0) {
                        for (ExtendSubDeviceBean extendSubDeviceBean : extendSubDeviceBeens) {
                            String mac = extendSubDeviceBean.getMac();
                            // Matching is by the key mac built from the parent node id and the
                            // child's outer address, inner address, type and brand. Only type-65
                            // records with a non-empty mac can match.
                            if (!TextUtils.isEmpty(mac)
                                    && extendSubDeviceBean.getDeviceType() == 65
                                    && mac.contentEquals(DeviceLogicUtils.getAirConditionKeyMac(parentDeviceBean.getNodeId(),
                                    childBean.getOuterAddress(),
                                    childBean.getInnerAddress(),
                                    childBean.getDeviceType(),
                                    childBean.getDeviceBrand(),
                                    false))) {
                                // For a specific room a child is only listed when its extended
                                // record names that room. A child that is already listed (roomId
                                // -1) is updated in place rather than added a second time.
                                if (property == null && extendSubDeviceBean.getRoomId() == roomId) {
                                    property = parentDeviceBean.clone();
                                    property.setOutAddress(childBean.getOuterAddress());
                                    property.setInnerAddress(childBean.getInnerAddress());
                                    property.setDeviceType(childBean.getDeviceType());
                                    property.setDeviceBrand(childBean.getDeviceBrand());
                                    property.setRoomName("");
                                    property.setRoomId(-1);
                                    property.setLight(childBean.isPowerOn());
                                    deviceList.add(property);
                                }
                                if (property != null) {
                                    property.setRoomId(extendSubDeviceBean.getRoomId());
                                    property.setHostName(extendSubDeviceBean.getDeviceName());
                                    // The room name is only filled in when the room matches the
                                    // filter or no filter is set. Otherwise the name stays "" even
                                    // though the room id was copied.
                                    if (roomId == -1 || extendSubDeviceBean.getRoomId() == roomId) {
                                        if (roomList != null && roomList.size() > 0) {
                                            for (RoomBean roomBean : roomList) {
                                                if (roomBean.getRoomId() == extendSubDeviceBean.getRoomId()) {
                                                    property.setRoomName(roomBean.getRoomName());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Stops at the first matching extended record, so a duplicate
                                // record for the same child is ignored.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return deviceList ;
    }
    @Override
    public boolean switchDevicePower(String TAG, HostBean hostBean, boolean isPlus) {
        if (TextUtils.isEmpty(TAG) || hostBean == null) return false;
        // Clears stale pending states before the new expected state is queued below.
        DeviceControlQueueManager.getInstance().removeUnValidState();
        if (hostBean.getHmSubDeviceBean() != null) {
            if(hostBean.getHmSubDeviceBean().getOnline()){
                // ZigBee commands are encrypted with the gateway's AES key. Without the key, a key
                // fetch is triggered and the call fails, so the user has to retry once the key
                // arrives.
                String AESKey = MqttHelper.getInstance().getGateAesKey(hostBean.getHmSubDeviceBean().getGateMac());
                if(TextUtils.isEmpty(AESKey)){
                    showTip("正在努力获取网关秘钥,请稍后!");
                    MqttHelper.getInstance().getAESKey(hostBean.getHmSubDeviceBean().getGateMac());
                    return false;
                }
                // Drops any earlier pending state for this sub-device before the new one is built,
                // so only the latest request is tracked.
                DeviceControlQueueManager.getInstance().removeZigBeeState(TAG, hostBean.getHmSubDeviceBean().getGateMac(), hostBean.getHmSubDeviceBean().getIndex());
                HmSubStateBean stateBean = HmSubStateBean.getZigBeeState(TAG, hostBean.getHmSubDeviceBean().getGateMac(), hostBean.getHmSubDeviceBean().getIndex(), hostBean.getHmSubDeviceBean().getDeviceType(), isPlus);
                String jsonStr = null;
                int type = hostBean.getHmSubDeviceBean().getDeviceType();
                ZigBeeStatusBean hmSubStateBean = GreenDaoUtil.getZigBeeStatus(hostBean.getHmSubDeviceBean().getGateMac(), hostBean.getHmSubDeviceBean().getIndex());
                switch (type) {
                    case 68:
                    case 71:
                        if(isPlus){
                            // Each channel is only commanded when its stored state differs from
                            // the target. A channel that is already in the target state keeps its
                            // change flag and sends nothing.
                            if(hmSubStateBean.getDevBean().getSS().getRO() == 0){
                                jsonStr = HmAgent.getInstance().setMetringPluginPowerOnOff(AESKey, UsefullUtill.mgetSN(),
                                        hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(0,false);
                            }
                        }else{
                            if(hmSubStateBean.getDevBean().getSS().getRO() == 1){
                                jsonStr = HmAgent.getInstance().setMetringPluginPowerOnOff(AESKey, UsefullUtill.mgetSN(),
                                        hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(0,false);
                            }
                        }
                        break;
                    case 12:// 调光灯
                        if(isPlus){
                            if(hmSubStateBean.getDevBean().getSS().getOF() == 0){
                                jsonStr = HmAgent.getInstance().setRGBOnOff(AESKey, UsefullUtill.mgetSN(),
                                        hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), 1);
                                stateBean.getLightChangedList().set(0,false);
                            }
                        }else{
                            if(hmSubStateBean.getDevBean().getSS().getOF() == 1){
                                jsonStr = HmAgent.getInstance().setRGBOnOff(AESKey, UsefullUtill.mgetSN(),
                                        hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), 0);
                                stateBean.getLightChangedList().set(0,false);
                            }
                        }
                        break;
                    case 4:// 面板3位开关
                        if (isPlus) {
                            // Multi-gang panels send one message per channel, but jsonStr keeps
                            // only the last one built. Only that message reaches sendCmd, while
                            // every commanded channel has its flag cleared.
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(0,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF2() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff2(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(1,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF3() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff3(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(2,false);
                            }
                        }else{
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 1){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(0,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF2() == 1){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff2(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(1,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF3() == 1){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff3(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(2,false);
                            }
                        }
                        break;
                    case 3:// 面板2位开关
                        if (isPlus) {
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(0,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF2() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff2(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(1,false);
                            }
                        }else{
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 1){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(0,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF2() == 1){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff2(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(1,false);
                            }
                        }
                        break;
                    case 2:// 面板1位开关
                        if (isPlus) {
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(0,false);
                            }
                        }else{
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 1){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(0,false);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // The state is queued only when at least one channel was commanded, that is, when
                // some flag was cleared.
                boolean flag = true ;
                for(boolean isChanged : stateBean.getLightChangedList()){
                    if(!isChanged){
                        flag = false ;
                        break;
                    }
                }
                if(!flag){
                    DeviceControlQueueManager.getInstance().addStateBean(stateBean);
                }
                // An empty jsonStr means nothing needed changing or the type is unknown, and the
                // call reports false.
                if(!TextUtils.isEmpty(jsonStr)){
                    MqttHelper.getInstance().sendCmd(10001,
                            hostBean.getHmSubDeviceBean().getGateMac(),
                            jsonStr);
                    return true ;
                }else{
                    return false ;
                }
            }else{
                // An offline ZigBee device falls through to the final return false.
                showTip(getString(R.string.device_offline));
            }
        } else {
            if (hostBean.getOnline()) {
                if (MySocket.getInstance() != null) {
                    byte[] mData = null;
                    switch (hostBean.getHostType()) {
                        case 18: {
                            // Type 18 is the dimmable light: its expected state replaces any
                            // earlier one before the frame from getPowerAjustLightData is sent.
                            DeviceControlQueueManager.getInstance().removeCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId());
                            HmSubStateBean stateBean = HmSubStateBean.getCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId(), hostBean.getHostType(), isPlus);
                            DeviceControlQueueManager.getInstance().addStateBean(stateBean);
                            mData = SendDataUtils.allData(SocketPackConstant.CONTROL_TERMINAL_DATA,
                                    getPowerAjustLightData(hostBean.getHostId(), hostBean.getGatewayId(), hostBean.getNodeId(), isPlus));
                            break;
                        }
                        case 65: {
                            // When both addresses are below 1 the bean is the 485 parent itself.
                            // The state is tracked under address 0/0 and a single command switches
                            // all of its children.
                            if (hostBean.getOutAddress() < 1 && hostBean.getInnerAddress() < 1) {
                                DeviceControlQueueManager.getInstance().removeCan485State(HomeDeviceFragment.class.getSimpleName(),
                                        hostBean.getHostId(),
                                        hostBean.getDeviceType(),
                                        hostBean.getDeviceBrand(),
                                        0,
                                        0);
                                DeviceControlQueueManager.getInstance().addCan485StateBean(HomeDeviceFragment.class.getSimpleName(),
                                        hostBean.getHostId(),
                                        hostBean.getDeviceType(),
                                        hostBean.getDeviceBrand(),
                                        0,
                                        0,
                                        isPlus);
                                mData = getControlAllCan485Power(hostBean.getHostId(), hostBean.getNodeId(),
                                        hostBean.getDeviceType(), hostBean.getDeviceBrand(), isPlus);
                            } else {
                                // A child with an address gets its own tracked state and a
                                // single-unit command for that outer/inner pair.
                                DeviceControlQueueManager.getInstance().removeCan485State(HomeDeviceFragment.class.getSimpleName(),
                                        hostBean.getHostId(),
                                        hostBean.getDeviceType(),
                                        hostBean.getDeviceBrand(),
                                        hostBean.getOutAddress(),
                                        hostBean.getInnerAddress());
                                DeviceControlQueueManager.getInstance().addCan485StateBean(HomeDeviceFragment.class.getSimpleName(),
                                        hostBean.getHostId(),
                                        hostBean.getDeviceType(),
                                        hostBean.getDeviceBrand(),
                                        hostBean.getOutAddress(),
                                        hostBean.getInnerAddress(),
                                        isPlus);
                                mData = getControlSinglePowerSwitchCmd(hostBean.getHostId(), hostBean.getNodeId(),
                                        hostBean.getDeviceType(), hostBean.getDeviceBrand(),
                                        isPlus, hostBean.getOutAddress(), hostBean.getInnerAddress());
                            }
                            break;
                        }
                        default: {
                            DeviceControlQueueManager.getInstance().removeCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId());
                            HmSubStateBean stateBean = HmSubStateBean.getCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId(), hostBean.getHostType(), isPlus);
                            DeviceControlQueueManager.getInstance().addStateBean(stateBean);
                            mData = SendDataUtils.getTerminalControlData(0, isPlus, hostBean, null);
                            break;
                        }
                    }
                    // An empty or null packet is not sent and the call returns false, even though
                    // the expected state was already queued.
                    if (mData != null && mData.length > 0) {
                        MySocket.getInstance(mHandler).sendData(mData);
                        return true ;
                    }
                } else {
                    showTip(R.string.device_offline);
                }
            } else {
                showTip(R.string.device_offline);
            }
        }
        return false;
    }
    // Packet: 0x0F, host id, gateway id, then the dimmable-light power frame (0xFF on, 0xF0 off)
    private byte[] getPowerAjustLightData(int hostId, int gatewayId, int nodeId, boolean isPlus) {
        // Layout: 15, host id bytes, gateway id bytes, then the 21-byte frame. The int widths come
        // from intToBytes.
        byte[] cmdHead = SendDataUtils.intToBytes(hostId);
        byte[] gatewayData = SendDataUtils.intToBytes(gatewayId);
        // Frame: node id (truncated to a byte), type 18, two zero bytes, the power byte 0xFF/0xF0,
        // fourteen zero bytes, then 0x01 and 0xFF.
        byte[] cmdData = {(byte) nodeId, 18, 0x00, 0x00,
                (byte) (isPlus ? 0xFF : 0xf0), 0x00, 0x00, 0x00, 0x00,
                0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x01,(byte) 0xFF};
        byte[] pack = SendDataUtils.addBytes(cmdHead, gatewayData);
        pack = SendDataUtils.addBytes(pack, cmdData);
        // The leading 15 (0x0F) is prepended last, so it comes before the host id.
        pack = SendDataUtils.addBytes(new byte[]{15}, pack);
        return pack;
    }
}
