/*
 * Shows the scenes of one host, which is loaded from the local database by the "hostId" intent
 * extra, and lets the user run them and manage the host. Reloading posts the host id and refills
 * the shared scene list behind the RecyclerView, hiding the card when no scenes come back. A tap
 * on a configured scene sends a control frame over the shared socket and starts a 10 s timeout,
 * and a long press opens the scene editor. The title-bar menu, for home admins with the device
 * unlocked, renames the host, assigns a room or unbinds it. Rename and room changes go over HTTP
 * and are mirrored into the local host record. Socket replies arrive in receivedSocketData, which
 * is registered in initData and unregistered in onDestroy, while mHandler reports any timeout that
 * passes first.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.RouteSceneAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由器
 */
public class RouteSceneActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener,
        SocketInterface {

    /**
     * Message codes for mHandler's delayed timeouts: one for scene execution (10 s) and one for
     * unbinding (30 s).
     */
    private static final int DEVICE_EXEC_TIME_OUT = 9;
    private static final int DEVICE_DELETE_TIME_OUT = 22;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_content)
    MaterialCardView mCardView;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * Set in initData from the local database and read by nearly every method, including getData
     * and the frame builders.
     */
    private HostBean mHostBean;

    private RouteSceneAdapter mAdapter;
    /**
     * Handed to the adapter in initData; getData clears and refills this same list instead of
     * reassigning the field.
     */
    private List<SceneBean> mList = new ArrayList<>();
    /**
     * Built on the first showMenuDialog call and reused afterwards.
     */
    private ActionSheetDialog mMenuDialog;

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        getData();
    }

    /**
     * Posts the host id and, on a response, replaces the list contents and toggles the card's
     * visibility.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", mHostBean.getHostId());
        NetUtil.postRequest(UrlConstants.BASE + "scene_list.php", params, new SimpleHttpRequestListener<List<SceneBean>>(RouteSceneActivity.this) {
            @Override
            public void response(List<SceneBean> list) {
                // The list is cleared before the emptiness check, so an empty or null response
                // also removes the rows from the previous load.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (list == null || list.size() <= 0) {
                    mCardView.setVisibility(View.GONE);
                    return;
                }
                if (mCardView.getVisibility() != View.VISIBLE) {
                    mCardView.setVisibility(View.VISIBLE);
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public Type getBodyType() {
                // The anonymous TypeToken subclass keeps the generic List<SceneBean> type, which
                // Gson needs and a plain class literal would erase.
                return new TypeToken<List<SceneBean>>() {
                }.getType();
            }
        });
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_route_scene;
    }

    /**
     * Created on the first showVeryDialog call; the positive button reads the field, which is
     * assigned before the dialog can ever be shown.
     */
    private AlertDialogNotice mVerifyDialog;

    /**
     * The buttons close the dialog themselves through hideVerifyDialog, so a wrong password leaves
     * it open for another try.
     */
    private AlertDialogNotice getVerifyDialog() {
        final AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("请输入登录密码");
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("取消", v -> hideVerifyDialog());
        dialog.setPositiveButton("确定", v -> {
            final String content = mVerifyDialog.getEditContent();
            final String password = SPHelper.getString("password", "");
            // Compares the typed text with the password saved in preferences; an empty entry is
            // always rejected, whatever value is stored.
            if (TextUtils.isEmpty(content) || !content.contentEquals(password)) {
                showTip("密码验证失败,请重试!");
                return;
            }
            // The dialog is closed before deleteDevice starts its loading indicator and timeout.
            hideVerifyDialog();
            deleteDevice();
        });
        return dialog;
    }

    /**
     * 隐藏验证输入密码的弹出框
     */
    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * 展示验证输入密码的弹出框
     */
    private void showVeryDialog() {
        if (mVerifyDialog == null) {
            mVerifyDialog = getVerifyDialog();
        }
        // Any exception from showing the dialog is printed and swallowed.
        try {
            if (!mVerifyDialog.isShowing()) {
                // Clears whatever was typed the last time before the reused dialog reopens.
                mVerifyDialog.setEditText("");
                mVerifyDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The id defaults to -1 when the extra is missing; the returned bean is used directly on
        // the next lines.
        mHostBean = GreenDaoUtil.getCanDevice(getIntent().getIntExtra("hostId", -1));
        setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
        setRightImg(R.drawable.three_dot);
        // The flag passed is whether the host type is 13, the same test getDataLengthAndData uses;
        // this activity also serves as the item click and long-click listener.
        mAdapter = new RouteSceneAdapter(this, mList, 13 == mHostBean.getHostType(), this, this);
        mRecyclerView.setAdapter(mAdapter);
        // Registers for socket callbacks; onDestroy removes the registration.
        BaseApp.getApp().addSocketInterface(this);

        String hdVer = mHostBean.getHdVer();
        String sfVer = mHostBean.getSfVer();
        // A null version becomes an empty string and any other value is trimmed before formatting.
        hdVer = (null == hdVer) ? "" : hdVer.trim();
        sfVer = (null == sfVer) ? "" : sfVer.trim();
        mTvVersion.setText(getString(R.string.format_version, hdVer, sfVer));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_item) {
            // The item's tag is read as its list position; any other tag type is ignored.
            if (v.getTag() instanceof Integer) {
                int position = (int) v.getTag();
                // A position outside the current list is ignored, for example a tag of 5 when only
                // 5 scenes are loaded.
                if (mList == null || mList.size() <= position) {
                    return;
                }
                SceneBean sceneInfo = mList.get(position);
                // Only scenes whose configured flag is 1 are executed; the others get a prompt.
                if (sceneInfo.getConfiged() == 1) {
                    int sceneId = sceneInfo.getSceneId();
                    // Cancels any pending timeout first, so repeated taps restart the 10 s window
                    // instead of stacking.
                    mHandler.removeMessages(DEVICE_EXEC_TIME_OUT);
                    if (MySocket.getInstance() == null) {
                        return;
                    }
                    showLoading(R.string.scene_exec_please_wait);
                    mHandler.sendEmptyMessageDelayed(DEVICE_EXEC_TIME_OUT, 10 * 1000);
                    // The list index is sent one-based, so the third row sends 3 along with its
                    // scene id.
                    MySocket.getInstance().sendData(getAllData(sceneId, position + 1));
                } else {
                    showTip("请先配置场景!");
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.lay_item) {
            if (v.getTag() instanceof Integer) {
                int position = (int) v.getTag();
                if (mList == null || mList.size() <= position) {
                    return false;
                }
                SceneBean sceneInfo = mList.get(position);
                // A handled long press returns true, which by Android's rules keeps the same press
                // from also firing onClick.
                Intent intent = new Intent(this, EditSceneActivity.class);
                intent.putExtra("sceneId", sceneInfo.getSceneId());
                intent.putExtra("position", position);
                intent.putExtra("nodeId", mHostBean.getNodeId());
                intent.putExtra("hostType", mHostBean.getHostType());
                intent.putExtra("hostId", mHostBean.getHostId());
                startActivity(intent);
                return true;
            }
        }
        // Returns false when the press was not handled, so the framework may also handle it.
        return false;
    }

    /**
     * Wraps the scene payload in a frame with the CONTROL_GATEWAY_SCENE command.
     */
    private byte[] getAllData(int sceneId, int position) {
        byte[] dataLengthAndData = getDataLengthAndData(sceneId, position);
        return SendDataUtils.allData(SocketPackConstant.CONTROL_GATEWAY_SCENE, dataLengthAndData);
    }

    private byte[] getDataLengthAndData(int sceneId, int position) {
        // Host types 13 and 12 address their own node id; any other type uses the stored current
        // gateway node id, or 0 when none is stored.
        int nodeId = (13 == mHostBean.getHostType() || 12 == mHostBean.getHostType()) ? mHostBean.getNodeId() : SPHelper.getInt("currentGatewayNodeId", 0);
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        byte[] sceneIdIntArray = SendDataUtils.intToBytes(sceneId);
        byte[] gatewayIdIntArray = SendDataUtils.intToBytes(gatewayId);
        byte[] nodeIdDoubleArray = SendDataUtils.length2byteArray(nodeId);
        byte[] additionDoubleArray = SendDataUtils.length2byteArray(position);
        // The order is a length header, then scene id, gateway id, node id and the one-based
        // position; the header counts only those four fields, not itself.
        return SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.length2byteArray(gatewayIdIntArray.length + additionDoubleArray.length + sceneIdIntArray.length + nodeIdDoubleArray.length), sceneIdIntArray), gatewayIdIntArray), nodeIdDoubleArray), additionDoubleArray);
    }

    @Override
    public void onRightClickListener(View v) {
        // Only home admins may open the menu, and only while the "device_lock" preference is
        // false.
        if (isHomeAdmin()) {
            if (SPHelper.getBoolean("device_lock", false)) {
                showTip(getString(R.string.please_unlock_device));
                return;
            }
            showMenuDialog();
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    /**
     * Rename and room entries close the menu before continuing, while unbind leaves it open behind
     * its confirmation dialog.
     */
    private ActionSheetDialog getMenuDialog() {
        return new ActionSheetDialog.Builder(this)
                .setTitle("请选择操作")
                .addSheetItem(new SheetItem("修改名称", SheetItemColorEnum.Blue, which -> {
                    hideMenuDialog();
                    editDialog();
                }))
                .addSheetItem(new SheetItem("设置房间", SheetItemColorEnum.Blue,
                        new SheetItem.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                hideMenuDialog();
                                getRoomList(SPHelper.getInt("currentHomeId", 0));
                            }
                        }))
                .addSheetItem(new SheetItem("解绑", SheetItemColorEnum.Blue,
                        new SheetItem.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                deleteDialog();
                            }
                        }))
                .build();
    }

    private void showMenuDialog() {
        if (mMenuDialog == null) {
            mMenuDialog = getMenuDialog();
        }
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

    /**
     * A new dialog is built on each call; an empty name keeps it open, and otherwise it closes
     * right after the request is sent, without waiting for the reply.
     */
    private void editDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this);
        dialog.builder(0)
                .setCancelable(false)
                .setTitle("请输入新的名称")
                .setShowEditText(true)
                .setClickDismiss(false)
                .setPositiveButton("确认", v -> {
                    final String desc = dialog.getEditContent();
                    if (TextUtils.isEmpty(desc)) {
                        showTip("名字不能为空!");
                        return;
                    }
                    changeHostName(mHostBean.getHostId(), desc);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 修改设备名称
     */
    private void changeHostName(final int hostId, final String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", hostId);
        params.put("hostName", name);
        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", params, new SimpleHttpRequestListener<String>(RouteSceneActivity.this) {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.edit_device_name_please_wait);
            }

            @Override
            public void response(String result) {
                showTip("修改成功!");
                mHostBean.setHostName(name);
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                // The in-memory bean and the record read back from the database are each updated,
                // so both show the new name.
                HostBean updateEntity = GreenDaoUtil.getCanDevice(hostId);
                if (updateEntity != null) {
                    updateEntity.setHostName(name);
                    updateEntity.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    updateEntity.update();
                }
            }
        });

    }

    private void getRoomList(int homeId) {
        // Unlike the other requests, this map holds strings, so the home id (0 when none is
        // stored) is sent as text.
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(RouteSceneActivity.this) {
            @Override
            public void response(List<RoomBean> list) {
                showRoomDialog(list);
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
     * 展示房间列表弹窗
     */
    private void showRoomDialog(List<RoomBean> list) {
        // No dialog appears for a null or empty list, or for one that holds only null rooms.
        if (list == null || list.size() <= 0) {
            return;
        }
        List<SheetItem> listitems = new ArrayList<>();
        for (final RoomBean roomEntity : list) {
            if (roomEntity == null) {
                continue;
            }

            // Each sheet item captures its own room, so the chosen entry binds that room.
            listitems.add(new SheetItem(roomEntity.getRoomName(), SheetItemColorEnum.Blue, which -> {
                bingDevice(roomEntity);
            }));
        }
        if (listitems.size() <= 0) {
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog.Builder(RouteSceneActivity.this)
                .setTitle("选择房间")
                .setSheetItemList(listitems).build();
        dialog.show();
    }

    /**
     * 绑定设备到房间
     */
    private void bingDevice(final RoomBean entity) {
        // The host id is sent as a number while the room id is sent as text.
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", mHostBean.getHostId());
        params.put("roomId", String.valueOf(entity.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", params, new SimpleHttpRequestListener<String>(RouteSceneActivity.this) {
            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_room_bind_please_wait);
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String result) {
                // Mirrors the new room into the in-memory host, the title and the local record,
                // the same way changeHostName does.
                showTip("绑定成功!");
                mHostBean.setRoomName(entity.getRoomName());
                mHostBean.setRoomId(entity.getRoomId());
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                HostBean deviceInfo = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                if (deviceInfo != null) {
                    deviceInfo.setRoomId(entity.getRoomId());
                    deviceInfo.setRoomName(entity.getRoomName());
                    deviceInfo.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                    deviceInfo.update();
                }
            }
        });
    }

    /**
     * The 30 s timeout is scheduled even when no socket exists, but it only shows a tip while
     * loading() is true.
     */
    private void deleteDevice() {
        mHandler.removeMessages(DEVICE_DELETE_TIME_OUT);
        mHandler.sendEmptyMessageDelayed(DEVICE_DELETE_TIME_OUT, 30 * 1000);
        if (MySocket.getInstance() != null) {
            showLoading(R.string.delete_device_please_wait);
            byte[] deleteData = getDeleteData();
            MySocket.getInstance().sendData(deleteData);
        }
    }

    private byte[] getDeleteData() {
        byte[] dataLengthAndData = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, dataLengthAndData);
    }

    /**
     * Builds the unbind payload: a length header counting the three fields, then host id, gateway
     * id and node id, in that order.
     */
    private byte[] getDataLengthAndData() {
        byte[] hostIdIntArray = SendDataUtils.intToBytes(mHostBean.getHostId());
        // Despite its name, this array holds the host's gateway id.
        byte[] nodeIntArray = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] addDoubleArray = SendDataUtils.length2byteArray(mHostBean.getNodeId());
        return SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.length2byteArray(hostIdIntArray.length + nodeIntArray.length + addDoubleArray.length), hostIdIntArray), nodeIntArray), addDoubleArray);
    }

    /**
     * The admin and lock checks run again when the user confirms; a password is asked for only
     * when needVerifyPassword() says so.
     */
    private void deleteDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this);
        dialog.builder(0)
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确认解绑该设备吗？")
                .setPositiveButton("确认", v -> {
                    //解绑设备
                    if (!isHomeAdmin()) {
                        showTip(getString(R.string.nopermission_action));
                        return;
                    }
                    if (SPHelper.getBoolean("device_lock", false)) {
                        showTip(getString(R.string.please_unlock_device));
                        return;
                    }
                    if (needVerifyPassword()) {
                        showVeryDialog();
                    } else {
                        deleteDevice();
                    }

                })
                .setNegativeButton("取消", v -> {

                }).show();
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, and
     * onDestroy cancels both timeouts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DEVICE_EXEC_TIME_OUT:
                    // The failure tip appears only while loading() is true; otherwise the expired
                    // timeout does nothing.
                    if (loading()) {
                        removeMessages(DEVICE_EXEC_TIME_OUT);
                        hideLoading();
                        showTip("操作失败,请再试一次!");
                    }
                    break;
                case DEVICE_DELETE_TIME_OUT:
                    removeMessages(DEVICE_DELETE_TIME_OUT);
                    // Like the execution timeout, this branch hides the loading indicator.
                    if (loading()) {
                        hideLoading();
                        showTip("设备解绑超时,请稍后重试!");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from socket data and drops pending timeouts, so neither reaches the activity
        // after it is destroyed.
        BaseApp.getApp().removeSocketInterface(this);
        if (mHandler != null) {
            mHandler.removeMessages(DEVICE_EXEC_TIME_OUT);
            mHandler.removeMessages(DEVICE_DELETE_TIME_OUT);
        }
    }

    @Override
    public void receivedSocketData(byte[] receivedData) {
        // Bytes 8 and 9 are read as the type and result codes, so each received frame is expected
        // to hold at least 10 bytes.
        byte typeCode = receivedData[8];
        byte resultCode = receivedData[9];
        switch (typeCode) {
            case (byte) 0xFF:
                // Type 0xFF with result 0x04, 0x0A or 0x07 is handled as a successful unbind and
                // closes the screen; any other result leaves the timeout to report.
                if (resultCode == 0x04 || resultCode == 0x0A || resultCode == 0x07) {
                    hideLoading();
                    showTip("解绑成功!");
                    finish();
                }
                break;
            case (byte) 0x11:
                // Type 0x11 with result 0x0A is handled as a successful scene execution; other
                // codes are ignored.
                if (resultCode == 0x0A) {
                    hideLoading();
                    showTip("执行成功!");
                }
                break;
            default:
                break;
        }
    }
}
