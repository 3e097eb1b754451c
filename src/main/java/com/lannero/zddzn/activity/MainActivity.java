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

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack, HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener, SocketInterface, DeviceAlarmCallback {

    @BindView(R.id.main_viewpager)
    ViewPagerNoScroll mViewPagerNoScroll;
    @BindView(R.id.main_tablayout)
    CommonTabLayout mCommonTabLayout;

    private ViewPagerStateAdapter mPageAdapter;
    private ArrayList<CustomTabEntity> mTabEntity;
    private ArrayList<Fragment> mFragmentList;
    private ArrayList<EZDeviceInfo> mCameraNoInfo;

    private TextView mTvDeviceName, mTvTypeName, mTvRoomName;

    private DownloadReceiver mDownloadReceiver;
    private static final int RESULT_CAMERA_SELECT_HOME = 101;
    private ViewHolderTitle mViewHolderTitle;
    private long mDownloadId = -1;
    private boolean
            mTryMode = false;
    private String[] mTitles;
    private long exitTime = 0;
    private HomeReceiver mHomeReceiver;

    private AlertDialog mDeleteDialog;
    private HostBean mDeleteBean;
    private AlertDialogNotice mAlarmDialog, mVerifyDialog;

    private int mHeartTimeoutCount = 0;
    private static final int SDK_PERMISSION_REQUEST = 100;


    private byte[] mCmdBuffer;

    private int mGetAesKeyFailedCount;

    private boolean mCanSubscribeZigGateTopic = false;

    public static final int FAILED_SETTING = 1;
    public static final int FAILED_ONLINE = 2;
    public static final int FAILED_PROPERTY = 3;
    public static final int RETRY_COUNT = 3;
    private CanBee485DeviceProperty mDeviceProperty;
    private Map<String, List<WhiteStateBean>> mDoorMacList;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    LogUtil.d("Socket 重新连接");
                    // Reconnecting is skipped when the account is logged in elsewhere, so the two
                    // logins do not keep taking over from each other.
                    if (!BaseApp.getApp().isRepeatLogin()) {
                        LogUtil.d("heartTimeoutCount=" + mHeartTimeoutCount + "==开始重新连接");
                        MySocket.getInstance(mHandler).reConnect();
                    }
                    break;

                // Heartbeat tick, rescheduled every 60 s. Each tick sends a heartbeat and adds 1
                // to the count. If the count goes above 3 before replies bring it back down, the
                // socket reconnects instead. Example: the count is 1 after login. With no replies
                // it reaches 4 after three ticks, and the next tick reconnects, about four minutes
                // after login.
                case 10:
                    LogUtil.d("收到心跳包.");
                    // Drops any pending tick so that only one heartbeat chain runs at a time.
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

                case 3:
                    if (msg.obj instanceof byte[]) {
                        byte[] data = (byte[]) msg.obj;
                        validateCode(data);
                    }
                    break;

                // Connected. Reading starts before the login frame is sent, so the server's reply
                // is not missed. The login frame is built from uid, token and router MAC.
                case 0:
                    mHeartTimeoutCount = 0;
                    LogUtil.d("socket连接成功");
                    MySocket.getInstance(mHandler).receiveData();
                    byte[] dataLengthAndData = getDataLengthAndData();
                    byte[] allData = SendDataUtils.allData(SocketPackConstant.LOGIN_DATA, dataLengthAndData);
                    //向服务器发送认证数据
                    MySocket.getInstance(mHandler).sendData(allData);
                    // Counts the login exchange as one outstanding heartbeat, then starts the 60 s
                    // tick chain.
                    mHeartTimeoutCount = 1;
                    mHandler.sendEmptyMessageDelayed(10, 60000L);
                    BaseActivity activity = BaseApp.getApp().getTopActivity();
                    // Only the CAN network setup screens are told that the socket is up.
                    if(activity instanceof NormalConfigCanNetActivity || activity instanceof OneKeyConfigCanNetActivity){
                        sendBroadcast(new Intent("com.lannero.zddzn.socket.connect_success"));
                    }
                    break;

                case 1:
                    //连接出错
                    LogUtil.d("连接出错");
                    // A connection error is turned into a close event 2 s later, so reconnecting
                    // goes through the same path as a close.
                    mHandler.sendEmptyMessageDelayed(8, 2000L);
                    break;

                case 4:
                case 6:
                    LogUtil.d("Socket通信失败");
                    if (!BaseApp.getApp().isRepeatLogin()) {
                        MySocket.getInstance(mHandler).reConnect();
                    }
                    break;

                case 8:
                    LogUtil.d("Socket通信关闭");
                    mHandler.removeMessages(8);
                    LogUtil.d("repeatLogin=" + BaseApp.getApp().isRepeatLogin());
                    if (!BaseApp.getApp().isRepeatLogin()) {
                        LogUtil.d("与服务器返回连接关闭后。。。重新连接");
                        MySocket.getInstance(mHandler).reConnect();
                    }
                    break;

                case 20:
                    LogUtil.d("灯状态发生改变");
                    // Light changes are ignored while a load is running, so a refresh does not
                    // start on top of it.
                    if (loading()) return;
                    refreshData(new RefreshBean(3, 1));
                    break;

                case 23:
                    // Drops queued copies, so a burst of requests causes a single refresh.
                    removeMessages(23);
                    refreshData(new RefreshBean(4));
                    break;

                case 13:
                    getAESKey();
                    break;

                // Polls the first device of type 65 for the status of its 485 child units every 30
                // s. Polling stops once there is no such device or it has no children.
                case 31:
                    LogUtil.d("开始定时主动查询中央空调配置.");
                    removeMessages(31);
                    List<HostBean> devicess = GreenDaoUtil.getCanDeviceByType(65);
                    if (devicess != null && devicess.size() > 0) {
                        List<CanBee485DeviceProperty> deviceList = GreenDaoUtil.getCan485ChildDeviceList(devicess.get(0).getNodeId());
                        List<byte[]> cmdList = new ArrayList<>();
                        List<Pair<Byte, Byte>> pairs = null;
                        CanBee485DeviceProperty deviceProperty = null;
                        if (deviceList != null && deviceList.size() > 0) {
                            // Addresses are batched as (outer, inner) byte pairs. The first
                            // command takes indices 0 to 20, which is 21 pairs, and the remaining
                            // pairs go into a second command. Example: 30 children give a 21-pair
                            // command and then a 9-pair command.
                            for (int i = 0, size = deviceList.size(); i < size; i++) {
                                deviceProperty = deviceList.get(i);
                                if (i == 0) {
                                    pairs = new ArrayList<>();
                                }
                                pairs.add(new Pair<Byte, Byte>((byte) deviceProperty.getOuterAddress(), (byte) deviceProperty.getInnerAddress()));
                                if (i == 20) {
                                    cmdList.add(getCustomCmdByDeviceType(pairs, deviceProperty.getDeviceType()));
                                    pairs.clear();
                                }
                            }
                            if (pairs != null && pairs.size() > 0) {
                                // Brand, type and host come from the last child in the list. All
                                // children are taken to share them.
                                cmdList.add(getCustomCmdByDeviceType(pairs, deviceProperty.getDeviceType()));
                            }
                            if (cmdList.size() == 1) {
                                sendCustomCmd(deviceProperty.getHostId(), deviceProperty.getNodeId(), deviceProperty.getDeviceType(), deviceProperty.getDeviceBrand(), cmdList.get(0));
                            } else if (cmdList.size() == 2) {
                                sendCustomCmd(deviceProperty.getHostId(), deviceProperty.getNodeId(), deviceProperty.getDeviceType(), deviceProperty.getDeviceBrand(), cmdList.get(0));
                                final CanBee485DeviceProperty finalDeviceProperty = deviceProperty;
                                // The second batch is sent 10 s after the first, so the two
                                // queries do not overlap on the bus.
                                postDelayed(() -> sendCustomCmd(finalDeviceProperty.getHostId(), finalDeviceProperty.getNodeId(), finalDeviceProperty.getDeviceType(), finalDeviceProperty.getDeviceBrand(), cmdList.get(1)), 10000);
                            }

                            sendEmptyMessageDelayed(31, 30000);
                        }
                    }
                    break;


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
     * Builds a status query for the given device type: 0 cloud, 1 air conditioning, 2 new risk, 3
     * underfloor. It returns null for an empty pair list or an unknown type.
     */
    private byte[] getCustomCmdByDeviceType(List<Pair<Byte, Byte>> pairs, int deviceType) {
        if (pairs != null && pairs.size() != 0) {
            switch (deviceType) {
                case 0:
                    return (CloundControlConstants.QUERY_STATUS_CUSTOM);

                case 1:
                    return (AirConditionControlConstants.getQueryDeviceStatusCmd(pairs));

                case 3:
                    return (UnderFloorControlConstants.getAllState(CanDeviceConstants.CANBEE_GATE_ID, pairs));

                case 2:
                    return (NewRiskControlConstants.getQueryDeviceStatusCmd(pairs));
            }
        }
        return null;
    }

    /**
     * Retries the failed query step on mDeviceProperty and counts each attempt. Once the count
     * goes past RETRY_COUNT, the device is dropped. Periodic polling resumes unless it is already
     * queued, and the view is refreshed. Nothing happens when no device is being queried.
     */
    private void processQueryFailed(int typeFailed) {
        if (mDeviceProperty == null) return;
        if (mDeviceProperty.getRetryCount() > RETRY_COUNT) {
            mDeviceProperty = null;
            // The check stops a second polling chain from starting.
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
                default:
                    queryDeviceSetting(mDeviceProperty);
                    break;
            }
        }
    }


    /**
     * Dispatches one frame from the socket. A frame starting with 0xDD is a heartbeat reply and
     * only lowers the missed-heartbeat count. Any other frame is passed on to the app. When
     * needValid accepts bytes 8 and 9, the frame is passed on only if its host id, read from
     * offset 16, equals the saved currentGatewayId. This drops messages from other homes. The
     * method is synchronized, so frames are handled one at a time.
     */
    private synchronized void validateCode(byte[] response) {
        LogUtil.d("收到设备回复的数据:Response=" + SendDataUtils.byte2hex(response));
        if (response[0] != (byte) 0xDD) {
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
            // Each heartbeat reply cancels one increment made when a heartbeat was sent. The
            // counter therefore tracks heartbeats that got no answer.
            mHeartTimeoutCount--;
        }
    }


    /**
     * 设置socket,usr和token还有mac
     */
    private byte[] getDataLengthAndData() {
        String usr = SPHelper.getString("uid", "");
        String token = SPHelper.getString("token", "");
        String mac = WiFiUtils.getRouterMac();
        if (TextUtils.isEmpty(usr) || TextUtils.isEmpty(token) || TextUtils.isEmpty(mac))
            return null;

        byte[] usrLenToBytes = SendDataUtils.stringToAscii(usr);
        byte[] tokenToBytes = SendDataUtils.stringToAscii(token);
        byte[] macToBytes = WiFiUtils.getMacBytes(mac);
        int length = (usrLenToBytes == null ? 0 : usrLenToBytes.length) + (tokenToBytes == null ? 0 : tokenToBytes.length) + (macToBytes == null ? 0 : macToBytes.length);

        byte[] lenToBytes = SendDataUtils.length2byteArray(length);

        byte[] temp = SendDataUtils.addBytes(lenToBytes, usrLenToBytes);

        temp = SendDataUtils.addBytes(temp, tokenToBytes);

        return SendDataUtils.addBytes(temp, macToBytes);
    }

    @Override
    protected void initData() {
        //初始化相关数据
        init();
        //设置监听器
        setListener();
        //初始化标题
        mViewHolderTitle = new ViewHolderTitle(this, getTitleBar());
        // Registers this activity for all MQTT callback kinds before the socket starts, so no
        // early events are lost.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        MqttHelper.getInstance().addHmZigbeeGateCallbacks(this);
        MqttHelper.getInstance().addMqttStateCallbacks(this);
        MqttHelper.getInstance().addDeviceAlarmCallbacks(this);

        startSocket();

        String localPhone = SPHelper.getString("phone", null);
        if (!TextUtils.isEmpty(localPhone)) {
            initXinGe(localPhone);
        }

        // Resets the stored ZigBee gateway key state at every start.
        GreenDaoUtil.switchZigBeeGateKeyStatus(false);
    }


    //复制图片到内存并加入数据库
    private void copySceneImageToPhone() {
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
        if (hasInitApp) {
            LogUtil.d("App已经初始化");
            return;
        }
        // Clears the table, so a failed earlier copy leaves no stale row.
        BaseApp.getApp().getDaoSession().getAppInfoDao().deleteAll();

        LogUtil.d("开始复制图片");
        String directory = Environment.getExternalStorageDirectory().getAbsolutePath();
        File saveFolder = new File(directory);
        LogUtil.d(directory);
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }
        if (saveFolder.exists()) {

            String[] images = new String[]{};
            try {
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
                    // Skips empty entries and bare separator entries from the asset listing.
                    if (TextUtils.isEmpty(name) || name.contentEquals(File.separator)) {
                        continue;
                    }
                    File imageFile = new File(directory + File.separator + name);
                    // Any existing file is replaced, so each start writes a fresh copy of the
                    // asset.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    try {
                        if (imageFile.createNewFile()) {
                            out = new FileOutputStream(imageFile);
                            inputStream = getAssets().open("images" + File.separator + name);
                            while ((length = inputStream.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                            // Also adds the image to the gallery under the scene description.
                            MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), name, "qfish_scene_bg");
                        }
                    } catch (IOException e) {
                        isCopySuccess = false;
                        e.printStackTrace();
                    } finally {
                        // The streams are closed for each file, even when copying that file fails.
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
                // The init flag is stored only if every file was copied without an IOException, so
                // a failed run is retried on the next start.
                if (isCopySuccess)
                    BaseApp.getApp().getDaoSession().getAppInfoDao().insert(new AppInfo(true));
            }
        } else {
            LogUtil.d("图片文件夹创建失败!");
        }
    }

    /**
     * Marks the app as returning from the background and clears the saved screen-off time.
     */
    private class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");
        }
    }

}
