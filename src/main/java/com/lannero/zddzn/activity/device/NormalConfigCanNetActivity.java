/*
 * Sends a new gateway its Wi-Fi credentials and server settings over UDP, then waits for it to
 * join the network. Once location permission is granted and the phone is on the device's access
 * point, message 15 shows a progress dialog and starts a background thread that sends the config
 * datagram and blocks for a reply. A reply posts message 16, which stores the MAC bytes and
 * switches the dialog to type 2. When the phone moves to another network, the app socket
 * reconnects, and check packets carrying those MACs go out. When receivedSocketData sees the
 * success frame, the screen opens RoomManageActivity and finishes. Sockets, packets, mMacs and the
 * success flag are shared by the send thread and the main thread.
 */
package com.lannero.zddzn.activity.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.constant.IConstant;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.dialog.CustomTimingProgressDialog;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class NormalConfigCanNetActivity extends BaseActivity implements View.OnClickListener, SocketInterface,
        CustomTimingProgressDialog.CustomTimingProgressDialogCallBack {

    /**
     * Request code that onRequestPermissionsResult matches to find the location permission request
     * made in onStart.
     */
    private static final int PERMISSION_CODE = 100;
    /**
     * Intent extra keys that the starting screen must fill. initData finishes the screen when the
     * name is empty, or when a non-empty password is shorter than 8 characters.
     */
    public static final String WIFI_NAME = "wifi_name";
    public static final String WIFI_PASSWORD = "wifi_password";

    private String mWifiName = null;
    private String mWifiPassword = null;
    private NetworkBroadcastReceiver mNetworkBroadcastReceiver;
    /**
     * mSocket sends the config datagram, and mRSocket listens on the local port given to sendMsg.
     * Both are created lazily in sendMsg and nulled by closeSocket.
     */
    private DatagramSocket mSocket;
    private DatagramSocket mRSocket;
    /**
     * Counts dialog ticks while the dialog is of type 2, and is reset to 0 after every fifth tick.
     */
    private int mTickCount = 0;

    /**
     * 发送数据包
     */
    private DatagramPacket mDataPacket;
    /**
     * 接收数据包
     */
    private DatagramPacket mRDataPacket;
    /**
     * 控制进度弹窗
     */
    private CustomTimingProgressDialog mProgressDialog;
    /**
     * 是否发送过连接成功的指令
     */
    private boolean mHasSendConfigSuccess = false;

    /**
     * MAC bytes copied out of the gateway's UDP reply by getMacByte. The field is null until such
     * a reply is parsed, and no check packet is sent before it is set.
     */
    private byte[] mMacs;

    /**
     * The last send thread started. sendWifiConfigPackage starts no new one while this one is
     * alive.
     */
    private Thread mSendThread;

    /**
     * Runs on the main thread. Code 15 starts or repeats the config send, and code 16 handles a
     * reply that the send thread has already written into mRDataPacket.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 15:
                    LogUtil.d("发送WIFI配网数据");
                    // The dialog is set up and shown only when it is not already showing. Retries
                    // scheduled by sendMsg find it open and just send again, without resetting its
                    // 60000 ms total.
                    if (!mProgressDialog.isShowing()) {
                        //弹出配网loading
                        mProgressDialog.setTitle(getString(R.string.adding_can_gate_title));
                        mProgressDialog.setTip("");
                        mProgressDialog.setTotalDuration(60 * 1000);
                        mProgressDialog.setDialogType(0);
                        mProgressDialog.show();
                        mHandler.removeMessages(15);
                    }
                    sendWifiConfigPackage();
                    break;
                case 16:
                    LogUtil.d("数据接收成功");
                    // The receive call sets the packet length to the size of the received
                    // datagram, so the copy holds just the reply and not the whole 1024-byte
                    // buffer.
                    if (mRDataPacket != null && mRDataPacket.getLength() > 0) {
                        byte[] recvByte = new byte[mRDataPacket.getLength()];
                        System.arraycopy(mRDataPacket.getData(), 0, recvByte, 0, recvByte.length);
                        // When the reply is too short or its count byte is out of range, mMacs
                        // keeps its old value, and may stay null.
                        getMacByte(recvByte);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        //弹出入网loading
                        mProgressDialog.setTitle(getString(R.string.querying_can_gate_network_title));
                        // Type 2 makes onTick send a check packet every fifth tick, and makes a
                        // timeout report the network-join message.
                        mProgressDialog.setDialogType(2);
                        mProgressDialog.show();
                        // Arms receivedSocketData for the success frame, and makes onStart
                        // schedule a reconnect once the phone is back on another network.
                        mHasSendConfigSuccess = true;
                    }
                    // Closing nulls both sockets but keeps the packets. A later sendMsg sees the
                    // null sockets and rebuilds sockets and packets together.
                    closeSocket();
                    break;
            }
        }
    };

    /**
     * 发送配网数据包
     */
    private void sendWifiConfigPackage() {
        LogUtil.d("连接准备发送数据");
        // One send at a time: a send still waiting for its reply shares the sockets.
        if (mSendThread != null && mSendThread.isAlive()) {
            return;
        }
        // Runs off the main thread because the receive below blocks for up to 5 seconds, and
        // network calls on the main thread are not allowed.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                //发送连网数据
                sendMsg(18899);
            }
        };
        mSendThread = thread;
        thread.start();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_normal_config_can_net;
    }

    @Override
    protected void initData() {
        setTittleText("接入设备");
        mWifiName = getIntent().getStringExtra(WIFI_NAME);
        mWifiPassword = getIntent().getStringExtra(WIFI_PASSWORD);
        // A missing SSID, or a password of 1 to 7 characters, ends the screen. An empty or absent
        // password is accepted.
        if (TextUtils.isEmpty(mWifiName) || (!TextUtils.isEmpty(mWifiPassword) && mWifiPassword.length() < 8)) {
            finish();
        }
        mProgressDialog = new CustomTimingProgressDialog(this, getString(R.string.adding_can_gate_title));
        mProgressDialog.setCallBack(this);
        // Routes incoming app-socket data to receivedSocketData. onDestroy removes this
        // registration again.
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * 关闭连接并清除消息
     */
    private void close() {
        closeSocket();
        removeAllHandlerMessage();
    }

    /**
     * 获取尚未授予的权限
     */
    private List<String> getRequiredPermission() {
        // An empty list means both location permissions are already granted.
        List<String> requiredPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return requiredPermissions;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only while the screen is started, so Wi-Fi changes and
        // connect-success broadcasts that arrive while it is stopped are not seen.
        registerNetWorkReceiver();
        List<String> requiredPermissions = getRequiredPermission();
        if (requiredPermissions.size() > 0) {
            //请求权限
            ActivityCompat.requestPermissions(this, requiredPermissions.toArray(new String[0]), PERMISSION_CODE);
        } else {
            // 权限均已经申请了
            //如果已经连接了“QfishWiFi”,则发消息开始连网
            if ("QfishWiFi".contentEquals(getWifiName())) {
                LogUtil.d("WIFI连接成功");
                // Removing first leaves at most one code-15 message queued when onStart runs
                // repeatedly.
                mHandler.removeMessages(15);
                mHandler.sendEmptyMessage(15);
            } else {
                //如果网络切换回外网,5秒后重新连接外网
                if (mHasSendConfigSuccess) {
                    mHandler.postDelayed(() -> {
                        if (MySocket.getInstance() != null) {
                            LogUtil.d("开始连接外网!");
                            MySocket.getInstance().reConnect();
                        }
                    }, 5000);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterNetWorkReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            //授权结果监测
            boolean isAllGranted = true;
            // An empty grantResults array counts as all granted, because the loop never runs.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                //如果已经连接了“QfishWiFi”,则发消息开始连网
                if ("QfishWiFi".contentEquals(getWifiName())) {
                    LogUtil.d("WIFI连接成功");
                    mHandler.removeMessages(15);
                    mHandler.sendEmptyMessage(15);
                }
            } else {
                // 获取权限失败
                showTip("获取权限失败,请稍后重试!");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            //跳转到系统WiFi设置页面
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /**
     * Runs on the send thread and blocks there. The given port is both the local receive port and
     * the default remote port.
     */
    private void sendMsg(int port) {
        LogUtil.d("sendMsg");
        try {
            //如果端口等没有异常就直接重新发送数据
            // The gateway's access point; the system property cangate.address (host:port) points it elsewhere.
            String[] gate = System.getProperty("cangate.address", "192.168.51.1:" + port).split(":");
            InetAddress serverAddr = InetAddress.getByName(gate[0]);
            // After any failure, closeSocket has already nulled the sockets, so each retry
            // rebuilds the packet from the current intent values and preferences.
            if (mSocket == null || mDataPacket == null || mRSocket == null || mRDataPacket == null) {
                //关闭可能出现的连接
                closeSocket();
                mSocket = new DatagramSocket();
                byte[] bytes = getNetInAllData();
                mDataPacket = new DatagramPacket(bytes, bytes.length, serverAddr, Integer.parseInt(gate[1]));
                byte[] rbytes = new byte[1024];
                // Binding the fixed local port throws if that port is still in use, and this also
                // leads into the retry path.
                mRSocket = new DatagramSocket(port);
                mRSocket.setSoTimeout(5000);
                // The address and port on the receive packet do not filter what arrives; receive
                // overwrites them with the sender's.
                mRDataPacket = new DatagramPacket(rbytes, rbytes.length, serverAddr, port);
            }
            mSocket.connect(serverAddr, Integer.parseInt(gate[1]));
            mSocket.send(mDataPacket);
            // Waits up to 5 seconds for a datagram; a timeout, or closeSocket closing the socket,
            // throws, and the exception schedules a retry.
            mRSocket.receive(mRDataPacket);
            // Only the signal crosses threads here. The handler reads the reply from mRDataPacket
            // itself.
            mHandler.sendEmptyMessage(16);
        } catch (Exception e) {
            e.printStackTrace();
            closeSocket();
            mHandler.removeMessages(15);
            // Any failure, including the socket closing while blocked, retries after 5 seconds; a
            // single pending 15 is kept. A screen destroyed meanwhile retries no more.
            if (!isDestroyed()) {
                mHandler.sendEmptyMessageDelayed(15, 5000);
            }

        }
    }

    /**
     * Each socket is closed in its own try, so a failure on one still lets the other close. The
     * finally block nulls each field either way.
     */
    private void closeSocket() {
        try {
            if (mSocket != null) {
                mSocket.disconnect();
                mSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSocket = null;
        }

        try {
            if (mRSocket != null) {
                mRSocket.disconnect();
                mRSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mRSocket = null;
        }
    }

    /**
     * 拼接完整数据包
     *
     * @param head 数据帧头
     * @param data 命令数据
     * @return 处理后的完整数据包
     */
    public static byte[] allData(byte[] head, byte[] data) {
        // Frame layout: send header, then CRC16 over head and data, then head, then data, then the
        // stored uid as ASCII.
        byte[] allData = SendDataUtils.addBytes(SocketPackConstant.SEND_HEADER_CODE, SendDataUtils.crc16(head, data));
        allData = SendDataUtils.addBytes(allData, SendDataUtils.addBytes(head, data));//拼接命令
        //设置UID
        String uid = SPHelper.getString("uid", "");
        //在此处把UID转为ascii字节数组
        allData = SendDataUtils.addBytes(allData, SendDataUtils.stringToAscii(uid));
        // Shorter frames are zero-padded to exactly 100 bytes, and longer frames are left as they
        // are. For example, a 37-byte frame gets 63 zero bytes.
        if (allData.length < 100) {
            //补0,凑成长度100
            int len = allData.length;
            byte[] temp = new byte[100 - len];
            for (int i = 0; i < temp.length; ++i) {
                temp[i] = 0;
            }
            allData = SendDataUtils.addBytes(allData, temp);
        }
        return allData;
    }

    //返回配网的数据长度+数据
    private byte[] getDataLengthAndData() {
        byte[] wifiNameRet = SendDataUtils.stringToAscii(mWifiName);
        byte[] wifiPwdRet = SendDataUtils.stringToAscii(mWifiPassword);
        //设置UID
        String uid = SPHelper.getString("uid", "");
        //设置token
        String token = SPHelper.getString("token", "");
        byte[] uidRet = SendDataUtils.stringToAscii(uid);
        byte[] tokenRet = SendDataUtils.stringToAscii(token);
        String ip_temp = SPHelper.getString("socket_ip", "");
        // Missing preferences default to an empty string and port 0, and these defaults are
        // encoded and sent as they are.
        int port = SPHelper.getInt("socket_port", 0);
        byte[] ipByteRet = SendDataUtils.stringToAscii(ip_temp);
        byte[] portByteRet = SendDataUtils.intToBytes2_juju(port);
        //添加第二个IP、PORT
        String ip_temp2 = SPHelper.getString("socket_ip2", "");
        int port2 = SPHelper.getInt("socket_port2", 0);
        byte[] ipByteRet2 = SendDataUtils.stringToAscii(ip_temp2);
        byte[] portByteRet2 = SendDataUtils.intToBytes2_juju(port2);
        //添加网关标识
        byte[] gatewayBytes = IConstant.GATEWAY;
        //添加网关房屋标识
        int currentHomeId = SPHelper.getInt("currentHomeId", 0);
        byte[] homeIdBytes = SendDataUtils.stringToAscii(String.valueOf(currentHomeId));
        LogUtil.d("配网的homeId=" + currentHomeId);
        //将长度放置字段的长度
        byte[] all_length_byte = SendDataUtils.length2byteArray(wifiNameRet.length + wifiPwdRet.length + uidRet.length + tokenRet.length + ipByteRet.length + portByteRet.length + ipByteRet2.length + portByteRet2.length + gatewayBytes.length+homeIdBytes.length + 10);
        byte[] wifi_name_length = SendDataUtils.length2byteArray(wifiNameRet.length);
        byte[] wifi_pwd_length = SendDataUtils.length2byteArray(wifiPwdRet.length);
        byte[] uid_length = SendDataUtils.length2byteArray(uidRet.length);
        byte[] token_length = SendDataUtils.length2byteArray(tokenRet.length);
        byte[] ip_length = SendDataUtils.length2byteArray(ipByteRet.length);
        byte[] port_length = SendDataUtils.length2byteArray(portByteRet.length);
        //添加第二个IP、PORT
        byte[] ip_length2 = SendDataUtils.length2byteArray(ipByteRet2.length);
        byte[] port_length2 = SendDataUtils.length2byteArray(portByteRet2.length);
        //添加网关标识
        byte[] gateway_length_byte = SendDataUtils.length2byteArray(gatewayBytes.length);
        byte[] homeId_length_byte = SendDataUtils.length2byteArray(homeIdBytes.length);
        // The lengths come first, in the same order as the payloads appended below. The two orders
        // must stay matched so that each length describes the payload in the same position.
        byte[] ret = SendDataUtils.addBytes(all_length_byte, wifi_name_length);
        ret = SendDataUtils.addBytes(ret, wifi_pwd_length);
        ret = SendDataUtils.addBytes(ret, uid_length);
        ret = SendDataUtils.addBytes(ret, token_length);
        ret = SendDataUtils.addBytes(ret, ip_length);
        ret = SendDataUtils.addBytes(ret, port_length);
        ret = SendDataUtils.addBytes(ret, ip_length2);
        ret = SendDataUtils.addBytes(ret, port_length2);
        ret = SendDataUtils.addBytes(ret, gateway_length_byte);
        ret = SendDataUtils.addBytes(ret, homeId_length_byte);

        ret = SendDataUtils.addBytes(ret, wifiNameRet);
        ret = SendDataUtils.addBytes(ret, wifiPwdRet);
        ret = SendDataUtils.addBytes(ret, uidRet);
        ret = SendDataUtils.addBytes(ret, tokenRet);
        ret = SendDataUtils.addBytes(ret, ipByteRet);
        ret = SendDataUtils.addBytes(ret, portByteRet);
        //添加第二个IP、PORT
        ret = SendDataUtils.addBytes(ret, ipByteRet2);
        ret = SendDataUtils.addBytes(ret, portByteRet2);
        ret = SendDataUtils.addBytes(ret, gatewayBytes);
        ret = SendDataUtils.addBytes(ret, homeIdBytes);
        return ret;

    }

    private byte[] getNetInAllData() {
        // Builds the frame with SendDataUtils.allData, not this class's allData. checkNetInData
        // uses the local allData, which adds the uid and pads the frame to 100 bytes.
        return SendDataUtils.allData(SocketPackConstant.NET_IN_DATA, getDataLengthAndData());
    }

    /**
     * 检查入网包
     */
    private byte[] checkNetInData() {
        // One count byte followed by the MAC bytes. The count fits in a byte because getMacByte
        // read it from a single signed byte, so it is at most 127.
        byte[] enMacs = new byte[]{(byte) mMacs.length};
        byte[] tempData = SendDataUtils.addBytes(enMacs, mMacs);
        return allData(SocketPackConstant.CHECK_NET_IN_DATA, tempData);
    }

    public void getMacByte(byte[] recvByte) {
        // Byte 11 holds the MAC byte count, and the MAC bytes start at offset 12. For a 20-byte
        // reply with byte 11 equal to 6, bytes 12 to 17 are kept.
        if (recvByte == null || recvByte.length < 12) {
            return;
        }
        int macNum = recvByte[11];
        // Rejects negative counts from signed bytes, and counts that would run past the end of the
        // reply, leaving mMacs unchanged.
        if (macNum < 0 || macNum > recvByte.length - 12) {
            return;
        }
        byte[] macs = new byte[macNum];
        System.arraycopy(recvByte, 12, macs, 0, macs.length);
        mMacs = macs;
    }

    private void registerNetWorkReceiver() {
        // Unregistering first keeps only one receiver registered when onStart runs again.
        unRegisterNetWorkReceiver();
        mNetworkBroadcastReceiver = new NetworkBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction("com.lannero.zddzn.socket.connect_success");
        registerReceiver(mNetworkBroadcastReceiver, filter);
    }

    /**
     * 关闭网络监听广播
     */
    private void unRegisterNetWorkReceiver() {
        if (mNetworkBroadcastReceiver == null) {
            return;
        }
        try {
            // Any exception from unregistering is swallowed, and the field is cleared anyway.
            unregisterReceiver(mNetworkBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mNetworkBroadcastReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        close();
        removeAllHandlerMessage();
        unRegisterNetWorkReceiver();
        BaseApp.getApp().removeSocketInterface(this);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread alongside mHandler and
     * the other users of mMacs.
     */
    public class NetworkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("收到广播:" + intent.getAction());
            String action = intent.getAction();
            switch (action) {
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION: {
                    SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                    LogUtil.d("网络连接状态发生改变:" + state.name());
                    switch (state) {
                        case COMPLETED:
                            LogUtil.d("WIFI连接成功");
                            //连接的不再是设备WiFi时,5秒后重新连接外网
                            if (!"QfishWiFi".contentEquals(getWifiName())) {
                                LogUtil.d("外网连接成功!");
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MySocket.getInstance() != null) {
                                            LogUtil.d("开始连接外网!");
                                            MySocket.getInstance().reConnect();
                                        }
                                    }
                                }, 5000);
                            }

                            break;
                        default:
                            break;
                    }
                    break;
                }
                case "com.lannero.zddzn.socket.connect_success":
                    // No check packet can be built without MAC bytes, so the broadcast is ignored
                    // until a gateway reply has been parsed.
                    if (mMacs == null || mMacs.length == 0) {
                        //还没拿到Mac地址不处理
                        return;
                    }
                    //发送检查入网数据
                    if (MySocket.getInstance() != null) {
                        MySocket.getInstance().sendData(checkNetInData());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 获取当前连接的WIFI名
     */
    private String getWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wifiName = null;
        // When there is no connection info, the name stays null and is returned as null.
        if (wifiManager.getConnectionInfo() != null) {
            wifiName = wifiManager.getConnectionInfo().getSSID();
        }
        if (!TextUtils.isEmpty(wifiName)) {
            // getSSID wraps UTF-8 names in double quotes, which are stripped here so the name can
            // be compared with the plain literal.
            wifiName = wifiName.replaceAll("\"", "");
        }
        return wifiName;
    }

    @Override
    public void receivedSocketData(byte[] recvByte) {
        // Frames shorter than 10 bytes are ignored, because bytes 8 and 9 identify the reply.
        if (recvByte == null || recvByte.length < 10) {
            return;
        }
        int head1 = recvByte[8];
        int head2 = recvByte[9];
        // -1 and 1 are the signed byte values 0xFF and 0x01. Clearing the flag first keeps a
        // repeated frame from opening the room screen twice.
        if (head1 == -1 && head2 == 1 && mHasSendConfigSuccess) {
            mHasSendConfigSuccess = false;
            showTip("设备添加成功");
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            close();
            // The host id is read starting at offset 12. A value of 0 falls back to the stored
            // current gateway id, which itself defaults to 0.
            int hostId = SendDataUtils.gethostId(recvByte, 12);
            Intent intent = new Intent(NormalConfigCanNetActivity.this, RoomManageActivity.class);
            if (hostId == 0) {
                hostId = SPHelper.getInt("currentGatewayId", hostId);
            }
            intent.putExtra("hostId", hostId);
            intent.putExtra("TYPE", 6);
            startActivity(intent);
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");
            finish();
        }
    }

    @Override
    public void onTimeFinish(int dialogType) {
        // Any timeout clears pending sends and retries. A tip is shown only if the dialog is still
        // open.
        removeAllHandlerMessage();
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        switch (dialogType) {
            case 2:
                //设备入网超时
                showTip("设备入网超时!");

                break;
            case 1:
                //设备添加超时
                showTip("设备添加超时!");

                break;
            case 0:
                //wifi连接超时
                showTip("WiFi连接超时超时!");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //如果在询问入网过程中,每5次计时发送一个检测入网的包
        if (mProgressDialog.getDialogType() == 2) {
            mTickCount++;
            if (mTickCount >= 5) {
                mTickCount = 0;
                //发送检查入网数据
                if (mMacs != null && MySocket.getInstance() != null) {
                    MySocket.getInstance().sendData(checkNetInData());
                }
            }
        }

    }

    /**
     * Removes queued messages with codes 15, 16 and 19. Calling it again when nothing is queued
     * has no effect.
     */
    private void removeAllHandlerMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(15);
            mHandler.removeMessages(16);
            mHandler.removeMessages(19);
        }
    }
}
