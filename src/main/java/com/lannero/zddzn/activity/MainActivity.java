/*
 * Runs the main four-tab screen and the device session for the selected home. getHomeList starts a
 * chain of requests: home list, home detail, rooms, ZigBee sub-device records, camera bindings,
 * camera tokens, CAN hosts, EZOpenSDK cameras, ZigBee gateways and CAN status. Stages cache their
 * results in the local database and start the next stage from a response or complete handler, and
 * the chain ends in initFragment. A TCP socket carries login, heartbeat and CAN commands; its
 * events arrive as mHandler messages and as packets in receivedSocketData, while MQTT callbacks
 * deliver ZigBee gateway state, keys and alarms. Delayed mHandler messages serve as timers for
 * heartbeats, AES key rounds, debounced refreshes and the three-stage CanBee-485 query tracked in
 * mDeviceProperty. Fragments read device lists back and send power and delete actions through the
 * overridden interface methods.
 */
package com.lannero.zddzn.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.NormalConfigCanNetActivity;
import com.lannero.zddzn.activity.device.OneKeyConfigCanNetActivity;
import com.lannero.zddzn.adapter.ViewPagerStateAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.AppInfo;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.WhiteStateBean;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.constant.CanDeviceConstants;
import com.lannero.zddzn.constant.CloundControlConstants;
import com.lannero.zddzn.constant.NewRiskControlConstants;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UnderFloorControlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.WiFiUtils;
import com.lannero.zddzn.view.ViewHolderTitle;
import com.lannero.zddzn.view.ViewPagerNoScroll;
import com.videogo.openapi.bean.EZDeviceInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import java.lang.reflect.Type;
import java.util.HashMap;
import com.ezviz.stream.MD5Util;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.bean.ez.EZSubAccount;
import com.lannero.zddzn.bean.ez.EZSubAccountInfo;
import com.lannero.zddzn.bean.ez.EZToken;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import com.lannero.zddzn.comparator.CanDeviceComparator;
import com.lannero.zddzn.constant.IConstant;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.videogo.openapi.EZOpenSDK;
import java.util.Collections;
import android.view.Gravity;
import com.lannero.zddzn.activity.device.SelectCameraHomeActivity;
import com.lannero.zddzn.bean.local.DeviceStatusBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.utils.UsefullUtill;
import com.greendao.gen.ZigBeeGateInfoDao;
import com.videogo.util.DateTimeUtil;
import java.util.Calendar;
import java.util.Locale;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import androidx.core.content.ContextCompat;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.bean.local.TabEntity;
import com.lannero.zddzn.fragment.mian.HomeFragment;
import com.lannero.zddzn.fragment.mian.MineFragment;
import com.lannero.zddzn.fragment.mian.SecurityFragment;
import com.lannero.zddzn.fragment.scene.SceneFragment;
import java.text.SimpleDateFormat;
import android.content.DialogInterface;
import android.util.ArrayMap;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lannero.zddzn.adapter.SelectHomeDialogAdapter;
import com.lannero.zddzn.bean.local.HmSubStateBean;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.comparator.CameraComparator;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import java.util.Iterator;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.activity.device.DeviceChooseRoomActivity;
import com.lannero.zddzn.activity.device.AirConditionControlActivity;
import com.lannero.zddzn.activity.device.AirConditionTotalControlActivity;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.videogo.exception.BaseException;

/**
 * Receives socket packets through SocketInterface and gateway, sub-device, status and alarm events
 * through the MQTT callback interfaces. It also serves device lists, power switching and deletion
 * to the tab fragments through the overridden list and control methods, so device traffic from the
 * socket, MQTT and HTTP layers meets in this one activity.
 */
public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack, HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener, SocketInterface, DeviceAlarmCallback {

    /**
     * Paging by swipe is switched off in initTabWithFragment with setNoScroll, so the page changes
     * only when the tab listener in setListener calls setCurrentItem.
     */
    @BindView(R.id.main_viewpager)
    ViewPagerNoScroll mViewPagerNoScroll;
    /**
     * Tab bar whose titles and icons are set in initTabWithFragment; its select listener drives
     * the pager, the title bar and the refresh of the chosen page.
     */
    @BindView(R.id.main_tablayout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Adapter over mFragmentList and mTitles; the tab listener reads page titles from it, and
     * isValid treats a null adapter as tabs not yet built.
     */
    private ViewPagerStateAdapter mPageAdapter;
    private ArrayList<CustomTabEntity> mTabEntity;
    /**
     * Fragments in tab order: home, scene, security, mine. setListener and onActivityResult index
     * into it by tab position (onActivityResult sends request code 3 to index 3), so the order
     * must stay in step with the titles and icon arrays.
     */
    private ArrayList<Fragment> mFragmentList;
    /**
     * Cameras on the sub-account that are unbound, or bound to a home missing from the cached home
     * list. getCamerasInfoListTask fills it, queryAllStatus offers the admin to bind them,
     * refreshCameraInfo empties it after binding, and getHomeList clears it at the start of each
     * reload.
     */
    private ArrayList<EZDeviceInfo> mCameraNoInfo;

    /**
     * Labels inside the delete dialog; getDeleteDialog assigns them, and showDeleteDialog rebuilds
     * the dialog when any of them is null before writing type, room and name.
     */
    private TextView mTvDeviceName, mTvTypeName, mTvRoomName;

    /**
     * Created on first registration and then reused; unregisterDownloadReceiver returns early
     * while it is null, so calling it before any download does nothing.
     */
    private DownloadReceiver mDownloadReceiver;
    /**
     * Request code for SelectCameraHomeActivity; queryAllStatus and onActivityResult use the
     * literal 101, which equals this value.
     */
    private static final int RESULT_CAMERA_SELECT_HOME = 101;
    private ViewHolderTitle mViewHolderTitle;
    /**
     * Id of the last completed download, read from the completion broadcast; stays -1 until then,
     * and the notification-click branch does nothing while it is -1.
     */
    private long mDownloadId = -1;
    /**
     * When true, getHomeList picks the home of the fixed trial account instead of the saved home;
     * choosing a home from the title popup sets it back to false before reloading.
     */
    private boolean
            mTryMode = false;
    /**
     * Tab titles read from a string array; also one of the readiness checks in isValid.
     */
    private String[] mTitles;
    /**
     * Time of the last back press that only showed the hint; onKeyDown finishes the activity when
     * the next press comes within 2000 ms of it.
     */
    private long exitTime = 0;
    /**
     * Created lazily in registerHomeReceiver, which runs on every reload, and unregistered in
     * onDestroy.
     */
    private HomeReceiver mHomeReceiver;

    /**
     * Built lazily by getDeleteDialog and reused for later deletions.
     */
    private AlertDialog mDeleteDialog;
    /**
     * Device chosen in deleteDevice. It stays set through the delete dialog, the password prompt
     * and the server, socket or MQTT round trip, and is cleared by the matching reply: the socket
     * unbind reply with the same host id, onDeleteSubDevice for the same MAC and index, or the
     * camera delete response.
     */
    private HostBean mDeleteBean;
    /**
     * Only one alarm dialog is kept at a time; onDeviceAlarm dismisses the old one before building
     * a new one. The verify dialog is built once and reused.
     */
    private AlertDialogNotice mAlarmDialog, mVerifyDialog;

    /**
     * Count of heartbeats sent without a reply. Each heartbeat tick raises it, a packet starting
     * with 0xDD lowers it in validateCode, and a tick that finds it above 3 forces a reconnect.
     */
    private int mHeartTimeoutCount = 0;
    /**
     * Named code for the permission request; init and onRequestPermissionsResult use the literal
     * 100, which equals it.
     */
    private static final int SDK_PERMISSION_REQUEST = 100;


    /**
     * Holds the first frames of a multi-frame CanBee-485 reply. receivedSocketData appends later
     * frames until the buffer's frame index (byte 6) reaches the frame count (byte 10); it is set
     * to null after a full packet is parsed and at the start of every reload.
     */
    private byte[] mCmdBuffer;

    /**
     * Number of getAESKey rounds since the last reset. updateZigBeeGateList and
     * onMqttConnectSuccess set it to 0, and getAESKey gives up once it is above 20.
     */
    private int mGetAesKeyFailedCount;

    /**
     * Set by updateZigBeeGateList when the home has at least one gateway with a MAC, cleared by
     * getHomeList. onMqttConnectSuccess resubscribes gateway topics only while it is true, so a
     * connection made before the gateway list is known only resets the key counter.
     */
    private boolean mCanSubscribeZigGateTopic = false;

    /**
     * Failure kinds passed to processQueryFailed by the timeout messages 29, 28 and 30; each one
     * picks the CanBee-485 query stage that is repeated.
     */
    public static final int FAILED_SETTING = 1;
    public static final int FAILED_ONLINE = 2;
    public static final int FAILED_PROPERTY = 3;
    /**
     * processQueryFailed gives up once the retry count is above this value. The count starts at 0
     * and grows by 1 per retry, shared across all three stages, so one host gets four retries in
     * total: timeouts one to four raise it to 1, 2, 3, 4, and the fifth timeout (4 > 3) gives up.
     */
    public static final int RETRY_COUNT = 3;
    /**
     * CanBee-485 host (host type 65) whose configuration query is running, or null when none is.
     * The query runs in three stages: settings (queryDeviceSetting), online unit list
     * (queryDeviceOnlineStatus) and unit status (queryDeviceProperty). Each stage is armed with a
     * 10 s timeout message, and replies in receivedSocketData advance the stage only when their
     * node id matches this one.
     */
    private CanBee485DeviceProperty mDeviceProperty;
    /**
     * Keyed by gateway MAC without colons; the values are that gateway's type-70 sub-devices, each
     * with a checked flag. onGwSubDevicesGet adds to it, checkWhite works through it, and
     * getHomeList clears it.
     */
    private Map<String, List<WhiteStateBean>> mDoorMacList;

    /**
     * Single dispatcher for socket events and timers. Codes 8, 10, 11, 13, 20, 23 and 28 to 31 are
     * sent from this class. Codes 0, 1, 3, 4 and 6 are never sent here, so they come from holders
     * of this handler: it is passed to MySocket.getInstance and returned by getHandler. Delayed
     * messages double as timeouts, and removing one cancels its timer.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Forced reconnect requested by the heartbeat tick; skipped while the app is in
                // the repeat-login state, as are cases 4, 6 and 8 below.
                case 11:
                    LogUtil.d("Socket 重新连接");
                    if (!BaseApp.getApp().isRepeatLogin()) {
                        LogUtil.d("heartTimeoutCount=" + mHeartTimeoutCount + "==开始重新连接");
                        MySocket.getInstance(mHandler).reConnect();
                    }
                    break;

                // Heartbeat tick every 60 s: each tick sends a beat and raises the unanswered
                // count, and replies lower it. Example with no replies: after connect the count is
                // 1; ticks at 60, 120 and 180 s raise it to 2, 3 and 4; the tick at 240 s sees 4 >
                // 3, resets it and triggers a reconnect. That tick does not reschedule itself;
                // case 0 starts the loop again after the new connection.
                case 10:
                    LogUtil.d("收到心跳包.");
                    // Drops any duplicate tick so that only one heartbeat timer is pending.
                    mHandler.removeMessages(10);
                    if (mHeartTimeoutCount > 3) {
                        mHeartTimeoutCount = 0;
                        //连续多次收不到服务器回复的心跳包时,重连socket
                        mHandler.sendEmptyMessage(11);
                    } else {
                        mHeartTimeoutCount++;
                        MySocket.getInstance(mHandler).sendHeartBeat();
                        mHandler.sendEmptyMessageDelayed(10, 60000L);
                    }

                    break;

                // Incoming packet bytes are handed to validateCode; any other payload type is
                // ignored.
                case 3:
                    if (msg.obj instanceof byte[]) {
                        byte[] data = (byte[]) msg.obj;
                        validateCode(data);
                    }
                    break;

                // Socket connected: start reading, send the login packet, start the heartbeat
                // timer, and send a broadcast if a CAN network configuration screen is on top.
                case 0:
                    mHeartTimeoutCount = 0;
                    LogUtil.d("socket连接成功");
                    MySocket.getInstance(mHandler).receiveData();
                    // Null when uid, token or router MAC is missing; that null is passed on to
                    // allData as it is.
                    byte[] dataLengthAndData = getDataLengthAndData();
                    byte[] allData = SendDataUtils.allData(SocketPackConstant.LOGIN_DATA, dataLengthAndData);
                    //向服务器发送认证数据
                    MySocket.getInstance(mHandler).sendData(allData);
                    // Counts the login packet as an unanswered beat that the first reply cancels;
                    // with no replies at all, the reconnect comes on the fourth tick.
                    mHeartTimeoutCount = 1;
                    mHandler.sendEmptyMessageDelayed(10, 60000L);
                    // Only these two configuration screens get the connection broadcast; other
                    // screens are not told.
                    BaseActivity activity = BaseApp.getApp().getTopActivity();
                    if(activity instanceof NormalConfigCanNetActivity || activity instanceof OneKeyConfigCanNetActivity){
                        sendBroadcast(new Intent("com.lannero.zddzn.socket.connect_success"));
                    }
                    break;

                case 1:
                    //连接出错
                    LogUtil.d("连接出错");
                    // A connection error is handled as a close 2 s later (code 8), which then
                    // reconnects.
                    mHandler.sendEmptyMessageDelayed(8, 2000L);
                    break;

                // Communication failure: reconnect at once unless the app is in the repeat-login
                // state.
                case 4:
                case 6:
                    LogUtil.d("Socket通信失败");
                    if (!BaseApp.getApp().isRepeatLogin()) {
                        MySocket.getInstance(mHandler).reConnect();
                    }
                    break;

                case 8:
                    LogUtil.d("Socket通信关闭");
                    // Collapses repeated close reports into a single reconnect.
                    mHandler.removeMessages(8);
                    LogUtil.d("repeatLogin=" + BaseApp.getApp().isRepeatLogin());
                    if (!BaseApp.getApp().isRepeatLogin()) {
                        LogUtil.d("与服务器返回连接关闭后。。。重新连接");
                        MySocket.getInstance(mHandler).reConnect();
                    }
                    break;

                // CAN light change, posted by receivedSocketData for operate 0x72 or 0x77. Ignored
                // while loading() is true; the running reload refreshes the pages at its end
                // through initFragment.
                case 20:
                    LogUtil.d("灯状态发生改变");
                    if (loading()) return;
                    refreshData(new RefreshBean(3, 1));
                    break;

                // Debounced refresh: senders post it 2 s ahead only when none is pending, so a
                // burst of gateway updates produces a single refresh.
                case 23:
                    removeMessages(23);
                    refreshData(new RefreshBean(4));
                    break;

                // Next AES key round, posted 5 s after the previous one by getAESKey, or by
                // onMqttConnectSuccess after a connect.
                case 13:
                    getAESKey();
                    break;

                // Periodic air-conditioning poll that reschedules itself every 30 s. It uses only
                // the first host of type 65 and that host's cached child units.
                case 31:
                    LogUtil.d("开始定时主动查询中央空调配置.");
                    removeMessages(31);
                    List<HostBean> devicess = GreenDaoUtil.getCanDeviceByType(65);
                    if (devicess != null && devicess.size() > 0) {
                        List<CanBee485DeviceProperty> deviceList = GreenDaoUtil.getCan485ChildDeviceList(devicess.get(0).getNodeId());
                        List<byte[]> cmdList = new ArrayList<>();
                        // Created on the first unit; the loop runs only for a non-empty list, so
                        // pairs is set before it is used.
                        List<Pair<Byte, Byte>> pairs = null;
                        CanBee485DeviceProperty deviceProperty = null;
                        if (deviceList != null && deviceList.size() > 0) {
                            for (int i = 0, size = deviceList.size(); i < size; i++) {
                                deviceProperty = deviceList.get(i);
                                if (i == 0) {
                                    pairs = new ArrayList<>();
                                }
                                pairs.add(new Pair<Byte, Byte>((byte) deviceProperty.getOuterAddress(), (byte) deviceProperty.getInnerAddress()));
                                // Splits after the 21st unit (index 20). All units after that go
                                // into the second packet, since there is no later split. Example:
                                // 30 units give packets of 21 and 9, and the second is sent 10 s
                                // after the first.
                                if (i == 20) {
                                    cmdList.add(getCustomCmdByDeviceType(pairs, deviceProperty.getDeviceType()));
                                    pairs.clear();
                                }
                            }
                            // The remainder after the split, or the whole list when there are 21
                            // units or fewer.
                            if (pairs != null && pairs.size() > 0) {
                                cmdList.add(getCustomCmdByDeviceType(pairs, deviceProperty.getDeviceType()));
                            }
                            // deviceProperty is the last unit read; its host, node, type and brand
                            // address both packets. No more than two packets can be built.
                            if (cmdList.size() == 1) {
                                sendCustomCmd(deviceProperty.getHostId(), deviceProperty.getNodeId(), deviceProperty.getDeviceType(), deviceProperty.getDeviceBrand(), cmdList.get(0));
                            } else if (cmdList.size() == 2) {
                                sendCustomCmd(deviceProperty.getHostId(), deviceProperty.getNodeId(), deviceProperty.getDeviceType(), deviceProperty.getDeviceBrand(), cmdList.get(0));
                                final CanBee485DeviceProperty finalDeviceProperty = deviceProperty;
                                postDelayed(() -> sendCustomCmd(finalDeviceProperty.getHostId(), finalDeviceProperty.getNodeId(), finalDeviceProperty.getDeviceType(), finalDeviceProperty.getDeviceBrand(), cmdList.get(1)), 10000);
                            }

                            // With no cached units this line is not reached, and polling stops
                            // until processQueryFailed or a status reply schedules 31 again.
                            sendEmptyMessageDelayed(31, 30000);
                        }
                    }
                    break;


                // Stage timeouts of the CanBee-485 query; each repeats its own stage through
                // processQueryFailed.
                case 29:
                    removeMessages(29);
                    processQueryFailed(FAILED_SETTING);
                    break;

                case 28:
                    removeMessages(28);
                    processQueryFailed(FAILED_ONLINE);
                    break;

                case 30:
                    removeMessages(30);
                    processQueryFailed(FAILED_PROPERTY);
                    break;
            }
        }
    };

    /**
     * Builds the status query for a list of (outer, inner) unit addresses, chosen by device type.
     * The cloud type uses a fixed command and ignores the addresses, and the underfloor command
     * also takes the CanBee gate id. Returns null for an empty list or for a type that none of the
     * four cases matches.
     */
    private byte[] getCustomCmdByDeviceType(List<Pair<Byte, Byte>> pairs, int deviceType) {
        if (pairs != null && pairs.size() != 0) {
            switch (deviceType) {
                case CloundControlConstants.DEVICE_TYPE:
                    return (CloundControlConstants.QUERY_STATUS_CUSTOM);

                case AirConditionControlConstants.DEVICE_TYPE:
                    return (AirConditionControlConstants.getQueryDeviceStatusCmd(pairs));

                case UnderFloorControlConstants.DEVICE_TYPE:
                    return (UnderFloorControlConstants.getAllState(CanDeviceConstants.CANBEE_GATE_ID, pairs));

                case NewRiskControlConstants.DEVICE_TYPE:
                    return (NewRiskControlConstants.getQueryDeviceStatusCmd(pairs));
            }
        }
        return null;
    }

    /**
     * Handles a stage timeout for mDeviceProperty. While its retry count is at most RETRY_COUNT,
     * it increments the count and repeats the failed stage. Past that, it drops the query, makes
     * sure the 30 s poll is scheduled and refreshes the page. A null mDeviceProperty means the
     * query already ended, so late timeouts do nothing.
     */
    private void processQueryFailed(int typeFailed) {
        if (mDeviceProperty == null) return;
        if (mDeviceProperty.getRetryCount() > RETRY_COUNT) {
            mDeviceProperty = null;
            if (!mHandler.hasMessages((31)))
                mHandler.sendEmptyMessageDelayed(31, 30000);
            refreshData(new RefreshBean(4));
        } else {
            mDeviceProperty.setRetryCount(mDeviceProperty.getRetryCount() + 1);
            switch (typeFailed) {
                case FAILED_PROPERTY:
                    queryDeviceProperty(mDeviceProperty);
                    break;

                case FAILED_ONLINE:
                    queryDeviceOnlineStatus(mDeviceProperty);
                    break;

                case FAILED_SETTING:
                // Unknown kinds repeat the first stage.
                default:
                    queryDeviceSetting(mDeviceProperty);
                    break;
            }
        }
    }


    /**
     * Synchronized on the activity, the same lock that updateZigBeeGateList takes. It reads bytes
     * 0, 8 and 9, and for checked commands a host id at offset 16, so callers must pass a full
     * packet.
     */
    private synchronized void validateCode(byte[] response) {
        LogUtil.d("收到设备回复的数据:Response=" + SendDataUtils.byte2hex(response));
        // A first byte of 0xDD marks a heartbeat reply; it only lowers the unanswered count and is
        // not forwarded.
        if (response[0] != (byte) 0xDD) {
            // Commands accepted by needValid are forwarded only when their gateway id equals the
            // saved currentGatewayId, so messages from gateways of other homes are dropped. Any
            // other packet goes straight to BaseApp.receiveData.
            if (needValid(response[8], response[9])) {
                if (SendDataUtils.gethostId(response, 16) == SPHelper.getInt("currentGatewayId", -1))
                    BaseApp.getApp().receiveData(response);
                else {
                    LogUtil.d("收到来自其他家庭下的消息");
                }
            } else {
                BaseApp.getApp().receiveData(response);
            }
        } else {
            mHeartTimeoutCount--;
        }
    }


    /**
     * 设置socket,usr和token还有mac
     */
    private byte[] getDataLengthAndData() {
        // Login body: a length field holding the payload size, then uid and token as ASCII, then
        // the router MAC bytes. Example: a 10-character uid, a 32-character token and a 6-byte MAC
        // give a length field of 48.
        String usr = SPHelper.getString("uid", "");
        String token = SPHelper.getString("token", "");
        String mac = WiFiUtils.getRouterMac();
        // All three values are required; on any missing value the caller receives null.
        if (TextUtils.isEmpty(usr) || TextUtils.isEmpty(token) || TextUtils.isEmpty(mac))
            return null;

        byte[] usrLenToBytes = SendDataUtils.stringToAscii(usr);
        byte[] tokenToBytes = SendDataUtils.stringToAscii(token);
        byte[] macToBytes = WiFiUtils.getMacBytes(mac);
        // Null pieces count as zero length, although an empty value already returned above.
        int length = (usrLenToBytes == null ? 0 : usrLenToBytes.length) + (tokenToBytes == null ? 0 : tokenToBytes.length) + (macToBytes == null ? 0 : macToBytes.length);

        byte[] lenToBytes = SendDataUtils.length2byteArray(length);

        byte[] temp = SendDataUtils.addBytes(lenToBytes, usrLenToBytes);

        temp = SendDataUtils.addBytes(temp, tokenToBytes);

        return SendDataUtils.addBytes(temp, macToBytes);
    }

    /**
     * init() handles permissions, the one-time image copy and the ZigBee SDK, and setListener
     * wires the tab bar and socket listener. The title holder is created next; tab selections and
     * getHomeList use it later. The MQTT callbacks are registered here, again on every reload, and
     * removed in onDestroy.
     */
    @Override
    protected void initData() {
        //初始化相关数据
        init();
        //设置监听器
        setListener();
        //初始化标题
        mViewHolderTitle = new ViewHolderTitle(this, getTitleBar());
        // Registers five callback kinds; reload re-registers four of them, not the alarm callback.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        MqttHelper.getInstance().addHmZigbeeGateCallbacks(this);
        MqttHelper.getInstance().addMqttStateCallbacks(this);
        MqttHelper.getInstance().addDeviceAlarmCallbacks(this);

        // Connects the socket; the outcome arrives as handler messages, and case 0 sends the login
        // packet.
        startSocket();

        // Push registration uses the saved phone number as the account and is skipped when none is
        // saved.
        String localPhone = SPHelper.getString("phone", null);
        if (!TextUtils.isEmpty(localPhone)) {
            initXinGe(localPhone);
        }

        GreenDaoUtil.switchZigBeeGateKeyStatus(false);
    }


    //复制图片到内存并加入数据库
    private void copySceneImageToPhone() {
        // Copies the scene background images from the assets folder "images" to the external
        // storage root once per install. The first AppInfo row with init set marks the copy as
        // done, and any rows after the first are deleted.
        List<AppInfo> appInfos = BaseApp.getApp().getDaoSession().getAppInfoDao().loadAll();
        boolean hasInitApp = false;
        if (appInfos != null && appInfos.size() != 0) {
            for (int i = 0, size = appInfos.size(); i < size; i++) {
                AppInfo appInfo = appInfos.get(i);
                if (i == 0) {
                    if (appInfo != null && appInfo.getInit()) {
                        hasInitApp = true;
                    }
                } else {
                    appInfo.delete();
                }
            }
        }
        // Already done: nothing to copy.
        if (hasInitApp) {
            LogUtil.d("App已经初始化");
            return;
        }
        // No completion marker: the table is cleared so that only the marker inserted below
        // remains.
        BaseApp.getApp().getDaoSession().getAppInfoDao().deleteAll();

        LogUtil.d("开始复制图片");
        String directory = Environment.getExternalStorageDirectory().getAbsolutePath();
        File saveFolder = new File(directory);
        LogUtil.d(directory);
        // mkdirs can fail; the exists check below then skips the copy.
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }
        if (saveFolder.exists()) {

            String[] images = new String[]{};
            try {
                // On an IO error the name list stays empty, and nothing is copied or recorded.
                images = getAssets().list("images");
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (images != null && images.length > 0) {
                InputStream inputStream = null;
                FileOutputStream out = null;
                byte[] buffer = new byte[1024];
                int length = -1;
                boolean isCopySuccess = true;
                for (String name : images) {
                    // Skips blank names and a bare separator entry.
                    if (TextUtils.isEmpty(name) || name.contentEquals(File.separator)) {
                        continue;
                    }
                    File imageFile = new File(directory + File.separator + name);
                    // Existing files are replaced, so a copy run writes fresh files.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    try {
                        // If the file cannot be created it is skipped, and the run is not marked
                        // as failed.
                        if (imageFile.createNewFile()) {
                            out = new FileOutputStream(imageFile);
                            inputStream = getAssets().open("images" + File.separator + name);
                            // Copies in 1 KB chunks.
                            while ((length = inputStream.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                            // Also adds the image to the media store under its file name with a
                            // fixed description.
                            MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), name, "qfish_scene_bg");
                        }
                    } catch (IOException e) {
                        isCopySuccess = false;
                        e.printStackTrace();
                    } finally {
                        // Streams are closed after each file, and the variables are reused for the
                        // next name.
                        if (out != null) {
                            try {
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The marker is written only when no file hit an IO error, so a failed copy is
                // tried again on the next launch.
                if (isCopySuccess)
                    BaseApp.getApp().getDaoSession().getAppInfoDao().insert(new AppInfo(true));
            }
        } else {
            LogUtil.d("图片文件夹创建失败!");
        }
    }

    /**
     * Registered in reload for ACTION_CLOSE_SYSTEM_DIALOGS. It marks the app as returning from
     * background and removes the screen-off time, so the next reload calls getHomeList without the
     * 30 s wait.
     */
    private class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");
        }
    }

    /**
     * Unregisters push first, then registers again with the phone as the account in both the
     * success and the failure callback; if unregistering throws, it registers directly.
     */
    private void initXinGe(String phone){
        try {
            XGPushManager.unregisterPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    XGPushManager.registerPush(MainActivity.this, phone);
                }

                @Override
                public void onFail(Object o, int i, String s) {
                    XGPushManager.registerPush(MainActivity.this, phone);                }
            });
        }catch (Exception e){
            e.printStackTrace();
            XGPushManager.registerPush(this, phone);
        }
    }

    /**
     * Adds this activity to BaseApp's socket listeners so that receivedSocketData gets packets,
     * then wires the tab bar.
     */
    public void setListener() {
        BaseApp.getApp().addSocketInterface(this);
        // For each tab: switch the page without animation, update the title bar, then ask the page
        // to refresh. Tabs 0 and 1 call refresh(), and tabs 2 and 3 call refreshData with
        // RefreshBean(4). The home name shows only on tab 0; the right icon is the add icon on tab
        // 0 and the scan icon on tab 3.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPagerNoScroll.setCurrentItem(position,false);
                mViewHolderTitle.setPosition(position);
                Fragment fragment;
                switch (position) {
                    case 0:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(0).toString());
                        mViewHolderTitle.setHomeNameVisible(true);
                        mViewHolderTitle.setRightIcon(R.drawable.add_black);
                        mViewHolderTitle.setAddIconVisible(true);
                        // The check only rules out an empty list; indexes 1 to 3 rely on
                        // initTabWithFragment adding all four fragments together.
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(0);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refresh();
                            }
                        }
                        break;
                    case 1:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(1).toString());
                        mViewHolderTitle.setHomeNameVisible(false);
                        mViewHolderTitle.setAddIconVisible(false);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(1);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refresh();
                            }
                        }
                        break;
                    case 2:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(2).toString());
                        mViewHolderTitle.setHomeNameVisible(false);
                        mViewHolderTitle.setAddIconVisible(false);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(2);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refreshData(new RefreshBean(4));
                            }
                        }
                        break;
                    case 3:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(3).toString());
                        mViewHolderTitle.setHomeNameVisible(false);
                        mViewHolderTitle.setAddIconVisible(true);
                        mViewHolderTitle.setRightIcon(R.drawable.scan);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(3);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refreshData(new RefreshBean(4));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Marks the app as freshly opened so that the first reload fetches the home, starts the ZigBee
     * SDK with the app name and user id, and defers the version check and image copy until
     * permissions are granted.
     */
    private void init(){
        setBodyBackgroundColor(Color.WHITE);
        BaseApp.getApp().setIsFromBack(true);
        SPHelper.remove("screen_off_time");
        HmAgent.getInstance().init(getApplication(),getString(R.string.app_name),
                BaseApp.getApp().getUserId_2());
        // On API 23 and above, missing runtime permissions are requested with code 100, and the
        // deferred work then runs from onRequestPermissionsResult. Older versions continue at
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> persimmions = getPersimmions();
            if (persimmions.size() == 0) {
                checkVersion();
                //智能场景的图片复制到手机
                copySceneImageToPhone();
            } else {
                ActivityCompat.requestPermissions(this,persimmions.toArray(new String[persimmions.size()]),100);
            }
        } else {
            checkVersion();
            //智能场景的图片复制到手机
            copySceneImageToPhone();
        }
    }

    /**
     * Returns the runtime permissions not yet granted: fine and coarse location, audio recording,
     * camera, external storage write and phone state. An empty list means all six are granted.
     */
    private List<String> getPersimmions(){
        List<String> list = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO)!=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_PHONE_STATE);
        }
        return list;
    }


    /**
     * Exceptions from connecting are printed and swallowed; later reloads try again through the
     * reconnect in getHomeList.
     */
    private void startSocket(){
        try {
            MySocket.getInstance(mHandler).connect();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Called from onDestroy after the handler queue has been cleared.
     */
    private void stopSocket(){
        try {
            MySocket.getInstance(mHandler).closeConnect();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs the deferred version check and image copy only when storage write is granted; denials
     * of the other permissions do not block it. The storage request in showNewVersionDialog also
     * uses code 100 and lands here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                checkVersion();
                copySceneImageToPhone();
            }
        }
    }

    /**
     * Re-registers the MQTT callbacks and the home receiver, then reloads the home only after a
     * return from background. That happens when a saved screen-off time is more than 30 s old, or
     * when none is saved (0). Example: screen off at t and back at t + 20 s keeps the data; back
     * at t + 45 s reloads.
     */
    @Override
    protected void reload() {
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        MqttHelper.getInstance().addHmZigbeeGateCallbacks(this);
        MqttHelper.getInstance().addMqttStateCallbacks(this);
        registerHomeReceiver();
        if (BaseApp.getApp().isFromBack()) {
            BaseApp.getApp().setIsFromBack(false);
            long screenOffTime = SPHelper.getLong("screen_off_time",0);
            if (screenOffTime>0){
                if (System.currentTimeMillis()-screenOffTime>30*1000){
                    getHomeList();
                }
            }else if (screenOffTime==0){
                getHomeList();
            }
        }
    }

    /**
     * Start of the reload chain; it returns at once while a load is showing, so overlapping
     * reloads are not started. Everything below resets per-home state before the home list request
     * goes out.
     */
    private void getHomeList() {
        if (loading()) {
            return;
        }
        if (!MySocket.getInstance(mHandler).isConnect()) {
            MySocket.getInstance(mHandler).reConnect();
        }
        mViewHolderTitle.refreshHomeName();
        if (!SPHelper.getBoolean("report_app_info", false)) {
            reportAppInfo();
        }

        // Cancels AES rounds, the three CanBee-485 stage timeouts, the debounced refresh and the
        // periodic poll, so timers from the previous load cannot fire against the new home's data.
        mHandler.removeMessages(13);
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        mHandler.removeMessages(23);
        mHandler.removeMessages(31);
        // Drops partial 485 frames, the whitelist work list and the unbound cameras of the
        // previous load.
        mCmdBuffer = null;
        if (mDoorMacList!=null){
            mDoorMacList.clear();
        }
        if (mCameraNoInfo!=null){
            mCameraNoInfo.clear();
        }
        GreenDaoUtil.switchHmSubDeviceStatus(true);
        GreenDaoUtil.switchZigBeeGateStatus(true, false);
        GreenDaoUtil.switchCanDeviceStatus(true);
        SPHelper.remove("screen_off_time");
        SPHelper.remove("device_online");
        BaseApp.getApp().setIsFromBack(false);
        // Stops MQTT reporting until the extended sub-device list is loaded;
        // getAllZigBeeDeviceInfo turns it back on.
        MqttHelper.getInstance().setCanReport(false);
        MqttHelper.getInstance().stopReportZigBeeDeviceInfo();
        DeviceControlQueueManager.getInstance().clearAllState();
        // Gateway topics are resubscribed only after updateZigBeeGateList finds gateways again.
        mCanSubscribeZigGateTopic = false;
        mViewHolderTitle.hideHomePop();
        // Abandons any CanBee-485 query in progress; getCanDevice picks a new target.
        mDeviceProperty = null;
        NetUtil.postRequest(UrlConstants.BASE + "home_list.php", null, new SimpleHttpRequestListener<HomeBean>(this, true, false, true) {
            // Caches the list and picks the current home. Trial mode takes the trial account's
            // home; otherwise the saved home id is kept if it is still listed. If neither applies,
            // the first home whose owner user name equals the logged-in user is taken. setHomeName
            // saves the choice, and the chain continues with getHomeDetail.
            @Override
            public void response(HomeBean o) {
                if (o==null){
                    MainActivity.this.showTip("家庭不存在");
                    return;
                }
                List<HomeListBean> homeList = o.getHomeList();
                // Replaces the cached home list with this response.
                GreenDaoUtil.deleteAllHomeList();
                BaseApp.getApp().getDaoSession().getHomeBeanDao().insert(o);
                boolean flag = false;
                int currentHomeId = SPHelper.getInt("currentHomeId", 0);
                if (homeList != null && homeList.size() > 0) {
                    if (mTryMode) {
                        if (homeList != null && homeList.size() > 0) {
                            for (HomeListBean item : homeList) {
                                flag = false;
                                if (item == null) {
                                    continue;
                                }
                                //试用账号的username是15555555555
                                if (item.getUserName().contentEquals("15555555555")) {
                                    flag = true;
                                }
                                if (flag) {
                                    currentHomeId = item.getHomeId();
                                    setHomeName(item);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (currentHomeId != 0) {
                            for (HomeListBean item : homeList) {
                                flag = false;
                                if (item == null) {
                                    continue;
                                }
                                if (item.getHomeId() == currentHomeId) {
                                    setHomeName(item);
                                    flag = true;
                                    break;
                                }
                            }
                            // The saved home is no longer listed; fall back to the user's own home
                            // below.
                            if (!flag) {
                                LogUtil.d("用户先前选择的家庭已经不存在了!");
                                currentHomeId = 0;
                            }
                        }
                    }
                    // When no home matches here either, nothing is saved, and getHomeDetail reads
                    // whatever home id was stored before.
                    if (currentHomeId == 0) {
                        for (HomeListBean item : homeList) {
                            flag = false;
                            if (item == null) {
                                continue;
                            }
                            if (SPHelper.getString("user_name","").contentEquals(item.getUserName())) {
                                flag = true;
                            }
                            if (flag) {
                                LogUtil.d(String.format("默认选择家庭:%s", new Gson().toJson(item)));
                                setHomeName(item);
                                break;
                            }
                        }
                    }
                    // Next stage; it reads the home id from SPHelper, not from the local variable.
                    getHomeDetail();
                }else {
                    // No homes at all: the chain stops here with a tip.
                    MainActivity.this.hideLoading();
                    MainActivity.this.showTip("家庭不存在");
                }
            }

            // A failed list request ends the chain; the previous home cache stays, since it is
            // replaced only in response().
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                MainActivity.this.hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>(){}.getType();
            }
        });
    }

    /**
     * Deletes the cached detail before the request, then stores the new one and moves on to rooms
     * even when the body is null. The member list stored here is the one the camera token stage
     * searches for the member with permission 255.
     */
    private void getHomeDetail(){
        int currentHomeId = SPHelper.getInt("currentHomeId",-1);
        Map<String,String> params = new HashMap<>();
        params.put("homeId",String.valueOf(currentHomeId));
        GreenDaoUtil.deleteHomeDetail();
        NetUtil.postRequest(UrlConstants.BASE + "home_details.php", params, new SimpleHttpRequestListener<HomeDetailBean>(null) {
            @Override
            public void response(HomeDetailBean o) {
                if (o!=null){
                    BaseApp.getApp().getDaoSession().getHomeDetailBeanDao().insertOrReplace(o);
                }
                getRoomList();
            }

            // A failure removes the stored camera tokens, sub-account id and expiry, so the next
            // load requests fresh tokens, and it ends the chain.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                SPHelper.remove("ez_access_sub_token");
                SPHelper.remove("ez_sub_account_id");
                SPHelper.remove("ez_access_token");
                SPHelper.remove("yingshi_expire_time");
                SPHelper.remove("yingshi_expire_time");
                MainActivity.this.hideLoading();
                MainActivity.this.showTip("家庭详情获取失败,请稍后重试!");
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeDetailBean>(){}.getType();
            }
        });
    }

    /**
     * Replaces the room cache for the current home, then continues with the extended sub-device
     * list; an error ends the chain. Later stages look up room names by id in this cache.
     */
    private void getRoomList() {
        Map<String, String> params = new HashMap<>();
        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
        params.put("homeId", String.valueOf(currentHomeId));
        GreenDaoUtil.deleteRoomList();
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(null) {
            @Override
            public void response(List<RoomBean> o) {
                if (o != null && o.size() > 0) {
                    BaseApp.getApp().getDaoSession().getRoomBeanDao().insertInTx(o);
                }
                getAllZigBeeDeviceInfo();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                MainActivity.this.hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>(){}.getType();
            }
        });
    }

    /**
     * Copies room names onto sub-devices by room id from the cached rooms, then saves the list.
     * Devices whose room is not found keep the name the server sent, and the list is saved even
     * when the room cache is empty.
     */
    private void fillRoomName(List<ExtendSubDeviceBean> list) {
        List<RoomBean> roomList = GreenDaoUtil.getCurrentRoomList();
        if (roomList != null && roomList.size() > 0 &&
                list != null && list.size() > 0) {
            for (ExtendSubDeviceBean bean : list) {
                if (bean == null) {
                    continue;
                }
                for (RoomBean item : roomList) {
                    if (item == null) {
                        continue;
                    }
                    if (item.getRoomId() == bean.getRoomId()) {
                        bean.setRoomName(item.getRoomName());
                        break;
                    }
                }
            }
        }
        GreenDaoUtil.insertExtendSubDeviceInfoList(list);
    }


    /**
     * Replaces the cached extended sub-device records. The next stage starts from complete()
     * rather than response(), so an empty list does not stop the chain.
     */
    private void getAllZigBeeDeviceInfo() {
        LogUtil.d("开始获取ZigBee子设备信息");
        Map<String, String> params = new HashMap<>();
        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
        params.put("homeId", String.valueOf(currentHomeId));
        GreenDaoUtil.deleteExtendSubDeviceInfoList();
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_sub_device.php", params, new SimpleHttpRequestListener<List<ExtendSubDeviceBean>>(null) {
            @Override
            public void response(List<ExtendSubDeviceBean> o) {
                if (o != null && o.size() > 0) {
                    fillRoomName(o);
                }
                // Pairs with setCanReport(false) in getHomeList.
                MqttHelper.getInstance().setCanReport(true);
            }

            @Override
            public void complete() {
                super.complete();
                getAllCameraInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ExtendSubDeviceBean>>(){}.getType();
            }
        });
    }


    /**
     * Camera bindings. Admins send no home id; other members send the current home id. complete()
     * continues to the camera token stage.
     */
    private void getAllCameraInfo() {
        Map<String, String> params = new HashMap<>();
        if (!isHomeAdmin()) {
            int currentHomeId = SPHelper.getInt("currentHomeId", -1);
            params.put("homeId", String.valueOf(currentHomeId));
        }
        GreenDaoUtil.deleteAllCameraInfoList();
        NetUtil.postRequest(UrlConstants.BASE + "get_camera_data.php", params, new SimpleHttpRequestListener<List<ValidateCodeBean2>>(null) {
            @Override
            public void response(List<ValidateCodeBean2> o) {
                if (o!=null&&o.size()>0){
                    BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().insertInTx(o);
                }
            }

            @Override
            public void complete() {
                super.complete();
                getCanDeviceOrUpdateCameraToken();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ValidateCodeBean2>>(){}.getType();
            }
        });
    }


    /**
     * Handles home rows in the title popup and the two buttons of the delete dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_item) {
            if (v.getTag() instanceof HomeListBean) {
                HomeListBean data = (HomeListBean) v.getTag();
                final int homeId = data.getHomeId();
                data.setChoose(true);
                // Selecting the current home again returns here; the popup is left open.
                if (SPHelper.getInt("currentHomeId", -1) == homeId) {
                    return;
                }
                // 切换家庭，清除当前家庭的萤石云账号信息
                SPHelper.remove("ez_access_token");
                SPHelper.remove("ez_access_sub_token");
                SPHelper.remove("ez_sub_account_id");
                SPHelper.remove("debug_person");
                SPHelper.putString("currentHomeName", data.getHomeName());
                SPHelper.putInt("currentHomeId", data.getHomeId());
                // A lock value of 1 makes the btn_delete branch refuse deletion.
                SPHelper.putBoolean("device_lock", data.getLock() == 1);
                mViewHolderTitle.hideHomePop();
                mViewHolderTitle.refreshHomeName();
                // Leaves trial mode before the reload, so getHomeList keeps the home saved above.
                switchTryMode(false);
                refresh();
            }
        } else if (id == R.id.btn_delete) {
            // Deletion needs admin rights and an unlocked home; needVerifyPassword decides whether
            // the password prompt comes first.
            if (isHomeAdmin()) {
                if (SPHelper.getBoolean("device_lock", false)) {
                    showTip(R.string.please_unlock_device);
                } else {
                    hideDeleteDialog();
                    if (needVerifyPassword()) {
                        showVeryDialog();
                    } else {
                        deleteDeviceAction();
                    }
                }
            } else {
                showTip(R.string.nopermission_action);
            }
        } else if (id == R.id.btn_cancel) {
            hideDeleteDialog();
        }
    }

    /**
     * Camera token stage. The main and sub-account tokens share one expiry (yingshi_expire_time).
     * With both tokens valid it goes straight to the CAN host list. With only the main token valid
     * it sets up the sub-account, and with an invalid main token it requests one first. The
     * handlers of those token calls then move on to getCanDevice.
     */
    private void getCanDeviceOrUpdateCameraToken() {
        if (validToken()) {
            LogUtil.d("萤石云主Token有效");
            if (validSubToken()) {
                LogUtil.d("萤石云子Token有效");
                // token均有效，获取CAN设备列表
                getCanDevice();
            } else {
                LogUtil.d("萤石云子Token无效");
                HomeDetailBean homeDetail = GreenDaoUtil.getHomeDetail();
                if (homeDetail != null) {
                    List<HomeMemberListBean> memberList = homeDetail.getMemberList();
                    if (memberList != null && memberList.size() > 0) {
                        for (HomeMemberListBean bean : memberList) {
                            if (bean != null) {
                                // Permission 255 picks the member whose account is used. Only the
                                // first such member is used; if none is found, the device list is
                                // loaded without the sub token.
                                if (bean.getPermission() == 255) {
                                    LogUtil.d(bean.toString());
                                    String uid = MD5Util.getMD5String(bean.getUserName());
                                    String originUid = String.valueOf(bean.getUserId());
                                    checkYsAccount(uid, originUid);
                                    return;
                                }
                            }
                        }
                    }
                }
                getCanDevice();
            }
        } else {
            LogUtil.d("萤石云主Token无效");
            getCameraToken();
        }
    }


    /**
     * Looks up the camera sub-account named by the MD5 of a member's user name, using the main
     * token. A found account has its id saved and its token requested. Error 10032 leads to
     * creating the account; any other error skips straight to the CAN host list without a sub
     * token.
     */
    private void checkYsAccount(final String uid, final String originUid) {
        LogUtil.d("加密后的Uid=" + uid);
        String token = SPHelper.getString("ez_access_token", "");
        if (!TextUtils.isEmpty(token)) {
            // Only a mask is logged, never the token itself.
            LogUtil.d("accessToken=***");
        }
        if (!TextUtils.isEmpty(uid)) {
            LogUtil.d(String.format("uid=%s", uid));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("accountName", uid);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/account/get", params, new EzHttpRequestListener<EZSubAccountInfo>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZSubAccountInfo>() {
                }.getType();
            }

            @Override
            public void response(EZSubAccountInfo ezSubAccountInfo) {
                String accountId = ezSubAccountInfo.getAccountId();
                SPHelper.putString("ez_sub_account_id", accountId);
                // 根据账号信息，获取子帐号的token
                getSubAccountToken(accountId);
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                if (10032 == errorCode) {
                    LogUtil.d("子账号不存在，需要创建");
                    // 创建账号
                    createSubAccount(uid, originUid);
                } else {
                    getCanDevice();
                }
            }
        });
    }

    /**
     * Creates the sub-account with a password derived from the member's numeric user id by
     * DeviceLogicUtils.requestPassword. Success continues to the token request; failure shows a
     * tip and loads the CAN hosts.
     */
    private void createSubAccount(String userName, String origin) {
        String accessToken = SPHelper.getString("ez_access_token", "");
        String requestPassword = DeviceLogicUtils.requestPassword(origin);
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("accountName", userName);
        params.put("password", requestPassword);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/account/create", params, new EzHttpRequestListener<EZSubAccount>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZSubAccount>() {
                }.getType();
            }

            @Override
            public void response(EZSubAccount ezSubAccount) {
                LogUtil.d("创建子账号成功");
                String accountId = ezSubAccount.getAccountId();
                SPHelper.putString("ez_sub_account_id", accountId);
                getSubAccountToken(accountId);
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                showTip("创建子账号失败!");
                getCanDevice();
            }
        });
    }

    /**
     * Fetches the sub-account token with the main token. The sub token's expiry overwrites the
     * shared expiry, which validToken also reads for the main token. An expiry already in the past
     * is stored anyway after the tip, and complete() continues with the CAN host list.
     */
    private void getSubAccountToken(String accountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", SPHelper.getString("ez_access_token", ""));
        params.put("accountId", accountId);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/ram/token/get", params, new EzHttpRequestListener<EZToken>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZToken>() {
                }.getType();
            }

            @Override
            public void response(EZToken ezToken) {
                if (ezToken != null) {
                    String accessToken = ezToken.getAccessToken();
                    long expireTime = ezToken.getExpireTime();
                    // The expiry is compared with System.currentTimeMillis, so it is treated as
                    // epoch milliseconds.
                    if (System.currentTimeMillis() > expireTime) {
                        showTip("子账号Token已过期!");
                    }
                    SPHelper.putString("ez_access_sub_token", accessToken);
                    SPHelper.putLong("yingshi_expire_time", expireTime);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // 获取CAN设备列表
                getCanDevice();
            }
        });
    }

    /**
     * Requests the main camera token with the app key and secret, installs it in EZOpenSDK and
     * saves token and expiry. It then sets up the sub-account of the first member with permission
     * 255; without such a member it shows a tip and loads the CAN hosts. A null body ends the
     * chain here.
     */
    private void getCameraToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", IConstant.AppKey);
        params.put("appSecret", IConstant.Secret);
        NetUtil.postRequest("https://open.ys7.com/api/lapp/token/get", params, new EzHttpRequestListener<EZToken>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<EZToken>() {
                }.getType();
            }

            @Override
            public void response(EZToken ezToken) {
                if (ezToken != null) {
                    long expireTime = ezToken.getExpireTime();
                    String accessToken = ezToken.getAccessToken();
                    try {
                        // SDK errors are printed, and the token is still saved below.
                        EZOpenSDK.getInstance().setAccessToken(accessToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.d("获取到摄像头Token,有效期为:" + expireTime);
                    SPHelper.putLong("yingshi_expire_time", expireTime);
                    SPHelper.putString("ez_access_token", accessToken);
                    // 获取家庭详情
                    HomeDetailBean homeDetail = GreenDaoUtil.getHomeDetail();
                    boolean needQueryDevice = false;
                    if (homeDetail != null) {
                        List<HomeMemberListBean> memberList = homeDetail.getMemberList();
                        if (memberList != null && memberList.size() > 0) {
                            for (HomeMemberListBean bean : memberList) {
                                if (bean != null) {
                                    if (bean.getPermission() == 255) {
                                        needQueryDevice = true;
                                        String uid = MD5Util.getMD5String(bean.getUserName());
                                        String originUid = String.valueOf(bean.getUserId());
                                        checkYsAccount(uid, originUid);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Still false when no detail is cached or no member has permission 255.
                    if (!needQueryDevice) {
                        hideLoading();
                        showTip("家庭详情获取失败");
                        // 获取CAN设备列表
                        getCanDevice();
                    }
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                super.error(errorCode, errorMessage);
                getCanDevice();
            }
        });
    }


    /**
     * Replaces the cached CAN hosts of the current home. The first host of type 65 becomes the
     * CanBee-485 query target, and its settings query starts here. cacheGatewayId then stores the
     * gateway, and complete() starts the EZ camera task.
     */
    private void getCanDevice() {
        final int homeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        // 先清除操作
        GreenDaoUtil.deleteCanDeviceList();
        NetUtil.postRequest(UrlConstants.BASE + "get_host_list.php", params, new SimpleHttpRequestListener<List<HostBean>>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<List<HostBean>>() {
                }.getType();
            }

            @Override
            public void response(List<HostBean> beans) {
                if (beans != null && beans.size() > 0) {
                    for (HostBean bean : beans) {
                        if (bean != null) {
                            bean.setHomeId(homeId);
                            // Hosts stay offline until the status request in queryAllStatus
                            // answers.
                            bean.setOnline(false);
                            // 如果是485网关，需要单独记录，后面查询一些数据
                            if (bean.getHostType() == 65 && mDeviceProperty == null) {
                                // Only one 485 host is queried per load; getHomeList cleared
                                // mDeviceProperty, so the first type-65 host in the list is taken.
                                mDeviceProperty = new CanBee485DeviceProperty();
                                mDeviceProperty.setHomeId(homeId);
                                mDeviceProperty.setHostId(bean.getHostId());
                                mDeviceProperty.setNodeId(bean.getNodeId());
                                mDeviceProperty.setRetryCount(0);
                            }
                        }
                    }
                    // Stored in CanDeviceComparator order.
                    Collections.sort(beans, new CanDeviceComparator());
                    BaseApp.getApp().getDaoSession().getHostBeanDao().insertInTx(beans);
                    if (mDeviceProperty != null) {
                        // Type and brand come from the first cached child unit; with no cached
                        // units they keep their defaults.
                        List<CanBee485DeviceProperty> childList = GreenDaoUtil.getCan485ChildDeviceList(mDeviceProperty.getNodeId());
                        if (childList != null && childList.size() > 0) {
                            CanBee485DeviceProperty property = childList.get(0);
                            mDeviceProperty.setDeviceType(property.getDeviceType());
                            mDeviceProperty.setDeviceBrand(property.getDeviceBrand());
                        }
                        queryDeviceSetting(mDeviceProperty);
                    }
                }
                // Saves the gateway id and node id from the stored hosts; queryAllStatus and the
                // command builders read them later.
                cacheGatewayId();
            }

            @Override
            public void complete() {
                super.complete();
                new getCamerasInfoListTask().execute();
            }
        });
    }

    /**
     * 查询485配置参数
     *
     * @param property 485设备属性信息
     */
    private void queryDeviceSetting(CanBee485DeviceProperty property) {
        // Stage 1 of the 485 query. Cancels the other stage timeouts, arms the 10 s settings
        // timeout (29) and sends CAN_485_CONFIG_QUERY with a leading byte 10, the host id, the
        // gateway id and the node id. With the socket down, nothing is sent and no timeout is
        // armed, so the query stays idle until the next reload.
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        if (MySocket.getInstance(mHandler).isConnect()) {
            mHandler.sendEmptyMessageDelayed(29, 10 * 1000);
            byte[] hostIdBytes = SendDataUtils.intToBytes(property.getHostId());
            byte[] gatewayIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
            byte[] nodeBytes = new byte[]{(byte) property.getNodeId()};
            byte[] deviceBytes = SendDataUtils.addBytes(SendDataUtils.addBytes(hostIdBytes, gatewayIdBytes), nodeBytes);
            deviceBytes = SendDataUtils.addBytes(new byte[]{10}, deviceBytes);
            byte[] sendBytes = SendDataUtils.allData(SocketPackConstant.CAN_485_CONFIG_QUERY, deviceBytes);
            MySocket.getInstance().sendData(sendBytes);
        } else {
            LogUtil.d("Socket断开连接,查询Can485设备设置失败.");
        }
    }

    /**
     * 查询当前设备在线状态
     */
    private void queryDeviceOnlineStatus(CanBee485DeviceProperty property) {
        // Stage 2: asks the panel which units are online, using the online query of its device
        // type. The 10 s timeout (28) is armed before the type switch, so an unmatched type sends
        // nothing and ends in retries. The reply arrives under operate 0x76 with bytes 25 and 26
        // equal to 0x50 and 0x02.
        LogUtil.d("准备发送查询CanBee-485设备在线状态指令");
        if (property == null) {
            return;
        }
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        if (MySocket.getInstance(mHandler).isConnect()) {
            mHandler.sendEmptyMessageDelayed(28, 10 * 1000);
            // 获取当前设备类型，然后调用对应自定义指令
            switch (property.getDeviceType()) {
                case CloundControlConstants.DEVICE_TYPE:
                    // 云端
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            CloundControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
                case AirConditionControlConstants.DEVICE_TYPE:
                    // 空调
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            AirConditionControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
                case NewRiskControlConstants.DEVICE_TYPE:
                    // 新风
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            NewRiskControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
                case UnderFloorControlConstants.DEVICE_TYPE:
                    // 地暖
                    sendCustomCmd(property.getHostId(),
                            property.getNodeId(),
                            property.getDeviceType(),
                            property.getDeviceBrand(),
                            UnderFloorControlConstants.QUERY_ONLINE_CUSTOM);
                    break;
            }
        } else {
            LogUtil.d("Socket断开连接,查询Can485设备在线状态失败.");
        }
    }


    /**
     * 获取485设备属性，发送指令
     *
     * @param property 485网关数据包
     */
    private void queryDeviceProperty(CanBee485DeviceProperty property) {
        // Stage 3: queries the status of the cached units in up to two packets, split after the
        // 21st address as in the periodic poll. Host, node, type and brand come from the last unit
        // read. With no cached units nothing is sent and no timeout is armed.
        LogUtil.d("准备发送查询CanBee-485设备全部配置参数指令");
        if (property == null) {
            return;
        }
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        if (MySocket.getInstance(mHandler).isConnect()) {
            List<byte[]> allCanPackets = new ArrayList<>();
            List<CanBee485DeviceProperty> childDevice = GreenDaoUtil.getCan485ChildDeviceList(property.getNodeId());
            if (childDevice != null && childDevice.size() > 0) {
                List<Pair<Byte, Byte>> addressList = new ArrayList<>();
                CanBee485DeviceProperty model = null;
                for (int i = 0; i < childDevice.size(); i++) {
                    model = childDevice.get(i);
                    // 这里的id为外部地址和内部地址的组合
                    addressList.add(new Pair<>((byte) model.getOuterAddress(),
                            (byte) model.getInnerAddress()));
                    // 到第21个设备时，先把已有地址打成一个包，然后清空集合继续
                    if (i == 20) {
                        byte[] query9cCmd = getCustomCmdByDeviceType(addressList, model.getDeviceType());
                        allCanPackets.add(query9cCmd);
                        addressList.clear();
                    }
                }
                // 剩余设备打包
                if (addressList.size() > 0) {
                    byte[] query9cCmd = getCustomCmdByDeviceType(addressList, model.getDeviceType());
                    allCanPackets.add(query9cCmd);
                }
                // Timeout 30 is armed when the first packet is sent; a second packet follows 10 s
                // later.
                if (allCanPackets.size() == 1) {
                    sendCustomCmd(model.getHostId(), model.getNodeId(), model.getDeviceType(), model.getDeviceBrand(), allCanPackets.get(0));
                    mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                } else if (allCanPackets.size() == 2) {
                    sendCustomCmd(model.getHostId(), model.getNodeId(), model.getDeviceType(), model.getDeviceBrand(), allCanPackets.get(0));
                    CanBee485DeviceProperty finalModel = model;
                    mHandler.postDelayed(() -> sendCustomCmd(finalModel.getHostId(), finalModel.getNodeId(), finalModel.getDeviceType(), finalModel.getDeviceBrand(), allCanPackets.get(1)), 10000);
                    mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                }
            }
        } else {
            LogUtil.d("Socket断开连接,查询Can485设备参数失败.");
        }
    }

    /**
     * Wraps a CanBee-485 command: a length byte, host id, gateway id, then [device id, 0, type,
     * brand] and the command, sent as CAN_485_CUSTOM. The length byte counts everything after it.
     * Example: if intToBytes yields 4 bytes and the command has 9, it is 4 + 4 + 4 + 9 = 21. The
     * length is cast to one byte, so totals above 255 wrap.
     */
    protected void sendCustomCmd(int hostId, int deviceId, int deviceType, int deviceBrand, byte[] command) {
        LogUtil.d(SendDataUtils.byte2hex(command));
        byte[] hostBytes = SendDataUtils.intToBytes(hostId);
        byte[] gatewayIdBytes = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        byte[] deviceInfoArray = new byte[]{
                (byte) deviceId,                 // 485设备地址
                00,
                (byte) deviceType,              // 设备类型
                (byte) deviceBrand              // 设备品牌
        };
        byte cmdLength = (byte) (gatewayIdBytes.length + hostBytes.length + deviceInfoArray.length + command.length);
        byte[] headBytes01 = SendDataUtils.addBytes(hostBytes, gatewayIdBytes);
        byte[] headBytes02 = new byte[]{cmdLength};
        headBytes02 = SendDataUtils.addBytes(headBytes02, headBytes01);
        headBytes01 = SendDataUtils.addBytes(headBytes02, deviceInfoArray);
        headBytes01 = SendDataUtils.addBytes(headBytes01, command);
        byte[] sendBytes = SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, headBytes01);
        MySocket.getInstance().sendData(sendBytes);
    }//获取网关秘钥的次数

    /**
     * Alarm from a ZigBee sub-device, identified by MAC with colons removed. Type 12 and MACs not
     * in the cache are ignored. Otherwise a non-cancellable dialog shows the event, the device
     * label (room and name when the room is known) and the current local time.
     */
    @Override
    public void onDeviceAlarm(String value) {
        LogUtil.d("收到设备报警通知!");
        if (TextUtils.isEmpty(value)) return;
        String actualValue = DeviceLogicUtils.removeColon(value);

        //查找出是那个设备
        List<HmSubDeviceBean> list = GreenDaoUtil.getHmSubDeviceList();
        if (list == null || list.size() <= 0) return; //没有数据

        HmSubDeviceBean bean = null; //被报警的设备
        for (HmSubDeviceBean info : list) {
            if (info == null) continue;
            if (actualValue.contentEquals(DeviceLogicUtils.removeColon(info.getDeviceMac()))) { //找到了
                bean = info;
                break;
            }
        }

        if (bean == null) return;

        if (bean.getDeviceType() == 12) {
            return; //该类型设备的报警不再提示
        }

        String event = null; //事件
        ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(bean.getDeviceType());
        if (typeEnum != null) {
            // The event text exists only for a known type; for an unknown type it stays null and
            // the method returns below.
            event = String.format("%s\u544a\u8b66", typeEnum.getName());
        }
        final HmSubDeviceBean subDevice = bean;
        String device = null;
        if (TextUtils.isEmpty(bean.getRoomName())) {
            device = bean.getDeviceName();
        } else {
            device = String.format("[%s]\u7684%s", bean.getRoomName(), bean.getDeviceName());
        }
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(device)) return;
        // The dialog shows the time the alarm was handled, formatted as yyyy-MM-dd HH:mm:ss.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
        }

        mAlarmDialog = getAlarmDialog(subDevice, event, device, DateTimeUtil.formatDateToString(calendar.getTime(),
                "yyyy-MM-dd HH:mm:ss"));
        if (mAlarmDialog != null) {
            mAlarmDialog.show();
        }
    }

    /**
     * 获取报警的提示框
     *
     * @param subDevice  报警的子设备
     * @param event      事件
     * @param device     设备名称
     * @param time       事件发生时间
     * @return 警告框
     */
    private AlertDialogNotice getAlarmDialog(final HmSubDeviceBean subDevice, final String event,
                                             final String device, final String time) {
        // Shown on the top activity so it appears over any screen; returns null when any text is
        // empty or no activity is on top. The positive button dismisses the dialog and, when the
        // gateway is cached, sends the gateway alarm-type command with value 0 over MQTT, built
        // with the gateway's AES key.
        if (TextUtils.isEmpty(event)) return null;
        if (TextUtils.isEmpty(device)) return null;
        if (TextUtils.isEmpty(time)) return null;
        BaseActivity activity = BaseApp.getApp().getTopActivity();
        if (activity == null) return null;
        AlertDialogNotice dialog = new AlertDialogNotice(activity);
        dialog.builder((int) (getResources().getDisplayMetrics().widthPixels * 0.75));
        dialog.setMsgGravity(Gravity.LEFT);
        dialog.setTitleColor(Color.RED);
        dialog.setMsg(String.format("  \u4e8b\u4ef6 : %s\n  \u8bbe\u5907 : %s\n  \u65f6\u95f4 : %s", event, device, time));
        dialog.setTitle("\u62a5\u8b66\u63d0\u793a");
        dialog.setPositiveButton("\u77e5\u9053\u4e86", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlarmDialog != null) {
                    mAlarmDialog.dismiss();
                }
                if (subDevice != null) {
                    //发送撤防指令
                    ZigBeeGateInfo gate = GreenDaoUtil.getZigBeeGateInfo(subDevice.getGateMac());
                    if (gate != null) {
                        LogUtil.d("发送撤防指令");
                        String cmd = HmAgent.getInstance().setGWAlarmType(gate.getAesKey(), UsefullUtill.mgetSN(), 0);
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, subDevice.getGateMac(), cmd);
                    }
                }
            }
        });
        // With cancel and outside touch turned off, the button is the way to close it.
        dialog.setCancelable(false);
        dialog.allowKeyDown(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 根据SN 获取到摄像头的信息
     *
     * @param validateCodeBeans 验证码信息
     * @param SN                SN信息
     * @return 摄像头信息
     */
    private ValidateCodeBean2 getCameraInfo(List<ValidateCodeBean2> validateCodeBeans, String SN) {
        // Returns the first binding whose serial equals SN ignoring case, or null for an empty
        // list, an empty SN or no match.
        ValidateCodeBean2 result = null;
        if (validateCodeBeans == null || validateCodeBeans.size() == 0 || TextUtils.isEmpty(SN))
            return result;
        for (ValidateCodeBean2 info : validateCodeBeans) {
            if (info == null) continue;
            if (TextUtils.isEmpty(info.getSn()) || !SN.equalsIgnoreCase(info.getSn())) continue;
            return info;
        }
        return result;
    }

    /**
     * 云平台获取网关设备信息
     */
    private void getZigBeeList() {
        // ZigBee gateway stage. A non-empty list is merged by updateZigBeeGateList; an empty one
        // deletes all cached gateways and their sub-devices. complete() continues to the CAN
        // status query.
        LogUtil.d("开始获取ZigBee网关设备");
        int homeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        String url = UrlConstants.BASE + "get_extend_device.php";
        NetUtil.postRequest(url, params, new SimpleHttpRequestListener<List<ZigBeeGateInfo>>() {

            @Override
            public void response(List<ZigBeeGateInfo> zigBeeGateInfos) {
                if (zigBeeGateInfos != null && zigBeeGateInfos.size() > 0) {
                    updateZigBeeGateList(zigBeeGateInfos);
                } else {
                    GreenDaoUtil.deleteAllZigGate();
                    GreenDaoUtil.deleteAllZigGateSubDevice();
                }
            }

            @Override
            public void complete() {
                super.complete();
                queryAllStatus();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ZigBeeGateInfo>>() {
                }.getType();
            }
        });
    }

    /**
     * Request 101 returns from SelectCameraHomeActivity after cameras were bound; request 3 is
     * forwarded to the fragment at index 3. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {//请求码
                case 101: //选择摄像头所在家庭页面
                    refreshCameraInfo();
                    break;
                case 3:
                    mFragmentList.get(3).onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * 刷新摄像头列表
     */
    private void refreshCameraInfo() {
        // Re-reads camera bindings after binding, then caches each unbound camera that is now
        // bound to the current home, with its room. Admins send home id -1, members the current
        // home. The work runs only while mCameraNoInfo holds cameras, and it refreshes the page
        // and empties the list afterwards.
        Map<String, String> params = new HashMap<>();
        int homeId = -1;
        if (!isHomeAdmin()) {
            homeId = SPHelper.getInt("currentHomeId", -1);
        }
        params.put("homeId", String.valueOf(homeId));
        String URL_GET_Camera_DATA = UrlConstants.BASE + "get_camera_data.php";
        NetUtil.postRequest(URL_GET_Camera_DATA, params, new SimpleHttpRequestListener<List<ValidateCodeBean2>>(this) {
            @Override
            public void response(List<ValidateCodeBean2> validateCodeBeans) {
                GreenDaoUtil.deleteAllCameraInfoList();
                if (validateCodeBeans != null && validateCodeBeans.size() > 0) {
                    BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().insertInTx(validateCodeBeans);//缓存原始数据
                    if (mCameraNoInfo != null && mCameraNoInfo.size() > 0) {
                        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
                        List<RoomBean> roomBeans = GreenDaoUtil.getCurrentRoomList();
                        for (EZDeviceInfo info : mCameraNoInfo) {
                            if (info == null) continue;
                            //解析出roomID
                            for (ValidateCodeBean2 sub : validateCodeBeans) { //先通过SN寻找到数据
                                if (sub == null) continue;
                                if (TextUtils.isEmpty(sub.getSn())) continue;
                                // A match needs the same serial, ignoring case, and the same home
                                // id compared as text.
                                if (sub.getSn().equalsIgnoreCase(info.getDeviceSerial()) &&
                                        String.valueOf(currentHomeId).contentEquals(sub.getHomeId())) { //找到了，则说明有这个设备，开始缓存
                                    EZCameraBean bean = new EZCameraBean(info);
                                    bean.setHomeId(currentHomeId);
                                    if (roomBeans != null && roomBeans.size() > 0) { //赋值房间信息
                                        for (RoomBean room : roomBeans) {
                                            if (room == null) continue;
                                            if (String.valueOf(room.getRoomId()).contentEquals(sub.getRoomId())) { //找到了
                                                bean.setRoomName(room.getRoomName());
                                                bean.setRoomId(room.getRoomId());
                                                break;
                                            }
                                        }
                                    }
                                    // Delete then insert keeps one row per serial.
                                    GreenDaoUtil.deleteCameraBySerial(bean.getDeviceSerial());
                                    BaseApp.getApp().getDaoSession().getEZCameraBeanDao().insertOrReplace(bean);
                                    break;
                                }
                            }
                        }
                        RefreshBean refreshBean = new RefreshBean(1, 4);
                        refreshData(refreshBean);
                        mCameraNoInfo.clear();
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ValidateCodeBean2>>() {
                }.getType();
            }
        });
    }

    /**
     * 查询can设备的状态
     */
    private void queryAllStatus() {
        // Last stage. A gateway id of 0 (none stored) skips the request. Otherwise the reply sets
        // the CAN online flag and caches each device's status byte B1 under
        // DeviceStatusCachePrefix_ plus its address, which updaLightStatus decodes. Both paths
        // then build or refresh the pages and offer admins to bind unbound cameras: one camera
        // opens the home picker dialog, several open SelectCameraHomeActivity.
        LogUtil.d("开始查询can设备的在线状态");
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        if (gatewayId == 0) {//VC-01
            hideLoading();
            initFragment();
            /* ---------------摄像头-------------------*/
            if (mCameraNoInfo != null && isHomeAdmin()) { //保证管理员能看到没有绑定的摄像头
                if (mCameraNoInfo.size() == 1) { //只有一个情况，则直接作为绑定
                    showSelectHomeDialog(mCameraNoInfo.get(0));
                } else if (mCameraNoInfo.size() > 1) { //多摄像头情况下，则跳转选择家庭页面
                    startActivityForResult(new Intent(MainActivity.this, SelectCameraHomeActivity.class)
                            .putParcelableArrayListExtra("list", mCameraNoInfo), 101);
                }
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("hostId", String.valueOf(gatewayId));
            String URL_CAN_DEVICE_ALL_STATUS = UrlConstants.BASE2 + "all_device_status";
            NetUtil.postRequest(URL_CAN_DEVICE_ALL_STATUS, params, new SimpleHttpRequestListener<List<DeviceStatusBean>>() {
                @Override
                public void response(List<DeviceStatusBean> deviceStatusBeans) {
                    // Hosts count as online when the reply lists at least one device; there is no
                    // per-host flag.
                    boolean isOnline = deviceStatusBeans != null && deviceStatusBeans.size() > 0;
                    SPHelper.putBoolean("device_online", isOnline);
                    GreenDaoUtil.switchCanDeviceStatus(isOnline);

                    //缓存子设备的状态
                    if (deviceStatusBeans != null && deviceStatusBeans.size() > 0) {
                        for (int i = 0; i < deviceStatusBeans.size(); i++) {
                            int deviceId = deviceStatusBeans.get(i).getAddr();
                            int status = deviceStatusBeans.get(i).getB1();
                            SPHelper.putInt("DeviceStatusCachePrefix_" + deviceId, status);
                        }
                    }

                }

                @Override
                public void error(int code, String errMsg) {
                    super.error(code, errMsg);
                    // Errors mark the CAN hosts offline through switchCanDeviceStatus(false);
                    // complete() then builds the pages.
                    GreenDaoUtil.switchCanDeviceStatus(false);
                }

                @Override
                public void complete() {
                    super.complete();
                    initFragment();
                    /* ---------------摄像头-------------------*/
                    if (mCameraNoInfo != null && isHomeAdmin()) { //保证管理员能看到没有绑定的摄像头
                        if (mCameraNoInfo.size() == 1) { //只有一个情况，则直接作为绑定
                            showSelectHomeDialog(mCameraNoInfo.get(0));
                        } else if (mCameraNoInfo.size() > 1) { //多摄像头情况下，则跳转选择家庭页面
                            startActivityForResult(new Intent(MainActivity.this, SelectCameraHomeActivity.class)
                                    .putParcelableArrayListExtra("list", mCameraNoInfo), 101);
                        }
                    }
                }

                @Override
                public Type getBodyType() {
                    return new TypeToken<List<DeviceStatusBean>>() {
                    }.getType();
                }
            });
        }
    }

    /**
     * 获取通讯秘钥
     */
    private void getAESKey() {
        // One AES key round for gateways of the current home whose Success flag is false. Rounds 1
        // to 20 ask each such gateway for its key and schedule the next round 5 s later. Round 21
        // (count above 20) shows a tip, marks those gateways offline and, for any that hold a key
        // anyway, asks for their sub-devices and status. Example: a silent gateway is asked 20
        // times over about 100 s.
        LogUtil.d("开始获取海迈AES key");
        // Keeps a single round pending.
        mHandler.removeMessages(13);
        mGetAesKeyFailedCount++;
        List<ZigBeeGateInfo> notGetKeys = BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ZigBeeGateInfoDao.Properties.Success.eq(false)).list();
        if (notGetKeys == null || notGetKeys.size() == 0) {
            LogUtil.d("所有网关秘钥获取成功");
        } else {
            if (mGetAesKeyFailedCount > 20) {
                showTip("\u79d8\u94a5\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u65b0\u6253\u5f00APP!");
                for (ZigBeeGateInfo gate : notGetKeys) {
                    gate.setOnline(false);
                    gate.updateTime();
                    gate.update();
                    if (!TextUtils.isEmpty(gate.getAesKey())) {
                        MqttHelper.getInstance().getCalreZoSubDevice(gate);
                        MqttHelper.getInstance().getGateStatus(gate.getMac());
                    }
                }

                BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().updateInTx(notGetKeys);
                RefreshBean refreshBean = new RefreshBean(4);
                refreshData(refreshBean);
            } else {
                for (ZigBeeGateInfo gate : notGetKeys) {
                    if (gate == null) continue;
                    MqttHelper.getInstance().getAESKey(gate.getMac());
                }
                //5秒后再次获取
                mHandler.sendEmptyMessageDelayed(13, 5 * 1000);
            }
        }
    }

    /**
     * 根据服务器返回的网关信息更新数据库并订阅MQTT主题
     *
     * @param zigBeeGateInfos 网关信息
     */
    private synchronized void updateZigBeeGateList(List<ZigBeeGateInfo> zigBeeGateInfos) {
        // Rebuilds the gateway table from the server list while keeping fields learned at runtime.
        // A MAC already cached (compared with colons added) is copied from its old row, and only
        // home, room, host, name and room name are overwritten. A new MAC gets a fresh row with
        // null and false for the fields between name and room name. Then it subscribes to gateway
        // topics and starts key retrieval.
        LogUtil.d("更新ZigBee网关并且获取秘钥和网关下的子设备");
        if (zigBeeGateInfos == null || zigBeeGateInfos.size() == 0)
            return;

        //备份一份上次缓存的网关数据
        List<ZigBeeGateInfo> temp = GreenDaoUtil.getZigBeeGateInfoList();
        GreenDaoUtil.deleteAllZigGate();

        //获取房间信息，目的是为了存入网关的时候区分所在的房间是哪个房间
        List<RoomBean> roomBeans = GreenDaoUtil.getCurrentRoomList();

        //下一步需要通过对应的MAC地址，去订阅各个对应网关的消息主题
        List<String> gateMacs = new ArrayList<>();
        // 存入网关数据库信息
        ZigBeeGateInfo sub; //找出上次缓存的网关
        ZigBeeGateInfoDao dao = BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao();
        for (ZigBeeGateInfo info : zigBeeGateInfos) {
            if (info == null || TextUtils.isEmpty(info.getMac())) continue;
            // Topics use the MAC with colons.
            gateMacs.add(DeviceLogicUtils.addColon(info.getMac()));
            sub = null;
            if (roomBeans != null && roomBeans.size() > 0) {
                for (RoomBean bean : roomBeans) {
                    if (bean == null) continue;
                    if (bean.getRoomId() == info.getRoomId()) { //找到房间
                        info.setRoomName(bean.getRoomName());
                        break;
                    }
                }
            }
            // A default name is filled in when the server sends none.
            if (TextUtils.isEmpty(info.getDeviceName())) { //服务器端数据
                info.setDeviceName("\u95e8\u9501\u5b89\u9632\u4f20\u611f\u5668\u7f51\u5173");
            }
            if (temp != null && temp.size() > 0) {
                for (ZigBeeGateInfo beans : temp) {
                    if (beans == null) continue;
                    if (DeviceLogicUtils.addColon(info.getMac()).contentEquals(DeviceLogicUtils.addColon(beans.getMac()))) {
                        sub = beans;
                        break; //找到了
                    }
                }
                if (sub != null) { //有上次缓存的网关，则在其基础上更新服务器返回的信息
                    ZigBeeGateInfo newInfo = new ZigBeeGateInfo(sub);
                    newInfo.setHomeId(info.getHomeId());
                    newInfo.setRoomId(info.getRoomId());
                    newInfo.setHostId(info.getHostId());
                    newInfo.setDeviceName(info.getDeviceName());
                    newInfo.setRoomName(info.getRoomName());
                    dao.insertOrReplace(newInfo); //存入数据库
                } else {
                    dao.insertOrReplace(new ZigBeeGateInfo(info.getHomeId(), info.getRoomId(), info.getHostId(), info.getMac(), info.getDeviceName(),
                            null, false, info.getRoomName())); //存入数据库
                }
            } else {
                dao.insertOrReplace(new ZigBeeGateInfo(info.getHomeId(), info.getRoomId(), info.getHostId(), info.getMac(), info.getDeviceName(),
                        null, false, info.getRoomName())); //存入数据库
            }
        }

        // At least one gateway: allow resubscription on reconnect and reset the key round counter.
        if (gateMacs.size() > 0) {
            //订阅网关主题
            mCanSubscribeZigGateTopic = true;
            mGetAesKeyFailedCount = 0; //获取秘钥次数置为0
            // If connected: subscribe to new MACs and start the first key round now. If not:
            // connect, and onMqttConnectSuccess subscribes all cached gateways and starts the
            // rounds 5 s later.
            if (MqttHelper.getInstance().isConnect()) {
                for (String mac : gateMacs) {
                    if (!MqttHelper.getInstance().hasSubscribe(mac)) { //没有订阅过
                        // Unsubscribes first whenever hasSubscribe reports no subscription, then
                        // subscribes.
                        MqttHelper.getInstance().unsubscribe(mac);
                        MqttHelper.getInstance().subcribe(mac);
                    }
                }
                getAESKey();
            } else {
                MqttHelper.getInstance().connectMqtt(); //连接MQTT
            }
        } else {
            // Reached only when no entry had a MAC.
            MqttHelper.getInstance().unsubscribeAllTopic(); //取消订阅全部主题
        }
    }

    /**
     * 缓存网关信息
     */
    private void cacheGatewayId() {
        // Stores the id and node id of the CAN gateway, taken from hosts of type 1, 240 or 0; when
        // several match, the last one in stored order wins. With none, both keys stay removed, and
        // readers get their own default of 0 or -1.
        SPHelper.remove("currentGatewayId"); //清除原来的网关ID
        SPHelper.remove("currentGatewayNodeId");
        List<HostBean> hostBeans = GreenDaoUtil.getCanDeviceList();
        if (hostBeans == null || hostBeans.size() == 0) return;
        for (HostBean bean : hostBeans) {
            int type = bean.getHostType();
            if (1 == type ||
                    240 == type ||
                    0 == type) {
                SPHelper.putInt("currentGatewayId", bean.getHostId());
                SPHelper.putInt("currentGatewayNodeId", bean.getNodeId());
            }
        }
    }

    /**
     * Sets the online and light flags on the given hosts in memory from cached status bytes. The
     * online flag is the single device_online value. Light is computed only for types 2 and 3 and
     * for types DeviceLogicUtils.shouldShowDeviceControl accepts.
     */
    private void updaLightStatus(List<HostBean> hostBeanList) {
        LogUtil.d("更新设备灯状态数据");
        // Lets the control queue drop states it no longer treats as valid before new states are
        // compared.
        DeviceControlQueueManager.getInstance().removeUnValidState();
        if (hostBeanList != null && hostBeanList.size() > 0) {
            boolean aBoolean = SPHelper.getBoolean("device_online", false);
            for (HostBean hostBean : hostBeanList) {
                if (hostBean == null) {
                    continue;
                }
                try {
                    hostBean.setOnline(aBoolean);
                    boolean shouldShowDeviceControl = DeviceLogicUtils.shouldShowDeviceControl(true, hostBean.getHostType());
                    if (hostBean.getHostType() == 2 || hostBean.getHostType() == 3 || shouldShowDeviceControl) {
                        // Status byte cached by queryAllStatus for this node, 0 when unknown,
                        // split into bits.
                        int brightLen = SPHelper.getInt("DeviceStatusCachePrefix_" + hostBean.getNodeId(), 0);
                        byte[] bytes = SendDataUtils.byteToBitArray((byte) brightLen);
                        int hostType = hostBean.getHostType();
                        boolean isLightOn = DeviceLogicUtils.lightLogic(hostType, bytes);
                        // Types 2 and 3 also count as lit when any bit of any attached terminal's
                        // cached byte is 1.
                        if (hostType == 2 || hostType == 3) {
                            List<HostButtonListBean> buttonList = hostBean.getButtonList();
                            if (buttonList != null && buttonList.size() > 0) {
                                for (HostButtonListBean hostButtonListBean : buttonList) {
                                    if (hostButtonListBean == null || hostButtonListBean.getTerminalInfo() == null) {
                                        continue;
                                    }
                                    byte[] booleen = SendDataUtils.byteToBitArray((byte) SPHelper.getInt("DeviceStatusCachePrefix_" + hostButtonListBean.getTerminalInfo().getNodeId(), 0));
                                    if (booleen != null && booleen.length > 0) {
                                        for (byte b : booleen) {
                                            if (b == 1) {
                                                isLightOn = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isLightOn) {
                                        break;
                                    }
                                }
                            }

                        } else if (hostType == 18) {
                            // Type 18 is lit when bit 6 (value 64) of its cached byte is set.
                            // Example: 0x41 & 64 = 64, so lit; 0x21 & 64 = 0, so off.
                            int state = (byte) SPHelper.getInt("DeviceStatusCachePrefix_" + hostBean.getNodeId(), 0);
                            isLightOn = (state & 64) > 0;
                        }
                        hostBean.setLight(isLightOn);
                        if (shouldShowDeviceControl) {
                            // Passes the computed state to the control queue for this host.
                            DeviceControlQueueManager.getInstance().removeCanState(hostBean.getHostId(), isLightOn);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Valid while the shared expiry (epoch ms) is in the future and the main token is non-empty.
     */
    private boolean validToken() {
        long expireTime = SPHelper.getLong("yingshi_expire_time", 0L);
        String ez_access_token = SPHelper.getString("ez_access_token", null);
        return expireTime > System.currentTimeMillis() && !TextUtils.isEmpty(ez_access_token);
    }

    /**
     * Uses the same expiry as the main token; getSubAccountToken and getCameraToken both write it.
     */
    private boolean validSubToken() {
        long expireTime = SPHelper.getLong("yingshi_expire_time", 0L);
        String ez_access_token = SPHelper.getString("ez_access_sub_token", null);
        return expireTime > System.currentTimeMillis() && !TextUtils.isEmpty(ez_access_token);
    }

    /**
     * Saves the chosen home's name, id and lock flag. An empty home name leaves the saved id and
     * lock flag unchanged and only shows the default name.
     */
    private void setHomeName(HomeListBean homeListBean) {
        if (!TextUtils.isEmpty(homeListBean.getHomeName())) {
            SPHelper.putString("currentHomeName", homeListBean.getHomeName());
            SPHelper.putInt("currentHomeId", homeListBean.getHomeId());
            SPHelper.putBoolean("device_lock", homeListBean.getLock() == 1);
            mViewHolderTitle.refreshHomeName();
        } else {
            mViewHolderTitle.setDefaultHomeName();
        }
    }

    /**
     * Builds the tabs and pages. Icons are indexed by title position from four-entry arrays, so
     * the title array must hold at most four entries. An offscreen limit of 4 keeps all pages
     * alive.
     */
    private void initTabWithFragment() {
        mTabEntity = new ArrayList<>();
        mTitles = getResources().getStringArray(R.array.tabs1_arry);
        int[] mIconUnselectIds = {
                R.drawable.home_normal, R.drawable.home_scene_normal,
                R.drawable.home_security_normal, R.drawable.home_my_normal};
        int[] mIconSelectIds = {
                R.drawable.home_selected, R.drawable.home_scene_selected,
                R.drawable.home_security_selected, R.drawable.home_my_selected};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntity.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new SceneFragment());
        mFragmentList.add(new SecurityFragment());
        mFragmentList.add(new MineFragment());
        mCommonTabLayout.setTabData(mTabEntity);
        mViewPagerNoScroll.setOffscreenPageLimit(4);
        mPageAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        mViewPagerNoScroll.setAdapter(mPageAdapter);
        mViewPagerNoScroll.setNoScroll(true);
    }

    /**
     * Refreshes only the visible page; the other pages refresh when their tab is selected.
     */
    private void refreshFragment() {
        if (mViewPagerNoScroll != null && mFragmentList != null && mFragmentList.size() > mViewPagerNoScroll.getCurrentItem()) {
            Fragment fragment = mFragmentList.get(mViewPagerNoScroll.getCurrentItem());
            if (fragment instanceof RefreshInterface) {
                ((RefreshInterface) fragment).refresh();
            }
        }
    }

    /**
     * Same as refreshFragment but passes what changed; a page that does not implement
     * RefreshInterface is skipped.
     */
    private void refreshData(RefreshBean refreshBean) {
        LogUtil.d("刷新数据");
        if (mViewPagerNoScroll != null && mFragmentList != null && mFragmentList.size() > mViewPagerNoScroll.getCurrentItem()) {
            Fragment fragment = mFragmentList.get(mViewPagerNoScroll.getCurrentItem());
            if (fragment instanceof RefreshInterface) {
                ((RefreshInterface) fragment).refreshData(refreshBean);
            }
        }
    }

    /**
     * Posted to mHandler, so it runs on its looper after the current callback. The first call
     * builds the tabs; later calls refresh the current page.
     */
    private void initFragment() {
        mHandler.post(() -> {
            if (isValid()) {
                refreshFragment();
            } else {
                initTabWithFragment();
            }
        });
    }

    /**
     * Reports install time, version and device details to the server. report_app_info is set only
     * on success, so getHomeList sends it again on later loads until one succeeds. If the package
     * info cannot be read, the install time is sent as null.
     */
    private void reportAppInfo() {
        String appInstallDateTime = null;
        try {
            long firstInstallTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
            final Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTimeInMillis(firstInstallTime);
            appInstallDateTime = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒").format(calendar.getTime());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("appInstallDateTime", appInstallDateTime);
        map.put("appVersion", "1.0.4");
        map.put("containerBrand", Build.BRAND);
        map.put("containerId", Build.SERIAL.toUpperCase());
        map.put("containerModel", Build.MODEL);
        map.put("containerSystem", "Android");
        map.put("containerSystemVersion", Build.VERSION.RELEASE);
        map.put("loginUserName", SPHelper.getString("user_name", ""));
        map.put("s", "YOUR_REQUEST_SIGN");
        NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/appInfo/report", map, new SimpleHttpRequestListener<String>(null) {
            @Override
            public void response(String response) {
                SPHelper.putBoolean("report_app_info", true);
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }
        });
    }

    /**
     * Tabs count as built only when titles, tab entities, fragments, adapter and tab layout are
     * all populated.
     */
    private boolean isValid() {
        return !(mTitles == null || mTitles.length == 0)
                && !(mTabEntity == null || mTabEntity.size() == 0)
                && !(mFragmentList == null || mFragmentList.size() == 0)
                && mPageAdapter != null
                && mCommonTabLayout.getTabCount() > 0;
    }

    /**
     * Back key: a press within 2000 ms of the last hinted press finishes; otherwise it shows the
     * hint and records the time. Example: presses at 0 and 1500 ms finish; at 0 and 2500 ms the
     * second press only shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showTip("连续按两次退出!");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes callbacks and BaseApp's socket listeners, then cancels every pending handler message
     * and post (heartbeat, retries, poll) before closing the socket, so no timer fires against a
     * closed connection. MQTT, receivers and push are shut down after that.
     */
    @Override
    protected void onDestroy() {
        mViewHolderTitle = null;
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmZigbeeGateCallbacks(this);
        MqttHelper.getInstance().removeMqttStateCallbacks(this);
        MqttHelper.getInstance().removeDeviceAlarmCallbacks(this);
        BaseApp.getApp().clearSocketInterface();
        mHandler.removeCallbacksAndMessages(null);
        stopSocket();
        MqttHelper.getInstance().destroy();
        unregisterDownloadReceiver();
        unRegisterHomeReceiver();
        try {
            XGPushManager.unregisterPush(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Update prompt: the Download button calls downloadApk when storage write is granted;
     * otherwise it requests that permission with code 100.
     */
    final void showNewVersionDialog(String packageUrl) {
        try {
            AlertDialogNotice dialogNotice = new AlertDialogNotice(this);
            dialogNotice.builder(0);
            dialogNotice.setCancelable(false);
            dialogNotice.setTitle("发现新版本");
            dialogNotice.setMsg("是否立即下载新版本?");
            dialogNotice.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNotice.dismiss();
                }
            });
            dialogNotice.setPositiveButton("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean hasWritePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (hasWritePermission) {
                        downloadApk(packageUrl);
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                }
            });
            dialogNotice.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the APK into the public Downloads folder over Wi-Fi or mobile data, with a
     * notification on completion, then re-registers the completion receiver; unregistering first
     * avoids a second registration.
     */
    private void downloadApk(String packageUrl) {
        LogUtil.d("开始下载新的安装包");
        String appName = getString(R.string.app_name);
        String apkName;
        // the app flavour is fixed at build time
        switch (5) {
            case 1:
                apkName = "brightnest_new.apk";
                break;
            case 2:
                apkName = "bluefin_new.apk";
                break;
            case 3:
                apkName = "stormleaf_new.apk";
                break;
            case 4:
                apkName = "homejoy_new.apk";
                break;
            case 5:
                apkName = "calmhouse_new.apk";
                break;
            case 6:
                apkName = "cleanway_new.apk";
                break;
            default:
                apkName = "";
                break;
        }

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(packageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);

        //设置通知栏的标题
        request.setTitle(appName);
        //设置通知栏的消息
        request.setDescription("下载更新中......");
        request.setMimeType("application/vnd.android.package-archive");
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务等等
        downloadManager.enqueue(request);
        unregisterDownloadReceiver();
        registerDownloadReceiver();
    }

    /**
     * Unregistering a receiver that is not registered throws; the exception is printed and
     * ignored.
     */
    private void unregisterDownloadReceiver() {
        if (mDownloadReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(mDownloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter holds only ACTION_DOWNLOAD_COMPLETE.
     */
    private void registerDownloadReceiver() {
        if (mDownloadReceiver == null) {
            mDownloadReceiver = new DownloadReceiver();
        }
        try {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);//下载完成的消息广播接收
            registerReceiver(mDownloadReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full reload through the getHomeList chain.
     */
    @Override
    public void refresh() {
        getHomeList();
    }

    /**
     * Runs on every reload; registration errors are printed and ignored.
     */
    private void registerHomeReceiver() {
        if (mHomeReceiver == null) {
            mHomeReceiver = new HomeReceiver();
        }
        try {
            registerReceiver(mHomeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterHomeReceiver() {
        if (mHomeReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(mHomeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works through the type-70 sub-devices of one gateway. It takes the first unchecked entry,
     * marks its stored row as whitelisted, schedules the debounced refresh, marks the entry
     * checked and calls itself again. It stops when no unchecked entry is left or the stored row
     * is missing. Example: three unchecked entries give three updates and a fourth call that finds
     * none.
     */
    private void checkWhite(String deviceMac) {
        LogUtil.d("开始查询设备是否在白名单列表内!");
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        // Map keys are MACs without colons.
        deviceMac = DeviceLogicUtils.removeColon(deviceMac);
        if (mDoorMacList != null && mDoorMacList.containsKey(deviceMac)) {
            List<WhiteStateBean> list = mDoorMacList.get(deviceMac);
            String whiteDeviceMac = null;
            if (list != null && list.size() > 0) {
                for (WhiteStateBean bean : list) {
                    if (bean != null && !bean.isChecked()) {
                        whiteDeviceMac = bean.getMac();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(whiteDeviceMac)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("s", "YOUR_REQUEST_SIGN");
            params.put("deviceId", String.valueOf(whiteDeviceMac));
            HmSubDeviceBean subDeviceBean = GreenDaoUtil.getHmSubDeviceListByDeviceMac(whiteDeviceMac);//查询以前保存的子设备信息
            if (subDeviceBean != null) {
                subDeviceBean.setInWhite(true);
                subDeviceBean.updateTime();
                subDeviceBean.update();
                new RefreshBean(3, 2).setSubDevice(subDeviceBean);
                // The refresh goes through message 23 and is skipped while loading.
                if (!loading() && !mHandler.hasMessages(23)) {
                    mHandler.sendEmptyMessageDelayed(23, 2000);
                }
                //继续查询是否有没在白名单列表的设备
                if (mDoorMacList != null && mDoorMacList.size() > 0 && mDoorMacList.containsKey(deviceMac)) {
                    list = mDoorMacList.get(deviceMac);
                    if (list != null && list.size() > 0) {
                        for (WhiteStateBean bean : list) {
                            if (bean == null) {
                                continue;
                            }
                            if (TextUtils.isEmpty(bean.getMac())) {
                                continue;
                            }
                            if (DeviceLogicUtils.removeColon(bean.getMac()).contentEquals(DeviceLogicUtils.removeColon(whiteDeviceMac))) {
                                bean.setChecked(true);
                                break;
                            }
                        }
                    }
                    checkWhite(deviceMac);
                }

            }

        }
    }


    /**
     * Asks which of the user's own homes the camera belongs to. Homes with another owner, or with
     * no owner name, are removed from the list taken from the cache. Confirming with a selection
     * saves the binding with room 0; the back key dismisses without saving.
     */
    private void showSelectHomeDialog(final EZDeviceInfo deviceInfo) {
        if (deviceInfo == null)
            return;
        HomeBean homeBean = GreenDaoUtil.getHomeList();
        List<HomeListBean> homeList = homeBean != null ? homeBean.getHomeList() : null;
        if (homeList == null || homeList.size() == 0)
            return;
        String userName = SPHelper.getString("user_name", "");
        for (Iterator<HomeListBean> iterator = homeList.iterator(); iterator.hasNext(); ) {
            HomeListBean temp = iterator.next();
            if (temp == null || TextUtils.isEmpty(temp.getUserName())) {
                iterator.remove();
                continue;
            }
            if (!temp.getUserName().contentEquals(userName)) {
                iterator.remove();
            }
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_select_home, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_dialog2)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        Button btn_dialog_sure = (Button) view.findViewById(R.id.btn_save);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.lay_content);
        // The dialog takes at least 4/5 of the screen width and half its height.
        layout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);
        layout.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 2);
        title.setText(String.format("请设置摄像头所属家庭\n(%s)", deviceInfo.getDeviceSerial()));
        final SelectHomeDialogAdapter adapter = new SelectHomeDialogAdapter(this, homeList);
        recyclerView.setAdapter(adapter);
        final List<HomeListBean> finalHomeList = homeList;
        btn_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = adapter.getSelectPosition();
                if (pos > -1 && pos < finalHomeList.size()) {
                    int homeId = finalHomeList.get(pos).getHomeId();
                    dialog.dismiss();
                    saveCameraInfo(deviceInfo, homeId, 0);
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dlg, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dlg.dismiss();
                }
                return false;
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the camera serial to the home and room on the server, with a fixed PWD value.
     */
    private void saveCameraInfo(final EZDeviceInfo deviceInfo, final int homeId, final int roomId) {
        if (deviceInfo == null)
            return;
        Map<String, String> postValue = new HashMap<>();
        postValue.put("SN", deviceInfo.getDeviceSerial());
        postValue.put("PWD", "888888");
        postValue.put("homeId", String.valueOf(homeId));
        postValue.put("roomId", String.valueOf(roomId));
        NetUtil.postRequest(UrlConstants.BASE + "save_camera_data.php", postValue, new SimpleHttpRequestListener<String>(MainActivity.this) {
            @Override
            public void response(String response) {
                showTip("相机信息保存成功!");
                // 只有保存到当前家庭时才更新本地数据
                int currentHomeId = SPHelper.getInt("currentHomeId", -1);
                if (homeId == currentHomeId) {
                    EZCameraBean bean = new EZCameraBean(deviceInfo);
                    bean.setHomeId(homeId);
                    bean.setRoomId(roomId);
                    GreenDaoUtil.deleteCameraBySerial(bean.getDeviceSerial());
                    BaseApp.getApp().getDaoSession().getEZCameraBeanDao().insertOrReplace(bean);
                    refreshData(new RefreshBean(1, 4));
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }


        });
    }


    /**
     * 当前主机将一个子设备删除的回调
     */
    @Override
    public void onDeleteSubDevice(String gwMac, final String mac, int index) {
        // The gateway confirmed a sub-device removal. Unless loading, the page refreshes (skipped
        // while a debounced refresh is pending). If it is the device the user asked to delete
        // (same MAC without colons and same index), it is removed on the server and mDeleteBean is
        // cleared.
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(2, 2);
            refreshBean.setDeviceMac(mac);
            refreshBean.setDeviceIndex(index);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                refreshData(refreshBean);
            }
            if (mDeleteBean != null && mDeleteBean.getHmSubDeviceBean() != null && DeviceLogicUtils.removeColon(mac).contentEquals(
                    DeviceLogicUtils.removeColon(mDeleteBean.getHmSubDeviceBean().getDeviceMac())) &&
                    index == mDeleteBean.getHmSubDeviceBean().getIndex()) {
                deleteZigBeeSubDeviceInfo(mDeleteBean.getHmSubDeviceBean().getDeviceMac());
                mDeleteBean = null;
                showTip("解绑成功!");
            }
        }
    }

    /**
     * Server-side removal of the extended record; the reply is ignored.
     */
    private void deleteZigBeeSubDeviceInfo(String mac) {
        Map<String, String> param = new HashMap<>();
        param.put("mac", DeviceLogicUtils.addColon(mac));
        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_sub_device.php", param, new SimpleHttpRequestListener<String>() {
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public void response(String data) {
            }
        });
    }

    /**
     * A gateway's sub-device list arrived. It cancels the pending AES key round, which ends that
     * retry loop until message 13 is sent again. It then schedules the debounced refresh, records
     * new type-70 sub-devices of this gateway for whitelisting and runs checkWhite on them.
     */
    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> listSubDevice) {
        LogUtil.d("获取到新的海迈子设备");
        mHandler.removeMessages(13);
        if (TextUtils.isEmpty(gwMac) || listSubDevice == null || listSubDevice.size() == 0)
            return;
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(1, 2);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                mHandler.sendEmptyMessageDelayed(23, 2000);
            }
        }
        String mac = DeviceLogicUtils.removeColon(gwMac);
        if (mDoorMacList == null)
            mDoorMacList = new ArrayMap<>();
        List<WhiteStateBean> whiteStateBeanList = null;
        if (mDoorMacList.containsKey(mac)) {
            whiteStateBeanList = mDoorMacList.get(mac);
        }
        boolean has = false;
        if (whiteStateBeanList == null) {
            whiteStateBeanList = new ArrayList<>();
            mDoorMacList.put(mac, whiteStateBeanList);
        }
        for (HmSubDeviceBean hmSubDeviceBean : listSubDevice) {
            if (hmSubDeviceBean == null)
                continue;
            has = false;
            for (WhiteStateBean whiteStateBean : whiteStateBeanList) {
                if (whiteStateBean == null || TextUtils.isEmpty(whiteStateBean.getMac()))
                    continue;
                if (DeviceLogicUtils.removeColon(whiteStateBean.getMac()).contentEquals(
                        DeviceLogicUtils.removeColon(hmSubDeviceBean.getDeviceMac()))) {
                    has = true;
                    break;
                }
            }
            // Only type 70 is tracked, and devices already recorded are not added twice.
            if (!has && hmSubDeviceBean.getDeviceType() == 70) {
                whiteStateBeanList.add(new WhiteStateBean(DeviceLogicUtils.removeColon(hmSubDeviceBean.getDeviceMac()), false));
            }
        }
        if (whiteStateBeanList != null && whiteStateBeanList.size() > 0) {
            checkWhite(mac);
        }
    }

    /**
     * Confirms pending ZigBee controls against a status push. A pending entry of category 2
     * matches on gateway MAC (colons ignored) and index. A channel counts as confirmed when its
     * reported on/off equals the requested state, and the entry is removed once all its channels
     * are. Example: a type-3 switch turned on that reports OF1 = 1 and OF2 = 0 confirms channel 0
     * only and stays pending.
     */
    @Override
    public void onSubDeviceSS(String gwMac, SSBean ssBean, int index) {
        List<HmSubStateBean> list = DeviceControlQueueManager.getInstance().getList();
        HmSubStateBean temp;
        if (list != null && list.size() > 0) {
            for (Iterator<HmSubStateBean> iterator = list.iterator(); iterator.hasNext(); ) {
                temp = iterator.next();
                if (temp == null) {
                    iterator.remove();
                    continue;
                } else if (temp.getDeviceCategory() != 2) {
                    continue;
                }
                if (DeviceLogicUtils.removeColon(gwMac).contentEquals(DeviceLogicUtils.removeColon(temp.getGateMac())) &&
                        index == temp.getDeviceIndex()) {
                    int type = temp.getDeviceType();
                    switch (type) {
                        case 2:
                            //单灯 1路开关挂载
                            if (temp.isOpen() && ssBean.getOF1() == 1) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF1() == 0) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (temp.getLightChangedList().get(0)) {
                                iterator.remove();
                            }
                            break;
                        case 68:
                        case 71:
                            if (temp.isOpen() && ssBean.getRO() == 1) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (!temp.isOpen() && ssBean.getRO() == 0) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (temp.getLightChangedList().get(0)) {
                                iterator.remove();
                            }
                            break;
                        case 12:
                            if (temp.isOpen() && ssBean.getOF() == 1) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF() == 0) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (temp.getLightChangedList().get(0)) {
                                iterator.remove();
                            }
                            break;
                        case 3:
                            //双灯 2路开关挂载
                            if (temp.isOpen() && ssBean.getOF1() == 1) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF1() == 0) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (temp.isOpen() && ssBean.getOF2() == 1) {
                                temp.getLightChangedList().set(1, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF2() == 0) {
                                temp.getLightChangedList().set(1, true);
                            }
                            if (temp.getLightChangedList().get(0) && temp.getLightChangedList().get(1)) {
                                iterator.remove();
                            }
                            break;
                        case 4:
                            //三灯 3路开关挂载
                            if (temp.isOpen() && ssBean.getOF1() == 1) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF1() == 0) {
                                temp.getLightChangedList().set(0, true);
                            }
                            if (temp.isOpen() && ssBean.getOF2() == 1) {
                                temp.getLightChangedList().set(1, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF2() == 0) {
                                temp.getLightChangedList().set(1, true);
                            }
                            if (temp.isOpen() && ssBean.getOF3() == 1) {
                                temp.getLightChangedList().set(2, true);
                            }
                            if (!temp.isOpen() && ssBean.getOF3() == 0) {
                                temp.getLightChangedList().set(2, true);
                            }
                            if (temp.getLightChangedList().get(0) && temp.getLightChangedList().get(1) &&
                                    temp.getLightChangedList().get(2)) {
                                iterator.remove();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The page refresh is skipped while loading or while a debounced refresh is pending.
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(3, 2);
            refreshBean.setDeviceIndex(index);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                refreshData(refreshBean);
            }
        }
    }

    /**
     * Status of a gateway's sub-devices arrived; it only schedules the debounced refresh.
     */
    @Override
    public void onGwSubDevicesSsGet(String gwMac, List<ZigBeeStatusBean> list) {
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(3, 2);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                mHandler.sendEmptyMessageDelayed(23, 2000);
            }
        }
    }

    /**
     * Gateway status arrived; it only schedules the debounced refresh.
     */
    @Override
    public void onGwDeviceStatus(String gwMac, GwDeviceStatus gwDeviceStatus) {
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(3, 3);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                mHandler.sendEmptyMessageDelayed(23, 2000);
            }
        }
    }

    /**
     * Alarm mode changed; the page refreshes at once unless a debounced refresh is pending.
     */
    @Override
    public void onAlarmType(String gwMac, int dieviceType, int alarmType) {
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(3, 3);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                refreshData(refreshBean);
            }
        }
    }

    /**
     * Resets the key rounds. If this home has gateways, it drops all topics, resubscribes every
     * cached gateway and starts key retrieval 5 s later. Before updateZigBeeGateList has found
     * gateways for this home, it only resets.
     */
    @Override
    public void onMqttConnectSuccess() {
        mGetAesKeyFailedCount = 0;
        mHandler.removeMessages(13);
        if (mCanSubscribeZigGateTopic) {
            MqttHelper.getInstance().unsubscribeAllTopic();
        } else {
            return;
        }
        List<ZigBeeGateInfo> list = GreenDaoUtil.getZigBeeGateInfoList();
        if (list != null && list.size() > 0) {
            for (ZigBeeGateInfo bean : list) {
                MqttHelper.getInstance().subcribe(bean.getMac());
            }
            mHandler.sendEmptyMessageDelayed(13, 5000);
        }
    }

    /**
     * roomId -1 means all rooms; updaLightStatus sets online and light flags in memory on the
     * returned hosts.
     */
    @Override
    public List<HostBean> getCanDeviceList(int roomId) {
        List<HostBean> list = null;
        if (roomId == -1) {
            list = GreenDaoUtil.getCanDeviceList();
        } else {
            list = GreenDaoUtil.getCanDeviceListByRoomId(roomId);
        }
        if (list != null && list.size() > 0) {
            updaLightStatus(list);
        }
        return list;
    }

    /**
     * roomId -1 means all rooms; the list is sorted with CameraComparator.
     */
    @Override
    public List<EZCameraBean> getCameraList(int roomId) {
        List<EZCameraBean> list = roomId == -1 ? GreenDaoUtil.getAllCamera() : GreenDaoUtil.getCameraByRoom(roomId);
        Collections.sort(list, new CameraComparator());
        return list;
    }

    /**
     * roomId -1 means all rooms; no online flags are computed here.
     */
    @Override
    public List<ZigBeeGateInfo> getZigBeeGateList(int roomId) {
        List<ZigBeeGateInfo> list = null;
        if (roomId == -1) {
            list = GreenDaoUtil.getZigBeeGateInfoList();
        } else {
            list = GreenDaoUtil.getZigBeeGateInfoListByRoomId(roomId);
        }
        return list;
    }

    /**
     * Sets each sub-device's online flag and saves the list. A sub-device of an unknown gateway is
     * offline. The first sub-device met for a gateway takes the gateway's flag. Later sub-devices
     * of an online gateway ask DeviceLogicUtils.queryHmSubdeviceStatus for their own state, and
     * later ones of an offline gateway are offline.
     */
    @Override
    public List<HmSubDeviceBean> getZigSubDeviceList(int roomId) {
        List<HmSubDeviceBean> list = null;
        if (roomId == -1) {
            list = GreenDaoUtil.getHmSubDeviceList();
        } else {
            list = GreenDaoUtil.getHmSubDeviceList(roomId);
        }
        String gateMac;
        Map<String, Boolean> map = new HashMap<>();
        ZigBeeGateInfo bean;
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean hmSubDeviceBean : list) {
                gateMac = DeviceLogicUtils.removeColon(hmSubDeviceBean.getGateMac());
                if (map.containsKey(gateMac)) {
                    if (map.get(gateMac)) {
                        hmSubDeviceBean.setOnline(DeviceLogicUtils.queryHmSubdeviceStatus(
                                hmSubDeviceBean.getGateMac(), hmSubDeviceBean.getIndex()));
                    } else {
                        hmSubDeviceBean.setOnline(false);
                    }
                } else {
                    bean = GreenDaoUtil.getZigBeeGateInfo(gateMac);
                    if (bean != null) {
                        map.put(gateMac, bean.getOnline());
                        hmSubDeviceBean.setOnline(bean.getOnline());
                    } else {
                        hmSubDeviceBean.setOnline(false);
                    }
                }
                hmSubDeviceBean.updateTime();
            }
            BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().insertOrReplaceInTx(list);
        }
        return list;
    }

    /**
     * Expands each host of type 65 into one entry per cached child unit, as clones of the host
     * carrying the unit's addresses, type, brand and power flag as light. With roomId -1 every
     * unit is listed and gets the device_online flag. With a room id, a unit is listed only when
     * an extended record of type 65 with its key MAC belongs to that room.
     */
    @Override
    public List<HostBean> getAirConditionChildDeviceList(int roomId) {
        List<HostBean> deviceList = new ArrayList<>();
        List<HostBean> parentList = GreenDaoUtil.getCanDeviceByType(65);
        if (parentList == null || parentList.size() <= 0) {
            return deviceList;
        }
        List<RoomBean> roomList = GreenDaoUtil.getCurrentRoomList();
        HostBean gateBean = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
        List<ExtendSubDeviceBean> extendSubDeviceBeens = null;
        if (gateBean != null) {
            extendSubDeviceBeens = GreenDaoUtil.getAirConditionDeviceInfoList(gateBean.getMac());
        }
        boolean isOnline = SPHelper.getBoolean("device_online", false);
        for (HostBean parentDeviceBean : parentList) {
            List<CanBee485DeviceProperty> childList = GreenDaoUtil.getCan485ChildDeviceList(parentDeviceBean.getNodeId());
            if (childList != null && childList.size() > 0) {
                CanBee485DeviceProperty parentProperty = childList.get(0);
                // The host itself takes type and brand from its first unit.
                parentDeviceBean.setDeviceBrand(parentProperty.getDeviceBrand());
                parentDeviceBean.setDeviceType(parentProperty.getDeviceType());
                for (CanBee485DeviceProperty childBean : childList) {
                    HostBean property = null;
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
                            // The key MAC comes from DeviceLogicUtils.getAirConditionKeyMac of
                            // node, addresses, type and brand; the first matching record is used.
                            if (!TextUtils.isEmpty(mac)
                                    && extendSubDeviceBean.getDeviceType() == 65
                                    && mac.contentEquals(DeviceLogicUtils.getAirConditionKeyMac(parentDeviceBean.getNodeId(),
                                    childBean.getOuterAddress(),
                                    childBean.getInnerAddress(),
                                    childBean.getDeviceType(),
                                    childBean.getDeviceBrand(),
                                    false))) {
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
                                // A matched record gives the entry its room id and display name;
                                // the room name is looked up only in the all-rooms case or when
                                // the record's room is the one requested.
                                if (property != null) {
                                    property.setRoomId(extendSubDeviceBean.getRoomId());
                                    property.setHostName(extendSubDeviceBean.getDeviceName());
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
                                break;
                            }
                        }
                    }
                }
            }
        }
        return deviceList ;
    }
    /**
     * Sends one power command and returns true only when a command was sent. A ZigBee sub-device
     * needs an online gateway, its AES key and a cached status; a missing key or status is
     * requested, and the call returns false. A CAN device needs its online flag and a socket
     * instance. A pending state is queued before sending so that later status pushes can confirm
     * the change.
     */
    @Override
    public boolean switchDevicePower(String TAG, HostBean hostBean, boolean isPlus) {
        if (TextUtils.isEmpty(TAG) || hostBean == null) return false;
        DeviceControlQueueManager.getInstance().removeUnValidState();
        if (hostBean.getHmSubDeviceBean() != null) {
            if(hostBean.getHmSubDeviceBean().getOnline()){
                String AESKey = MqttHelper.getInstance().getGateAesKey(hostBean.getHmSubDeviceBean().getGateMac());
                if(TextUtils.isEmpty(AESKey)){
                    showTip("正在努力获取网关秘钥,请稍后!");
                    MqttHelper.getInstance().getAESKey(hostBean.getHmSubDeviceBean().getGateMac());
                    return false;
                }
                // Replaces any earlier pending state for this device.
                DeviceControlQueueManager.getInstance().removeZigBeeState(TAG, hostBean.getHmSubDeviceBean().getGateMac(), hostBean.getHmSubDeviceBean().getIndex());
                HmSubStateBean stateBean = HmSubStateBean.getZigBeeState(TAG, hostBean.getHmSubDeviceBean().getGateMac(), hostBean.getHmSubDeviceBean().getIndex(), hostBean.getHmSubDeviceBean().getDeviceType(), isPlus);
                String jsonStr = null;
                int type = hostBean.getHmSubDeviceBean().getDeviceType();
                ZigBeeStatusBean hmSubStateBean = GreenDaoUtil.getZigBeeStatus(hostBean.getHmSubDeviceBean().getGateMac(), hostBean.getHmSubDeviceBean().getIndex());
                if (hmSubStateBean == null) {
                    // No state is known yet to switch from: it is asked for, and the call fails.
                    MqttHelper.getInstance().getSubDeviceStatus(hostBean.getHmSubDeviceBean().getGateMac(), type, hostBean.getHmSubDeviceBean().getIndex());
                    return false;
                }
                // A command is built only for channels whose cached state differs from the target,
                // and each such channel's confirmation flag is set to false.
                switch (type) {
                    case 68:
                    case 71:
                        if(isPlus){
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
                            // Multi-gang panels send one message per channel: a message built
                            // before the next is sent first, and the last one is sent below.
                            if(hmSubStateBean.getDevBean().getSS().getOF1() == 0){
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff1(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(0,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF2() == 0){
                                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getHmSubDeviceBean().getGateMac(), jsonStr);
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff2(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), true);
                                stateBean.getLightChangedList().set(1,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF3() == 0){
                                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getHmSubDeviceBean().getGateMac(), jsonStr);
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
                                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getHmSubDeviceBean().getGateMac(), jsonStr);
                                jsonStr = HmAgent.getInstance().setOnOffPowerOnOff2(AESKey, UsefullUtill.mgetSN(), hostBean.getHmSubDeviceBean().getDeviceType(),
                                        hostBean.getHmSubDeviceBean().getIndex(), false);
                                stateBean.getLightChangedList().set(1,false);
                            }
                            if(hmSubStateBean.getDevBean().getSS().getOF3() == 1){
                                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getHmSubDeviceBean().getGateMac(), jsonStr);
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
                                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getHmSubDeviceBean().getGateMac(), jsonStr);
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
                                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, hostBean.getHmSubDeviceBean().getGateMac(), jsonStr);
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
                // The state is queued only while some channel still awaits confirmation.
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
                // With no channel to change there is nothing to send, and false is returned.
                if(!TextUtils.isEmpty(jsonStr)){
                    MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID,
                            hostBean.getHmSubDeviceBean().getGateMac(),
                            jsonStr);
                    return true ;
                }else{
                    return false ;
                }
            }else{
                showTip(getString(R.string.device_offline));
            }
        } else {
            if (hostBean.getOnline()) {
                if (MySocket.getInstance() != null) {
                    byte[] mData = null;
                    switch (hostBean.getHostType()) {
                        // Dimmable light: queues a CAN state and sends the frame from
                        // getPowerAjustLightData.
                        case 18: {
                            DeviceControlQueueManager.getInstance().removeCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId());
                            HmSubStateBean stateBean = HmSubStateBean.getCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId(), hostBean.getHostType(), isPlus);
                            DeviceControlQueueManager.getInstance().addStateBean(stateBean);
                            mData = SendDataUtils.allData(SocketPackConstant.CONTROL_TERMINAL_DATA,
                                    getPowerAjustLightData(hostBean.getHostId(), hostBean.getGatewayId(), hostBean.getNodeId(), isPlus));
                            break;
                        }
                        // Entry from getAirConditionChildDeviceList: both addresses below 1 target
                        // the whole panel, otherwise a single unit. The pending state is keyed by
                        // host, type, brand and addresses.
                        case 65: {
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
                        // Other CAN terminals use SendDataUtils.getTerminalControlData.
                        default: {
                            DeviceControlQueueManager.getInstance().removeCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId());
                            HmSubStateBean stateBean = HmSubStateBean.getCanState(HomeDeviceFragment.class.getSimpleName(), hostBean.getHostId(), hostBean.getHostType(), isPlus);
                            DeviceControlQueueManager.getInstance().addStateBean(stateBean);
                            mData = SendDataUtils.getTerminalControlData(0, isPlus, hostBean, null);
                            break;
                        }
                    }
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
        // Builds a 21-byte frame: node id, type 18, two zero bytes, the power byte, fourteen zero
        // bytes, then 0x01 and 0xFF.
        byte[] cmdHead = SendDataUtils.intToBytes(hostId);
        byte[] gatewayData = SendDataUtils.intToBytes(gatewayId);
        byte[] cmdData = {(byte) nodeId, 18, 0x00, 0x00,
                (byte) (isPlus ? 0xFF : 0xf0), 0x00, 0x00, 0x00, 0x00,
                0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x01,(byte) 0xFF};
        byte[] pack = SendDataUtils.addBytes(cmdHead, gatewayData);
        pack = SendDataUtils.addBytes(pack, cmdData);
        pack = SendDataUtils.addBytes(new byte[]{15}, pack);
        return pack;
    }

    /**
     * Whole-panel power: the getCmd15Pre header, then gate id, message type, key, three 0xFF bytes
     * and a checksum, prefixed with a length byte and sent as CAN_485_CUSTOM. switchDevicePower
     * passes the node id as innerAddress and the brand as eventType.
     */
    private byte[] getControlAllCan485Power(int hostId, int innerAddress, int deviceType, int eventType, boolean isSwitchOn) {
        byte[] endData = getCmd15Pre(hostId, innerAddress, deviceType, eventType);

        int msgType = -1;
        int key = -1;
        // Message type by device type: 1 gives 0x31, 2 gives 0x71, 3 gives 0x81. Other types keep
        // -1 for both values, which are sent as 0xFF bytes.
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

        // The checksum is the low byte of the sum. Example: with a gate id of G, type 1 switched
        // on gives G + 0x31 + 0x01 + 0x2FD, and only the low 8 bits are sent.
        int checkSum = CanDeviceConstants.CANBEE_GATE_ID + msgType + key + 0xFF + 0xFF + 0xFF;
        endData = SendDataUtils.addBytes(endData, new byte[]{(byte) CanDeviceConstants.CANBEE_GATE_ID, (byte) msgType, (byte) key, (byte) 0xFF, (byte) 0X000000FF, (byte) 0X000000FF, (byte) checkSum});
        // The length byte counts the bytes after it.
        endData = SendDataUtils.addBytes(new byte[]{(byte) endData.length}, endData);
        return SendDataUtils.allData(SocketPackConstant.CAN_485_CUSTOM, endData);
    }

    /**
     * Header shared by the 485 power commands: host id, current gateway id (-1 when none is
     * stored), then address, 0, device type and event type.
     */
    private byte[] getCmd15Pre(int hostId, int innerAddress, int deviceType, int eventType) {
        byte[] endData = SendDataUtils.intToBytes(hostId);
        endData = SendDataUtils.addBytes(endData, SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1)));
        endData = SendDataUtils.addBytes(endData, new byte[]{(byte) innerAddress, (byte) 0x00, (byte) deviceType, (byte) eventType});
        return endData;
    }

    /**
     * Single-unit power: header, then the power command for one (key, value) address pair,
     * prefixed with a length byte. switchDevicePower passes the unit's outer and inner address as
     * key and value.
     */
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
     * Picks the power command builder by device type. 0 uses CloundControlConstants without
     * addresses; 1, 2 and 3 use AirConditionControlConstants, NewRiskControlConstants and
     * UnderFloorControlConstants with the CanBee gate id and the address list. Any other type
     * gives null.
     */
    private byte[] getPowerSwitchData(int deviceType, List<Pair<Byte, Byte>> data, boolean isOpen) {
        byte[] cmdData = null;
        switch (deviceType) {
            case 0:
                cmdData = CloundControlConstants.getPowerSwitch(isOpen);
                break;
            case 1:
                cmdData = isOpen ? AirConditionControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, data) : AirConditionControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, data);
                break;
            case 2:
                cmdData = isOpen ? NewRiskControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, data) : NewRiskControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, data);
                break;
            case 3:
                cmdData = isOpen ? UnderFloorControlConstants.getPowerOnCmd(CanDeviceConstants.CANBEE_GATE_ID, data) : UnderFloorControlConstants.getPowerOffCmd(CanDeviceConstants.CANBEE_GATE_ID, data);
                break;
        }

        return cmdData;
    }

    /**
     * Current tab index, or 0 before the pager exists.
     */
    @Override
    public int getHomePosition() {
        return mViewPagerNoScroll != null ? mViewPagerNoScroll.getCurrentItem() : 0;
    }

    /**
     * Only stored here; getHomeList reads it on the next load.
     */
    @Override
    public void switchTryMode(boolean isTry) {
        mTryMode = isTry;
    }

    /**
     * Checks whether a device may be deleted and opens the dialog. It returns at once for ZigBee
     * gateways, for CAN gateway hosts and for type-65 entries with a positive inner address. A
     * sub-device needs its gateway cached and online, a CAN device needs its online flag, and
     * cameras get no online check.
     */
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

        // Refuses a type-65 entry with a positive inner address.
        if (bean.getHostType() == 65 && bean.getInnerAddress() > 0 && bean.getInnerAddress() > 0) {
            LogUtil.d("空调室内机不能单独删除.");
            return;
        }

        mDeleteBean = bean;
        boolean isOffline = false;
        String tip = "设备不在线!";
        HmSubDeviceBean hmSubDeviceBean = mDeleteBean.getHmSubDeviceBean();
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

    /**
     * True when any cached list (CAN hosts, ZigBee sub-devices, gateways or cameras) holds an
     * entry.
     */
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

    /**
     * Dispatches socket packets by command (byte 8) and operate (byte 9); packets shorter than 10
     * bytes are ignored. Cases that read host ids or later bytes check a minimum length first.
     */
    @Override
    public void receivedSocketData(byte[] receiveData) {
        if (receiveData == null || receiveData.length < 10) {
            return;
        }
        byte command = receiveData[8];
        byte operate = receiveData[9];
        switch (command) {
            case (byte) 0xff:// 和Server 相关的一些系统操作。
                switch (operate) {
                    // The server reset the host list. With a pending delete it goes on with the
                    // server-side host delete; otherwise it hides the loading view and refreshes.
                    case (byte) 0x04:
                    case (byte) 0x0A:
                        GreenDaoUtil.deleteCanDeviceList();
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
                        // Host id at offset 12; the cached row is deleted even when this activity
                        // is not on top.
                        int hostId = SendDataUtils.gethostId(receiveData, 12);
                        HostBean bean = GreenDaoUtil.getCanDevice(hostId);
                        if (bean != null) {
                            bean.delete();
                        }
                        if (BaseApp.getApp().getTopActivity() instanceof MainActivity) {
                            showTip("解绑成功!");
                            RefreshBean mRefreshBean = new RefreshBean(2, 0x01);
                            mRefreshBean.setHostBean(bean);
                            refreshData(mRefreshBean);
                            // Only the reply for the host being deleted clears mDeleteBean and the
                            // loading view.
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
                        // Flags a return from background so the next reload fetches the new
                        // device, then opens the room picker for the new host id read at offset
                        // 12.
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
                        // Settings reply: gateway id at 16, node at 20, status at 21, type at 23,
                        // brand at 24. Replies for other gateways, or for a node other than the
                        // query target, are ignored.
                        int netGate = SendDataUtils.gethostId(receiveData, 16);
                        if (netGate == SPHelper.getInt("currentGatewayId", -1)) {
                            byte nodeId = receiveData[20];
                            HostBean canDevice = GreenDaoUtil.getCanDeviceInfo(nodeId);
                            // A reply counts only while a property query is in progress for this node.
                            if (canDevice != null && mDeviceProperty != null && mDeviceProperty.getNodeId() == nodeId) {
                                byte status = receiveData[21];
                                // Any status other than 0x01 ends the query: the node's cached
                                // units are deleted and mDeviceProperty is cleared, without a
                                // refresh.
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
                                // A type or brand that differs from the cached units means the
                                // panel was reconfigured, so its cached units are deleted.
                                if (properties != null && properties.size() > 0) {// 根据设备型号来区分。
                                    CanBee485DeviceProperty p = properties.get(0);
                                    if (p.getDeviceType() != withDeviceType || p.getDeviceBrand() != deviceBrand) {
                                        deviceConfigChanged = true;
                                        for (CanBee485DeviceProperty property : properties) {
                                            property.delete();
                                        }
                                    }
                                }

                                // A reconfigured panel goes to stage 2 with the new type and
                                // brand. An unchanged panel goes to stage 2 only while the
                                // settings timeout is still pending; otherwise nothing more is
                                // sent.
                                if (deviceConfigChanged) {// 子设备发生改变。
                                    LogUtil.d("Can485面板设备配置发生改变.");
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
                    // CAN light change: posts message 20 unless one is already pending.
                    case (byte) 0x72:
                        if (mHandler != null) {
                            if (!mHandler.hasMessages(20)) {
                                mHandler.sendEmptyMessage(20);
                            }
                        }
                        break;
                    case (byte) 0x77:
                        // Counts only when byte 21 is 0x12.
                        if (receiveData.length > 21 && receiveData[21] == 0x12) {
                            if (mHandler != null) {
                                if (!mHandler.hasMessages(20)) {
                                    mHandler.sendEmptyMessage(20);
                                }
                            }
                        }
                        break;
                    // CanBee-485 reply. Byte 24 is the gate id, and bytes 25 and 26 pick the kind:
                    // 0x50 with 0x02 is the online list, 0x50 with 0xFF or 0x0F is unit status.
                    // Byte 10 is the frame count and byte 6 the frame index, and a packet is
                    // complete when they are equal. Frames with bytes 21 to 23 all zero go to the
                    // last branch.
                    case (byte) 0x76:
                        if (receiveData.length < 27) {
                            break;
                        }
                        netGate = SendDataUtils.gethostId(receiveData, 16);
                        if (netGate == SPHelper.getInt("currentGatewayId", -1)) {
                            byte nodeId = receiveData[20];
                            LogUtil.d("receiveData[26]=" + receiveData[26]);
                            if (receiveData[24] == CanDeviceConstants.CANBEE_GATE_ID && receiveData[25] == (byte) 0x50 && receiveData[26] == 0x02) {
                                //小程序单独查询设备信息。
                                if (mDeviceProperty != null && mDeviceProperty.getNodeId() == nodeId && mHandler.hasMessages(28)) {
                                    // Accepted only while stage 2 for this node is waiting;
                                    // removing 28 stops its timeout.
                                    mHandler.removeMessages(28);
                                    // A single-frame list is parsed and stage 3 starts. Otherwise
                                    // the first frame is kept, the 10 s timeout rearmed, and the
                                    // rest awaited.
                                    if (receiveData[6] == receiveData[10]) {
                                        //处理收到的数据包。
                                        processInfoFromOnlineProperty(receiveData);
                                        mCmdBuffer = null;
                                        queryDeviceProperty(mDeviceProperty);
                                    } else {
                                        mHandler.sendEmptyMessageDelayed(28, 10 * 1000);
                                        mCmdBuffer = receiveData;
                                    }
                                }
                            } else if (receiveData[24] == CanDeviceConstants.CANBEE_GATE_ID && receiveData[25] == (byte) 0x50 && (receiveData[26] == (byte) 0xFF || receiveData[26] == 0x0F)) {
                                //查询单个设备状态数据包。
                                if (receiveData[10] == receiveData[6]) {
                                    // Complete status: parse it, end the query when stage 3 for
                                    // this node is waiting, and restart the 30 s poll.
                                    processInfoFromStatus(receiveData);
                                    mCmdBuffer = null;
                                    if (mDeviceProperty != null && mHandler.hasMessages(30)) {
                                        if (mDeviceProperty.getNodeId() == nodeId) {
                                            mHandler.removeMessages(30);
                                            mDeviceProperty = null;
                                            LogUtil.d("主动查询中央空调配置参数结束.");
                                        }
                                    }

                                    mHandler.removeMessages(31);
                                    mHandler.sendEmptyMessageDelayed(31, 30 * 1000);
                                } else {
                                    // First of several frames: rearm the stage-3 timeout and keep
                                    // the frame.
                                    if (mDeviceProperty != null && mHandler.hasMessages(30)) {
                                        if (mDeviceProperty.getNodeId() == nodeId) {
                                            mHandler.removeMessages(30);
                                            mHandler.sendEmptyMessageDelayed(30, 10 * 1000);
                                        }
                                    }
                                    mCmdBuffer = receiveData;
                                }
                            } else if (receiveData[23] == 0x00 && receiveData[22] == 0x00 && receiveData[21] == 0x00) {
                                // Count and index both 1 mean a one-frame control reply. Otherwise
                                // the frame is appended when the buffer has the same count and
                                // node and this frame is the next index; its payload from byte 24
                                // on is added and the buffer's index byte updated. Example: count
                                // 2, frame 1 buffered with index 1, frame 2 appended, index
                                // becomes 2, which equals the count, so the buffer is parsed as
                                // one packet.
                                byte count = receiveData[10];
                                byte index = receiveData[6];
                                if (count == 1 && index == 1) {
                                    //单个设备状态查询回复
                                    LogUtil.d("单个设备查询返回或者设备控制返回.");
                                    updateAirconditionBeanState(receiveData);
                                } else if (mCmdBuffer != null && mCmdBuffer.length > 20 && mCmdBuffer[10] == count && mCmdBuffer[20] == receiveData[20] && (index == mCmdBuffer[6] + 1)) {
                                    int sourceLength = receiveData.length;
                                    byte[] sub = new byte[sourceLength - 24];
                                    for (int i = 24; i < sourceLength; i++) {
                                        sub[i - 24] = receiveData[i];
                                    }
                                    mCmdBuffer = SendDataUtils.addBytes(mCmdBuffer, sub);
                                    mCmdBuffer[6] = (byte) index;
                                    // Buffer complete: handled as the same two kinds as a
                                    // single-frame packet.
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
                                        // Still incomplete: rearm the stage-3 timeout.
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
    /**
     * Dismisses only while the dialog is showing.
     */
    private void hideDeleteDialog() {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            mDeleteDialog.dismiss();
        }
    }


    //删can网网关
    private void deleteCanGate() {
        // Deletes the host in mDeleteBean on the server, so mDeleteBean must be set. On success it
        // clears the cached host list and refreshes; mDeleteBean is left as it is.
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
        // Delete confirmation dialog; its buttons go to onClick, and its labels are kept in fields
        // for showDeleteDialog to fill.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_delete_device, null);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button bind = (Button) contentView.findViewById(R.id.btn_delete);
        cancel.setOnClickListener(this);
        bind.setOnClickListener(this);
        mTvTypeName = (TextView) contentView.findViewById(R.id.tv_device_type);
        mTvRoomName = (TextView) contentView.findViewById(R.id.tv_room_name);
        mTvDeviceName = (TextView) contentView.findViewById(R.id.tv_device_name);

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
        // Fills and shows the delete dialog for mDeleteBean. The type label depends on the kind of
        // device: ZigBee gateway, sub-device (the name defaults to type name plus index), camera,
        // or CAN host by host type. Nothing is shown when name or type stays empty, as for a host
        // type none of the cases lists.
        if (mDeleteBean == null) {
            return;
        }
        String name = null;
        String room = null;
        String type = null;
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

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) {
            return;
        }
        if (TextUtils.isEmpty(room)) {
            room = "未知";
        }
        // Rebuilt when the dialog or any of its labels is missing.
        if (mDeleteDialog == null ||
                mTvTypeName == null ||
                mTvRoomName == null ||
                mTvDeviceName == null) {
            mDeleteDialog = getDeleteDialog();
        }
        mTvTypeName.setText(type);
        mTvRoomName.setText(room);
        mTvDeviceName.setText(name);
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
        // Wired gateway delete packet: the header bytes from the caller and the body from
        // getDeleteGateLengthAndData.
        byte[] lengthAndData = getDeleteGateLengthAndData();
        return SendDataUtils.allData(hostId, lengthAndData);
    }

    /**
     * Body: a length field, then a zero control value, the current gateway id (0 when none is
     * stored) and two zero fields.
     */
    private byte[] getDeleteGateLengthAndData() {
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        byte[] controlBytes = SendDataUtils.intToBytes(0);
        byte[] gatewayIdBytes = SendDataUtils.intToBytes(gatewayId);
        byte[] flag1Bytes = SendDataUtils.length2byteArray(0);
        byte[] flag2Bytes = SendDataUtils.length2byteArray(0);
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

    /**
     * Password prompt before deletion. The dialog stays open on a wrong entry, and deletion runs
     * only when the input equals the saved login password.
     */
    private AlertDialogNotice getVerifyDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(this).builder(-1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setShowEditText(true);
        dialog.setEditTextHint("请输入登录密码");
        dialog.setClickDismiss(false);
        dialog.setNegativeButton("取消", v -> hideVerifyDialog());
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
        // Applies a control reply to the cached units of the node at byte 20, when the host id at
        // 16 is the current gateway and byte 24 is the gate id. Byte 25 is the operation (49
        // power, 50 set temperature, 51 mode, 52 speed, going by the setters), byte 26 the value,
        // byte 27 a flag or unit count, and address pairs start at byte 28. It ends with a refresh
        // when units are cached.
        if (msgBytes == null || msgBytes.length < 30) {
            return;
        }
        int hostId = SendDataUtils.gethostId(msgBytes, 16);
        byte nodeId = msgBytes[20];
        int currentGatewayId = SPHelper.getInt("currentGatewayId", -1);
        if (currentGatewayId == hostId && msgBytes[24] == CanDeviceConstants.CANBEE_GATE_ID) {
            List<CanBee485DeviceProperty> beanList = GreenDaoUtil.getCan485ChildDeviceList(nodeId);
            if (beanList != null && beanList.size() > 0) {
                byte FlagOrDeviceNumber = msgBytes[27];
                byte operationType = msgBytes[25];
                byte value = msgBytes[26];
                // Bytes 27 to 29 all 0xFF: the value applies to every unit.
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
                    // Bytes 28 and 29 are 0xFF but 27 is not: the units are not listed, so a full
                    // status query is sent instead.
                    sendCustomCmd(
                            bean.getHostId(),
                            bean.getNodeId(),
                            bean.getDeviceType(),
                            bean.getDeviceBrand(),
                            AirConditionControlConstants.QUERY_STATUS_CUSTOM);
                } else {
                    // Listed units: byte 27 is the count, and pair i sits at 28 + 2i. Example: a
                    // count of 2 reads pairs at 28–29 and 30–31. Matching units take the value and
                    // lose their pending control entry.
                    LogUtil.d("指定某些设备控制返回.");
                    //指定某些设备控制返回,移除控制队列
                    switch (operationType) {
                        case 49:
                            for (CanBee485DeviceProperty bean : beanList) {
                                for (int i = 0; i < FlagOrDeviceNumber; i++) {
                                    int index = i * 2;
                                    // Stops when a pair would run past the end of the packet.
                                    if (28 + index + 1 >= msgBytes.length) {
                                        break;
                                    }
                                    byte outerByte = msgBytes[28 + index];
                                    if (outerByte == bean.getOuterAddress() &&
                                            msgBytes[28 + index + 1] == bean.getInnerAddress()) {
                                        bean.setPowerOn(value == 0x01);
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

    /**
     * Rebuilds the unit table of mDeviceProperty's node from the online list. Byte 27 is the
     * count, and unit i uses bytes 28 + 3i (outer), +1 (inner) and +2 (state). For types 0 to 3 a
     * state of 1 sets powerOn; for other types only a state byte of 0xFF, which equals -1, does.
     * Old rows are deleted even when nothing was parsed, and a count above 127 reads as negative
     * and parses nothing.
     */
    private void processInfoFromOnlineProperty(byte[] msgBytes) {
        if (msgBytes == null || msgBytes.length <= 0 || mDeviceProperty == null) {
            return;
        }
        byte flag = msgBytes[27];
        int onOrOnline = -1;
        int type = mDeviceProperty.getDeviceType();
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
            // Stops at the last complete triple. Example: a count of 2 reads units at 28–30 and
            // 31–33.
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
        GreenDaoUtil.deleteCan485ChildDevice(mDeviceProperty.getNodeId());
        if (childDeviceRealList.size() > 0) {
            GreenDaoUtil.insertCan485ChildDeviceList(childDeviceRealList);
            refreshData(new RefreshBean(4));
        }
    }

    //处理查询设备 当前状态的信息
    private void processInfoFromStatus(byte[] msgBytes) {

        // Updates cached units of the node at byte 20 from a status list. Byte 27 is the count,
        // and each unit takes 10 bytes from byte 28: outer, inner, power, set temperature, mode,
        // speed, room temperature and error code; the last two bytes of each block are not read.
        // Units are matched by address pair, and unknown pairs are skipped.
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
            // The packet must reach the error byte of the last unit: (count - 1) * 10 + 35 <
            // length. Example: a count of 3 needs at least 56 bytes.
            if ((dataCount - 1) * 10 + 35 < msgBytes.length) {
                for (int i = 0; i < dataCount; i++) {//遍历每一组设备的状态
                    byte outerAddress = msgBytes[28 + i * 10 + 0];
                    byte innerAddress = msgBytes[28 + i * 10 + 1];
                    boolean isPowerOn = msgBytes[28 + i * 10 + 2] == onOrOnline;
                    byte temp = msgBytes[28 + i * 10 + 3];
                    byte mode = msgBytes[28 + i * 10 + 4];
                    byte speed = msgBytes[28 + i * 10 + 5];
                    byte roomTemp = msgBytes[28 + i * 10 + 6];
                    byte errorCode = msgBytes[28 + i * 10 + 7];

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
                // Type 1 also tells an open air-conditioning screen to redraw.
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

    /**
     * Lets other classes post into this activity's message loop.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Completion installs the downloaded file at once; the click branch installs the last
     * completed download. The filter in registerDownloadReceiver lists only
     * ACTION_DOWNLOAD_COMPLETE.
     */
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    LogUtil.d("新的安装包下载完成,准备安装");
                    mDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    Uri uri = downloadManager.getUriForDownloadedFile(mDownloadId);
                    if (uri != null) {
                        installApk(uri);
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    LogUtil.d("用户点击了Notification安装APK");
                    if (mDownloadId > -1) {
                        Uri uri1 = downloadManager.getUriForDownloadedFile(mDownloadId);
                        if (uri1 != null) {
                            unregisterDownloadReceiver();
                            installApk(uri1);
                        }
                    }
                    break;
            }
        }

        /**
         * Starts the system installer when some activity handles the intent, granting it read
         * access to the URI; otherwise shows a tip.
         */
        private void installApk(Uri uri) {
            if (uri == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfos != null && resolveInfos.size() > 0) {
                startActivity(intent);
            } else {
                showTip("没有发现APK安装程序!");
            }
        }
    }

    /**
     * Routes the deletion by kind: ZigBee gateway, camera and CAN gateways through HTTP,
     * sub-devices through MQTT, the wired gateway and other CAN devices through socket packets.
     * Panels and unknown host types are not deleted.
     */
    private void deleteDeviceAction() {
        if (mDeleteBean == null) {
            return;
        }
        if (mDeleteBean.getZigbeeGateInfo() != null) {
            deleteZigBeeGate();
        } else if (mDeleteBean.getHmSubDeviceBean() != null) {
            deleteZigBeeSub();
        } else if (mDeleteBean.getEzDeviceInfo() != null) {
            deleteCamera();
        } else {
            //如果是普通的CAN类型设备
            CanDeviceTypeEnum typeEnum = DeviceLogicUtils.getCanDeviceTypeEnum(mDeleteBean.getHostType());
            if (typeEnum == null || typeEnum == CanDeviceTypeEnum.PANEL) {
                return;
            }
            if (typeEnum == CanDeviceTypeEnum.GATEWAY || typeEnum == CanDeviceTypeEnum.DEFAULT_GATEWAY) {
                //如果是网关
                showLoading(R.string.can_device_delete_please_wait);
                deleteCanGate();
            } else if (typeEnum == CanDeviceTypeEnum.WIRED_GATEWAY) {
                //如果是有线网关
                showLoading(R.string.can_device_delete_please_wait);
                MySocket.getInstance(mHandler).sendData(getDeleteGateData(SocketPackConstant.DELETE_WIRED_GATEWAY));
            } else {
                //其他普通设备
                deleteCan();
            }
        }
    }

    private void hideVerifyDialog() {
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Created once; the input is cleared each time it is shown.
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
     * Needs a connected socket. A later reply under command 0xFF with operate 0x07 deletes the
     * cached host and clears mDeleteBean when its host id matches.
     */
    private void deleteCan() {
        if (mDeleteBean == null) {
            return;
        }
        if (MySocket.getInstance(mHandler).isConnect()) {
            showLoading(R.string.delete_device_please_wait);
            MySocket.getInstance(mHandler).sendData(getDeleteCanData());
        } else {
            showTip(R.string.device_offline);
        }
    }

    private byte[] getDeleteCanData() {
        return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, getCanDataLengthAndData());
    }

    /**
     * Body: a length field, host id, gateway id, then the node id encoded with length2byteArray.
     */
    private byte[] getCanDataLengthAndData() {
        byte[] hostId = SendDataUtils.intToBytes(mDeleteBean.getHostId());
        byte[] gateWayId = SendDataUtils.intToBytes(mDeleteBean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(mDeleteBean.getNodeId());
        byte[] length = SendDataUtils.length2byteArray(hostId.length + gateWayId.length + nodeId.length);
        length = SendDataUtils.addBytes(length, hostId);
        length = SendDataUtils.addBytes(length, gateWayId);
        length = SendDataUtils.addBytes(length, nodeId);
        return length;
    }

    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.titlebar_main;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    /**
     * Loads cameras for the sub-account. In the background it clears the camera cache, switches
     * EZOpenSDK to the sub token and reads page 0 with up to 20 devices; errors 10002 and 400902
     * clear both stored tokens so the next load requests new ones. On the main thread it restores
     * the main token, sorts the result, and continues to getZigBeeList whether or not the read
     * succeeded.
     */
    private class getCamerasInfoListTask extends AsyncTask<Void, Void, List<EZDeviceInfo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LogUtil.d("开始获取萤石摄像头");
        }

        @Override
        protected List<EZDeviceInfo> doInBackground(Void... params) {
            GreenDaoUtil.deleteAllCamera();
            try {
                BaseApp.getOpenSDK().setAccessToken(SPHelper.getString("ez_access_sub_token", ""));
                return BaseApp.getOpenSDK().getDeviceList(0, 20);
            } catch (BaseException e) {
                if (e.getErrorCode() == 10002 || e.getErrorInfo().errorCode == 400902) {
                    SPHelper.putString("ez_access_token", null);
                    SPHelper.putString("ez_access_sub_token", null);
                    MainActivity.this.showTip("摄像头Token非法或者过期,请重新刷新!");
                    MainActivity.this.showTip("摄像头Token非法或者过期,请重新刷新!");
                } else {
                    MainActivity.this.showTip(e.getErrorInfo().description);
                }
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<EZDeviceInfo> result) {
            super.onPostExecute(result);
            try {
                // Restores the main token in the SDK for use outside this task.
                BaseApp.getOpenSDK().setAccessToken(SPHelper.getString("ez_access_token", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == mCameraNoInfo) {
                mCameraNoInfo = new ArrayList<>();
            } else {
                mCameraNoInfo.clear();
            }
            if (result != null && result.size() > 0) {
                Iterator<EZDeviceInfo> iterator = result.iterator();
                List<ValidateCodeBean2> vcList = GreenDaoUtil.getAllValidateCodeBeanList();
                List<HomeListBean> homeList = null;
                HomeBean homeBean = GreenDaoUtil.getHomeList();
                if (homeBean != null) {
                    homeList = homeBean.getHomeList();
                }
                int currentHomeId = SPHelper.getInt("currentHomeId", -1);
                while (iterator.hasNext()) {
                    EZDeviceInfo info = iterator.next();
                    if (info == null) {
                        iterator.remove();
                    } else {
                        ValidateCodeBean2 vcInfo = getCameraInfo(vcList, info.getDeviceSerial());
                        // Binding found: cameras of the current home are cached with room id and
                        // name, cameras of another home in the list are skipped, and cameras bound
                        // to a home not in the list count as unbound.
                        if (vcInfo != null) {
                            //属于当前家庭的摄像头
                            if (!TextUtils.isEmpty(vcInfo.getHomeId()) && vcInfo.getHomeId().contentEquals(String.valueOf(currentHomeId))) {
                                EZCameraBean info1 = new EZCameraBean(info);
                                info1.setHomeId(currentHomeId);
                                try {
                                    // A non-numeric room id leaves the room unset.
                                    info1.setRoomId(Integer.parseInt(vcInfo.getRoomId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                List<RoomBean> currentRoomList = GreenDaoUtil.getCurrentRoomList();
                                if (currentRoomList != null && currentRoomList.size() > 0) {
                                    for (RoomBean bean : currentRoomList) {
                                        if (bean == null) {
                                            continue;
                                        }
                                        if (bean.getRoomId() == info1.getRoomId()) {
                                            info1.setRoomName(bean.getRoomName());
                                            break;
                                        }
                                    }
                                }
                                GreenDaoUtil.deleteCameraBySerial(info1.getDeviceSerial());
                                BaseApp.getApp().getDaoSession().getEZCameraBeanDao().insertOrReplace(info1);
                            } else {
                                boolean containInMap = false;
                                if (homeList != null && homeList.size() > 0) {
                                    for (HomeListBean homeBean1 : homeList) {
                                        if (homeBean1 == null) {
                                            continue;
                                        }
                                        if (String.valueOf(homeBean1.getHomeId()).contentEquals(vcInfo.getHomeId())) {
                                            containInMap = true;
                                            break;
                                        }
                                    }
                                }
                                if (!containInMap) {
                                    mCameraNoInfo.add(info);
                                }
                            }
                        } else {
                            // No binding at all: the camera counts as unbound.
                            mCameraNoInfo.add(info);
                        }
                    }
                }
            }
            // Next stage of the reload chain.
            getZigBeeList();
        }
    }

    @Override
    public void onMqttConnectLost() {

    }

    @Override
    public void onMqttConnectFailed() {

    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo info) {

    }

    @Override
    public void forceRefreshUi() {

    }

    @Override
    public void onDeviceBasiInfo(String gate_mac, DeviceBasicInfo info, int code) {

    }

    @Override
    public void onNewSubDeviceAdd(String gate_mac, AddSubBean addSubBean) {

    }

    @Override
    public void onGwlightonoff(String gate_mac, int subIndex, int onoffStatus) {

    }

    @Override
    public void onGwlightlevel(String gate_mac, int subIndex, int level) {

    }

    @Override
    public void onBetimer(String gate_mac, int onoffEndTimer) {

    }

    @Override
    public void onSoundlevel(String gate_mac, int level) {

    }

    @Override
    public void onAlarmlevel(String gate_mac, int level) {

    }

    @Override
    public void onLgtimer(String gate_mac, int level, int lgEndTimer) {

    }

    @Override
    public void onSubControlBack(String gate_mac, String subMac, int subType) {

    }

    @Override
    public void onNetworkSetting(String gate_mac, String configsn, String netmask, String gateway, String dns1, String dns2, String status, int networkCode) {

    }

    @Override
    public void onGwlanguage(String gate_mac, String language) {

    }

    /**
     * Deletes the gateway on the server. On success it removes the cached gateway row and every
     * cached sub-device, extended record and status row under its MAC, then refreshes.
     */
    private void deleteZigBeeGate() {
        Map<String, Object> map = new HashMap<>();
        map.put("mac", DeviceLogicUtils.addColon(mDeleteBean.getZigbeeGateInfo().getMac()));
        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_device.php", map, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String result) {
                MainActivity.this.showTip("解绑成功");
                GreenDaoUtil.deleteZigBeeGateInfoByMac(mDeleteBean.getZigbeeGateInfo().getMac());
                List<HmSubDeviceBean> hmSubList = GreenDaoUtil.getHmSubDeviceListByGateMac(mDeleteBean.getZigbeeGateInfo().getMac());
                if (hmSubList != null && hmSubList.size() > 0) {
                    for (HmSubDeviceBean bean : hmSubList) {
                        if (bean != null) {
                            bean.delete();
                        }
                    }
                }
                List<ExtendSubDeviceBean> extendSubList = GreenDaoUtil.getExtendSubDeviceInfoListByGateMac(mDeleteBean.getZigbeeGateInfo().getMac());
                if (extendSubList != null && extendSubList.size() > 0) {
                    for (ExtendSubDeviceBean bean : extendSubList) {
                        if (bean != null) {
                            bean.delete();
                        }
                    }
                }
                List<ZigBeeStatusBean> zigBeeStatusBeanList = GreenDaoUtil.getZigBeeStatusList(mDeleteBean.getZigbeeGateInfo().getMac());
                if (zigBeeStatusBeanList != null && zigBeeStatusBeanList.size() > 0) {
                    for (ZigBeeStatusBean bean : zigBeeStatusBeanList) {
                        if (bean != null) {
                            bean.delete();
                        }
                    }
                }
                MainActivity.this.refreshData(new RefreshBean(4));
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }
        });
    }

    /**
     * Sends the delete command for the sub-device over MQTT with the gateway's AES key; local and
     * server cleanup follow in onDeleteSubDevice when the gateway confirms.
     */
    private void deleteZigBeeSub() {
        if (mDeleteBean == null) {
            return;
        }
        String temp = HmAgent.getInstance()
                .deleteSubDevice(MqttHelper.getInstance()
                                .getGateAesKey(mDeleteBean.getHmSubDeviceBean().getGateMac())
                        , UsefullUtill.mgetSN()
                        , mDeleteBean.getHmSubDeviceBean().getIndex());
        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mDeleteBean.getHmSubDeviceBean().getGateMac(), temp);
    }

    /**
     * Deletes through the camera cloud API with the main token. On success it removes the cached
     * camera, refreshes with the removed camera and clears mDeleteBean.
     */
    private void deleteCamera() {
        if (mDeleteBean != null) {
            if (mDeleteBean.getEzDeviceInfo() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("accessToken", SPHelper.getString("ez_access_token", null));
                map.put("deviceSerial", mDeleteBean.getEzDeviceInfo().getDeviceSerial());
                NetUtil.postRequest("https://open.ys7.com/api/lapp/device/delete", map, new EzHttpRequestListener<String>
                        (this) {
                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    @Override
                    public void response(String result) {
                        MainActivity.this.showTip("解绑成功!");
                        MainActivity.this.hideLoading();
                        GreenDaoUtil.deleteCameraBySerial(mDeleteBean.getEzDeviceInfo().getDeviceSerial());
                        RefreshBean refreshBean = new RefreshBean(2, 4);
                        refreshBean.setCamera(mDeleteBean.getEzDeviceInfo());
                        MainActivity.this.refreshData(refreshBean);
                        mDeleteBean = null;
                    }
                });
            }
        }
    }

    private void checkVersion() {

    }

    // command pairs that require password verification
    private boolean needValid(byte command1, byte command2) {
        // validateCode forwards these two command pairs only when their gateway id is the current
        // one.
        return (command1 == 0x11 && command2 == 0x0a)
                || (command1 == 0x11 && command2 == 0x72);
    }


}
