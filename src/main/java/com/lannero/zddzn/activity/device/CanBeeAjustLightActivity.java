/*
 * Runs the control screen for one dimmer panel, read from the local database by the "hostId"
 * extra. It sends control and query packets over the shared socket, then parses the matching
 * replies into power state, brightness, a five-entry level table and a min/max pair, and shows
 * them on screen. Reload starts a chain: a state query, then a level-table query on the first
 * state reply, then a min/max query on the level reply, with a 10-second timeout armed at each
 * step. The overflow menu handles settings, renaming, room binding and deletion; the first three
 * go through HTTP and mirror changes into the local record, while deletion uses the socket. A
 * single Handler carries the response timeout, the delete timeout and a tap-counting window.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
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

public class CanBeeAjustLightActivity extends BaseActivity implements View.OnClickListener, SocketInterface, SeekBar.OnSeekBarChangeListener {

    /**
     * Number of taps on the min/max label, all inside one 10-second window, needed to open the
     * min/max settings screen.
     */
    private static final int ENTER_PWM_CLICK_COUNT = 5;
    @BindView(R.id.cardView)
    CardView mCardView;
    private HostBean mHostBean;
    private ActionSheetDialog mMenuDialog;
    private AlertDialogNotice mNameDialog;
    private AlertDialogNotice mDeleteDialog;
    private AlertDialogNotice mVerifyDialog;
    private boolean mIsPowerOn = false;
    private int mLight;
    /**
     * Filled from the level reply at bytes 23 to 27. The step buttons use index 0 as the lower
     * bound and index 4 as the upper bound; the slots start out null, so those bound checks are
     * skipped until a reply arrives.
     */
    private Integer[] mLightLevel = new Integer[5];
    @BindView(R.id.tv_ajust_pw)
    TextView mTvAjustPw;
    /**
     * Read as a big-endian 16-bit value from the min/max reply, and passed on to the settings
     * screen; it stays 0 until that reply comes in.
     */
    private int mPwMaxValue = 0;
    private int mPwMinValue = 0;
    @BindView(R.id.img_power)
    ImageView mImgPower;
    @BindView(R.id.tv_power_desc)
    TextView mTvPower;
    @BindView(R.id.tv_current_progress)
    TextView mTvLightProgess;
    @BindView(R.id.seekbar_light)
    AppCompatSeekBar mSeekBarLight;
    /**
     * Set by reload and cleared by the first state reply, so only that first reply goes on to
     * query the level table.
     */
    private boolean mNeedQueryLevel;
    /**
     * Taps counted since message 21 was armed; it is reset when the window expires or when the
     * settings screen opens.
     */
    private int mClickCount;

    public static final int LIGHT_SHOW_MIN_VALUE = 0;

    public static final int LIGHT_SHOW_MAX_VALUE = 100;

    /**
     * Three message codes: 9 is the 10-second response timeout for the query chain, 21 ends the
     * tap-counting window, and 22 is the 30-second delete timeout. Each is cleared by the reply or
     * action that makes it unneeded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    removeMessages(9);
                    hideLoading();
                    showTip("设备响应超时,请检查设备是否在线!");
                    break;
                // Taps spread over more than 10 seconds lose their count here, so the sequence of
                // five must start again.
                case 21:
                    removeMessages(21);
                    mClickCount = 0;
                    break;
                case 22:
                    hideLoading();
                    removeMessages(22);
                    showTip("");
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives -1. A null lookup ends the screen before any view, listener or
        // socket registration is set up.
        int hostId = getIntent().getIntExtra("hostId", -1);
        mHostBean = GreenDaoUtil.getCanDevice(hostId);
        if (mHostBean == null) {
            LogUtil.d("调光面板信息为空.");
            finish();
        }else{
            setBodyBackgroundColor(Color.WHITE);
            // Once the first layout pass is done, the card is resized to a square 7/8 of the
            // screen width; on a 1080 px wide screen that is 1080 * 7 / 8 = 945, so 945 x 945.
            ViewTreeObserver vto = mLayBody.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the resize runs once; otherwise each
                    // new layout pass would set the params again.
                    mLayBody.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
                    int width = getResources().getDisplayMetrics().widthPixels;
                    params.width = width * 7 / 8;
                    params.height = params.width;
                    mCardView.setLayoutParams(params);
                }
            });
            setRightImg(R.drawable.more_dot);
            setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
            // Shows 0 and 0 until the min/max reply fills in the real values.
            mTvAjustPw.setText(getString(R.string.str_ajust_light_pw, mPwMinValue, mPwMaxValue));
            // A 0..100 range, so the brightness byte from the state reply can go straight into
            // setProgress.
            mSeekBarLight.setMax(100);
            // Registers for receivedSocketData callbacks; onDestroy unregisters.
            BaseApp.getApp().addSocketInterface(this);
            mSeekBarLight.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    protected void reload() {
        super.reload();
        LogUtil.d("准备发送查询调光面板状态指令");
        mNeedQueryLevel = true;
        // The timeout is armed before sending, so a device that never answers brings up the
        // timeout tip after 10 seconds.
        mHandler.sendEmptyMessageDelayed(9,10 * 1000);
        // A control packet with both payloads empty; its reply is the state frame handled in
        // receivedSocketData, which continues the chain because mNeedQueryLevel is set.
        sendCmd(new byte[]{},new byte[]{},getString(R.string.get_device_info_please_wait));
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_can_bee_ajust_light_layout;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_power:
                // The local flag is flipped right after the call, whatever the reply; the next
                // state reply resets it from the device's power bit.
                if (mIsPowerOn) {
                    sendCmd(new byte[]{}, new byte[]{}, getString(R.string.close_please_wait));
                } else {
                    sendCmd(new byte[]{}, new byte[]{}, getString(R.string.open_please_wait));
                }
                mIsPowerOn = !mIsPowerOn;
                break;
            case R.id.img_action_add:
                if (!mIsPowerOn) {
                    showTip("");
                    return;
                }
                // The hard 0..100 cap is checked before the level table, so it still applies
                // before any level reply arrives.
                if (mLight >= 100) {
                    mLight = 100;
                    showTip("已经达到最高档位了!");
                    return;
                }
                int max = -1;
                // The last level entry acts as the ceiling once it exists; with levels {10, 30,
                // 50, 70, 90} and mLight 90, the tip shows and no packet is sent.
                if (mLightLevel != null && mLightLevel.length > 0 && mLightLevel[mLightLevel.length - 1] != null) max = mLightLevel[mLightLevel.length - 1];
                if (max != -1 && mLight >= max) {
                    showTip("已经达到最高档位了!");
                    return;
                }
                sendCmd(new byte[]{}, new byte[]{}, "增加亮度,请稍后.");
                break;
            case R.id.img_action_del:
                if (!mIsPowerOn) {
                    showTip("");
                    return;
                }
                if (mLight <= 0) {
                    mLight = 0;
                    showTip("已经达到最低档位了!");
                    return;
                }
                int min = -1;
                // The first level entry acts as the floor; with levels {10, 30, 50, 70, 90} and
                // mLight 10, the decrease is refused.
                if (mLightLevel != null && mLightLevel.length > 0 && mLightLevel[0] != null) min = mLightLevel[0];
                if (min != -1 && mLight <= min) {
                    showTip("已经达到最低档位了!");
                    return;
                }
                sendCmd(new byte[]{}, new byte[]{}, "降低亮度,请稍后.");
                break;
            case R.id.tv_ajust_pw:
                // A tap with no window open arms a 10-second window and counts as 1; taps inside
                // the window add 1 each, so the fifth tap within 10 seconds opens the settings
                // screen with the current min and max.
                if (mHandler.hasMessages(21)) {
                    mClickCount++;
                    if (mClickCount >= ENTER_PWM_CLICK_COUNT) {
                        startActivity(new Intent(this, CanBeeAjustLightPwSettingActivity.class)
                                .putExtra("hostId", mHostBean.getHostId())
                                .putExtra("min_value", mPwMinValue)
                                .putExtra("max_value", mPwMaxValue));
                        mClickCount = 0;
                        mHandler.removeMessages(21);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(21, 10 * 1000);
                    mClickCount = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Payload order: host id bytes, gateway id bytes, node id, 0x12, 0x01, with a one-byte length
     * of those bytes in front, then wrapped by allData. The gateway id comes from the stored
     * "currentGatewayId" preference, not from mHostBean.
     */
    private void sendCmdQuery() {
        if (MySocket.getInstance() != null) {
            byte[] hostId = SendDataUtils.intToBytes(mHostBean.getHostId());
            byte[] gatewayId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            byte targetNodeId = (byte)mHostBean.getNodeId();
            byte[] data = SendDataUtils.addBytes(SendDataUtils.addBytes(hostId, gatewayId)
                        , new byte[]{targetNodeId,(byte)0x12,
                                (byte)0x01});
            // The length is cast to a single byte and counts everything after it.
            data = SendDataUtils.addBytes(new byte[]{(byte)data.length},data);
            data = SendDataUtils.allData(SocketPackConstant.QUERY_AJUST_LIGHT_CONFIG, data);
            MySocket.getInstance().sendData(data);
        }
    }

    /**
     * Same layout as sendCmdQuery except for the trailing byte, 0x02 instead of 0x01; those are
     * the two values the level/PWM reply handler branches on at byte 22.
     */
    private void sendCmdQueryPw() {
        if (MySocket.getInstance() != null) {
            byte[] hostId = SendDataUtils.intToBytes(mHostBean.getHostId());
            byte[] gatewayId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            byte targetNodeId = (byte)mHostBean.getNodeId();
            byte[] data = SendDataUtils.addBytes(SendDataUtils.addBytes(hostId, gatewayId)
                    , new byte[]{targetNodeId,(byte)0x12,
                            (byte)0x02});
            data = SendDataUtils.addBytes(new byte[]{(byte)data.length},data);
            data = SendDataUtils.allData(SocketPackConstant.QUERY_AJUST_LIGHT_CONFIG, data);
            MySocket.getInstance().sendData(data);
        }
    }

    /**
     * Only home admins get the menu, and only while the "device_lock" preference is false.
     */
    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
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
     * The menu is built once and reused. Exceptions thrown by show() are caught and logged, so a
     * failed show does not crash the screen.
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
     * Four items in this order: settings screen, rename, move to a room, delete. Each one hides
     * the menu before acting.
     */
    private ActionSheetDialog getMenuDialog() {
        return new ActionSheetDialog.Builder(this)
                .setTitle("")
                .addSheetItem(new SheetItem("", SheetItemColorEnum.Blue, which -> {
                    hideMenuDialog();
                    startActivity(new Intent(CanBeeAjustLightActivity.this,CanBeeAjustLightSettingActivity.class)
                            .putExtra("hostId",mHostBean.getHostId()));
                }))
                .addSheetItem(new SheetItem("", SheetItemColorEnum.Blue, which -> {
                    hideMenuDialog();
                    showNameDialog();
                }))
                .addSheetItem(new SheetItem("", SheetItemColorEnum.Blue, which -> {
                    hideMenuDialog();
                    getRoomList();
                }))
                .addSheetItem(new SheetItem("", SheetItemColorEnum.Blue, which -> {
                    hideMenuDialog();
                    showDeleteDialog();
                }))
                .build();
    }

    private void getRoomList() {
        Map<String, String> params = new HashMap<>();
        // Sends the stored current home id, or -1 if none is stored.
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", -1)));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(this) {

            @Override
            public void response(List<RoomBean> result) {
                if (result != null && result.size() > 0) {
                    showRoomDialog(result);
                } else {
                    showTip("没有找到房间!");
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
     * Null rooms are skipped, and no dialog appears if nothing is left to list. Each item captures
     * its own room for bingDevice.
     */
    private void showRoomDialog(List<RoomBean> list) {
        if (list != null && list.size() > 0) {
            List<SheetItem> sheetItemList = new ArrayList<>();
            for (final RoomBean room : list) {
                if (room == null) {
                    continue;
                }
                sheetItemList.add(new SheetItem(room.getRoomName(), SheetItemColorEnum.Blue, which -> {
                    bingDevice(room);
                }));
            }
            if (sheetItemList.size() > 0) {
                new ActionSheetDialog.Builder(this)
                        .setTitle("")
                        .setSheetItemList(sheetItemList)
                        .build()
                        .show();
            }
        }

    }

    /**
     * On success the in-memory bean and the title are updated first. The stored record is then
     * fetched again by host id and saved with the new room; any exception from that save is
     * caught, so the screen keeps the new room either way.
     */
    private void bingDevice(RoomBean room) {

        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(mHostBean.getHostId()));
        params.put("roomId", String.valueOf(room.getRoomId()));
        NetUtil.postRequest(UrlConstants.BASE + "save_terminal_configuration.php", params, new SimpleHttpRequestListener<String>(this) {

            @Override
            public void response(String result) {
                mHostBean.setRoomName(room.getRoomName());
                mHostBean.setRoomId(room.getRoomId());
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                showTip("");
                HostBean hostBean = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                if (hostBean != null) {
                    try {
                        hostBean.setRoomId(room.getRoomId());
                        hostBean.setRoomName(room.getRoomName());
                        hostBean.updateTime();
                        hostBean.update();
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

    private AlertDialogNotice getNameDialog() {
        // With click-dismiss off, the dialog stays open on an empty name; the positive handler
        // closes it only when the text is not empty.
        return new AlertDialogNotice(this).builder(0)
                .setCancelable(false)
                .setTitle("请输入新的名称")
                .setShowEditText(true)
                .setClickDismiss(false)
                .setPositiveButton("", view -> {
                    // Reads mNameDialog inside the lambda; this works because the handler runs
                    // only after showNameDialog has assigned the field.
                    String name = mNameDialog.getEditContent();
                    if (!TextUtils.isEmpty(name)) {
                        hideNameDialog();
                        changeHostName(name);
                    } else {
                        showTip("名字不能为空!");
                    }
                })
                .setNegativeButton("", view -> hideNameDialog());
    }

    private void showNameDialog() {
        if (mNameDialog != null && mNameDialog.isShowing()) return;
        if (mNameDialog == null) {
            mNameDialog = getNameDialog();
        } else {
            // A reused dialog has its old text cleared before it shows again.
            mNameDialog.setEditText("");
        }
        try {
            mNameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideNameDialog() {
        if (mNameDialog != null && mNameDialog.isShowing()) {
            mNameDialog.dismiss();
        }
    }

    private void changeHostName(final String name) {
        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(mHostBean.getHostId()));
        params.put("hostName", name);
        NetUtil.postRequest(UrlConstants.BASE + "change_host_name.php", params, new SimpleHttpRequestListener<String>(this) {

            @Override
            public void response(String result) {
                // The local record changes only after the server call succeeds, and only if a
                // stored record is found for this host id.
                showTip("");
                mHostBean.setHostName(name);
                setTittleText(DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(), mHostBean.getRoomName()));
                HostBean hostBean = GreenDaoUtil.getCanDevice(mHostBean.getHostId());
                if (hostBean != null) {
                    hostBean.setHostName(name);
                    hostBean.updateTime();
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

    private AlertDialogNotice getDeleteDialog() {
        return new AlertDialogNotice(CanBeeAjustLightActivity.this).builder(0)
                .setCancelable(false)
                .setTitle("")
                .setMsg("")
                .setPositiveButton("", view -> {
                    if (isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            showTip(getString(R.string.please_unlock_device));
                            return;
                        }
                        if (needVerifyPassword()) {
                            showVeryDialog();
                        } else {
                            deleteDevice();
                        }
                    } else {
                        showTip(getString(R.string.nopermission_action));
                    }
                })
                .setNegativeButton("", view -> {

                });
    }

    private void showDeleteDialog() {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) return;
        if (mDeleteDialog == null) {
            mDeleteDialog = getDeleteDialog();
        }
        try {
            mDeleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideDeleteDialog() {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * The entry field is cleared only when the dialog is not already showing, so a second call
     * does not wipe text being typed.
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

    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this)
                .builder(-1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("");
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("", view -> hideVerifyDialog());
        dialog.setPositiveButton("", view -> {
            String pw = mVerifyDialog.getEditContent();
            String psw = SPHelper.getString("password", "");
            // Empty input is always rejected. Otherwise the text must match the stored "password"
            // preference exactly before deleteDevice runs.
            if (!TextUtils.isEmpty(pw) && pw.contentEquals(psw)) {
                hideVerifyDialog();
                deleteDevice();
            } else {
                showTip("");
            }
        });
        return dialog;
    }

    /**
     * Any pending delete timeout is removed before a new one is armed, so repeated attempts keep
     * only one 30-second timer. Completion comes from the reply handled in the first branch of
     * receivedSocketData.
     */
    private void deleteDevice() {
        if (MySocket.getInstance() != null) {
            showLoading(R.string.delete_device_please_wait);
            mHandler.removeMessages(22);
            mHandler.sendEmptyMessageDelayed(22, 30 * 1000);
            MySocket.getInstance().sendData(getDeleteData());
        }
    }

    private byte[] getDeleteData() {
        byte[] data = getDataLengthAndData();
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, data);
    }

    /**
     * Layout: a length field from length2byteArray covering host id, gateway id and node id,
     * followed by those three. The gateway id here comes from mHostBean, unlike the query methods.
     */
    private byte[] getDataLengthAndData() {
        byte[] data = SendDataUtils.intToBytes(mHostBean.getHostId());
        byte[] gatewayId = SendDataUtils.intToBytes(mHostBean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(mHostBean.getNodeId());
        byte[] len = SendDataUtils.length2byteArray(data.length + gatewayId.length + nodeId.length);
        len = SendDataUtils.addBytes(len, data);
        len = SendDataUtils.addBytes(len, gatewayId);
        len = SendDataUtils.addBytes(len, nodeId);
        return len;
    }

    /**
     * Packet after the length byte: host id, gateway id, node id, 0x12, 0x00, params1, thirteen
     * zero bytes, params2. The slider sends params2 {1, 65} for progress 65. Loading shows only
     * when the packet is actually sent.
     */
    private void sendCmd(byte[] params1, byte[] params2, String tips) {
        if (params1 != null && params2 != null && MySocket.getInstance().isConnect()) {
            showLoading(tips);
            byte[] hostId = SendDataUtils.intToBytes(mHostBean.getHostId());
            byte[] gatewayId = SendDataUtils.intToBytes(mHostBean.getGatewayId());
            byte targetNodeId = (byte) mHostBean.getNodeId();
            byte[] data = SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(new byte[]{targetNodeId, (byte) 0x12, (byte) 0x00}
                    , params1), new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}), params2);
            // The total is taken before host and gateway are prepended, so it counts the payload
            // after the length byte, cast to one byte.
            byte allLenth = (byte) (hostId.length + gatewayId.length + data.length);
            data = SendDataUtils.addBytes(SendDataUtils.addBytes(hostId, gatewayId), data);
            data = SendDataUtils.addBytes(new byte[]{allLenth}, data);
            data = SendDataUtils.allData(SocketPackConstant.CONTROL_TERMINAL_DATA, data);
            MySocket.getInstance().sendData(data);
        }
    }

    @Override
    public void receivedSocketData(byte[] socketBytes) {
        // Bytes 8 and 9 select the reply type. Each branch checks a minimum length before
        // indexing, then matches the node id at byte 20 and the gateway id read at offset 16
        // against the stored current gateway, so replies for other devices are ignored.
        if (socketBytes == null || socketBytes.length < 10) {
            return;
        }
        // Delete reply: clears the delete timeout, removes the local record, sets the app's
        // from-back flag, drops the "screen_off_time" preference and closes the screen.
        if (socketBytes[8] == (byte) 0xFF && socketBytes[9] == (byte) 0x07) {
            if (socketBytes.length < 21) {
                return;
            }
            int gatewayId = SendDataUtils.gethostId(socketBytes, 16);
            if (socketBytes[20] == mHostBean.getNodeId() && gatewayId == SPHelper.getInt("currentGatewayId", -1)) {
                mHandler.removeMessages(22);
                hideLoading();
                showTip("设备解绑成功!");
                if (mHostBean != null) {
                    GreenDaoUtil.deleteCanDevice(mHostBean.getHostId());
                }
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                finish();
            }
        } else if (socketBytes[8] == (byte) 0x11 && socketBytes[9] == (byte) 0x72) {
            if (socketBytes.length < 25) {
                return;
            }
            int gatewayId = SendDataUtils.gethostId(socketBytes, 16);
            // State reply. Byte 10 must be 0x01. Bit 0x40 of byte 22 gives power: 0x41 & 0x40 =
            // 0x40, so on; 0x01 & 0x40 = 0, so off.
            if (socketBytes[10] == 0x01 && socketBytes[20] == mHostBean.getNodeId() && gatewayId == SPHelper.getInt("currentGatewayId", -1)) {
                mHandler.removeMessages(9);
                // Read as a signed byte, which matches the 0..100 range the slider and step
                // buttons use.
                mLight = socketBytes[24];
                mIsPowerOn = (socketBytes[22] & 0x40) > 0;
                if (mIsPowerOn) {
                    mImgPower.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    mTvPower.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    mImgPower.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_bg)));
                    mTvPower.setTextColor(getResources().getColor(R.color.gray_bg));
                }
                mTvLightProgess.setText(getString(R.string.ajust_light_progress, mLight));
                mSeekBarLight.setProgress(mLight);
                // Only the first reply after reload goes on to the level query, and it re-arms the
                // timeout for it; later replies just close the loading indicator.
                if (mNeedQueryLevel) {
                    mNeedQueryLevel = false;
                    mHandler.sendEmptyMessageDelayed(9,10 * 1000);
                    sendCmdQuery();
                }else {
                    hideLoading();
                }
            }
        } else if (socketBytes[8] == (byte) 0x11 && socketBytes[9] == (byte) 0x78) {
            //档位与PWM配置应答
            if (socketBytes.length < 23) {
                return;
            }
            byte nodeId = socketBytes[20];
            int gatewayId = SendDataUtils.gethostId(socketBytes, 16);
            if (nodeId == mHostBean.getNodeId() && gatewayId == SPHelper.getInt("currentGatewayId", -1)) {
                mHandler.removeMessages(9);
                byte groupId = socketBytes[22];
                // Group 0x01 carries the five level bytes. Storing them sends the min/max query
                // and re-arms the timeout, so the loading indicator stays up until group 0x02
                // arrives.
                if (groupId == 0x01) {
                    if (socketBytes.length < 28) {
                        return;
                    }
                    byte level0 = socketBytes[23];
                    byte level1 = socketBytes[24];
                    byte level2 = socketBytes[25];
                    byte level3 = socketBytes[26];
                    byte level4 = socketBytes[27];
                    if (mLightLevel == null) {
                        mLightLevel = new Integer[]{(int) level0, (int) level1, (int) level2, (int) level3, (int) level4};
                    } else {
                        mLightLevel[0] = (int) level0;
                        mLightLevel[1] = (int) level1;
                        mLightLevel[2] = (int) level2;
                        mLightLevel[3] = (int) level3;
                        mLightLevel[4] = (int) level4;
                    }
                    sendCmdQueryPw();
                    mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
                } else if (groupId == 0x02) {
                    if (socketBytes.length < 27) {
                        return;
                    }
                    hideLoading();
                    mHandler.removeMessages(9);
                    // The masks keep each byte unsigned before combining: 0x01 and 0xF4 give (1 <<
                    // 8) | 244 = 500, where 0xF4 read as a signed byte would be -12.
                    mPwMinValue = (socketBytes[23] & 0xFF) << 8 | socketBytes[24] & 0xFF;
                    mPwMaxValue = (socketBytes[25] & 0xFF) << 8 | socketBytes[26] & 0xFF;
                    mTvAjustPw.setText(getString(R.string.str_ajust_light_pw, mPwMinValue, mPwMaxValue));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both timeouts keeps their tips from firing after the screen is gone;
        // unregistering stops further socket callbacks to this instance.
        mHandler.removeMessages(9);
        mHandler.removeMessages(22);
        BaseApp.getApp().removeSocketInterface(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here; progress set by the state reply already has its
        // label written by that handler.
        if (!fromUser) return;
        if (seekBar.getId() == R.id.seekbar_light) {
            mTvLightProgess.setText(getString(R.string.ajust_light_progress, seekBar.getProgress()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A packet is sent only on release, so a drag sends one brightness command rather than one per
     * step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_light) {
            mTvLightProgess.setText(getString(R.string.ajust_light_progress, seekBar.getProgress()));
            sendCmd(new byte[]{}, new byte[]{1, (byte) seekBar.getProgress()}, "正在调节亮度,请稍后.");
        }
    }

    @Override
    protected boolean needReload() {
        return true;
    }
}
