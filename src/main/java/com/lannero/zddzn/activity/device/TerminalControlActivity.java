/*
 * Shows the lights of one host taken from the local database by the "hostId" extra, and lets the
 * user switch them, rename the host or a light, bind it to a room, recolour the panel and unbind
 * it. initData loads the host, restores the saved panel colour and the cached on/off bits, builds
 * the adapter and registers for socket data. Light taps and unbinding send binary packets through
 * MySocket and arm a Handler timeout (message 9 or 22), which receivedSocketData cancels or makes
 * harmless when the matching reply arrives. Renames and room binding go through HTTP posts whose
 * success handlers update mHostBean, the title and the stored database record.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.TerminalControlAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.bean.local.RoomBean;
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 灯控操作界面
 */

public class TerminalControlActivity extends BaseActivity implements View.OnClickListener, SocketInterface {
    /**
     * Both view fields are assigned by TerminalControlActivity_ViewBinding from the layout ids
     * named here.
     */
    @BindView(R.id.lay_card)
    CardView mCardView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TerminalControlAdapter mAdapter;
    /**
     * Runs the reply timeouts: message 9 is armed after a light command and message 22 after an
     * unbind request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    // A reply hides the loading view first, so a timeout that arrives after the
                    // reply finds loading() false and shows nothing.
                    if (loading()) {
                        removeMessages(9);
                        hideLoading();
                        showTip(getString(R.string.action_failed));
                    }
                    break;
                case 22:
                    if (loading()) {
                        removeMessages(22);
                        hideLoading();
                        showTip(R.string.device_delete_timeout);
                    }
            }
        }
    };
    private AlertDialogNotice mVerifyDialog;
    /**
     * True while in configuration mode, where tapping a light name opens the rename dialog and the
     * right button acts as "done".
     */
    private boolean mEdit;
    /**
     * Working copy of the host's lights; index i is tied to bit entry i of the status arrays in
     * initStatus and receivedSocketData, so the order must match the host's light list.
     */
    private List<HostLightListBean> mList = new ArrayList<>();

    private ActionSheetDialog mMenuDialog, mColorDialog;
    //主机信息
    private HostBean mHostBean;

    /**
     * Panel colour codes stored in SharedPreferences under the host id as a string; BLACK is the
     * fallback when nothing is stored.
     */
    public static final int GOLD = 1;
    public static final int SILVER = 2;
    public static final int BLACK = 3;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_terminal_control;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void initData() {
        setRightImg(R.drawable.three_dot);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing; if the lookup gives no host the activity
        // finishes without building the screen.
        int hostId = intent.getIntExtra("hostId", -1);
        mHostBean = GreenDaoUtil.getCanDevice(hostId);
        if (mHostBean != null) {
            // Key is the plain host id, e.g. host 12 reads key "12".
            int color = SPHelper.getInt(String.valueOf(mHostBean.getHostId()), BLACK);
            // mAdapter is still null here, so this call only sets the card background and rewrites
            // the preference; the text colour is passed to the adapter constructor below instead.
            updatePannelColor(color);
            // mNodeId must be set before any packet is built or reply matched, since both
            // getDataLengthAndData and receivedSocketData read it.
            mNodeId = mHostBean.getNodeId();
            setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
            mRecyclerView.setHasFixedSize(true);
            mList.addAll(mHostBean.getLightList());
            // Applied before the adapter exists so the first render already shows the cached
            // states.
            initStatus(mList);
            // Silver panels get black text and the others white, the same rule updatePannelColor
            // applies later.
            mAdapter = new TerminalControlAdapter(this, mList, this, color == SILVER ? Color.BLACK : Color.WHITE);
            mRecyclerView.setAdapter(mAdapter);
            // Registration is undone in onDestroy so no socket data reaches a destroyed activity.
            BaseApp.getApp().addSocketInterface(this);
        } else {
            finish();
        }
    }

    /**
     * Dialog shown before unbinding when a password is required; the typed text must equal the
     * value saved under "password", and empty input is rejected.
     */
    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(Color.WHITE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("请输入登录密码");
        // Keeps the dialog open after a tap so a wrong password can be retried.
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("取消", view -> hideVerifyDialog());
        dialog.setPositiveButton("确定", view -> {
            // Reads from mVerifyDialog, which holds this same dialog because showVeryDialog stores
            // the result of getVerifyDialog there.
            String content = mVerifyDialog.getEditContent();
            String password = SPHelper.getString("password", "");
            if (!TextUtils.isEmpty(content) && content.contentEquals(password)) {
                hideVerifyDialog();
                deleteDevice();
            } else {
                showTip("密码验证失败,请重试!");
            }
        });
        return dialog;
    }

    /**
     * Sends the unbind packet and gives the reply 30 seconds; removing message 22 first leaves at
     * most one pending timeout.
     */
    private void deleteDevice() {
        showLoading(R.string.delete_device_please_wait);
        mHandler.removeMessages(22);
        mHandler.sendEmptyMessageDelayed(22, 1000 * 30);
        // With no socket instance nothing is sent, yet the timeout stays armed and reports a
        // timeout after 30 seconds.
        if (MySocket.getInstance() != null) {
            MySocket.getInstance().sendData(getDeleteData());
        }
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Builds the dialog once and reuses it, clearing the text on each show so the last attempt is
     * not visible.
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
     * Restores light states from the byte cached under "DeviceStatusCachePrefix_" plus the node
     * id; a missing entry gives 0, so every mapped light starts off.
     */
    private void initStatus(List<HostLightListBean> list) {
        int tempStatus = SPHelper.getInt("DeviceStatusCachePrefix_" + mHostBean.getNodeId(), 0);
        byte[] status = SendDataUtils.byteToBitArray((byte) tempStatus);
        // Bounded by both lengths, so lights beyond the bit array keep their current status and
        // extra bits are ignored.
        for (int i = 0; i < list.size() && i < status.length; i++) {
            HostLightListBean hostLightListBean = list.get(i);
            if (status[i] == 1) {
                hostLightListBean.setStatus(true);
            } else {
                hostLightListBean.setStatus(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters and drops both pending timeouts so they cannot show tips after the screen is
        // gone.
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
        if (mHandler != null) {
            mHandler.removeMessages(9);
            mHandler.removeMessages(22);
        }
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // Only a home admin may open the menu, and only while the "device_lock" preference is
        // false.
        if (isHomeAdmin()) {
            if (SPHelper.getBoolean("device_lock", false)) {
                showTip(getString(R.string.please_unlock_device));
            } else {
                // Outside configuration mode the button opens the menu; inside it, it ends the
                // mode.
                if (!mEdit) {
                    showMenuDialog();
                } else {
                    setEditFalse();
                }
            }
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    /**
     * Ends configuration mode by restoring the menu icon and hiding every row's rename affordance.
     */
    private void setEditFalse() {
        setRightImg(R.drawable.three_dot);
        for (HostLightListBean bean : mList) {
            bean.setShowChangeName(false);
        }
        mAdapter.notifyDataSetChanged();
        mEdit = false;
    }


    /**
     * 获取房间列表
     */
    private void getRoomList(int homeId) {
        // The room list for the given home is posted as form fields, and a successful response
        // opens the room chooser.
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", requestBodyMap, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> jsonList) {
                showRoomDialog(jsonList);
            }

            @Override
            public Type getBodyType() {
                return new com.google.gson.reflect.TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.get_roomlist_please_wait);
            }
        });
    }

    /**
     * A null or empty list shows nothing; null rooms are skipped, and if none remain no dialog
     * opens.
     */
    private void showRoomDialog(final List<RoomBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        List<SheetItem> sheetItems = new ArrayList<>();
        for (final RoomBean bean : list) {
            if (bean == null) {
                continue;
            }
            // Each item captures its own room so the tap binds the host to that room.
            SheetItem sheetItem = new SheetItem(bean.getRoomName(), SheetItemColorEnum.Blue, i -> bingDevice(bean));
            sheetItems.add(sheetItem);
        }
        if (sheetItems.size() > 0) {
            ActionSheetDialog dialog = new ActionSheetDialog.Builder(this)
                    .setTitle("请选择类型")
                    .setSheetItemList(sheetItems)
                    .build();
            dialog.show();
        }
    }

    /**
     * 绑定设备
     */
    private void bingDevice(final RoomBean roomBean) {
        // Binds the host to a room through the same endpoint saveTerminal uses, sending only
        // hostId and roomId.
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("hostId", String.valueOf(mHostBean.getHostId()));
        requestBodyMap.put("roomId", String.valueOf(roomBean.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", requestBodyMap, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String jsonStr) {
                // Updates the in-memory host and title first; the database is written through a
                // separately fetched record, not through mHostBean.
                mHostBean.setRoomName(roomBean.getRoomName());
                mHostBean.setRoomId(roomBean.getRoomId());
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                showTip("绑定成功!");
                HostBean hostBean = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                if (hostBean != null) {
                    try {
                        hostBean.setRoomId(roomBean.getRoomId());
                        hostBean.setRoomName(roomBean.getRoomName());
                        // The update time is stored as a locale-formatted text of the current
                        // time.
                        hostBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                        hostBean.update();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new com.google.gson.reflect.TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_room_bind_please_wait);
            }
        });
    }

    /**
     * Menu actions, in order: rename host, pick room, panel colour, configuration mode and unbind.
     */
    private ActionSheetDialog getMenuDialog() {
        return new ActionSheetDialog.Builder(this)
                .setTitle("请选择操作")
                .addSheetItem(new SheetItem("修改名称", SheetItemColorEnum.Blue, i -> {
                    hideMenuDialog();
                    // For a host rename the light id and position are not used, so zeros are
                    // passed.
                    editDialog(true, 0, 0);
                }))
                .addSheetItem(new SheetItem("设置房间", SheetItemColorEnum.Blue, i -> {
                    hideMenuDialog();
                    // Uses the home saved under "currentHomeId", or 0 when none is stored.
                    getRoomList(SPHelper.getInt("currentHomeId", 0));
                }))
                .addSheetItem(new SheetItem("修改面板背景", SheetItemColorEnum.Blue, i -> showColorDialog()))
                .addSheetItem(new SheetItem("配置", SheetItemColorEnum.Blue, i -> {
                    hideMenuDialog();
                    // Switches the right button to a "done" label; the next tap reaches
                    // setEditFalse because mEdit becomes true below.
                    setRightText("完成");
                    for (HostLightListBean bean : mList) {
                        bean.setShowChangeName(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    mEdit = true;
                }))
                .addSheetItem(new SheetItem("解绑", SheetItemColorEnum.Blue, i -> {
                    hideMenuDialog();
                    deleteDialog();
                }))
                .build();
    }

    /**
     * The menu is built once on first use and reused afterwards.
     */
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
     * The colour sheet is likewise created lazily and kept for later shows.
     */
    private void showColorDialog() {
        if (mColorDialog == null) {
            mColorDialog = getColorDialog();
        }
        try {
            if (!mColorDialog.isShowing()) {
                mColorDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideColorDialog() {
        if (mColorDialog != null && mColorDialog.isShowing()) {
            mColorDialog.dismiss();
        }
    }

    /**
     * Each option saves and applies its colour through updatePannelColor, then closes the sheet.
     */
    private ActionSheetDialog getColorDialog() {
        return new ActionSheetDialog.Builder(this)
                .setTitle("选择面板背景")
                .addSheetItem(new SheetItem("黑色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updatePannelColor(BLACK);
                        hideColorDialog();
                    }
                }))
                .addSheetItem(new SheetItem("金色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updatePannelColor(GOLD);
                        hideColorDialog();
                    }
                }))
                .addSheetItem(new SheetItem("银色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updatePannelColor(SILVER);
                        hideColorDialog();
                    }
                }))
                .build();
    }

    /**
     * Asks for confirmation, then repeats the admin and lock checks from the right button before
     * unbinding.
     */
    private void deleteDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setMsg("确认解绑该设备吗？");
        dialog.setPositiveButton("确认", view -> {
            if (isHomeAdmin()) {
                if (SPHelper.getBoolean("device_lock", false)) {
                    showTip(getString(R.string.please_unlock_device));
                } else {
                    // When a password check is needed the delete starts only after the verify
                    // dialog accepts the password.
                    if (needVerifyPassword()) {
                        showVeryDialog();
                    } else {
                        deleteDevice();
                    }
                }
            } else {
                showTip(getString(R.string.nopermission_action));
            }
        });
        dialog.setNegativeButton("取消", view -> {

        });
        dialog.show();
    }

    /**
     * With host true the text renames the host; otherwise it renames the light with lightId at
     * list index position.
     */
    private void editDialog(boolean host, final int lightId, final int position) {
        final AlertDialogNotice dialog = new AlertDialogNotice(this);
        dialog.builder(Color.TRANSPARENT)
                .setCancelable(false)
                .setTitle("请输入新的名称")
                .setShowEditText(true)
                .setClickDismiss(false)
                .setPositiveButton("确认", view -> {
                    String content = dialog.getEditContent();
                    // Because click dismissal is off, an empty name leaves the dialog open with a
                    // tip.
                    if (TextUtils.isEmpty(content)) {
                        showTip("名字不能为空!");
                        return;
                    }

                    if (host) {
                        changeHostName(mHostBean.getHostId(), content);
                    } else {
                        // Builds a one-element array, e.g. lightId 3 and name "Lamp" give an array
                        // with one object holding lightId 3 and lightName "Lamp".
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("lightId", lightId);
                            jsonObject.put("lightName", content);
                            jsonArray.put(jsonObject);
                            saveTerminal(jsonArray.toString(), content, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Dismissed once the request has been started, before its response arrives.
                    dialog.dismiss();
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Saves the choice first, so the colour survives even when the adapter is not yet created.
     */
    private void updatePannelColor(int color) {
        SPHelper.putInt(String.valueOf(mHostBean.getHostId()), color);
        // -1 equals Color.WHITE, so black and gold panels get white text and only silver sets
        // black.
        int textColor = -1;
        switch (color) {
            // Any unknown code falls into the BLACK branch.
            default:
            case BLACK:
                mCardView.setCardBackgroundColor(getResources().getColor(R.color.black));
                break;
            case GOLD:
                mCardView.setCardBackgroundColor(getResources().getColor(R.color.gold));
                break;
            case SILVER:
                mCardView.setCardBackgroundColor(getResources().getColor(R.color.silver));
                textColor = Color.BLACK;
                break;
        }
        if (mAdapter != null) {
            mAdapter.setDefaultColor(textColor);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves renamed lights through the terminal configuration endpoint, sending empty roomId and
     * hostName together with the JSON lightList.
     */
    private void saveTerminal(String list, final String editName, final int position) {
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("roomId", "");
        requestBodyMap.put("hostName", "");
        requestBodyMap.put("hostId", String.valueOf(mHostBean.getHostId()));
        requestBodyMap.put("lightList", list);

        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", requestBodyMap, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String jsonStr) {
                if (mList != null && mList.size() > 0) {
                    // position comes from the tapped row; mList keeps its size after initData, so
                    // the index still points at the renamed light.
                    HostLightListBean bean = mList.get(position);
                    if (bean != null) {
                        bean.setLightName(editName);
                        mAdapter.notifyDataSetChanged();
                        showTip("保存名称成功!");
                        HostBean hostBean = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                        if (hostBean != null) {
                            List<HostLightListBean> hostLightListBeans = hostBean.getLightList();
                            if (hostLightListBeans != null && hostLightListBeans.size() > 0) {
                                // Only the first light with the matching id is renamed, and the
                                // record is saved once before the loop stops.
                                for (HostLightListBean lightListBean : hostLightListBeans) {
                                    if (lightListBean != null) {
                                        if (lightListBean.getLightId() == bean.getLightId()) {
                                            lightListBean.setLightName(editName);
                                            hostBean.updateTime();
                                            hostBean.update();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new com.google.gson.reflect.TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }

    /**
     * The host id goes into the request map as an int, which is why the map holds Object values.
     */
    private void changeHostName(final int hostId, final String name) {
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("hostId", hostId);
        requestBodyMap.put("hostName", name);

        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", requestBodyMap, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String jsonStr) {
                showTip("修改成功!");
                mHostBean.setHostName(name);
                // The title is rebuilt from the new host name and the current room name.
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
                return new com.google.gson.reflect.TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_info_please_wait);
            }
        });
    }

    //节点id
    private int mNodeId;

    /**
     * The unbind packet is the DELETE_TERMINAL command wrapped by allData around the payload from
     * getDataLengthAndData.
     */
    private byte[] getDeleteData() {
        byte[] temp = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, temp);
    }


    /**
     * Payload layout is a length prefix, then host id, gateway id and node id bytes; the length
     * counts only the three fields, not the prefix itself.
     */
    private byte[] getDataLengthAndData() {
        byte[] hostId = SendDataUtils.intToBytes(mHostBean.getHostId());//主机id
        byte[] byte_i = SendDataUtils.intToBytes(mHostBean.getGatewayId());//网关id
        //nodeId设置
        byte[] byte_j = SendDataUtils.length2byteArray(mNodeId);
        //得到内容长度的字节数组
        byte[] dataLength = SendDataUtils.length2byteArray(hostId.length + byte_i.length + byte_j.length);
        byte[] temp = SendDataUtils.addBytes(dataLength, hostId);//添加主机id
        temp = SendDataUtils.addBytes(temp, byte_i);//添加网关id
        temp = SendDataUtils.addBytes(temp, byte_j);//添加节点id
        return temp;
    }

    @Override
    public void onClick(View v) {
        // Clicks come from the adapter's row views, which carry their list position as an Integer
        // tag; other tags or out-of-range positions are ignored.
        switch (v.getId()) {
            default:
                break;
            case R.id.et_light_name:
                // Light names can be renamed only while configuration mode is on.
                if (mEdit) {
                    if (v.getTag() instanceof Integer) {
                        int position = (int) v.getTag();

                        if (mList != null && mList.size() > position) {
                            HostLightListBean bean = mList.get(position);
                            editDialog(false, bean.getLightId(), position);
                        }
                    }
                }
                break;
            case R.id.iv_light:
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    if (mList != null && mList.size() > position) {
                        HostLightListBean bean = mList.get(position);
                        int lightId = bean.getLightId();
                        //发送数据
                        mHandler.removeMessages(9);
                        if (MySocket.getInstance() != null) {
                            if (bean.getStatus()) {
                                showLoading(R.string.close_please_wait);
                            } else {
                                showLoading(R.string.open_please_wait);
                            }
                            // Requests the opposite of the current state but leaves the local
                            // status alone; the list changes only when the reply's status bits
                            // arrive.
                            byte[] data = SendDataUtils.getTerminalControlData(lightId, !bean.getStatus(), mHostBean, null);
                            MySocket.getInstance().sendData(data);
                            // The command gets 10 seconds before message 9 reports failure.
                            mHandler.sendEmptyMessageDelayed(9, 10000);
                        } else {
                            // Without a socket only a tip is shown; no loading view or timeout is
                            // started.
                            showTip(R.string.mqtt_offline_control_failed);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Frames shorter than 10 bytes are ignored because bytes 8 and 9 pick the reply type.
        if (data == null || data.length < 10) {
            return;
        }
        //apiHead和idle
        byte apiHead = data[8], idle = data[9];
        // A status reply must be longer than 22 bytes since the node id is read at index 20 and
        // the status byte at 22.
        if (apiHead == (byte) 0x11 && idle == (byte) 0x72 && data.length > 22) {
            //收到的情况
            hideLoading();
            byte id = data[20];//节点id
            if (id == (byte) mNodeId) {//是本设备id
                // Bits map to mList by index exactly as in initStatus.
                byte[] status = SendDataUtils.byteToBitArray(data[22]);//按位取值
                for (int i = 0; i < mList.size() && i < status.length; i++) {
                    if (status[i] == 1) {
                        mList.get(i).setStatus(true);
                    } else {
                        mList.get(i).setStatus(false);
                    }
                }
                showTip(getString(R.string.action_success));
                mAdapter.notifyDataSetChanged();
            }
        } else if (apiHead == (byte) 0xff && idle == (byte) 0x07) {
            showTip("解绑成功!");
            mHandler.removeMessages(22);
            hideLoading();
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");
            finish();
        }
    }
}
