/*
 * Provides the shared screen logic for one CAN/485 device. The device is either a whole host
 * (mControlAll) or a single unit picked out by its outer and inner addresses. The top-right button
 * opens a cached action menu for rename, room assignment, configuration or unbinding. Rename and
 * room choices are saved over HTTP, then mirrored into local GreenDao records, using host
 * endpoints in whole-host mode and the extended sub-device endpoint otherwise. Commands are framed
 * as byte arrays and sent through the MySocket singleton. Replies arrive in receivedSocketData,
 * which checks header bytes and addresses before passing decoded values to the abstract callbacks.
 */
package com.lannero.zddzn.base;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.CanBeeConfigActivity;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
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

public abstract class Can485BaseActivity extends BaseActivity implements SocketInterface, View.OnClickListener {
    /**
     * Addresses the device: host id, node id, outer and inner address, type and brand all come
     * from here. They are read without null checks, so a subclass must set this before any menu
     * action, command or socket reply uses it.
     */
    protected CanBee485DeviceProperty mProperty;
    /**
     * True when the screen controls the whole host; false when it controls one unit matched by
     * outer and inner address. It chooses the save endpoint, filters socket replies, and decides
     * whether the menu offers configuration and unbinding.
     */
    protected boolean mControlAll;
    /**
     * Built once on first use, so its items reflect mControlAll at that moment; later changes to
     * the flag do not rebuild it.
     */
    private ActionSheetDialog mMenuDialog;
    private AlertDialogNotice mNameDialog;
    private AlertDialogNotice mVerifyDialog;
    protected int mControlCode, mControlValue;
    /**
     * Colour values resolved from resources in initData for subclasses to use.
     */
    protected int mSelectColor, mNormalColor;

    @Override
    protected void initData() {
        super.initData();
        setBodyBackgroundColor(Color.WHITE);
        setRightImg(R.drawable.more_dot);
        // Registers for socket callbacks; onDestroy removes the same registration, so replies
        // reach receivedSocketData only between these two points.
        BaseApp.getApp().addSocketInterface(this);
        mSelectColor = getResources().getColor(R.color.record_osd);
        mNormalColor = getResources().getColor(R.color.gray_text);
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        showMenuDialog();
    }

    private void showMenuDialog() {
        if (mMenuDialog == null) {
            mMenuDialog = getMenuDialog();
        }
        // Any exception from showing is caught and printed, so a failed show does not propagate
        // out of the click handler.
        try {
            if (!mMenuDialog.isShowing()) {
                mMenuDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideMenuDialog() {
        if (mMenuDialog != null && mMenuDialog.isShowing()) {
            mMenuDialog.dismiss();
        }
    }

    private AlertDialogNotice getNameDialog() {
        // Click-dismiss is off, so the dialog stays open after a tap. The positive handler
        // dismisses it only once the name is non-empty, which lets the user correct an empty
        // entry.
        return new AlertDialogNotice(this).builder(0)
                .setCancelable(false)
                .setTitle("请输入新的名称")
                .setShowEditText(true)
                .setClickDismiss(false)
                .setPositiveButton("确认", v -> {
                    String name = mNameDialog.getEditContent();
                    if (TextUtils.isEmpty(name)) {
                        showTip("名字不能为空!");
                        return;
                    }
                    hideNameDialog();
                    // Whole-host mode renames the host. Otherwise the name is stored on the
                    // sub-device record with a null room, so the room is left unchanged.
                    if (mControlAll) {
                        saveDeviceName(name);
                    } else {
                        saveExtendSubDeviceInfo(null, name);
                    }
                })
                .setNegativeButton("取消", v -> hideNameDialog());
    }

    private void showNameDialog() {
        if (mNameDialog == null) {
            mNameDialog = getNameDialog();
        } else {
            // A reused dialog keeps its last text, so it is cleared before each re-show; a freshly
            // built one starts empty.
            mNameDialog.setEditText("");
        }
        if (!mNameDialog.isShowing()) {
            try {
                mNameDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideNameDialog() {
        if (mNameDialog != null && mNameDialog.isShowing()) {
            mNameDialog.dismiss();
        }
    }

    /**
     * Returns silently on a null or empty list. Null entries are skipped, so the sheet can have
     * fewer rows than the list.
     */
    private void showRoomDialog(List<RoomBean> roomBeans) {
        if (roomBeans == null || roomBeans.size() <= 0) {
            return;
        }
        List<SheetItem> sheetItems = new ArrayList<>();
        for (final RoomBean bean : roomBeans) {
            if (bean == null) {
                continue;
            }
            // Each row captures its own RoomBean. Tapping it saves that room to the host, or in
            // single-unit mode to the sub-device with no name change.
            sheetItems.add(new SheetItem(bean.getRoomName(), SheetItemColorEnum.Blue, which -> {
                if (mControlAll) {
                    saveRoom(bean);
                } else {
                    saveExtendSubDeviceInfo(bean, null);
                }
            }));
        }
        new ActionSheetDialog.Builder(this)
                .setTitle("请选择房间")
                .setSheetItemList(sheetItems).build().show();
    }

    /**
     * Binds the host to a room on the server. The room id and name are copied into the local
     * HostBean only after the server reports success; a missing local record is ignored.
     */
    private void saveRoom(final RoomBean roomBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", mProperty.getHostId());
        params.put("roomId", roomBean.getRoomId());
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String body) {
                showTip(R.string.save_success);
                HostBean canDeviceInfo = GreenDaoUtil.getCanDevice(mProperty.getHostId());
                if (canDeviceInfo != null) {
                    // A local update failure is printed rather than raised, after the success tip
                    // has already been shown.
                    try {
                        canDeviceInfo.setRoomId(roomBean.getRoomId());
                        canDeviceInfo.setRoomName(roomBean.getRoomName());
                        canDeviceInfo.updateTime();
                        canDeviceInfo.update();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_room_bind_please_wait);
            }
        });
    }

    /**
     * Renames the host on the server and writes the new name to the local host record only after
     * success.
     */
    private void saveDeviceName(final String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", mProperty.getHostId());
        params.put("hostName", name);
        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String body) {
                showTip(R.string.save_success);
                HostBean canDeviceInfo = GreenDaoUtil.getCanDevice(mProperty.getHostId());
                if (canDeviceInfo != null) {
                    canDeviceInfo.setHostName(name);
                    canDeviceInfo.updateTime();
                    canDeviceInfo.update();
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }

    /**
     * Saves a room or a name for one unit as an extended sub-device of the current home's CAN
     * gateway. A null room omits roomId and an empty name omits deviceName from the request.
     * Nothing is sent when no gateway record exists for the current home id, which defaults to -1
     * when unset.
     */
    private void saveExtendSubDeviceInfo(final RoomBean roomBean, final String deviceName) {
        int homeId = SPHelper.getInt("currentHomeId", -1);
        HostBean canDeviceInfo = GreenDaoUtil.getCanGateWayInfo(homeId);
        if (canDeviceInfo != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("homeId", homeId);
            if (roomBean != null) {
                params.put("roomId", roomBean.getRoomId());
            }
            // The server request uses the true variant of this key, while the local lookup after
            // success uses the false variant. Both derive from the same node, outer and inner
            // address, type and brand.
            params.put("mac", DeviceLogicUtils.getAirConditionKeyMac(mProperty.getNodeId(), mProperty.getOuterAddress(), mProperty.getInnerAddress(), mProperty.getDeviceType(), mProperty.getDeviceBrand(), true));
            params.put("deviceId", 0);
            params.put("deviceType", 65);
            params.put("gatewayMac", canDeviceInfo.getMac());
            if (!TextUtils.isEmpty(deviceName)) {
                params.put("deviceName", deviceName);
            }
            NetUtil.postRequest(UrlConstants.BASE + "save_extend_sub_device.php", params, new SimpleHttpRequestListener<String>() {
                @Override
                public void response(String body) {
                    showTip(R.string.save_success);
                    HostBean canGateWayInfo = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
                    if (canGateWayInfo != null) {
                        ExtendSubDeviceBean subDeviceInfo = GreenDaoUtil.getExtendSubDeviceInfo(canGateWayInfo.getMac(), DeviceLogicUtils.getAirConditionKeyMac(mProperty.getNodeId(), mProperty.getOuterAddress(), mProperty.getInnerAddress(), mProperty.getDeviceType(), mProperty.getDeviceBrand(), false));
                        // If the local record exists, only the field that was sent is updated: the
                        // room when roomBean is given, otherwise the name. With no local record,
                        // the app-level from-back flag is set and the screen_off_time preference
                        // is removed instead.
                        if (subDeviceInfo != null) {
                            if (roomBean != null) {
                                subDeviceInfo.setRoomId(roomBean.getRoomId());
                                subDeviceInfo.setRoomName(roomBean.getRoomName());
                            } else {
                                subDeviceInfo.setDeviceName(deviceName);
                            }
                            subDeviceInfo.updateTime();
                            subDeviceInfo.update();
                        } else {
                            BaseApp.getApp().setIsFromBack(true);
                            SPHelper.remove("screen_off_time");
                        }
                    }
                    // The title is refreshed after every successful save, whether or not a local
                    // record was updated.
                    updateTitle();
                }
            });
        }
    }

    /**
     * Builds the title from the local sub-device record. If no gateway or no record is found, the
     * title is left unchanged.
     */
    protected void updateTitle() {
        HostBean canGateWayInfo = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
        if (canGateWayInfo != null) {
            ExtendSubDeviceBean subDeviceInfo = GreenDaoUtil.getExtendSubDeviceInfo(canGateWayInfo.getMac(), DeviceLogicUtils.getAirConditionKeyMac(mProperty.getNodeId(), mProperty.getOuterAddress(), mProperty.getInnerAddress(), mProperty.getDeviceType(), mProperty.getDeviceBrand(), false));
            if (subDeviceInfo != null) {
                String deviceName = subDeviceInfo.getDeviceName();
                String roomName = subDeviceInfo.getRoomName();
                // A room found in the local room table overrides the room name stored on the
                // sub-device record.
                RoomBean roomBean = GreenDaoUtil.getRoomBeanInfo(subDeviceInfo.getRoomId());
                if (roomBean != null) {
                    roomName = roomBean.getRoomName();
                }
                // An empty name falls back to a fixed default. With no room, the title is just the
                // name; otherwise the format resource combines both, e.g. room R with an empty
                // name gives the format applied to R and the default.
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = "中央空调";
                }
                if (TextUtils.isEmpty(roomName)) {
                    setTittleText(deviceName);
                } else {
                    setTittleText(getResources().getString(R.string.format_room_device_name, roomName, deviceName));
                }
            }
        }
    }

    private ActionSheetDialog getMenuDialog() {
        List<SheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(new SheetItem("修改名称", SheetItemColorEnum.Blue, which -> {
            hideMenuDialog();
            showNameDialog();
        }));
        sheetItems.add(new SheetItem("设置房间", SheetItemColorEnum.Blue, which -> {
            hideMenuDialog();
            getRoomList();
        }));
        // Configuration and unbinding are offered only in whole-host mode; single-unit screens get
        // only rename and room.
        if (mControlAll) {
            sheetItems.add(new SheetItem("修改配置", SheetItemColorEnum.Blue, which -> {
                hideMenuDialog();
                startActivity(new Intent(this, CanBeeConfigActivity.class)
                        .putExtra("hostId", mProperty.getHostId())
                        .putExtra("device_type", mProperty.getDeviceType())
                        .putExtra("brand", mProperty.getDeviceBrand()));
            }));

            sheetItems.add(new SheetItem("解绑", SheetItemColorEnum.Blue, which -> {
                hideMenuDialog();
                showDeleteDialog();
            }));
        }

        return new ActionSheetDialog.Builder(this)
                .setTitle("请选择操作")
                .setSheetItemList(sheetItems).build();
    }

    /**
     * Unbinding passes three gates in order: the user must be home admin, and the device_lock
     * preference must be false. When needVerifyPassword() is true, the password dialog must also
     * succeed; only then is deleteDevice called.
     */
    private void showDeleteDialog() {
        new AlertDialogNotice(this).builder(0).setCancelable(false)
                .setTitle("提示").setMsg("确认解绑该设备吗？")
                .setPositiveButton("确认", v -> {
                    if (isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            showTip(getString(R.string.please_unlock_device));
                        } else {
                            if (needVerifyPassword()) {
                                showVeryDialog();
                            } else {
                                deleteDevice();
                            }
                        }
                    } else {
                        showTip(getString(R.string.nopermission_action));
                    }
                }).setNegativeButton("取消", v -> {
        }).show();
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    private void showVeryDialog() {
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        try {
            if (!mVerifyDialog.isShowing()) {
                // Input is cleared only when the dialog is not already showing, so an open dialog
                // keeps what the user typed.
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AlertDialogNotice getVerifyDialog() {
        // Unlike the rename dialog, this one can be cancelled by back or by touching outside it.
        AlertDialogNotice alertDialogNotice = new AlertDialogNotice(this).builder(-1);
        alertDialogNotice.setCancelable(true);
        alertDialogNotice.setCanceledOnTouchOutside(true);
        alertDialogNotice.setTitle("提示");
        alertDialogNotice.setShowEditText(true);
        alertDialogNotice.setEditTextHint("请输入登录密码");
        alertDialogNotice.setClickDismiss(false);
        alertDialogNotice.setNegativeButton("取消", v -> hideVerifyDialog());
        alertDialogNotice.setPositiveButton("确定", v -> {
            String inputValue = mVerifyDialog.getEditContent();
            String hadSaveValue = SPHelper.getString("password", "");
            // Empty input is rejected before comparing, and the comparison requires an exact match
            // with the password preference. On failure the dialog stays open because click-dismiss
            // is off.
            if (TextUtils.isEmpty(inputValue) || !inputValue.contentEquals(hadSaveValue)) {
                showTip("密码验证失败,请重试!");
                return;
            }
            hideVerifyDialog();
            deleteDevice();
        });
        return alertDialogNotice;
    }

    /**
     * Loads the current home's rooms. The room sheet opens only for a non-empty result, so an
     * empty list shows nothing after the loading message.
     */
    private void getRoomList() {
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(this) {

            @Override
            public void response(List<RoomBean> body) {
                if (body != null && body.size() > 0) {
                    showRoomDialog(body);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_roomlist_please_wait);
            }
        });
    }

    /**
     * Sends a custom command for this screen's device. Null or empty payloads are dropped, and a
     * loading indicator is shown only when second is positive. If the socket singleton is null,
     * sendCustomCmd hides the loading instead of sending.
     */
    protected void sendControlCmd(byte[] subCodes, int second) {
        if (subCodes == null || subCodes.length == 0) {
            return;
        }
        if (second > 0) {
            showLoading(second);
        }
        sendCustomCmd(mProperty.getHostId(), mProperty.getNodeId(), mProperty.getDeviceType(), mProperty.getDeviceBrand(), subCodes);
    }

    /**
     * Wraps the payload from getDataLengthAndData in a frame tagged with DELETE_TERMINAL.
     */
    protected byte[] getDeleteData() {
        byte[] datas = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, datas);
    }

    /**
     * Payload layout: a length prefix from length2byteArray over the summed field lengths, then
     * host id, current gateway id (-1 when unset) and node id, in that order.
     */
    private byte[] getDataLengthAndData() {
        byte[] hostIds = SendDataUtils.intToBytes(mProperty.getHostId());
        byte[] gatewayIds = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        byte[] nodeId = SendDataUtils.length2byteArray(mProperty.getNodeId());
        byte[] datas = SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.length2byteArray(hostIds.length + gatewayIds.length + nodeId.length), hostIds), gatewayIds), nodeId);
        return datas;
    }

    /**
     * Frame body: one length byte, host id, gateway id, four node bytes (node id, a zero byte,
     * device type, brand), then sendData. allData wraps it with the CAN_485_CUSTOM tag. sendData
     * must be non-null because its length is read.
     */
    protected void sendCustomCmd(int hostId, int nodeId, int deviceType, int brand, byte[] sendData) {
        if (MySocket.getInstance() != null) {
            byte[] hostIds = SendDataUtils.intToBytes(hostId);
            byte[] gatewayIds = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            // Each cast keeps only the low eight bits, e.g. a brand of 0x1FF is sent as 0xFF.
            byte[] newNodeIds = {(byte) nodeId, 0, (byte) deviceType, (byte) brand};
            // The length counts every byte after itself and is cast to one byte. For example, if
            // both ids encode to four bytes, a six-byte command gives 4+4+4+6 = 18.
            byte dataLen = (byte) (hostIds.length + gatewayIds.length + newNodeIds.length + sendData.length);
            byte[] dataLens = {dataLen};
            byte[] hostGates = SendDataUtils.addBytes(hostIds, gatewayIds);
            byte[] datas = SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(dataLens, hostGates), newNodeIds), sendData);
            byte[] finalDatas = SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, datas);
            MySocket.getInstance().sendData(finalDatas);
        } else {
            hideLoading();
        }
    }

    /**
     * Called only after the unbind confirmation, the admin and lock checks, and any password check
     * pass; the subclass decides how the removal is requested.
     */
    protected abstract void deleteDevice();

    /**
     * Called from receivedSocketData when a deletion reply names this screen's host, after the
     * local host record has been removed.
     */
    protected abstract void deviceDeleteSuccess();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }

    /**
     * Parses every frame the socket delivers, so frames for other devices fall through with no
     * effect except the shared delete handling. Java bytes are signed, so 0xFF in a frame compares
     * equal to -1.
     */
    @Override
    public void receivedSocketData(byte[] receiveData) {
        // Bytes 8 and 9 select the reply kind, so shorter frames are dropped before any index is
        // read.
        if (receiveData == null || receiveData.length < 10) {
            return;
        }
        if (receiveData[8] == -1) {
            if (receiveData[9] == 0x07) {
                //删除
                if (receiveData.length < 16) {
                    return;
                }
                // This branch needs at least 16 bytes to read the host id at offset 12. The local
                // host record is removed for any host id, while deviceDeleteSuccess fires only
                // when the id matches this screen's host.
                int hostId = SendDataUtils.gethostId(receiveData, 12);
                HostBean deviceInfo = GreenDaoUtil.getCanDevice(hostId);
                if (deviceInfo != null) {
                    deviceInfo.delete();
                }
                if (hostId == mProperty.getHostId()) {
                    deviceDeleteSuccess();
                }
            }
        } else if (receiveData[8] == 0x11) {
            if (receiveData[9] == 0x76) {
                if (receiveData.length < 30) {
                    return;
                }
                // This kind needs bytes up to 29. The frame must come from the current gateway (id
                // at offset 16), carry this device's node id at 20 and CANBEE_GATE_ID at 24 before
                // bytes 25 to 27 choose the sub-type.
                int gatewayId = SendDataUtils.gethostId(receiveData, 16);
                byte nodeId = receiveData[20];
                if (gatewayId == SPHelper.getInt("currentGatewayId", -1) && nodeId == mProperty.getNodeId() && receiveData[24] == CanDeviceConstants.CANBEE_GATE_ID) {
                    // Sub-type 0x50 0x02 0x01 is ignored in whole-host mode or for another
                    // outer/inner address. Its state byte at 30 needs a 31-byte frame.
                    if (receiveData[25] == 0x50 && receiveData[26] == 0x02 && receiveData[27] == 0x01) {
                        //单个设备在线离线查询
                        if (mControlAll) {
                            return;
                        }
                        if (mProperty.getOuterAddress() != receiveData[28] || mProperty.getInnerAddress() != receiveData[29]) {
                            return;
                        }
                        if (receiveData.length < 31) {
                            return;
                        }
                        querySingleDeviceOnlineSuccess(receiveData[30]);
                    } else {
                        //查询单个设备状态返回
                        if (receiveData[27] == 0x01 && receiveData[25] == 0x50 && receiveData[26] == 0x01) {
                            // Sub-type 0x50 0x01 0x01 carries unit state in bytes 30 to 35. It
                            // needs 36 bytes and matching outer and inner addresses at 28 and 29.
                            if (receiveData.length < 36) {
                                return;
                            }
                            byte outerAddress = receiveData[28];
                            byte innerAddress = receiveData[29];
                            if (outerAddress != mProperty.getOuterAddress() || innerAddress != mProperty.getInnerAddress()) {
                                return;
                            }
                            if (outerAddress == mProperty.getOuterAddress() && innerAddress == mProperty.getInnerAddress()) {
                                // Byte order differs from the callback's parameter order: 30
                                // timer, 31 fan speed, 32 power, 33 mode, 34 wind direction, 35
                                // setting. Each byte widens to int with sign extension.
                                byte timeSetting = receiveData[30];
                                byte power = receiveData[32];
                                byte mode = receiveData[33];
                                byte fanSpeed = receiveData[31];
                                byte windDirection = receiveData[34];
                                byte setting = receiveData[35];
                                querySingleDeviceStateSuccess(timeSetting, power, mode, fanSpeed, windDirection, setting);
                            }
                        } else if (receiveData[23] == 0x00 && receiveData[22] == 0x00 && receiveData[21] == 0x00) {
                            // Control replies require zero bytes at 21 to 23 and a value of 1 at
                            // offsets 10 and 6; any other frame of this kind is ignored.
                            byte lenMac = receiveData[10];
                            byte lenWithMsgId = receiveData[6];
                            if (lenMac == 0x01 && lenWithMsgId == 0x01) {
                                // Addresses 0xFF 0xFF mark a whole-host control reply, passed on
                                // only in whole-host mode, with the key at 25 and its value at 26.
                                if (receiveData[28] == -1 && receiveData[29] == -1) {
                                    //全控
                                    LogUtil.d("全控.");
                                    if (mControlAll) {
                                        byte key = receiveData[25];
                                        byte value = receiveData[26];
                                        processAllDeviceControlSuccess(key, value);
                                    }
                                } else {
                                    // Byte 27 equal to 1 marks a single-unit reply, delivered only
                                    // in single-unit mode and only for this unit's addresses. Any
                                    // other value goes to processMulDeviceControlSucess regardless
                                    // of mode.
                                    if (receiveData[27] == 0x01) {
                                        LogUtil.d("单个设备控制返回.");
                                        byte outerAddress = receiveData[28];
                                        byte innerAddress = receiveData[29];
                                        if (mControlAll) {
                                            return;
                                        }
                                        if (mProperty.getOuterAddress() != outerAddress || innerAddress != mProperty.getInnerAddress()) {
                                            return;
                                        }
                                        byte key = receiveData[25];
                                        byte value = receiveData[26];
                                        processSingleControlSuccess(key, value);
                                    } else {
                                        LogUtil.d("多个设备控制返回");
                                        byte key = receiveData[25];
                                        byte value = receiveData[26];
                                        processMulDeviceControlSucess(key, value);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the decoded state bytes of a single-unit state reply, each widened to int.
     */
    protected abstract void querySingleDeviceStateSuccess(int timeSetting, int power, int mode, int fanSpeed, int windDirection, int setting);

    protected abstract void refreshUi();

    /**
     * Receives byte 30 of an online-state reply for this unit, only in single-unit mode.
     */
    protected abstract void querySingleDeviceOnlineSuccess(int onlineState);

    /**
     * These three receive the key and value bytes at 25 and 26 of control replies;
     * receivedSocketData decides which mode and addresses reach each one.
     */
    protected abstract void processSingleControlSuccess(int key, int value);

    protected abstract void processAllDeviceControlSuccess(int key, int value);

    protected abstract void processMulDeviceControlSucess(int key, int value);

    protected abstract void showPowerOffUi();
}
