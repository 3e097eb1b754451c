/*
 * Provisions a CAN gateway onto the user's Wi-Fi. It checks the network name and password the user
 * enters, joins the gateway's own "QfishWiFi" hotspot (scanning and retrying through mHandler),
 * then sends a UDP packet to the gateway holding those credentials, the stored uid, token, server
 * addresses and home id. The gateway's reply gives its MAC bytes, and the phone then goes back to
 * the earlier or the entered network. After that, a socket-connected broadcast and the progress
 * dialog's ticks send a CHECK_NET_IN_DATA packet through MySocket, and a socket reply with command
 * bytes 0xFF 0x01 opens RoomManageActivity. All stages share one CustomTimingProgressDialog, and
 * its dialog type (0 joining Wi-Fi, 1 adding, 2 querying) decides which retries and tick actions
 * run.
 */
package com.lannero.zddzn.activity.device;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.constant.IConstant;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.dialog.CustomTimingProgressDialog;
import com.lannero.zddzn.enums.SecurityModeEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.WifiTool;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

/**
 * desc:一键配网
 */

public class OneKeyConfigCanNetActivity extends BaseActivity implements View.OnClickListener, SocketInterface
        , CustomTimingProgressDialog.CustomTimingProgressDialogCallBack {

    @BindView(R.id.bt_next)
    Button mBtnNext;

    @BindView(R.id.et_wifi)
    EditText mEdWifi;
    @BindView(R.id.et_password)
    EditText mEdPassWord;

    /**
     * 添加设备中
     */
    public static final int ADD_DEVICE_TYPE = 1;
    /**
     * Dialog type while joining the hotspot; scan retries in getWifiList and connect retries in
     * startConnectWifi run only while the dialog carries this type, and onTimeFinish maps it to
     * the Wi-Fi timeout tip.
     */
    public static final int WIFI_CONNECT_TYPE = 0;
    /**
     * 连接设备WIFI成功
     */
    public static final int QUERY_DEVICE_CONNECT_WIFI_RESULT = 2;
    /**
     * Request code passed to requestPermissions in checkWifiPermission and matched in
     * onRequestPermissionsResult.
     */
    public static final int WIFI_REQUEST_CODE = 2002;

    /**
     * Cap on rescans: mScanCount is reset to 0 on Next and each miss adds one until it reaches 10,
     * so at most ten rescans run, spaced 10 seconds apart.
     */
    private final int mAutoScanMaxCount = 10;

    private WifiManager mWifiManager;
    private NetworkBroadcastReceiver mNetworkBroadcastReceiver;
    /**
     * Security mode of the scan result chosen in connectWifi; startConnectWifi switches on it, so
     * connectWifi must set it before any connect attempt or retry.
     */
    private SecurityModeEnum mWifiType;
    /**
     * WIFI 是否打开
     */
    private boolean mWifiState;

    /**
     * Sending socket; mRSocket below is bound to the local port and waits for the reply. sendMsg
     * creates both lazily and closeSocket sets both to null so the next send rebuilds them.
     */
    private DatagramSocket mSocket;
    private DatagramSocket mRSocket;

    /**
     * Packets are built once and reused on every resend, so the payload reflects the field values
     * at the time they were first built; mRDataPacket is read on the main thread when the handler
     * gets what 16.
     */
    private DatagramPacket mDataPacket;
    private DatagramPacket mRDataPacket;
    private String mWifiName = null;
    private String mWifiPassword = null;
    /**
     * Counts onTick calls while in the query stage; every fifth tick sends a check packet and
     * resets it.
     */
    private int mTickCount = 0;
    /**
     * MAC bytes taken from the gateway's UDP reply by getMacByte; checkNetInData reads them, and
     * the connect_success broadcast is ignored while this is null or empty.
     */
    private byte[] mMacs;
    /**
     * Id of the configuration added for the hotspot, -1 when none; it is deleted once the gateway
     * answers and again in onDestroy if still set.
     */
    private int mNetWorkId = -1;
    /**
     * Network id that was connected when Next was pressed, restored after the gateway replies; it
     * is set to -1 when enabling it fails, so later code joins the entered network instead.
     */
    private int mPreNetworkId;

    private CustomTimingProgressDialog mProgressDialog;
    private AlertDialogNotice mDialogNotice;

    /**
     * Connect retry limit: the count goes 1, 2, 3 with a retry each time, and the fourth failure
     * exceeds 3, so at most four attempts run before giving up.
     */
    private static final int WIFI_RETRY_MAX_COUNT = 3;
    private int mWifiConnectRetryCount;
    private int mScanCount;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_device_passworld;
    }

    /**
     * @return AlertDialogNotice WIFI名字提示
     */
    private AlertDialogNotice getConfirmWifiDialog() {
        // Confirm dialog for joining the hotspot. Both buttons dismiss through the mDialogNotice
        // field, so onClick stores the dialog there before showing it; confirming starts the
        // hotspot search with its fixed password.
        AlertDialogNotice dialogNotice = new AlertDialogNotice(this);
        dialogNotice.builder(0);
        dialogNotice.setTitle("提醒");
        dialogNotice.setMsg(String.format("确定连接%s?", "QfishWiFi"));
        dialogNotice.setCancelable(false);
        dialogNotice.setPositiveButton("确定", v -> {
            getWifiList("QfishWiFi", "12345678");
            mDialogNotice.dismiss();
        });
        dialogNotice.setNegativeButton("取消", v -> {
            showTip("取消WiFi连接!");
            mDialogNotice.dismiss();
        });
        return dialogNotice;
    }

    @Override
    protected void initData() {
        setTittleText("接入设备");
        mProgressDialog = new CustomTimingProgressDialog(this, getString(R.string.adding_can_gate_title));
        mProgressDialog.setCallBack(this);
        registerNetWorkReceiver();
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiState = mWifiManager.isWifiEnabled();
        if (!mWifiState) {
            if (checkWifiPermission()) {
                if (!mWifiManager.isWifiEnabled()) {
                    enableWifi();
                }
            }
        } else {
            String wifiName = getWifiName();
            if (!TextUtils.isEmpty(wifiName)) {
                mEdWifi.setText(wifiName);
            }
            mWifiManager.startScan();
        }
        BaseApp.getApp().addSocketInterface(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WIFI_REQUEST_CODE) {
            // An empty grantResults array means the request was interrupted, so it is treated the
            // same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableWifi();
            } else {
                hideLoading();
                showTip("申请WiFi权限失败,请手动开启WiFi!");
            }
        }
    }

    private void enableWifi() {
        // No-op when Wi-Fi is already on; the return value of setWifiEnabled is ignored and the
        // receiver's WIFI_STATE_CHANGED branch observes the outcome.
        if (mWifiManager.isWifiEnabled()) {
            return;
        }
        mWifiManager.setWifiEnabled(true);
    }

    private void registerNetWorkReceiver() {
        // Unregistering first keeps repeated calls from leaving two receivers registered.
        unRegisterNetWorkReceiver();
        mNetworkBroadcastReceiver = new NetworkBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Custom action from the app's socket layer; the receiver answers it by sending the check
        // packet once MAC bytes are known.
        filter.addAction("com.lannero.zddzn.socket.connect_success");
        registerReceiver(mNetworkBroadcastReceiver, filter);
    }

    private void unRegisterNetWorkReceiver() {
        if (null == mNetworkBroadcastReceiver) {
            return;
        }
        // Exceptions from unregistering are logged and swallowed, and the field is cleared in
        // finally so later calls return early.
        try {
            unregisterReceiver(mNetworkBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mNetworkBroadcastReceiver = null;
        }
    }

    private void close() {
        // Closes both UDP sockets and drops pending handler work; used once the device is added.
        closeSocket();
        removeAllHandlerMessage();
    }


    private void closeSocket() {
        // Each socket is closed in its own try, so a failure on the sender still closes the
        // receiver, and both fields end up null so sendMsg rebuilds them.
        try {
            if (null != mSocket) {
                mSocket.disconnect();
                mSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSocket = null;
        }

        try {
            if (null != mRSocket) {
                mRSocket.disconnect();
                mRSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mRSocket = null;
        }
    }

    private boolean checkWifiPermission() {
        boolean b = false;
        // Returns true only when the permission is already granted; otherwise it starts the
        // asynchronous request and returns false so callers stop, and the outcome arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            b = true;
        }
        if (!b) {
            hideLoading();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_WIFI_STATE}, WIFI_REQUEST_CODE);
        }
        return b;
    }

    private void removeAllHandlerMessage() {
        // Drops the four message codes this screen posts (send config, handle reply, rescan,
        // reconnect), so no stale retry fires after a restart or close.
        if (mHandler != null) {
            mHandler.removeMessages(15);
            mHandler.removeMessages(16);
            mHandler.removeMessages(19);
            mHandler.removeMessages(24);
        }
    }

    /////////////////////////////View click///////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Next with Wi-Fi off only tries to enable it and returns, so the user presses again once
        // it is on.
        switch (v.getId()) {
            case R.id.bt_next:
                if (!mWifiManager.isWifiEnabled()) {
                    if (checkWifiPermission()) {
                        enableWifi();
                    }
                    return;
                }
                if (validWifiInfo()) {
                    removeAllHandlerMessage();
                    // When the phone is already on the gateway hotspot (SSID compared with quotes
                    // stripped), the config packet is sent at once in the adding stage. Otherwise
                    // the current network id is saved for restoring later, the scan count resets,
                    // and the confirm dialog starts the hotspot search.
                    if ("QfishWiFi".contentEquals(getWifiName())) {
                        LogUtil.d("开始添加CAN网关设备.");
                        mProgressDialog.setTitle(getString(R.string.adding_can_gate_title));
                        mProgressDialog.setDialogType(ADD_DEVICE_TYPE);
                        mProgressDialog.show();
                        mHandler.sendEmptyMessage(15);
                    } else {
                        LogUtil.d("准备查找WiFi.");
                        mScanCount = 0;
                        WifiInfo connectionInfo = WifiTool.getInstance(this).getConnectionInfo();
                        if (connectionInfo != null) mPreNetworkId = connectionInfo.getNetworkId();
                        if (mDialogNotice == null) mDialogNotice = getConfirmWifiDialog();
                        if (!mDialogNotice.isShowing()) mDialogNotice.show();
                    }
                }
                break;

            case R.id.bt_normal:
                // Passes the validated name and password to the manual setup screen and closes
                // this one.
                if (validWifiInfo()) {
                    Intent normalIntent = new Intent(this, NormalConfigCanNetActivity.class);
                    normalIntent.putExtra("wifi_name", mWifiName);
                    normalIntent.putExtra("wifi_password", mWifiPassword);
                    startActivity(normalIntent);
                    finish();
                }
                break;
        }
    }

    private boolean validWifiInfo() {
        // Reading both fields into mWifiName and mWifiPassword here matters, because the packet
        // builders, the receiver and the restore step all read those fields. A password such as
        // "1234567" (7 chars) is rejected.
        mWifiName = mEdWifi.getText().toString();
        mWifiPassword = mEdPassWord.getText().toString();
        if (TextUtils.isEmpty(mWifiName)) {
            showTip("请输入WiWi名称!");
            return false;
        }
        if (TextUtils.isEmpty(mWifiPassword)) {
            showTip("请输入WiFi密码");
            return false;
        }
        if (mWifiPassword.length() < 8) {
            showTip("WiFi密码长度不能少于8位!");
            return false;
        }
        return true;
    }


    /**
     * Looks up ssid in the latest scan results and connects to the first exact SSID match. A null
     * list or a miss schedules a rescan and a new lookup (what 19) after 10 seconds until
     * mScanCount reaches the cap. A miss retries only while the dialog is in the Wi-Fi stage, so a
     * lookup made from the query stage gives up on its first miss without a tip.
     */
    private void getWifiList(String ssid, String password) {
        LogUtil.d("开始连接WIFI");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setTitle(getString(R.string.can_gate_connecting_wifi_title));
            mProgressDialog.setDialogType(WIFI_CONNECT_TYPE);
            mProgressDialog.show();
        }

        List<ScanResult> list = WifiTool.getInstance(this).getScanResults();
        if (list == null) {
            if (mScanCount >= mAutoScanMaxCount) {
                showTip("WiFi列表为空!");
                mProgressDialog.dismiss();
            } else {
                mScanCount++;
                mWifiManager.startScan();
                // Removing before posting keeps a single pending rescan message.
                mHandler.removeMessages(19);
                mHandler.sendEmptyMessageDelayed(19, 10 * 1000);
                return;
            }
        } else {
            ScanResult mResult = null;
            for (ScanResult result : list) {
                if (!TextUtils.isEmpty(result.SSID) && result.SSID.equals(ssid)) {
                    mResult = result;
                    break;
                }
            }
            // Any pending rescan is cancelled before deciding, since this pass either connects or
            // schedules its own retry.
            mHandler.removeMessages(19);
            if (mResult != null) {
                connectWifi(mResult, password);
            } else {
                if (mProgressDialog.getDialogType() == WIFI_CONNECT_TYPE) {
                    if (mScanCount >= mAutoScanMaxCount) {
                        showTip("没有找到指定名称的WiFi!");
                        mProgressDialog.dismiss();
                    } else {
                        mScanCount++;
                        mWifiManager.startScan();
                        mHandler.sendEmptyMessageDelayed(19, 10 * 1000);
                    }
                }
            }
        }
    }

    private void connectWifi(ScanResult mResult, String password) {
        LogUtil.d("connectWifi");
        if (password == null) password = "";
        // Adds a configuration matching the scan result's security mode and keeps the returned id.
        // WPA2 falls through to the WPA branch, so both use setWPA2Network. A password under 8
        // chars skips adding the configuration.
        mWifiType = WifiTool.getInstance(this).getSecurityMode(mResult);
        switch (mWifiType) {
            case OPEN:
                this.mNetWorkId = WifiTool.getInstance(this).setOpenNetwork(mResult.SSID);
                break;
            case WEP:
                LogUtil.d("WEP");
                if (TextUtils.isEmpty(password) || password.length() < 8) {
                    showTip("WiFi密码长度不能少于8位!");
                    break;
                }
                this.mNetWorkId = WifiTool.getInstance(this).setWEPNetwork(mResult.SSID, password);
                break;
            case WPA2:
                LogUtil.d("WAP2");
            case WPA:
                LogUtil.d("WAP");
                if (TextUtils.isEmpty(password) || password.length() < 8) {
                    showTip("WiFi密码长度不能少于8位!");
                    break;
                }
                this.mNetWorkId = WifiTool.getInstance(this).setWPA2Network(mResult.SSID, password);
                break;
        }
        // An id of -1 means automatic joining failed, so the flow hands the entered credentials to
        // the manual setup screen and closes.
        if (mNetWorkId == -1) {
            showTip("WiFi自动连接失败,请按照页面提示手动连接WiFi");
            mProgressDialog.dismiss();
            Intent normalIntent = new Intent(this, NormalConfigCanNetActivity.class);
            normalIntent.putExtra("wifi_name", mWifiName);
            normalIntent.putExtra("wifi_password", mWifiPassword);
            startActivity(normalIntent);
            finish();
        } else {
            // Each new network id starts a fresh retry budget.
            mWifiConnectRetryCount = 0;
            startConnectWifi();
        }
    }

    /**
     * 开始连接指定WIFI
     */
    public void startConnectWifi() {
        // Success here only starts the attempt; the receiver's COMPLETED branch detects that the
        // join finished. A false result in the Wi-Fi stage retries after 1 second through what 24
        // until the limit is passed.
        boolean mResultState = false;
        switch (this.mWifiType) {
            case OPEN:
                mResultState = WifiTool.getInstance(this).connectOpenNetwork(this.mNetWorkId);
                break;
            case WEP:
                mResultState = WifiTool.getInstance(this).connectWEPNetwork(this.mNetWorkId);
                break;
            case WPA:
            case WPA2:
                mResultState = WifiTool.getInstance(this).connectWPA2Network(this.mNetWorkId);
                break;
            default:
                break;
        }
        //失败重试连接
        if (!mResultState && mProgressDialog.getDialogType() == WIFI_CONNECT_TYPE) {
            mWifiConnectRetryCount++;
            if (mWifiConnectRetryCount > WIFI_RETRY_MAX_COUNT) {
                mWifiConnectRetryCount = 0;
                mHandler.removeMessages(24);
                if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                showTip("WiFi连接失败,请稍后重试");
            } else {
                mHandler.removeMessages(24);
                mHandler.sendEmptyMessageDelayed(24, 1000);
            }
        }
    }

    /**
     * Main-thread dispatcher for the flow: 19 rescans for the hotspot, 15 sends the config packet
     * on a worker thread, 16 handles the gateway's reply, 24 retries the Wi-Fi connect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 19: {
                    LogUtil.d("没有找到WIFI,在此扫描");
                    getWifiList("QfishWiFi", "12345678");
                }
                break;
                case 15: {
                    LogUtil.d("发送WIFI配网数据");
                    mHandler.removeMessages(15);
                    sendWifiConfigPackage();
                }
                break;
                case 16: {
                    LogUtil.d("数据接收成功");
                    // The receive buffer is 1024 bytes, so only getLength bytes are copied; for
                    // example, a 20-byte reply yields a 20-byte array passed to getMacByte.
                    if (null != mRDataPacket && mRDataPacket.getLength() > 0) {

                        byte[] data = new byte[mRDataPacket.getLength()];
                        System.arraycopy(mRDataPacket.getData(), 0, data, 0, data.length);
                        //获取MAC地址
                        getMacByte(data);
                        // The dialog is closed and shown again under the query title with type 2,
                        // which switches onTick to sending check packets.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        String msg1 = getString(R.string.querying_can_gate_network_title);
                        mProgressDialog.setTitle(msg1);
                        mProgressDialog.setDialogType(QUERY_DEVICE_CONNECT_WIFI_RESULT);
                        mProgressDialog.show();

                        mHandler.removeMessages(24);
                        //切换到之前的WIFI
                        mWifiConnectRetryCount = 0;
                        // With a saved earlier network, the hotspot configuration is deleted and
                        // forgotten and the earlier network enabled. If enabling fails, or no
                        // earlier network was saved, the phone joins the network the user entered
                        // instead.
                        if (mPreNetworkId > -1) {
                            if (mNetWorkId > -1) {
                                WifiTool.getInstance(OneKeyConfigCanNetActivity.this).deleteConfig(mNetWorkId);
                                WifiTool.getInstance(OneKeyConfigCanNetActivity.this).forgetWifi(mNetWorkId);
                                mNetWorkId = -1;
                            }
                            boolean enableState = WifiTool.getInstance(OneKeyConfigCanNetActivity.this).enableNetwork(mPreNetworkId);
                            if (!enableState) {
                                mPreNetworkId = -1;
                                //再次连接指定WIFI
                                getWifiList(mWifiName, mWifiPassword);
                            }
                        } else {
                            //连接指定WIFI
                            getWifiList(mWifiName, mWifiPassword);
                        }
                    }
                    // Sockets are closed after every reply so any later send builds new ones.
                    closeSocket();
                }
                break;
                case 24: {
                    removeMessages(24);
                    startConnectWifi();
                }
                break;
            }
        }
    };

    private void sendWifiConfigPackage() {
        LogUtil.d("连接准备发送数据");
        // Runs on a worker thread because sendMsg blocks for up to 5 seconds waiting on the reply.
        new Thread() {
            @Override
            public void run() {
                super.run();
                sendMsg(18899);
            }
        }.start();
    }

    /**
     * 发送UDP数据
     */
    private void sendMsg(int port) {
        // Sends the config packet to the gateway and waits for one reply on the local port. A
        // timeout or other error closes the sockets and posts another send 5 seconds later unless
        // the activity is destroyed, so attempts repeat roughly every 10 seconds until a reply
        // arrives. A reply posts what 16 so the handler processes it on the main thread.
        LogUtil.d("sendMsg");
        try {
            // The gateway's access point; the system property cangate.address (host:port) points it elsewhere.
            String[] gate = System.getProperty("cangate.address", "192.168.51.1:" + port).split(":");
            InetAddress mIPAddress = InetAddress.getByName(gate[0]);
            // Sockets and packets are rebuilt only when one is missing, so the payload from
            // getNetInAllData is fixed for every resend until closeSocket runs.
            if (null == mSocket || null == mRSocket || null == mDataPacket || null == mRDataPacket) {

                closeSocket();
                mSocket = new DatagramSocket();
                // Bound to the same port number that was passed in (18899), so the gateway's reply
                // must target that local port.
                mRSocket = new DatagramSocket(port);
                mRSocket.setSoTimeout(5000);

                byte[] data = getNetInAllData();

                mDataPacket = new DatagramPacket(data, data.length, mIPAddress, Integer.parseInt(gate[1]));
                byte[] data1 = new byte[1024];
                mRDataPacket = new DatagramPacket(data1, data1.length, mIPAddress, port);
            }

            // Sends to the port parsed from the address, which is the passed port unless the
            // property gives another.
            mSocket.connect(mIPAddress, Integer.parseInt(gate[1]));
            mSocket.send(mDataPacket);

            mRSocket.receive(mRDataPacket);
            mHandler.sendEmptyMessage(16);

        } catch (Exception e) {
            e.printStackTrace();
            closeSocket();
            if (!isDestroyed()) {
                mHandler.sendEmptyMessageDelayed(15, 5000);
            }
        }
    }

    public static byte[] allData(byte[] type, byte[] data) {
        // Frames a command: header, then crc16's output over type and data, then type and data,
        // then the stored uid as ASCII, then zero padding. A 64-byte frame gets 36 zeros to reach
        // 100, and frames of 100 bytes or more are left as is. checkNetInData uses this method,
        // while getNetInAllData calls SendDataUtils.allData instead.
        byte[] header_data = SocketPackConstant.SEND_HEADER_CODE;
        //有校验和数据长度
        byte[] order_data = SendDataUtils.crc16(type, data);
        header_data = SendDataUtils.addBytes(header_data, order_data);
        //命令和数据
        header_data = SendDataUtils.addBytes(header_data, SendDataUtils.addBytes(type, data));
        ////////////////////////////////////
        header_data = SendDataUtils.addBytes(header_data, SendDataUtils.stringToAscii(SPHelper.getString("uid", "")));
        int length = header_data.length;
        if (header_data.length < 100) {
            byte[] result = new byte[100 - length];
            for (int i = 0; i < result.length; i++) {
                result[i] = 0;
            }
            header_data = SendDataUtils.addBytes(header_data, result);
        }
        return header_data;
    }

    /**
     * @return 发送到CAN网关配网数据
     */
    private byte[] getDataLengthAndData() {
        // Payload layout: a total-length field, then ten per-field length fields, then the ten
        // field values in the same order. The values are taken from the entered credentials and
        // from SPHelper, where missing keys default to "" or 0.
        byte[] mWifiNameBytes = SendDataUtils.stringToAscii(mWifiName);
        byte[] mWifiPasswordBytes = SendDataUtils.stringToAscii(mWifiPassword);
        String uid = SPHelper.getString("uid", "");
        String token = SPHelper.getString("token", "");
        byte[] mUidBytes = SendDataUtils.stringToAscii(uid);
        byte[] mTokenBytes = SendDataUtils.stringToAscii(token);
        String socket_ip = SPHelper.getString("socket_ip", "");
        int socket_port = SPHelper.getInt("socket_port", 0);
        byte[] socket_ipBytes = SendDataUtils.stringToAscii(socket_ip);
        byte[] socket_portBytes = SendDataUtils.intToBytes2_juju(socket_port);

        String socket_ip2 = SPHelper.getString("socket_ip2", "");
        int socket_port2 = SPHelper.getInt("socket_port2", 0);
        byte[] socket_ip2Bytes = SendDataUtils.stringToAscii(socket_ip2);
        byte[] socket_port2Bytes = SendDataUtils.intToBytes2_juju(socket_port2);

        byte[] host = IConstant.GATEWAY;
        int currentHomeId = SPHelper.getInt("currentHomeId", 0);
        byte[] homeId = SendDataUtils.stringToAscii(String.valueOf(currentHomeId));
        // The sum of the field byte counts plus 10 is encoded first; for fields totaling 60 bytes
        // the first length field encodes 70.
        int length = mWifiNameBytes.length + mWifiPasswordBytes.length + mUidBytes.length + mTokenBytes.length + socket_ipBytes.length + socket_portBytes.length + socket_ip2Bytes.length + socket_port2Bytes.length + host.length + homeId.length;
        ///wifi名称长度,wifi密码长度,用户编码长度,密码长度,socket_ip长度,socket_port长度,wifi_name,wifi_password,socket_ip,socket_port
        //数据长度数组
        byte[] wifiNameLength = SendDataUtils.length2byteArray(length + 10);
        // The order of these length fields must match the order of the content appends below;
        // reordering one list without the other misaligns each field the gateway reads.
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(mWifiNameBytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(mWifiPasswordBytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(mUidBytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(mTokenBytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(socket_ipBytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(socket_portBytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(socket_ip2Bytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(socket_port2Bytes.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(host.length));
        wifiNameLength = SendDataUtils.addBytes(wifiNameLength, SendDataUtils.length2byteArray(homeId.length));


        //////////////////////
        //真实的内容数据体
        byte[] realDataContent = SendDataUtils.addBytes(mWifiNameBytes, mWifiPasswordBytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, mUidBytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, mTokenBytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, socket_ipBytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, socket_portBytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, socket_ip2Bytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, socket_port2Bytes);
        realDataContent = SendDataUtils.addBytes(realDataContent, host);
        realDataContent = SendDataUtils.addBytes(realDataContent, homeId);
        //////////////////////
        //真实的有数据长度的数据体--数组
        byte[] realDataArrayContent = SendDataUtils.addBytes(wifiNameLength, realDataContent);
        return realDataArrayContent;
    }

    /**
     * @return 进入CAN网络的数据包
     */
    private byte[] getNetInAllData() {
        // Called once when sendMsg first builds the packet, so it uses the name and password as
        // they were when that happened.
        byte[] dataContent = getDataLengthAndData();
        byte[] allData = SendDataUtils.allData(SocketPackConstant.NET_IN_DATA, dataContent);
        return allData;
    }


    /**
     * @return 检测设备是否入网数据包
     */
    private byte[] checkNetInData() {
        // Payload is one byte holding the MAC length followed by the MAC bytes; mMacs must be set
        // first, which only happens after the gateway's UDP reply.
        byte[] dataLength = new byte[1];
        dataLength[0] = (byte) mMacs.length;
        byte[] dataContent = SendDataUtils.addBytes(dataLength, mMacs);
        byte[] allData = allData(SocketPackConstant.CHECK_NET_IN_DATA, dataContent);
        return allData;
    }

    /**
     * 查询CAN网关设备连接WIFI是否成功返回数据
     *
     * @param data
     */
    public void getMacByte(byte[] data) {
        // Reads the MAC length from byte 11 and copies that many bytes from offset 12; for
        // example, data[11] = 6 copies bytes 12 through 17.
        byte[] macBytes = new byte[data[11]];
        System.arraycopy(data, 12, macBytes, 0, macBytes.length);
        this.mMacs = macBytes;
    }

    @Override
    protected void onDestroy() {
        // Tears down sockets, pending messages, any recorded hotspot configuration, the receiver
        // and the socket listener, so no callback reaches the finished screen.
        super.onDestroy();
        close();
        if (mNetWorkId > -1) {
            WifiTool.getInstance(this).deleteConfig(mNetWorkId);
        }
        mHandler.removeMessages(15);
        mHandler.removeMessages(18);
        mHandler.removeMessages(16);
        unRegisterNetWorkReceiver();
        BaseApp.getApp().removeSocketInterface(this);
    }

    /**
     * @return String WIFI名称
     */
    private String getWifiName() {
        // SSIDs are reported wrapped in quotes, so "\"Home\"" becomes "Home"; null or empty values
        // are returned unchanged.
        String mSSID = null;
        if (mWifiManager.getConnectionInfo() != null)
            mSSID = mWifiManager.getConnectionInfo().getSSID();
        if (TextUtils.isEmpty(mSSID)) return mSSID;
        return mSSID.replaceAll("\"", "");
    }

    public class NetworkBroadcastReceiver extends BroadcastReceiver {
        /**
         * Reacts to Wi-Fi on/off changes, connection state changes and the socket layer's
         * connect_success broadcast, moving the provisioning flow forward on each one.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String action = intent.getAction();

            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION://WiFi开关状态发生改变

                    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_ENABLING:
                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            // The tip shows only on a transition from off to on, not when the
                            // state was already recorded as on.
                            if (!mWifiState) showTip("WiFi已经打开!");
                            mWifiState = true;
                            break;
                        case WifiManager.WIFI_STATE_DISABLING:
                            break;
                        case WifiManager.WIFI_STATE_DISABLED: {
                            // Turning Wi-Fi off cancels both dialogs, since no provisioning step
                            // can continue without it.
                            if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                            if (mDialogNotice != null && mDialogNotice.isShowing()) {
                                mDialogNotice.dismiss();
                            }
                            if (mWifiState) showTip("WiFi已经关闭!");
                            mWifiState = false;
                        }
                        break;
                    }
                    break;
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION://网络连接状态发生改变

                    SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                    LogUtil.d("网络连接状态发生改变:" + state.name());
                    switch (state) {
                        // DISCONNECTED falls through to INACTIVE, so both only log, and only when
                        // the current SSID is not the hotspot.
                        case DISCONNECTED:// 断开连接
                            LogUtil.d("onReceive: DISCONNECTED:// 断开连接");
                        case INACTIVE: {
                            WifiInfo info = manager.getConnectionInfo();
                            if (info != null && !"QfishWiFi".contentEquals(info.getSSID().replaceAll("\"", "")))
                                LogUtil.d("onReceive: INACTIVE 不活跃的  connectFailureInfo = " + info);
                        }
                        break;
                        case COMPLETED: {
                            LogUtil.d("WIFI连接成功");
                            // Completions before the user has validated a name and password are
                            // ignored, such as the phone's own network reconnecting.
                            if (TextUtils.isEmpty(mWifiName) || TextUtils.isEmpty(mWifiPassword)) {
                                return;
                            }
                            //CAN 网关设备热点
                            if ("QfishWiFi".contentEquals(getWifiName())) {
                                LogUtil.d("onReceive: WIFI_CONNECT_SUCCESS: // 完成");
                                showTip("WiFi连接成功!");
                                // A dialog already in the adding stage stays open; any other stage
                                // is replaced by the adding stage.
                                if (mProgressDialog.isShowing() && mProgressDialog.getDialogType() != OneKeyConfigCanNetActivity.ADD_DEVICE_TYPE) {
                                    mProgressDialog.dismiss();
                                }
                                mProgressDialog.setTitle(getString(R.string.adding_can_gate_title));
                                mProgressDialog.setDialogType(ADD_DEVICE_TYPE);

                                if (!mProgressDialog.isShowing()) {
                                    mProgressDialog.show();
                                }
                                // The 5-second delay gives the new hotspot connection time to
                                // settle before the first UDP send.
                                mHandler.sendEmptyMessageDelayed(15, 5000);
                            } else {
                                LogUtil.d("外网连接成功!");
                                String wifiName = getWifiName();
                                if (!TextUtils.isEmpty(wifiName)) mEdWifi.setText(wifiName);
                                // Back on a normal network, pending hotspot connect retries are
                                // cancelled and MySocket reconnects after 5 seconds.
                                mHandler.removeMessages(24);
                                mHandler.postDelayed(() -> {
                                    if (MySocket.getInstance() != null) {
                                        LogUtil.d("开始连接外网!");
                                        MySocket.getInstance().reConnect();
                                    }
                                }, 5000);
                            }
                        }
                        break;
                    }
                    break;
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION://扫描结果可用
                    break;
                case "com.lannero.zddzn.socket.connect_success":
                    // Until the gateway's reply has supplied MAC bytes, there is nothing to check,
                    // so the broadcast is ignored.
                    if (mMacs == null || mMacs.length == 0) return;
                    // Setting the query stage makes onTick keep resending the check packet every
                    // fifth tick.
                    mProgressDialog.setDialogType(QUERY_DEVICE_CONNECT_WIFI_RESULT);
                    //发送CHECK_NET_IN_DATA数据包
                    if (MySocket.getInstance() != null) {
                        MySocket.getInstance().sendData(checkNetInData());
                    }
                    break;
            }
        }

    }

    @Override
    public void receivedSocketData(byte[] data) {
        // Bytes 8 and 9 hold the command, and 0xFF 0x01 means the device was added. The gateway id
        // is read from offset 12, and a 0 falls back to the stored currentGatewayId before
        // RoomManageActivity opens with type 6.
        synchronized (this) {
            byte order1 = data[8];
            byte order2 = data[9];
            if (order1 == (byte) 0xFF) {
                if (order2 == (byte) 0x01) {
                    //设备添加成功
                    showTip("设备添加成功!");
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    close();
                    int currentGatewayId = SendDataUtils.gethostId(data, 12);
                    if (currentGatewayId == 0) currentGatewayId = SPHelper.getInt("currentGatewayId", currentGatewayId);
                    Intent intent = new Intent(this, RoomManageActivity.class);
                    intent.putExtra("hostId", currentGatewayId);
                    intent.putExtra("TYPE", 6);
                    startActivity(intent);
                    BaseApp.getApp().setIsFromBack(true);
                    SPHelper.remove("screen_off_time");
                    finish();
                }
            }
        }
    }

    @Override
    public void onTimeFinish(int dialogType) {
        // Shows a timeout tip for the stage the timer ran out in; it does nothing if the dialog is
        // already closed.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        switch (dialogType) {
            case 0: //当前处于连接WIFI状态
                showTip("WiFi连接超时超时!");
                break;
            case 1: //当前处于添加状态
                showTip("设备添加超时!");
                break;
            case 2: //当前处于查询设备连接WIFI时
                showTip("设备入网超时!");
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LogUtil.d("millisUntilFinished=" + millisUntilFinished + " DialogType=" + mProgressDialog.getDialogType());
        // Only the query stage counts ticks: ticks 1 to 4 only count, the fifth sends a check
        // packet through MySocket and resets, and so on.
        if (mProgressDialog.getDialogType() == QUERY_DEVICE_CONNECT_WIFI_RESULT) {
            mTickCount++;
            if (mTickCount >= 5) {
                mTickCount = 0;
                if (MySocket.getInstance() != null) {
                    MySocket.getInstance().sendData(checkNetInData());
                }
            }
        }
    }
}
