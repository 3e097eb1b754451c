/*
 * Controls one projector host, looked up in the local database by the "hostId" intent extra, and
 * shows its channels as a one-column list. Tapping a row sends a control frame over the shared
 * socket. Status frames that come back through SocketInterface update the row states. The overflow
 * menu offers rename, room assignment, panel colour and unbind; rename and room assignment go over
 * HTTP, while unbind goes over the socket. Each loading spinner is paired with a Handler timeout
 * (what 9 or 22), which a matching reply or onDestroy cancels. Most methods dereference mHostBean,
 * which initData sets or else finishes the activity.
 */
package com.lannero.zddzn.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ProjectorAdapter;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * onClick receives row taps from the adapter, and receivedSocketData receives socket frames once
 * initData registers this instance with BaseApp.
 */
public class ProjectorControlActivity extends BaseActivity implements View.OnClickListener, SocketInterface {
    @BindView(R.id.lay_card)
    CardView mLayCard;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is given this same list instance, so status changes made in place followed by
     * notifyDataSetChanged redraw the rows.
     */
    private List<HostLightListBean> mList = new ArrayList<>();
    private ProjectorAdapter mAdapter;
    private HostBean mHostBean;
    private ActionSheetDialog mMenuDialog;
    /**
     * Taken from mHostBean once; status frames are matched against it after a cast to byte, so
     * only its low 8 bits take part.
     */
    private int mNodeId;
    private ActionSheetDialog mColorDialog;
    /**
     * Created lazily by showVeryDialog and reused, so the positive-button lambda can read the
     * entered text from this field.
     */
    private AlertDialogNotice mVerifyDialog;
    // 9: control command timeout, 22: unbind timeout
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    // A reply that arrives in time already hid the spinner in receivedSocketData,
                    // so the failure tip appears only when no frame came back within the delay.
                    if (loading()) {
                        hideLoading();
                        showTip(getString(R.string.action_failed));
                    }
                    break;
                case 22:
                    if (loading()) {
                        showTip("设备解绑超时,请稍后重试!");
                        this.removeMessages(22);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_projector_control;
    }

    @Override
    protected void initData() {
        setRightImg(R.drawable.three_dot);
        // A missing extra gives -1, and a lookup that finds nothing leaves mHostBean null, which
        // takes the finish() branch below.
        mHostBean = GreenDaoUtil.getCanDevice(getIntent().getIntExtra("hostId", -1));
        if (mHostBean != null) {
            mNodeId = mHostBean.getNodeId();
            setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
            mList.addAll(mHostBean.getLightList());
            // Restores the last cached channel states before the adapter exists, so the first
            // render already shows them.
            initStatus(mList);
            mRecyclerView.setHasFixedSize(true);
            mHostBean.getHostType();
            // A host with no stored colour gets 3, which falls to the black default branch; the
            // call also writes the value back under the host-id key.
            updatePannelColor(SPHelper.getInt(String.valueOf(mHostBean.getHostId()), 3));
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            // Passing this as the listener routes row taps to onClick, which expects the tapped
            // view to carry its row index as an Integer tag.
            mAdapter = new ProjectorAdapter(this, mList, 1, this);
            mRecyclerView.setAdapter(mAdapter);
            // Registration is undone in onDestroy, so frames stop reaching this screen after it is
            // destroyed.
            BaseApp.getApp().addSocketInterface(this);
        } else {
            finish();
        }
    }

    /**
     * setClickDismiss(false) keeps the dialog open after a wrong password so the user can retry;
     * only cancel or a correct entry closes it.
     */
    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice dialogNotice = new AlertDialogNotice(this).builder(-1);
        dialogNotice.setCancelable(true);
        dialogNotice.setCanceledOnTouchOutside(true);
        dialogNotice.setTitle("提示");
        dialogNotice.setShowEditText(true);
        dialogNotice.setEditTextHint("请输入登录密码");
        dialogNotice.setClickDismiss(false);
        dialogNotice.setNegativeButton("取消", view -> hideVerifyDialog());
        dialogNotice.setPositiveButton("确定", view -> {
            String editContent = mVerifyDialog.getEditContent();
            String password = SPHelper.getString("password", "");
            // An empty entry is always rejected, even if the stored password is empty; otherwise
            // the match must be exact and case-sensitive.
            if (!TextUtils.isEmpty(editContent) && editContent.contentEquals(password)) {
                hideVerifyDialog();
                deleteDevice();
            } else {
                showTip("密码验证失败,请重试!");
            }
        });
        return dialogNotice;
    }

    /**
     * Arms a 30000 ms (30 * 1000) timeout, cleared first so repeated taps leave a single pending
     * message. The frame that receivedSocketData treats as unbind success removes it. If no socket
     * instance exists, nothing is sent and only the timeout runs.
     */
    private void deleteDevice() {
        showLoading(R.string.delete_device_please_wait);
        mHandler.removeMessages(22);
        mHandler.sendEmptyMessageDelayed(22, 30 * 1000);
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
     * Clears the previous attempt's text before each showing; any exception from show() is logged
     * rather than thrown.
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
     * The cached byte is read under "DeviceStatusCachePrefix_" plus the node id and split into
     * bits; element i equal to 1 marks channel i as on. With no cache the default 0 leaves every
     * channel off. Status frames use the same bit mapping.
     */
    private void initStatus(List<HostLightListBean> list) {
        byte b = (byte) SPHelper.getInt("DeviceStatusCachePrefix_" + mHostBean.getNodeId(), 0);
        byte[] booleanArray = SendDataUtils.byteToBitArray(b);
        for (int i = 0; i < list.size(); i++) {
            HostLightListBean hostLightListBean = list.get(i);
            if (booleanArray[i] == 1) {
                hostLightListBean.setStatus(true);
            } else {
                hostLightListBean.setStatus(false);
            }
        }
    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        // The menu opens only for a home admin while "device_lock" is false; the other cases just
        // show a tip.
        if (isHomeAdmin()) {
            boolean lock = SPHelper.getBoolean("device_lock", false);
            if (lock) {
                showTip(getString(R.string.please_unlock_device));
            } else {
                showMenuDialog();
            }
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    /**
     * Each of the four items closes the menu before starting its own flow, so two sheets never
     * stack.
     */
    private ActionSheetDialog getMenuDialog() {
        return new ActionSheetDialog.Builder(this)
                .setTitle("请选择操作")
                .addSheetItem(new SheetItem("修改名称", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        hideMenuDialog();
                        // true selects host renaming; the light id and position arguments are not
                        // used on that path.
                        editDialog(true, 0, 0);
                    }
                }))
                .addSheetItem(new SheetItem("设置房间", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        hideMenuDialog();
                        // Rooms are fetched for the stored current home, or home 0 when none is
                        // stored.
                        getRoomList(SPHelper.getInt("currentHomeId", 0));
                    }
                }))
                .addSheetItem(new SheetItem("修改面板背景", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        hideMenuDialog();
                        showColorDialog();
                    }
                }))
                .addSheetItem(new SheetItem("解绑", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        hideMenuDialog();
                        deleteDialog();
                    }
                }))
                .build();
    }

    /**
     * The sheet is built once and reused; any exception from show() is only logged.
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
     * The items map black, gold and silver to 3, 1 and 2, the same codes that updatePannelColor
     * switches on.
     */
    private ActionSheetDialog getColorDialog() {
        return new ActionSheetDialog.Builder(this).setTitle("选择面板背景")
                .addSheetItem(new SheetItem("黑色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updatePannelColor(3);
                        hideColorDialog();
                    }
                }))
                .addSheetItem(new SheetItem("金色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updatePannelColor(1);
                        hideColorDialog();
                    }
                }))
                .addSheetItem(new SheetItem("银色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updatePannelColor(2);
                        hideColorDialog();
                    }
                })).build();
    }

    /**
     * The choice is stored under the host id as a string, so each host keeps its own colour. Any
     * code other than 1 or 2, such as the default 3, paints the card black.
     */
    private void updatePannelColor(int color) {
        SPHelper.putInt(String.valueOf(mHostBean.getHostId()), color);
        switch (color) {
            case 1:
                mLayCard.setCardBackgroundColor(getResources().getColor(R.color.gold));
                break;
            case 2:
                mLayCard.setCardBackgroundColor(getResources().getColor(R.color.silver));
                break;
            default:
                mLayCard.setCardBackgroundColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Posts homeId to room_list.php; the listener parses the body as a List<RoomBean> using
     * getBodyType and passes the result to showRoomDialog.
     */
    private void getRoomList(int homeId) {
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> roomBeanList) {
                showRoomDialog(roomBeanList);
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
     * Nothing opens for a null or empty list or one holding only null entries. Each item's lambda
     * captures its own bean, so a tap binds the host to that room.
     */
    private void showRoomDialog(List<RoomBean> list) {
        if (list != null && list.size() > 0) {
            List<SheetItem> items = new ArrayList<>();
            for (RoomBean bean : list) {
                if (bean == null) {
                    continue;
                }
                items.add(new SheetItem(bean.getRoomName(), SheetItemColorEnum.Blue, which -> bingDevice(bean)));
            }
            if (items.size() > 0) {
                new ActionSheetDialog.Builder(this).setTitle("请选择类型").setSheetItemList(items).build().show();
            }
        }
    }

    /**
     * Posts hostId and roomId to save_terminal_configuration.php. On success it updates the
     * in-memory bean and title first, then the stored row with a fresh update time. Database
     * errors are only logged, so the screen still shows the new room.
     */
    private void bingDevice(final RoomBean roomBean) {
        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(mHostBean.getHostId()));
        params.put("roomId", String.valueOf(roomBean.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String s) {
                showTip("绑定成功!");
                mHostBean.setRoomId(roomBean.getRoomId());
                mHostBean.setRoomName(roomBean.getRoomName());
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                try {
                    HostBean localDevice = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                    if (localDevice != null) {
                        localDevice.setRoomId(roomBean.getRoomId());
                        localDevice.setRoomName(roomBean.getRoomName());
                        localDevice.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                        localDevice.update();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Shared rename dialog. For the host, the name goes to changeHostName; for a light, it is
     * wrapped as a one-element JSON array, e.g. [{"lightId":3,"lightName":"Lamp"}]. An empty name
     * returns before dismiss(), so the dialog stays open. Otherwise the dialog closes as soon as
     * the request is issued, not when its reply arrives.
     */
    private void editDialog(final boolean isHostName, final int lightId, final int position) {
        final AlertDialogNotice dialogNotice = new AlertDialogNotice(this);
        dialogNotice.builder(0).setCancelable(false).setTitle("请输入新的名称").setShowEditText(true).setClickDismiss(false)
                .setPositiveButton("确认", view -> {
                    String name = dialogNotice.getEditContent();
                    if (TextUtils.isEmpty(name)) {
                        showTip("名字不能为空!");
                        return;
                    }
                    if (isHostName) {
                        changeHostName(mHostBean.getHostId(), name);
                    } else {
                        JSONArray array = new JSONArray();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("lightId", lightId);
                            object.put("lightName", name);
                            array.put(object);
                            saveTerminal(array.toString(), name, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialogNotice.dismiss();
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogNotice.dismiss();
                    }
                });
        dialogNotice.show();
    }

    /**
     * Sends an empty roomId together with the light list. On success only the name of the row at
     * position is changed in mList.
     */
    private void saveTerminal(String lightList, final String name, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", "");
        params.put("hostName", name);
        params.put("hostId", String.valueOf(mHostBean.getHostId()));
        params.put("lightList", lightList);
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String s) {
                mList.get(position).setLightName(name);
                showTip("保存名称成功!");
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

    private void deleteDialog() {
        new AlertDialogNotice(this).builder(0).setCancelable(false)
                .setTitle("提示").setMsg("确认解绑该设备吗？").setPositiveButton("确认", view -> {
            // Admin rights and the lock are checked again on confirm, because they are read at
            // click time rather than when the menu opened.
            if (isHomeAdmin()) {
                boolean lock = SPHelper.getBoolean("device_lock", false);
                if (lock) {
                    showTip(getString(R.string.please_unlock_device));
                } else {
                    // When this is true the login password dialog stands between confirmation and
                    // the unbind frame; otherwise the frame is sent at once.
                    boolean needVerifyPassword = needVerifyPassword();
                    if (needVerifyPassword) {
                        showVeryDialog();
                    } else {
                        deleteDevice();
                    }
                }
            } else {
                showTip(getString(R.string.nopermission_action));
            }
        }).setNegativeButton("取消", view -> {
        }).show();
    }

    /**
     * Posts hostId and the new name to change_host_name.php, then updates the bean, the title and
     * the stored row the same way the room binding does.
     */
    private void changeHostName(int hostId, final String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("hostId", hostId);
        params.put("hostName", name);
        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", params, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String s) {
                showTip("修改成功!");
                mHostBean.setHostName(name);
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                try {
                    HostBean localDevice = GreenDaoUtil.getCanDevice(hostId);
                    if (localDevice != null) {
                        localDevice.setHostName(name);
                        localDevice.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
                        localDevice.update();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Wraps the host/gateway/node payload with the DELETE_TERMINAL command through
     * SendDataUtils.allData.
     */
    private byte[] getDeleteData() {
        byte[] dataLengthAndData = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, dataLengthAndData);
    }

    /**
     * Removing both pending timeouts keeps their tips from running against a destroyed activity;
     * unregistering stops socket callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        BaseApp.getApp().removeSocketInterface(this);
        if (mHandler != null) {
            mHandler.removeMessages(9);
            mHandler.removeMessages(22);
        }
    }

    /**
     * Layout is length prefix, then host id, gateway id and node id. The prefix counts only the
     * three fields, not itself; for example, 4-byte ids and a 2-byte node field give a length of 4
     * + 4 + 2 = 10.
     */
    private byte[] getDataLengthAndData() {
        byte[] hostIdByte = SendDataUtils.intToBytes(mHostBean.getHostId());
        byte[] gatewayIdByte = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] nodeIdByte = SendDataUtils.length2byteArray(mNodeId);
        int allDataLength = hostIdByte.length + gatewayIdByte.length + nodeIdByte.length;
        byte[] allDataLength2byteArray = SendDataUtils.length2byteArray(allDataLength);
        byte[] dataAndLength = SendDataUtils.addBytes(allDataLength2byteArray, hostIdByte);
        dataAndLength = SendDataUtils.addBytes(dataAndLength, gatewayIdByte);
        dataAndLength = SendDataUtils.addBytes(dataAndLength, nodeIdByte);
        return dataAndLength;
    }

    /**
     * Row taps arrive with the row index as the view tag. Any earlier control timeout is dropped
     * so that only the latest command can report failure.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_curtain_control) {
            if (v.getTag() instanceof Integer) {
                int pos = (int) v.getTag();
                mHandler.removeMessages(9);
                // Ignores a tag that points past the end of the list.
                if (mList != null && mList.size() > pos) {
                    HostLightListBean hostLightListBean = mList.get(pos);
                    if (MySocket.getInstance() != null) {
                        // The spinner text follows the row: 0 is close, 1 is stop and any other
                        // row is open.
                        if (pos == 0) {
                            showLoading(R.string.close_please_wait);
                        } else if (pos == 1) {
                            showLoading(R.string.stop_please_wait);
                        } else {
                            showLoading(R.string.open_please_wait);
                        }
                        // Channels are numbered from 1 and the requested state is the inverse of
                        // the current one; e.g. tapping row 1 while it is off sends channel 2 with
                        // true.
                        byte[] controlData = SendDataUtils.getTerminalControlData(pos + 1, !hostLightListBean.getStatus(), mHostBean, null);
                        MySocket.getInstance().sendData(controlData);
                        // If no frame hides the spinner within 10 s, handler case 9 shows the
                        // action-failed tip.
                        mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
                    } else {
                        // No spinner or timeout is started when there is no socket instance.
                        showTip(R.string.mqtt_offline_control_failed);
                    }
                }
            }
        }
    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Every incoming frame hides the spinner, including frames for other devices. Frames under
        // 10 bytes are then dropped, and bytes 8 and 9 select the frame kind.
        hideLoading();
        if (data == null || data.length < 10) {
            return;
        }
        byte b1 = data[8];
        byte b2 = data[9];
        if (b1 == 0x11 && b2 == 0x72) {
            // status report: byte 20 is the node id, byte 22 holds one status bit per channel
            hideLoading();
            if (data.length < 23) {
                return;
            }
            byte nodeId = data[20];
            // Both sides are compared as signed bytes, so a node id of 200 matches a data byte of
            // 0xC8.
            if (nodeId == (byte) mNodeId) {
                byte s = data[22];
                byte[] booleanArray = SendDataUtils.byteToBitArray(s);
                // Channel i takes bit i, the same mapping initStatus uses; this branch updates
                // only the rows, not the SPHelper cache.
                for (int i = 0; i < mList.size(); i++) {
                    if (booleanArray[i] == 1) {
                        mList.get(i).setStatus(true);
                    } else {
                        mList.get(i).setStatus(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (b1 == (byte) 0xff && b2 == (byte) 0x07) {
            showTip("解绑成功!");
            mHandler.removeMessages(22);
            hideLoading();
            finish();
        }
    }
}
