package com.lannero.zddzn.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.AirConditionControlActivity;
import com.lannero.zddzn.activity.device.AirConditionTotalControlActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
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
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity
        implements BaseInfoInterface,
        MqttStatusCallback,
        BaseHmCallBack,
        HmDeviceStatusCallback,
        HmZigbeeGateCallback,
        MainCallback,
        View.OnClickListener,
        SocketInterface,
        DeviceAlarmCallback {


    //空调详情
    private CanBee485DeviceProperty mDeviceProperty;

    //删除设备
    private AlertDialog mDeleteDialog;
    private TextView mTvTypeName;
    private TextView mTvRoomName;
    private TextView mTvDeviceName;
    private HostBean mDeleteBean;
    private void hideDeleteDialog() {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
    }


    //删can网网关
    private void deleteCanGate() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("hostId", String.valueOf(mDeleteBean.getHostId()));
        NetUtil.postRequest(UrlConstants.BASE +
                        "delete_host.php",
                paramsMap,
                new SimpleHttpRequestListener<String>(
                        this,
                        false,
                        true,
                        true) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    @Override
                    public void response(String response) {
                        // On success the local CAN device list is cleared before the refresh, so
                        // the refresh does not show devices of the removed gateway.
                        showTip("解绑成功!");
                        //刷新列表
                        GreenDaoUtil.deleteCanDeviceList();
                        refreshData(new RefreshBean(
                                2,
                                1
                        ));
                    }
                });
    }

    //删除设备的弹窗
    private AlertDialog getDeleteDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_delete_device, null);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button bind = (Button) contentView.findViewById(R.id.btn_delete);
        cancel.setOnClickListener(this);
        bind.setOnClickListener(this);
        mTvTypeName = (TextView) contentView.findViewById(R.id.tv_device_type);
        mTvRoomName = (TextView) contentView.findViewById(R.id.tv_room_name);
        mTvDeviceName = (TextView) contentView.findViewById(R.id.tv_device_name);

        // The dialog content is at least two thirds of the screen width.
        contentView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_dialog2)
                .setView(contentView)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    //删除设备的弹窗显示
    private void showDeleteDialog() {
        if (mDeleteBean == null) {
            return;
        }
        String name = null;
        String room = null;
        String type = null;
        // Which kind of device is being deleted is decided by the first non-null sub-object, in
        // this order: ZigBee gateway, ZigBee sub-device, camera, then a plain host keyed by host
        // type.
        if (mDeleteBean.getZigbeeGateInfo() != null) {
            //删除的是zigbee网关
            ZigBeeGateInfo bean = mDeleteBean.getZigbeeGateInfo();
            name = bean.getDeviceName();
            room = bean.getRoomName();
            type = "ZigBee多功能网关";
            if (TextUtils.isEmpty(name)) {
                name = type;
            }
        } else if (mDeleteBean.getHmSubDeviceBean() != null) {
            HmSubDeviceBean bean = mDeleteBean.getHmSubDeviceBean();
            name = bean.getDeviceName();
            room = bean.getRoomName();
            ZigBeeDeviceTypeEnum deviceType = DeviceLogicUtils.getZigBeeDeviceType(bean.getDeviceType());
            if (deviceType != null) {
                type = deviceType.getName();
                if (TextUtils.isEmpty(name)) {
                    name = deviceType.getName() + DeviceLogicUtils.formatString(bean.getIndex());
                }
            }
        } else if (mDeleteBean.getEzDeviceInfo() != null) {
            EZCameraBean bean = mDeleteBean.getEzDeviceInfo();
            name = bean.getDeviceName();
            room = bean.getRoomName();
            type = "萤石摄像头";
        } else {
            name = mDeleteBean.getHostName();
            room = mDeleteBean.getRoomName();
            int hostType = mDeleteBean.getHostType();
            // Host type codes map to display names. Types 0 and 1 both show the gateway name.
            // Codes not listed leave the type null, so the dialog is not shown.
            switch (hostType) {
                case 0:
                case 1:
                    type = CanDeviceTypeEnum.GATEWAY.getName();
                    break;
                case 2:
                    type = String.format(
                            "%s(%s)",
                            "K24路由",
                            "CanBee");
                    break;
                case 3:
                    type = String.format(
                            "%s(%s)",
                            "K60路由",
                            "CanBee");
                    break;
                case 6:
                    type = String.format(
                            "%s(%s)",
                            "一路终端",
                            "CanBee");
                    break;
                case 7:
                    type = String.format(
                            "%s(%s)",
                            "二路终端",
                            "CanBee");
                    break;
                case 4:
                    type = String.format(
                            "%s(%s)",
                            "三路终端",
                            "CanBee");
                    break;
                case 5:
                    type = String.format(
                            "%s(%s)",
                            "四路终端",
                            "CanBee");
                    break;
                case 8:
                    type = String.format(
                            "%s(%s)",
                            "1路窗帘",
                            "CanBee");
                    break;
                case 9:
                    type = String.format(
                            "%s(%s)",
                            "2路窗帘",
                            "CanBee");
                    break;
                case 10:
                    type = String.format(
                            "%s(%s)",
                            "1路投影",
                            "CanBee");
                    break;

                case 65:
                    type = String.format(
                            "%s(%s)",
                            "Can485面板",
                            "CanBee");
                    break;
                case 13:
                    type = String.format(
                            "%s(%s)",
                            "3路独立场景面板",
                            "CanBee");
                    break;
                case 12:
                    type = String.format(
                            "%s(%s)",
                            "6路独立场景面板",
                            "CanBee");
                    break;
                case 240:
                    type = CanDeviceTypeEnum.WIRED_GATEWAY.getName();
                    break;
            }
        }

        // The dialog is not shown when the name or type is empty, which includes a host type
        // absent from the switch or a ZigBee sub-device whose type does not resolve.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) {
            return;
        }
        // Devices without a room show a placeholder instead of a blank field.
        if (TextUtils.isEmpty(room)) {
            room = "未知";
        }
        // The dialog is rebuilt if the dialog or any of its text views is missing, because the
        // text setters below need all three views from the same inflated layout.
        if (mDeleteDialog == null ||
                mTvTypeName == null ||
                mTvRoomName == null ||
                mTvDeviceName == null) {
            mDeleteDialog = getDeleteDialog();
        }
        mTvTypeName.setText(type);
        mTvRoomName.setText(room);
        mTvDeviceName.setText(name);
        // show() can throw when the window is no longer valid, for example after the activity has
        // finished, so the failure is only logged.
        try {
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除设备的信息
    private byte[] getDeleteGateData(byte[] hostId) {
        byte[] lengthAndData = getDeleteGateLengthAndData();
        return SendDataUtils.allData(hostId, lengthAndData);
    }

    private byte[] getDeleteGateLengthAndData() {
        // The payload carries the saved current gateway id, or 0 when none is saved.
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        byte[] controlBytes = SendDataUtils.intToBytes(0);
        byte[] gatewayIdBytes = SendDataUtils.intToBytes(gatewayId);
        byte[] flag1Bytes = SendDataUtils.length2byteArray(0);
        byte[] flag2Bytes = SendDataUtils.length2byteArray(0);
        // The 2-byte length covers the fields that follow it, not itself: two int fields plus two
        // 2-byte flags. If intToBytes yields 4 bytes, that is 4+4+2+2 = 12.
        byte[] lengthBytes = SendDataUtils.length2byteArray(
                controlBytes.length +
                        gatewayIdBytes.length +
                        flag1Bytes.length +
                        flag2Bytes.length);
        lengthBytes = SendDataUtils.addBytes(lengthBytes, controlBytes);
        lengthBytes = SendDataUtils.addBytes(lengthBytes, gatewayIdBytes);
        lengthBytes = SendDataUtils.addBytes(lengthBytes, flag1Bytes);
        lengthBytes = SendDataUtils.addBytes(lengthBytes, flag2Bytes);
        return lengthBytes;
    }

    //删除设备确认
    private AlertDialogNotice mVerifyDialog;

    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("请输入登录密码");
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("取消", v -> hideVerifyDialog());
        // The dialog stays open on a wrong password because click-dismiss is off. Deletion runs
        // only when the input is not empty and exactly equals the saved login password.
        dialog.setPositiveButton("确定", v -> {
            String input = mVerifyDialog.getEditContent();
            String truePassword = SPHelper.getString("password", "");
            if (!TextUtils.isEmpty(input) && input.contentEquals(truePassword)) {
                hideVerifyDialog();
                deleteDeviceAction();
            } else {
                showTip("密码错误!");
            }
        });
        return dialog;
    }


    //中央空调控制返回,更新本地状态
    private void updateAirconditionBeanState(byte[] msgBytes) {
        // Fixed offsets up to 29 are read below, so anything shorter than 30 bytes is dropped.
        if (msgBytes == null || msgBytes.length < 30) {
            return;
        }
        int hostId = SendDataUtils.gethostId(msgBytes, 16);
        byte nodeId = msgBytes[20];
        int currentGatewayId = SPHelper.getInt("currentGatewayId", -1);
        // The reply is applied only when it comes from the gateway saved as current and byte 24
        // marks a CanBee gate; otherwise it only logs. The default of -1 keeps an unsaved gateway
        // from matching.
        if (currentGatewayId == hostId && msgBytes[24] == CanDeviceConstants.CANBEE_GATE_ID) {
            List<CanBee485DeviceProperty> beanList = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
            if (beanList != null && beanList.size() > 0) {
                byte FlagOrDeviceNumber = msgBytes[27];
                byte operationType = msgBytes[25];
                byte value = msgBytes[26];
                // Bytes 27 to 29 all 0xff means every child device under this node was controlled,
                // so every bean takes the new value without address matching.
                if (msgBytes[27] == (byte) 0xff &&
                        msgBytes[28] == (byte) 0xff &&
                        msgBytes[29] == (byte) 0xff) {
                    //控制全部
                    LogUtil.d("全部设备控制返回.");
                    switch (operationType) {
                        case 49:
                            for (CanBee485DeviceProperty bean : beanList) {
                                bean.setPowerOn(value == 0x01);
                                bean.updateTime();
                                bean.update();
                            }
                            break;
                        case 50:
                            for (CanBee485DeviceProperty bean : beanList) {
                                bean.setDeviceTemp(value);
                                bean.updateTime();
                                bean.update();
                            }
                            break;
                        case 51:
                            for (CanBee485DeviceProperty bean : beanList) {
                                bean.setMode(value);
                                bean.updateTime();
                                bean.update();
                            }
                            break;
                        case 52:
                            for (CanBee485DeviceProperty bean : beanList) {
                                bean.setSpeed(value);
                                bean.updateTime();
                                bean.update();
                            }
                            break;

                    }
                } else if (msgBytes[28] == (byte) 0xff &&
                        msgBytes[29] == (byte) 0xff) {
                    //不定数量的设备控制返回,读全部
                    CanBee485DeviceProperty bean = beanList.get(0);
                    sendCustomCmd(
                            bean.getHostId(),
                            bean.getNodeId(),
                            bean.getDeviceType(),
                            bean.getDeviceBrand(),
                            AirConditionControlConstants.QUERY_STATUS_CUSTOM);
                } else {
                    LogUtil.d("指定某些设备控制返回.");
                    //指定某些设备控制返回,移除控制队列
                    switch (operationType) {
                        case 49:
                            for (CanBee485DeviceProperty bean : beanList) {
                                // Byte 27 is the number of outer/inner address pairs, two bytes
                                // each from offset 28. The loop stops early when a pair would run
                                // past the buffer. A count of 0 or a negative byte matches
                                // nothing.
                                for (int i = 0; i < FlagOrDeviceNumber; i++) {
                                    int index = i * 2;
                                    if (28 + index + 1 >= msgBytes.length) {
                                        break;
                                    }
                                    byte outerByte = msgBytes[28 + index];
                                    if (outerByte == bean.getOuterAddress() &&
                                            msgBytes[28 + index + 1] == bean.getInnerAddress()) {
                                        bean.setPowerOn(value == 0x01);
                                        bean.updateTime();
                                        bean.update();
                                        // Removing the queued control entry here, once the device
                                        // confirms the change, is what clears the pending state
                                        // kept under the home device fragment's key.
                                        DeviceControlQueueManager.getInstance().removeCan485State(
                                                HomeDeviceFragment.class.getSimpleName(),
                                                bean.getHostId(),
                                                bean.getDeviceType(),
                                                bean.getDeviceBrand(),
                                                bean.getOuterAddress(),
                                                bean.getInnerAddress()
                                        );
                                        // Stops scanning pairs once this bean has matched, so a
                                        // duplicate pair cannot update the same bean twice.
                                        break;
                                    }
                                }
                            }
                            break;
                        case 50:
                            for (CanBee485DeviceProperty bean : beanList) {
                                for (int i = 0; i < FlagOrDeviceNumber; i++) {
                                    int index = i * 2;
                                    if (28 + index + 1 >= msgBytes.length) {
                                        break;
                                    }
                                    byte outerByte = msgBytes[28 + index];
                                    if (outerByte == bean.getOuterAddress() &&
                                            msgBytes[28 + index + 1] == bean.getInnerAddress()) {
                                        bean.setDeviceTemp(value);
                                        bean.updateTime();
                                        bean.update();
                                        DeviceControlQueueManager.getInstance().removeCan485State(
                                                HomeDeviceFragment.class.getSimpleName(),
                                                bean.getHostId(),
                                                bean.getDeviceType(),
                                                bean.getDeviceBrand(),
                                                bean.getOuterAddress(),
                                                bean.getInnerAddress()

                                        );
                                        break;
                                    }
                                }
                            }
                            break;
                        case 51:
                            for (CanBee485DeviceProperty bean : beanList) {
                                for (int i = 0; i < FlagOrDeviceNumber; i++) {
                                    int index = i * 2;
                                    if (28 + index + 1 >= msgBytes.length) {
                                        break;
                                    }
                                    byte outerByte = msgBytes[28 + index];
                                    if (outerByte == bean.getOuterAddress() &&
                                            msgBytes[28 + index + 1] == bean.getInnerAddress()) {
                                        bean.setMode(value);
                                        bean.updateTime();
                                        bean.update();
                                        DeviceControlQueueManager.getInstance().removeCan485State(
                                                HomeDeviceFragment.class.getSimpleName(),
                                                bean.getHostId(),
                                                bean.getDeviceType(),
                                                bean.getDeviceBrand(),
                                                bean.getOuterAddress(),
                                                bean.getInnerAddress()

                                        );
                                        break;
                                    }
                                }
                            }
                            break;
                        case 52:
                            for (CanBee485DeviceProperty bean : beanList) {
                                for (int i = 0; i < FlagOrDeviceNumber; i++) {
                                    int index = i * 2;
                                    if (28 + index + 1 >= msgBytes.length) {
                                        break;
                                    }
                                    byte outerByte = msgBytes[28 + index];
                                    if (outerByte == bean.getOuterAddress() &&
                                            msgBytes[28 + index + 1] == bean.getInnerAddress()) {
                                        bean.setSpeed(value);
                                        bean.updateTime();
                                        bean.update();
                                        DeviceControlQueueManager.getInstance().removeCan485State(
                                                HomeDeviceFragment.class.getSimpleName(),
                                                bean.getHostId(),
                                                bean.getDeviceType(),
                                                bean.getDeviceBrand(),
                                                bean.getOuterAddress(),
                                                bean.getInnerAddress()

                                        );
                                        break;
                                    }
                                }
                            }
                            break;

                    }
                }
                refreshData(new RefreshBean(4));
            }
        } else {
            LogUtil.d("收到来自其它家庭网关下的中央空调消息.");
        }
    }

    private void processInfoFromOnlineProperty(byte[] msgBytes) {
        if (msgBytes == null || msgBytes.length <= 0 || mDeviceProperty == null) {
            return;
        }
        // Byte 27 gives the number of 3-byte records (outer, inner, state) from offset 28.
        // Example: a flag of 2 reads indices 28 to 33, and length must be above 33.
        byte flag = msgBytes[27];
        int onOrOnline = -1;
        int type = mDeviceProperty.getDeviceType();
        // Types 0 to 3 report the online state as 1; other types use -1, so only a 0xff byte
        // counts as on.
        if (type == 0 ||
                type == 1 ||
                type == 2 ||
                type == 3
        ) {
            onOrOnline = 1;
        }
        int length = msgBytes.length;
        List<CanBee485DeviceProperty> childDeviceRealList = new ArrayList<>();
        for (int i = 0; i < flag; i++) {
            int index = 28 + i * 3;
            // Stops at the first record that would pass the end of the buffer, keeping only the
            // complete records before it.
            if (index + 2 >= length) {
                break;
            }
            CanBee485DeviceProperty tempBean = new CanBee485DeviceProperty();
            tempBean.setDeviceBrand(mDeviceProperty.getDeviceBrand());
            tempBean.setDeviceType(mDeviceProperty.getDeviceType());
            tempBean.setNodeId(mDeviceProperty.getNodeId());
            tempBean.setHostId(mDeviceProperty.getHostId());
            tempBean.setHomeId(mDeviceProperty.getHomeId());
            tempBean.setOuterAddress(msgBytes[28 + i * 3]);
            tempBean.setInnerAddress(msgBytes[28 + i * 3 + 1]);
            tempBean.setPowerOn(onOrOnline == msgBytes[index + 2]);
            childDeviceRealList.add(tempBean);
        }
        // The stored child list for this node is always replaced, even when no record parses. In
        // that case the node ends with no children and no refresh is sent.
        GreenDaoUtil.deleteCan485ChildDevice(mDeviceProperty.getNodeId());
        if (childDeviceRealList.size() > 0) {
            GreenDaoUtil.insertCan485ChildDeviceList(childDeviceRealList);
            refreshData(new RefreshBean(4));
        }
    }

    //处理查询设备 当前状态的信息
    private void processInfoFromStatus(byte[] msgBytes) {

        if (msgBytes == null || msgBytes.length <= 0) {
            return;
        }
        LogUtil.d("processInfoFromStatus=" + SendDataUtils.byte2hex(msgBytes));
        List<CanBee485DeviceProperty> beanList = GreenDaoUtil.getCan485ChildDeviceList(msgBytes[20]);
        if (beanList != null && beanList.size() > 0) {
            CanBee485DeviceProperty bean0 = beanList.get(0);
            int onOrOnline = -1;
            int type = bean0.getDeviceType();
            if (type == 0 ||
                    type == 1 ||
                    type == 2 ||
                    type == 3
            ) {
                onOrOnline = 1;
            }
            byte dataCount = msgBytes[27];//一堆设备的状态
            // Bounds check for dataCount status records of 10 bytes each starting at offset 28;
            // only the first 8 bytes of each record are read. Example: dataCount 2 needs
            // (2-1)*10+35 = 45 < length, so the last record's error-code byte at index 28+10+7 =
            // 45 is in range only when length is at least 46. A dataCount of 0 or a negative byte
            // passes the check, loops zero times and still triggers the refresh.
            if ((dataCount - 1) * 10 + 35 < msgBytes.length) {
                for (int i = 0; i < dataCount; i++) {//遍历每一组设备的状态
                    byte outerAddress = msgBytes[28 + i * 10 + 0];
                    byte innerAddress = msgBytes[28 + i * 10 + 1];
                    // Power state compares the raw byte with onOrOnline, which is 1 for types 0 to
                    // 3 and -1 otherwise, so for other types only a 0xff byte reads as on.
                    boolean isPowerOn = msgBytes[28 + i * 10 + 2] == onOrOnline;
                    byte temp = msgBytes[28 + i * 10 + 3];
                    byte mode = msgBytes[28 + i * 10 + 4];
                    byte speed = msgBytes[28 + i * 10 + 5];
                    byte roomTemp = msgBytes[28 + i * 10 + 6];
                    byte errorCode = msgBytes[28 + i * 10 + 7];

                    // Stored beans are matched by the outer and inner address pair; a record with
                    // no matching bean is ignored, and only the first matching bean is updated.
                    for (CanBee485DeviceProperty bean : beanList) {
                        if (bean.getInnerAddress() == innerAddress &&
                                bean.getOuterAddress() == outerAddress) {
                            bean.setPowerOn(isPowerOn);
                            bean.setDeviceTemp(temp);
                            bean.setMode(mode);
                            bean.setSpeed(speed);
                            bean.setRoomTemp(roomTemp);
                            bean.setErrorCode(errorCode);
                            bean.updateTime();
                            bean.update();
                            break;
                        }
                    }
                }
                refreshData(new RefreshBean(4));
                // Only type 1 pushes the change into an open air-condition control page, and only
                // when that page is the top activity.
                if (type == 1) {
                    BaseActivity activity = BaseApp.getApp().getTopActivity();
                    if (activity instanceof AirConditionControlActivity) {
                        ((AirConditionControlActivity) activity).stateChanged();
                    } else if (activity instanceof AirConditionTotalControlActivity) {
                        ((AirConditionTotalControlActivity) activity).stateChanged();
                    }
                }
            }
        }
    }
}
