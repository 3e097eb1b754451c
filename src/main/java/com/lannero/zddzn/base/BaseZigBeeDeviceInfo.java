/*
 * Shared base for ZigBee sub-device screens. On construction it registers with the MqttHelper
 * singleton for gateway callbacks, then drives rename, room change, unbind and name lookup for one
 * sub-device through HTTP posts, gateway commands and the local GreenDao store. Rooms and extended
 * device rows load in sequence: room_list.php fills mRoomList, then either a room picker opens or
 * get_extend_sub_device.php is queried and its rows are matched against mRoomList and the stored
 * sub-devices. Unbinding has two phases: a delete command goes to the gateway over MQTT, and the
 * server record is removed only when onDeleteSubDevice reports back for this index and gateway.
 * Results reach the UI through ZigBeeDeviceInfoCallback, and release must be called to unregister
 * and drop the device and callback references.
 */
package com.lannero.zddzn.base;

import android.text.TextUtils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;
import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.ExtendSubDeviceBeanDao;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/****************************************************
 * 描述：所有ZigBee设备的基类
 ****************************************************/
public abstract class BaseZigBeeDeviceInfo implements BaseHmCallBack, HmDeviceStatusCallback {

    /**
     * The sub-device this object manages. Its index and gateway MAC filter incoming MQTT
     * callbacks, and it is updated in memory after a rename or room change. Set to null by
     * release.
     */
    protected HmSubDeviceBean mSubDevice;

    /**
     * Link back to the hosting screen. It supplies the activity for dialogs, tips and loading
     * messages, and it receives name, room, battery and delete results. It is null after release,
     * so most paths check it first.
     */
    protected ZigBeeDeviceInfoCallback mCallback;
    /**
     * Rooms of the current home from the last room_list.php response. Null until the first
     * response arrives, then cleared and refilled in place on each later one.
     */
    protected ArrayList<RoomBean> mRoomList;
    /**
     * Extended sub-device rows for this gateway from the last get_extend_sub_device.php response,
     * with duplicate MACs removed. Null until the first response arrives.
     */
    protected ArrayList<ExtendSubDeviceBean> mSubDeviceList;

    /**
     * Resolved once from the device type. It is null when the type is not recognised, and then
     * getManualAddress and getDeviceTypeName return null.
     */
    private ZigBeeDeviceTypeEnum mTypeEnum;

    /**
     * Registration happens here, so MQTT callbacks can arrive as soon as the object exists. Each
     * instance must later be passed to release so MqttHelper drops it.
     */
    public BaseZigBeeDeviceInfo(HmSubDeviceBean subDevice, ZigBeeDeviceInfoCallback callback) {
        mSubDevice = subDevice;
        mCallback = callback;
        mTypeEnum = DeviceLogicUtils.getZigBeeDeviceType(mSubDevice.getDeviceType());
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
    }

    public List<RoomBean> getRoomList() {
        return mRoomList;
    }

    public List<ExtendSubDeviceBean> getSubDeviceList() {
        return mSubDeviceList;
    }

    /**
     * Starts the chain that loads the room and device names: fetch the rooms, then fetch the
     * extended sub-device info, whose response reports the name and room through the callback. A
     * missing currentHomeId is sent as -1.
     */
    public void getRoomNameWithDeviceName() {
        int homeId = SPHelper.getInt("currentHomeId", -1);
        getRoomList(homeId, false);
    }

    /**
     * Same room fetch as above, but the response opens the room picker instead of loading names.
     * The default home id here is -1, while the save requests below default to 0.
     */
    public void changeRoom() {
        int homeId = SPHelper.getInt("currentHomeId", -1);
        getRoomList(homeId, true);
    }

    /**
     * Returns an empty string rather than null once release has cleared mSubDevice.
     */
    public String getDeviceMac() {
        if (mSubDevice == null) {
            return "";
        }
        return mSubDevice.getDeviceMac();
    }

    /**
     * Has no null guard, unlike getDeviceMac, so it requires mSubDevice to still be set, that is,
     * before release.
     */
    protected String getGateMacAddress() {
        return mSubDevice.getGateMac();
    }

    public String getManualAddress() {
        if (mTypeEnum == null) {
            return null;
        }
        return mTypeEnum.getDesUrl();
    }

    public String getDeviceTypeName() {
        if (mTypeEnum == null) {
            return null;
        }
        return mTypeEnum.getName();
    }

    /**
     * Subclasses supply the settings rows shown for their device type.
     */
    public abstract List<SettingItemBean> getItemList();

    /**
     * Called from onGetAesKeyResult once the key for this device's gateway is reported, so
     * subclasses can query status at that point.
     */
    public abstract void getZigbeeStatus();

    /**
     * Fixed FAQ page address shared by all device types unless a subclass overrides it.
     */
    public String getNormalQuestionAddress() {
        return "http://m.vendor.example/appfaq/appfaq.html";
    }

    /**
     * Does nothing by default. Subclasses override it to handle their own setting-row actions by
     * id.
     */
    public void processAction(int actionId) {

    }

    /**
     * Only shows the confirmation dialog. The command is sent after the permission, lock and
     * optional password checks in confirmDeleteDevice.
     */
    public void deleteDevice() {
        confirmDeleteDevice();
    }

    public void editDeviceName() {
        if (mCallback == null) {
            return;
        }
        AlertDialogNotice alertDialog = new AlertDialogNotice(mCallback.getActivity());
        // setClickDismiss(false) keeps the dialog open after the positive button is pressed, so an
        // empty name shows a tip and the user can retry. Dismissal is done explicitly below.
        alertDialog.builder(0).setCancelable(false).setTitle("请输入新的名称").setShowEditText(true).setClickDismiss(false).
                setPositiveButton("确认", v -> {
                    String content = alertDialog.getEditContent();
                    if (TextUtils.isEmpty(content)) {
                        if (mCallback != null && mCallback.getActivity() != null) {
                            mCallback.getActivity().showTip("名字不能为空");
                        }
                        return;
                    }
                    // The dialog closes right away, before the server answers. The name changes
                    // locally only in the response handler of changeHostName.
                    changeHostName(content);
                    alertDialog.dismiss();
                }).
                setNegativeButton("取消", v -> alertDialog.dismiss()).show();
    }

    /**
     * Posts the full sub-device record with the new name to save_extend_sub_device.php. On success
     * the name is written to the stored HmSubDeviceBean, to the in-memory mSubDevice and to the
     * stored ExtendSubDeviceBean, then reported through onDeviceNameSuccess.
     */
    private void changeHostName(final String newName) {
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        params.put("roomId", String.valueOf(mSubDevice.getRoomId()));
        // MACs are sent in colon form through addColon. The comparisons in this class strip colons
        // from both sides, so either form matches.
        params.put("mac", DeviceLogicUtils.addColon(mSubDevice.getDeviceMac()));
        params.put("deviceId", String.valueOf(mSubDevice.getIndex()));
        params.put("deviceType", String.valueOf(mSubDevice.getDeviceType()));
        params.put("gatewayMac", DeviceLogicUtils.addColon(getGateMacAddress()));
        params.put("deviceName", newName);

        NetUtil.postRequest(UrlConstants.BASE + "save_extend_sub_device.php", params, new SimpleHttpRequestListener<String>(mCallback == null ? null : mCallback.getActivity()) {

            @Override
            public void response(String body) {
                if (mCallback != null && mCallback.getActivity() != null) {
                    mCallback.getActivity().showTip("修改成功");
                }

                // The stored record is looked up by gateway MAC and device index, not by device
                // MAC. If none exists, only memory and the extended record are updated.
                HmSubDeviceBean deviceBean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(getGateMacAddress(), mSubDevice.getIndex());
                if (deviceBean != null) {
                    deviceBean.setDeviceName(newName);
                    deviceBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    deviceBean.update();
                }

                // Set apart from the stored record so the current screen sees the new name even
                // when no stored row was found.
                mSubDevice.setDeviceName(newName);

                ExtendSubDeviceBean extendSubDeviceBean = GreenDaoUtil.getExtendSubDeviceInfo(getGateMacAddress(), mSubDevice.getDeviceMac());
                if (extendSubDeviceBean != null) {
                    extendSubDeviceBean.setDeviceName(newName);
                    extendSubDeviceBean.updateTime();
                    extendSubDeviceBean.update();
                }

                if (mCallback != null) {
                    mCallback.onDeviceNameSuccess(newName);
                }
            }

            // Makes the listener parse the body as a plain String. The response content itself is
            // not used.
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                if (mCallback != null && mCallback.getActivity() != null) {
                    return mCallback.getActivity().getString(R.string.save_info_please_wait);
                }
                // Empty when there is no activity. How the listener treats an empty loading
                // message depends on SimpleHttpRequestListener.
                return "";
            }

        });
    }

    /**
     * 获取Aes密钥
     */
    public String getAseKey() {
        // Looks up the stored gateway record by the gateway MAC and returns null when no record is
        // stored.
        ZigBeeGateInfo zigBeeGateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (zigBeeGateInfo == null) {
            return null;
        }
        return zigBeeGateInfo.getAesKey();
    }

    /**
     * Unbinding requires, in this order: confirmation, home-admin rights, the device_lock
     * preference being false, and a password check when the activity asks for one. Any failed step
     * shows a tip and stops.
     */
    private void confirmDeleteDevice() {
        if (mCallback == null) {
            return;
        }
        AlertDialogNotice deleteDialog = new AlertDialogNotice(mCallback.getActivity());
        deleteDialog.builder(0).setCancelable(false).setTitle("确定解绑当前设备?").
                setPositiveButton("确认", v -> {
                    // The confirmation closes first, so any tip or password dialog that follows
                    // appears on its own.
                    deleteDialog.dismiss();
                    if (mCallback.getActivity().isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            mCallback.getActivity().showTip(mCallback.getActivity().getString(R.string.please_unlock_device));
                            return;
                        }
                        boolean verifyPassword = mCallback.getActivity().needVerifyPassword();
                        if (verifyPassword) {
                            showVeryDialog();
                        } else {
                            deleteDeviceAction();
                        }
                    } else {
                        mCallback.getActivity().showTip(mCallback.getActivity().getString(R.string.nopermission_action));
                    }
                }).
                setNegativeButton("取消", v -> deleteDialog.dismiss()).show();
    }

    /**
     * Created lazily by showVeryDialog and reused afterwards, so its button lambdas are bound only
     * once. It must be assigned before its positive button can run, because that lambda reads this
     * field.
     */
    private AlertDialogNotice mVerifyDialog;

    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice alertDialogNotice = new AlertDialogNotice(mCallback.getActivity()).builder(-1);
        alertDialogNotice.setCancelable(true);
        alertDialogNotice.setCanceledOnTouchOutside(true);
        alertDialogNotice.setTitle("提示");
        alertDialogNotice.setShowEditText(true);
        alertDialogNotice.setEditTextHint("请输入登录密码");
        alertDialogNotice.setClickDismiss(false);
        alertDialogNotice.setNegativeButton("取消", v -> hideVerifyDialog());
        alertDialogNotice.setPositiveButton("确定", v -> {
            // Compares the typed text with the value stored under the password preference. Empty
            // input is always rejected.
            String inputPassword = mVerifyDialog.getEditContent();
            String password = SPHelper.getString("password", "");
            if (TextUtils.isEmpty(inputPassword) || !inputPassword.contentEquals(password)) {
                if (mCallback != null && mCallback.getActivity() != null) {
                    mCallback.getActivity().showTip("密码验证失败,请重试!");
                }
            } else {
                // On a match the dialog hides first and then the delete command is sent. On a
                // mismatch it stays open for another try, because click-dismiss is off.
                hideVerifyDialog();
                deleteDeviceAction();
            }
        });
        return alertDialogNotice;
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Clears any earlier input before each showing. The try block keeps an exception from the
     * visibility check or show from propagating.
     */
    private void showVeryDialog() {
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        try {
            if (!mVerifyDialog.isShowing()) {
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading message, sends the delete command over MQTT and returns. Completion arrives
     * later through onDeleteSubDevice, which removes the server record and ends the flow.
     */
    private void deleteDeviceAction() {
        if (mCallback == null || mCallback.getActivity() == null) {
            return;
        }
        mCallback.getActivity().showLoading(R.string.delete_device_please_wait);
        // HmAgent builds the command payload from the gateway AES key, the value from
        // UsefullUtill.mgetSN and the sub-device index. The payload is addressed to the gateway
        // MAC.
        String cmdData = HmAgent.getInstance().deleteSubDevice(getAseKey(), UsefullUtill.mgetSN(), mSubDevice.getIndex());
        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, getGateMacAddress(), cmdData);
    }

    /**
     * changeDialog picks what follows a successful fetch: true opens the room picker, false
     * fetches the extended sub-device info to resolve names. In both cases the stored room table
     * is replaced with the response.
     */
    private void getRoomList(int homeId, final boolean changeDialog) {
        if (mCallback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(mCallback.getActivity()) {
            @Override
            public void response(List<RoomBean> roomBeanList) {
                // Reuses the same list object, so references already returned by getRoomList keep
                // seeing current data.
                if (mRoomList == null) {
                    mRoomList = new ArrayList<>();
                } else {
                    mRoomList.clear();
                }
                // Stored rooms are deleted before the empty check. A null or empty response
                // therefore leaves both mRoomList and the stored room table empty and starts
                // neither follow-up step.
                GreenDaoUtil.deleteRoomList();
                if (roomBeanList != null && roomBeanList.size() > 0) {
                    mRoomList.addAll(roomBeanList);
                    if (changeDialog) {
                        showRoomDialog();
                    } else {
                        getExtendSubDeviceInfo();
                    }
                    // Saves the fresh rooms in one transaction, replacing those deleted above.
                    BaseApp.getApp().getDaoSession().getRoomBeanDao().insertInTx(roomBeanList);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                // The loading text reflects which follow-up step was requested.
                if (changeDialog) {
                    return mCallback.getActivity().getString(R.string.get_roomlist_please_wait);
                } else {
                    return mCallback.getActivity().getString(R.string.load_data_please_wait);
                }
            }
        });
    }

    /**
     * Called only after the rooms are loaded, because its response matches each row's room id
     * against mRoomList to report room names.
     */
    private void getExtendSubDeviceInfo() {
        if (mCallback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("gatewayMac", DeviceLogicUtils.addColon(getGateMacAddress()));
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_sub_device.php", params, new SimpleHttpRequestListener<List<ExtendSubDeviceBean>>(mCallback.getActivity()) {
            @Override
            public void response(List<ExtendSubDeviceBean> extendSubDeviceBeanList) {
                if (mSubDeviceList == null) {
                    mSubDeviceList = new ArrayList<>();
                } else {
                    mSubDeviceList.clear();
                }
                // Keeps the first row for each MAC and drops later duplicates and rows with a null
                // or empty MAC, using a TreeSet of MACs already seen. For example, rows with MACs
                // A, B, A and empty give newData A, B.
                List<ExtendSubDeviceBean> newData = new ArrayList<>();
                if (extendSubDeviceBeanList != null && extendSubDeviceBeanList.size() > 0) {
                    Set<String> treeSet = new TreeSet<>();
                    for (ExtendSubDeviceBean extendSubDeviceBean : extendSubDeviceBeanList) {
                        if (extendSubDeviceBean != null && !TextUtils.isEmpty(extendSubDeviceBean.getMac())) {
                            if (!treeSet.contains(extendSubDeviceBean.getMac())) {
                                newData.add(extendSubDeviceBean);
                                treeSet.add(extendSubDeviceBean.getMac());
                            }
                        }
                    }
                }
                // Runs even when newData is empty, so the stored extended rows for this gateway
                // are cleared whenever the server returns none.
                updateSql(newData);
                if (newData.size() > 0) {
                    mSubDeviceList.addAll(newData);
                    for (ExtendSubDeviceBean bean : newData) {
                        if (bean != null) {
                            // Colons are stripped from both sides, so a MAC written with colons
                            // matches the same MAC written without them.
                            if (DeviceLogicUtils.removeColon(bean.getMac()).contentEquals(DeviceLogicUtils.removeColon(getDeviceMac()))) {
                                if (mCallback != null) {
                                    mCallback.onDeviceNameSuccess(bean.getDeviceName());
                                }
                                mSubDevice.setDeviceName(bean.getDeviceName());
                                // If no room in mRoomList has the row's room id, the room id and
                                // name in mSubDevice stay unchanged and no room callback fires.
                                if (mRoomList != null && mRoomList.size() > 0) {
                                    for (RoomBean roomBean : mRoomList) {
                                        if (roomBean != null && roomBean.getRoomId() == bean.getRoomId()) {
                                            if (mCallback != null) {
                                                mCallback.onRoomNameSuccess(roomBean.getRoomName());
                                            }
                                            mSubDevice.setRoomId(roomBean.getRoomId());
                                            mSubDevice.setRoomName(roomBean.getRoomName());
                                            break;
                                        }
                                    }
                                }
                                // Stops at the first row matching this device. mSubDeviceList was
                                // already filled above.
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ExtendSubDeviceBean>>() {
                }.getType();
            }
        });
    }

    /**
     * Replaces this gateway's stored extended rows with newData. Old rows are deleted, each new
     * row takes its room name from mRoomList, each stored HmSubDeviceBean with the same MAC takes
     * its room and name from that row, and then the new rows are inserted.
     */
    private void updateSql(List<ExtendSubDeviceBean> newData) {
        ExtendSubDeviceBeanDao extendSubDeviceBeanDao = BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao();

        List<ExtendSubDeviceBean> oldData = GreenDaoUtil.getExtendSubDeviceInfoListByGateMac(getGateMacAddress());
        if (oldData != null && oldData.size() > 0) {
            extendSubDeviceBeanDao.deleteInTx(oldData);
        }

        final List<HmSubDeviceBean> subDeviceBeanList = GreenDaoUtil.getHmSubDeviceListByGateMac(getGateMacAddress());

        // Null lists count as size zero, so the loops below are skipped.
        final int extendSubDeviceListSize = newData == null ? 0 : newData.size();
        final int deviceBeanListSize = subDeviceBeanList == null ? 0 : subDeviceBeanList.size();
        final int roomListSize = mRoomList == null ? 0 : mRoomList.size();

        for (int i = 0; i < extendSubDeviceListSize; i++) {
            final ExtendSubDeviceBean extendSubDeviceBean = newData.get(i);
            if (extendSubDeviceBean != null) {
                // Fills the room name before the loop below copies it into the stored device. A
                // row whose room id matches no room keeps the room name it arrived with.
                for (int j = 0; j < roomListSize; j++) {
                    final RoomBean roomBean = mRoomList.get(j);
                    if (roomBean != null && extendSubDeviceBean.getRoomId() == roomBean.getRoomId()) {
                        extendSubDeviceBean.setRoomName(roomBean.getRoomName());
                        extendSubDeviceBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                        break;
                    }
                }
                for (int j = 0; j < deviceBeanListSize; j++) {
                    final HmSubDeviceBean deviceBean = subDeviceBeanList.get(j);
                    if (deviceBean != null) {
                        // Each row updates at most one stored device: the first one with the same
                        // colon-free MAC.
                        if (DeviceLogicUtils.removeColon(extendSubDeviceBean.getMac()).contentEquals(DeviceLogicUtils.removeColon(deviceBean.getDeviceMac()))) {
                            // need update
                            deviceBean.setRoomName(extendSubDeviceBean.getRoomName());
                            deviceBean.setRoomId(extendSubDeviceBean.getRoomId());
                            deviceBean.setDeviceName(extendSubDeviceBean.getDeviceName());
                            deviceBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                            deviceBean.update();
                            break;
                        }
                    }
                }
            }
        }
        // Nothing is inserted for an empty list, so the gateway has no stored extended rows after
        // the delete above.
        if (extendSubDeviceListSize > 0) {
            GreenDaoUtil.insertExtendSubDeviceInfoList(newData);
        }
    }

    /**
     * Builds one blue sheet item per non-null room. Picking an item saves that room through
     * bingDevice.
     */
    private void showRoomDialog() {
        if (mCallback == null) {
            return;
        }
        if (mRoomList == null || mRoomList.size() == 0) {
            return;
        }
        List<SheetItem> sheetItemList = new ArrayList<>();
        for (final RoomBean roomBean : mRoomList) {
            if (roomBean == null) {
                continue;
            }
            sheetItemList.add(new SheetItem(roomBean.getRoomName(), SheetItemColorEnum.Blue,
                    new SheetItem.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // roomBean is captured per item, so each item binds its own room id
                            // and name. The which index is not used.
                            bingDevice(roomBean.getRoomId(), roomBean.getRoomName());
                        }
                    }));
        }
        // If every entry in mRoomList is null, the sheet still opens, with no items.
        if (mRoomList.size() > 0) {
            new ActionSheetDialog.Builder(mCallback.getActivity())
                    .setTitle("选择房间")
                    .setSheetItemList(sheetItemList)
                    .build()
                    .show();
        }
    }

    /**
     * Posts the same fields as changeHostName, keeping the current name and sending the chosen
     * room. On success the room id and name are written to mSubDevice, to the stored
     * HmSubDeviceBean and to the stored ExtendSubDeviceBean, and reported through
     * onRoomNameSuccess.
     */
    private void bingDevice(final int roomId, final String roomName) {
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        params.put("roomId", String.valueOf(roomId));
        params.put("mac", DeviceLogicUtils.addColon(mSubDevice.getDeviceMac()));
        params.put("deviceId", String.valueOf(mSubDevice.getIndex()));
        params.put("deviceType", String.valueOf(mSubDevice.getDeviceType()));
        params.put("gatewayMac", DeviceLogicUtils.addColon(getGateMacAddress()));
        params.put("deviceName", mSubDevice.getDeviceName());

        NetUtil.postRequest(UrlConstants.BASE + "save_extend_sub_device.php", params, new SimpleHttpRequestListener<String>(mCallback == null ? null : mCallback.getActivity()) {

            @Override
            public void response(String body) {
                if (mCallback != null && mCallback.getActivity() != null) {
                    mCallback.getActivity().showTip("修改成功");
                }

                if (mCallback != null) {
                    mCallback.onRoomNameSuccess(roomName);
                }
                mSubDevice.setRoomName(roomName);
                mSubDevice.setRoomId(roomId);

                final HmSubDeviceBean deviceBean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(getGateMacAddress(), mSubDevice.getIndex());
                if (deviceBean != null) {
                    deviceBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    deviceBean.setRoomId(roomId);
                    deviceBean.setRoomName(roomName);
                    deviceBean.update();
                }

                final ExtendSubDeviceBean extendSubDeviceBean = GreenDaoUtil.getExtendSubDeviceInfo(getGateMacAddress(), mSubDevice.getDeviceMac());
                if (extendSubDeviceBean != null) {
                    extendSubDeviceBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    extendSubDeviceBean.setRoomId(roomId);
                    extendSubDeviceBean.setRoomName(roomName);
                    extendSubDeviceBean.update();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                if (mCallback != null && mCallback.getActivity() != null) {
                    return mCallback.getActivity().getString(R.string.save_data_please_wait);
                }
                return "";
            }

        });
    }

    /**
     * Status reports arrive for every sub-device. Only reports for this device's index on this
     * gateway, with MACs compared without colons, are used.
     */
    @Override
    public void onSubDeviceSS(String gatewayMac, SSBean result, int subIndex) {
        if (subIndex != mSubDevice.getIndex()
                || !DeviceLogicUtils.removeColon(gatewayMac).contentEquals(DeviceLogicUtils.removeColon(getGateMacAddress()))) {
            return;
        }
        if (mCallback != null) {
            // A value of Integer.MAX_VALUE is skipped, so only other values reach
            // onBatterySuccess.
            int batteryLevel = result.getBP();
            if (batteryLevel != Integer.MAX_VALUE) {
                mCallback.onBatterySuccess(batteryLevel);
            }
            // A value of 1 logs the alarm as on. Any other value except Integer.MAX_VALUE logs it
            // as off. The value is only logged, not passed to the callback.
            int alarmStatus = result.getBA();
            if (alarmStatus != Integer.MAX_VALUE) {
                if (alarmStatus == 1) {
                    LogUtil.d("低电量报警状态：报警");
                } else {
                    LogUtil.d("低电量报警状态：不报警");
                }
            }
        }
    }

    /**
     * Listener methods this base class does not need. Subclasses may override them.
     */
    @Override
    public void onGwSubDevicesGet(String gatewayMac, List<HmSubDeviceBean> result) {
        // do nothing
    }

    @Override
    public void onNewSubDeviceAdd(String gatewayMac, AddSubBean result) {
        // do nothing
    }

    @Override
    public void onSubControlBack(String gatewayMac, String subMac, int subIndex) {
        // do nothing
    }

    /**
     * Second phase of unbinding. After the gateway reports removal of this index, the server
     * record is deleted by MAC. Reports for other devices or gateways are ignored.
     */
    @Override
    public void onDeleteSubDevice(String gatewayMac, final String subMac, int subIndex) {
        if (subIndex != mSubDevice.getIndex()
                || !DeviceLogicUtils.removeColon(gatewayMac).contentEquals(DeviceLogicUtils.removeColon(getGateMacAddress()))) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Uses the MAC from the gateway report, converted to colon form, not the MAC stored in
        // mSubDevice.
        params.put("mac", DeviceLogicUtils.addColon(subMac));
        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_sub_device.php", params, new SimpleHttpRequestListener<String>(mCallback.getActivity()) {
            @Override
            public void response(String s) {
                if (mCallback != null && mCallback.getActivity() != null) {
                    mCallback.getActivity().showTip("设备解绑成功!");
                }
                if (mCallback != null) {
                    mCallback.deleteSuccess();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            // Runs the base error handling first, then passes the message to deleteFailed.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                if (mCallback != null) {
                    mCallback.deleteFailed(message);
                }
            }

            @Override
            public String getLoadingMsg() {
                if (mCallback != null && mCallback.getActivity() != null) {
                    return mCallback.getActivity().getString(R.string.delete_device_please_wait);
                }
                return "";
            }
        });
    }

    /**
     * Unregisters both MQTT listeners, then drops the callback and the device. After this, methods
     * that read mSubDevice must not be called.
     */
    public void release() {
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
        mCallback = null;
        mSubDevice = null;
    }

    /**
     * AES key results arrive for any gateway. Only a successful result whose MAC matches this
     * device's gateway, ignoring colons, triggers getZigbeeStatus.
     */
    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo zigBeeGateInfo) {
        if (zigBeeGateInfo != null && zigBeeGateInfo.isSuccess()) {
            if (DeviceLogicUtils.removeColon(zigBeeGateInfo.getMac()).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
                getZigbeeStatus();
            }
        }
    }

    @Override
    public void onGwSubDevicesSsGet(String gatewayMac, List<ZigBeeStatusBean> result) {
        // do nothing
    }

}
