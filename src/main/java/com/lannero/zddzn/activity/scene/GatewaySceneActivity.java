/*
 * Screen for one gateway host in the current home: it loads the host record from the local
 * database, shows a GateWayFragment in the content area and registers to receive socket packets
 * until it is destroyed. The right title button opens a menu for renaming, binding to a room or
 * picking a panel background, but only for a home admin while the device lock flag is off. Rename
 * and room binding post to the server and, on success, update the in-memory bean, the title and
 * the stored database row. Deletion checks admin rights and the lock, may ask for the login
 * password, then arms a 30-second timeout and posts the delete request. A matching socket reply
 * can also close the screen.
 */
package com.lannero.zddzn.activity.scene;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.fragment.scene.GateWayFragment;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing SocketInterface lets BaseApp pass socket packets to receivedSocketData from the
 * registration in initData until onDestroy removes it.
 */
public class GatewaySceneActivity extends BaseActivity implements SocketInterface {

    /**
     * Built lazily by showVeryDialog and then reused; its confirm button reads the typed text
     * through this field, so the field must be assigned before that dialog is shown.
     */
    private AlertDialogNotice mVerifyDialog;
    /**
     * Cached menu sheet, built on first use so that later taps reuse the same instance.
     */
    private ActionSheetDialog mMenuDialog;
    private ActionSheetDialog mColorDialog;

    /**
     * Used both when the fragment is added and when notifyFragmentUiChanged looks it up, so the
     * two places must keep the same tag.
     */
    private static final String GATE_TAG = "gate_scene";
    /**
     * Set once in initData and read afterwards by the menu actions, the network callbacks and the
     * socket handler.
     */
    private HostBean mHostBean;

    /**
     * Only message 22 is acted on; it is the delete timeout that deleteDevice schedules.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 22) {
                // Clears any other pending copy of the timeout so the tip is shown once.
                removeMessages(22);
                //设备删除超时
                if (loading()) {
                    showTip("设备删除超时,请稍后重试!");
                }
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_gateway_scene;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void initData() {
        // A value of -1 is used when no home has been stored; the returned bean is dereferenced at
        // once, so a gateway record is expected to exist.
        int currentHomeId = SPHelper.getInt("currentHomeId",-1);
        mHostBean = GreenDaoUtil.getCanGateWayInfo(currentHomeId);
        setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
        setRightImg(R.drawable.three_dot);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, where a plain commit would throw.
        ft.replace(R.id.lay_content, new GateWayFragment(), GATE_TAG).commitAllowingStateLoss();
        // Paired with removeSocketInterface in onDestroy.
        BaseApp.getApp().addSocketInterface(this);
    }

    @Override
    public void onRightClickListener(View v) {
        // Two gates, in order: the user must be a home admin, and then the device lock flag must
        // be off. deleteDialog applies the same two checks.
        if (!isHomeAdmin()) {
            showTip(getString(R.string.nopermission_action));
            return;
        }

        boolean isDeviceLock = SPHelper.getBoolean("device_lock", false);
        if (isDeviceLock) {
            showTip(getString(R.string.please_unlock_device));
        } else {
            showMenuDialog();
        }

    }

    /**
     * 删除设备网络请求
     */
    private void deleteHost() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("hostId", String.valueOf(mHostBean.getHostId()));

        // On success the activity finishes, so the screen closes before any socket reply arrives
        // for it.
        NetUtil.postRequest(UrlConstants.BASE + "delete_host.php", paramsMap, new SimpleHttpRequestListener<String>(this, true, true, false) {
            @Override
            public void response(String object) {
                showTip("设备删除成功!");
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_device_please_wait);
            }
        });
    }

    /**
     * 拼接长度+数据
     */
    private byte[] getDataLengthAndData(int cmdType, int dataLength) {
        // Both ids default to 0 when no gateway has been stored in preferences.
        int nodeId = SPHelper.getInt("currentGatewayNodeId", 0);
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        byte[] dataTypeByte = SendDataUtils.intToBytes(cmdType);
        byte[] deviceByte = SendDataUtils.intToBytes(gatewayId);
        byte[] nodeIdByte = SendDataUtils.length2byteArray(nodeId);
        byte[] dataLengthByte = SendDataUtils.length2byteArray(dataLength);

        byte[] totalLengthByte = SendDataUtils.length2byteArray(dataTypeByte.length +
                deviceByte.length +
                nodeIdByte.length +
                dataLengthByte.length);
        // Each addBytes call appends the next field to the bytes gathered so far, so the order of
        // these calls is the wire order.
        byte[] typeLengthByteData = SendDataUtils.addBytes(totalLengthByte, dataTypeByte);
        byte[] typeLengthDeviceByteData = SendDataUtils.addBytes(typeLengthByteData, deviceByte);
        byte[] typeLengthDeviceNodeByteData = SendDataUtils.addBytes(typeLengthDeviceByteData, nodeIdByte);
        byte[] typeLengthDeviceNodeDataByteData = SendDataUtils.addBytes(typeLengthDeviceNodeByteData, dataLengthByte);
        return typeLengthDeviceNodeDataByteData;
    }

    /**
     * All three items ignore the which index and each starts its own flow: rename, room list
     * fetch, or background picker.
     */
    private ActionSheetDialog getMenuDialog() {
        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(this).setTitle("请选择操作")
                .addSheetItem(new SheetItem("修改名称", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        editDialog();
                    }
                }));

        builder.addSheetItem(new SheetItem("设置房间", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Defaults to 0 here, while initData uses -1 for the same key.
                int currentHomeId = SPHelper.getInt("currentHomeId",0);
                getRoomList(currentHomeId);
            }
        }));

        builder.addSheetItem(new SheetItem("修改面板背景", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                showColorDialog();
            }
        }));
        return builder.build();
    }

    /**
     * Builds the sheet on first use and shows it only if it is not already visible. Any exception
     * from show is printed and swallowed.
     */
    private void showMenuDialog() {
        if (mMenuDialog == null)
            mMenuDialog = getMenuDialog();
        try {
            if (!mMenuDialog.isShowing())
                mMenuDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call before the menu exists; it dismisses only a visible sheet.
     */
    private void hideMenuDialog() {
        if (mMenuDialog != null && mMenuDialog.isShowing())
            mMenuDialog.dismiss();
    }

    /**
     * Works like showMenuDialog, but for the background sheet.
     */
    private void showColorDialog() {
        if (mColorDialog == null)
            mColorDialog = getColorDialog();
        try {
            if (!mColorDialog.isShowing()) {
                mColorDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideColorDialog() {
        if (mColorDialog != null && mColorDialog.isShowing())
            mColorDialog.dismiss();
    }

    /**
     * Stores a panel colour code under a key equal to the host id as a string: black is 3, gold 1
     * and silver 2. For host id 57, choosing black writes 3 under key "57".
     */
    private ActionSheetDialog getColorDialog() {
        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(this).setTitle("选择面板背景")
                .addSheetItem(new SheetItem("黑色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        SPHelper.putInt(String.valueOf(mHostBean.getHostId()), 3);
                        notifyFragmentUiChanged();
                    }
                }));

        builder.addSheetItem(new SheetItem("金色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                SPHelper.putInt(String.valueOf(mHostBean.getHostId()), 1);
                notifyFragmentUiChanged();
            }
        }));


        builder.addSheetItem(new SheetItem("银色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                SPHelper.putInt(String.valueOf(mHostBean.getHostId()), 2);
                notifyFragmentUiChanged();
            }
        }));
        return builder.build();
    }

    /**
     * The instanceof check also covers a missing fragment, since null is not an instance of
     * anything, so the call then does nothing. RefreshBean(4) is the code passed for this refresh.
     */
    private void notifyFragmentUiChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GATE_TAG);
        if (fragment instanceof RefreshInterface) {
            ((RefreshInterface) fragment).refreshData(new RefreshBean(4));
        }
    }

    /**
     * 编辑对话框
     * 输入新名字
     */
    private void editDialog() {
        final AlertDialogNotice notice = new AlertDialogNotice(this);
        notice.builder(0).setCancelable(false)
                .setTitle("请输入新的名称")
                .setShowEditText(true)
                .setClickDismiss(false)
                .setPositiveButton("确认", v -> {
                    String name = notice.getEditContent();
                    if (TextUtils.isEmpty(name)) {
                        showTip("名字不能为空!");
                    } else {
                        changeHostName(mHostBean.getHostId(), name);
                        notice.dismiss();
                    }
                })
                .setNegativeButton("取消", v -> notice.dismiss())
                .show();
    }

    /**
     * On success it updates three places in turn: the in-memory bean, the title built from it, and
     * the database row for hostId. That row also gets a locale-formatted update time.
     */
    private void changeHostName(final int hostId, final String name) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("hostId", hostId);
        paramsMap.put("hostName", name);

        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", paramsMap, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String object) {
                showTip("修改成功!");
                mHostBean.setHostName(name);
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                HostBean hostBean = GreenDaoUtil.getCanDevice(hostId);
                if (hostBean != null) {
                    hostBean.setHostName(name);
                    hostBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    hostBean.update();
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
     * 获取房间列表
     */
    private void getRoomList(int homeId) {
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> object) {
                showRoomDialog(object);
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
     * Null entries are skipped, and the sheet is shown only if at least one room is left, so a
     * list of only nulls shows no dialog.
     */
    private void showRoomDialog(List<RoomBean> rooms) {
        if (rooms == null || rooms.size() == 0) return;
        List<SheetItem> sheetItemList = new ArrayList<>();
        for (final RoomBean roomBean : rooms) {
            if (roomBean == null) continue;
            sheetItemList.add(new SheetItem(roomBean.getRoomName(), SheetItemColorEnum.Blue, which -> bingDevice(roomBean)));
        }

        if (sheetItemList.size() > 0)
            new ActionSheetDialog.Builder(this).setTitle("选择房间")
                    .setSheetItemList(sheetItemList)
                    .build().show();
    }

    /**
     * 设置房间网络请求
     */
    private void bingDevice(final RoomBean roomBean) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("hostId", String.valueOf(mHostBean.getHostId()));
        paramsMap.put("roomId", String.valueOf(roomBean.getRoomId()));

        NetUtil.postRequest(UrlConstants.BASE2 + "bind_host_to_room", paramsMap, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String object) {
                showTip("绑定成功!");
                mHostBean.setRoomId(roomBean.getRoomId());
                mHostBean.setRoomName(roomBean.getRoomName());
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                HostBean hostBean = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                if (hostBean != null) {
                    hostBean.setRoomId(roomBean.getRoomId());
                    hostBean.setRoomName(roomBean.getRoomName());
                    hostBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    hostBean.update();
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
     * The confirm button compares the typed text with the password stored in SPHelper. Empty input
     * is always rejected, even when the stored password is also empty. A match closes the dialog
     * and starts deleteDevice.
     */
    private AlertDialogNotice getVerifyDialog() {
        final AlertDialogNotice notice = new AlertDialogNotice(this);
        notice.builder(-1)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle("提示")
                .setShowEditText(true)
                .setEditTextHint("请输入登录密码")
                .setClickDismiss(false)
                .setNegativeButton("取消", v -> hideVerifyDialog())
                .setPositiveButton("确定", v -> {
                    // Reads through the field rather than the local notice; they are the same
                    // object once showVeryDialog has assigned it.
                    String content = mVerifyDialog.getEditContent();
                    String pwd = SPHelper.getString("password", "");
                    if (!TextUtils.isEmpty(content) && content.contentEquals(pwd)) {
                        hideVerifyDialog();
                        deleteDevice();
                    } else {
                        showTip("密码验证失败,请重试!");
                    }
                });
        return notice;
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Clears the previous input before each showing, so a failed attempt is not prefilled.
     * Exceptions from show are printed and swallowed.
     */
    private void showVeryDialog() {
        if (mVerifyDialog == null)
            mVerifyDialog = getVerifyDialog();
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
     * Removing first keeps at most one timeout pending. The 30-second timer runs alongside the
     * HTTP request, and whichever result comes first decides what the user sees.
     */
    private void deleteDevice() {
        mHandler.removeMessages(22);
        mHandler.sendEmptyMessageDelayed(22, 1000 * 30);
        deleteHost();
    }

    /**
     * The admin and lock checks run again when the user confirms, not when the dialog opens, so a
     * lock set in between is still caught. needVerifyPassword decides whether the password dialog
     * comes before deleteDevice.
     */
    private void deleteDialog() {
        new AlertDialogNotice(this).builder(0)
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确认删除该设备吗？")
                .setPositiveButton("确认", v -> {
                    if (isHomeAdmin()) {
                        boolean isDeviceLock = SPHelper.getBoolean("device_lock", false);
                        if (isDeviceLock) {
                            showTip(getString(R.string.please_unlock_device));
                        } else {
                            boolean isNeedVerify = needVerifyPassword();
                            if (isNeedVerify) {
                                showVeryDialog();
                            } else {
                                deleteDevice();
                            }
                        }
                    } else {
                        showTip(getString(R.string.nopermission_action));
                    }
                })
                .setNegativeButton("取消", v -> {
                })
                .show();
    }

    /**
     * 删除数据
     */
    private byte[] getDeleteData(byte[] data) {
        byte[] deleteByteData = getDeleteLengthAndData();
        return SendDataUtils.allData(data, deleteByteData);
    }

    /**
     * 拼接长度+数据
     */
    private byte[] getDeleteLengthAndData() {
        int deviceType = 0;
        int nodeId = 0;
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        int dataLength = 0;
        byte[] dataTypeByte = SendDataUtils.intToBytes(deviceType);
        byte[] deviceByte = SendDataUtils.intToBytes(gatewayId);
        byte[] nodeIdByte = SendDataUtils.length2byteArray(nodeId);
        byte[] dataLengthByte = SendDataUtils.length2byteArray(dataLength);

        byte[] totalLengthByte = SendDataUtils.length2byteArray(dataTypeByte.length +
                deviceByte.length +
                nodeIdByte.length +
                dataLengthByte.length);
        byte[] typeLengthByteData = SendDataUtils.addBytes(totalLengthByte, dataTypeByte);
        byte[] typeLengthDeviceByteData = SendDataUtils.addBytes(typeLengthByteData, deviceByte);
        byte[] typeLengthDeviceNodeByteData = SendDataUtils.addBytes(typeLengthDeviceByteData, nodeIdByte);
        byte[] typeLengthDeviceNodeDataByteData = SendDataUtils.addBytes(typeLengthDeviceNodeByteData, dataLengthByte);
        return typeLengthDeviceNodeDataByteData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
        if (mHandler != null) {
            mHandler.removeMessages(9);
            mHandler.removeMessages(22);
        }
    }

    @Override
    public void receivedSocketData(byte[] data) {
        int cmdType = data[8];
        int response = data[9];
        switch (cmdType) {
            // A delete acknowledgement with response 4, 10 or 7 closes the screen only for host
            // types 0, 1 or 240. It first resets the stored gateway id to 0, the same value the
            // header builders fall back to.
            case -1:
                if (response == 4 || response == 10 || response == 7) {
                    if (mHostBean.getHostType() == 0 || 1 == mHostBean.getHostType() || 240 == mHostBean.getHostType()) {
                        SPHelper.putInt("currentGatewayId",0);
                        hideLoading();
                        showTip("删除成功!");
                        finish();
                    }
                }
                break;
            // Response 10 to command 17 only hides loading and shows a success tip; the screen
            // stays open.
            case 17:
                if (response == 10) {
                    hideLoading();
                    showTip("执行成功!");
                }
                break;
        }
    }

}
