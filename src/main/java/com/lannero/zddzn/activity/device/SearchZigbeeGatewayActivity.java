/*
 * Runs the ZigBee gateway discovery screen. It first shows a guide page with a "next" button, and
 * the button starts a UDP search through UdpClient. Each gateway MAC that UdpClient reports
 * through onResult is added once to mGateMacList, then a server lookup in queryGateId marks the
 * gateway's owner state. A one-second countdown on mHandler stops the search when it runs out, and
 * the selection dialog built from mGateMacList is shown. UdpClient callbacks reach the UI only
 * through mHandler.post, so views are touched on the thread that created the activity.
 */
package com.lannero.zddzn.activity.device;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.GateStatusBean;
import com.lannero.zddzn.bean.local.QueryGateIdBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.core.UdpClient;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SearchZigbeeGatewayCallBack;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 查找附近可用的ZigBee网关设备
 */

public class SearchZigbeeGatewayActivity extends BaseActivity implements View.OnClickListener, SearchZigbeeGatewayCallBack {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_timing)
    TextView mTvTiming;
    @BindView(R.id.btn_search)
    Button mBtnSearch;
    private static final int SEARCH_DURATION = 60;//总时长,单位:s
    /**
     * Gateways found in this session, keyed by MAC in colon form; null until the first result
     * arrives, and never cleared while the screen lives.
     */
    private List<GateStatusBean> mGateMacList;
    /**
     * Cached selection dialog. It is built only when this is null, so callers must hide it (which
     * nulls it) before showing a list that has grown.
     */
    private ActionSheetDialog mDialog;
    /**
     * True until the first dialog is dismissed or cancelled. While true, a lone first gateway
     * stops the search at once, and the dialog offers a "continue searching" item.
     */
    private boolean mFirst = true;

    /**
     * Current UDP search client; replaced by initUdpClient and set to null by stopUdpClient, so a
     * null value means no search is active.
     */
    private UdpClient mUdpClient;

    /**
     * Puts the screen in its idle state, with the guide page and the "next" button visible and the
     * progress views hidden; the search starts only from onClick.
     */
    @Override
    protected void initData() {
        setTittleText("多功能网关");
        mBtnSearch.setOnClickListener(this);
        mBtnSearch.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBtnSearch.setText("下一步");
        mWebView.setVisibility(View.VISIBLE);
        mBtnSearch.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvTiming.setVisibility(View.GONE);
        mWebView.loadUrl("http://gateway-guide.example:8080/steps/device_gw2_zh.html");
    }

    /**
     * Restores the idle layout and cancels the pending countdown tick, so the timeout branch of
     * mHandler will not fire after an early stop.
     */
    private void showStopSearchView() {
        LogUtil.d("showStopSearchView");
        try {
            mWebView.setVisibility(View.VISIBLE);
            mBtnSearch.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTvTiming.setVisibility(View.GONE);
            mHandler.removeMessages(21);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server who has bound the gateway, then updates the owner field of the matching
     * entry in mGateMacList. showDialog forces the dialog when the lookup finishes; otherwise it
     * appears only once no search is running.
     */
    private void queryGateId(final String mac, final boolean showDialog) {
        HashMap<String, String> params = new HashMap<>();
        // The server is sent the colon form, which is also the form stored in each GateStatusBean.
        params.put("mac", DeviceLogicUtils.addColon(mac));
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_device_data.php", params, new SimpleHttpRequestListener<QueryGateIdBean>() {

            @Override
            public void response(QueryGateIdBean response) {
                if (response != null && mGateMacList != null && mGateMacList.size() > 0) {
                    String myUserName = SPHelper.getString("phone", "");
                    int size = mGateMacList.size();
                    for (int i = 0; i < size; i++) {
                        GateStatusBean bean = mGateMacList.get(i);
                        if (bean != null && bean.getMac().contentEquals(DeviceLogicUtils.addColon(mac))) {
                            // An empty user name gives owner 2, a name equal to the stored "phone"
                            // value gives 4, and any other name gives 3; only owner 2 lets the
                            // dialog item open room selection.
                            if (TextUtils.isEmpty(response.getUserName())) {
                                bean.setOwner(2);
                            } else {
                                if (response.getUserName().contentEquals(myUserName)) {
                                    bean.setOwner(4);
                                } else {
                                    bean.setOwner(3);
                                }
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                super.error(errorCode, errorMsg);
                // A failed lookup still marks the gateway as owner 2, so it stays selectable. The
                // match here strips colons from the stored MAC and compares it with the raw mac.
                if (mGateMacList != null && mGateMacList.size() > 0) {
                    for (GateStatusBean gateStatusBean : mGateMacList) {
                        if (gateStatusBean == null) {
                            continue;
                        }
                        if (mac.contentEquals(DeviceLogicUtils.removeColon(gateStatusBean.getMac()))) {
                            gateStatusBean.setOwner(2);
                            break;
                        }
                    }
                }
            }

            @Override
            public void complete() {
                // Runs after either response or error, so the dialog decision sees the owner value
                // already set.
                super.complete();
                if (showDialog) {
                    showZigBeeGateDialog();
                } else {
                    if (mUdpClient == null) {
                        showZigBeeGateDialog();
                    } else {
                        if (!mUdpClient.isRunning()) {
                            showZigBeeGateDialog();
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<QueryGateIdBean>() {
                }.getType();
            }
        });
    }

    /**
     * Switches to the searching layout and schedules the first countdown tick. The text shows 60
     * at once, and the first message carries 60 after a one-second delay.
     */
    private void showStartSearchView() {
        LogUtil.d("showStartSearchView");
        try {
            mWebView.setVisibility(View.GONE);
            mBtnSearch.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mTvTiming.setVisibility(View.VISIBLE);
            mTvTiming.setText(String.format(getString(R.string.search_gate_time_remain_loading), SEARCH_DURATION));
            mHandler.sendMessageDelayed(mHandler.obtainMessage(21, SEARCH_DURATION), 1000);
        } catch (Exception e) {

        }
    }

    /**
     * Counts down the search. Each message of type 21 carries the seconds left; a value above zero
     * is decremented, shown, and re-sent one second later. For example, 1 becomes 0, then the
     * message carrying 0 ends the search about 61 seconds after it started.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 21) {
                if (msg.obj instanceof Integer) {
                    int time = (int) msg.obj;
                    // On timeout the search stops; with no gateways the screen closes, otherwise
                    // the dialog is rebuilt.
                    if (time <= 0) {
                        showStopSearchView();
                        stopUdpClient();
                        if (mGateMacList == null || mGateMacList.size() == 0) {
                            showTip("没有发现可用的ZigBee网关设备!");
                            finish();
                        } else {
                            // Hiding first nulls mDialog, so showZigBeeGateDialog builds a new
                            // dialog that includes gateways found after an earlier dialog was
                            // created.
                            hideZigBeeGateDialog();
                            showZigBeeGateDialog();
                        }
                    } else {
                        time--;
                        mTvTiming.setText(String.format(getString(R.string.search_gate_time_remain_loading), time));
                        sendMessageDelayed(obtainMessage(21, time), 1000);
                    }
                }
            }
        }
    };

    /**
     * The screen finishes whenever it stops, so leaving it, including by starting
     * DeviceChooseRoomActivity, ends the activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_search_zigbee_gateway;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                showStartSearchView();
                startSearchDevice();
                break;
            default:
                break;
        }
    }

    /**
     * Creates a client when there is none, restarts a stopped one, or, if one is already running,
     * sends another discovery broadcast directly. In the first two cases the broadcast is sent
     * from onSearchStart.
     */
    private void startSearchDevice() {
        if (mUdpClient == null) {
            initUdpClient();
        } else if (!mUdpClient.isRunning()) {
            mUdpClient.startRunning();
        } else {
            sendCmdFindDevice();
        }
    }


    private void initUdpClient() {
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // The multicast lock is handed to UdpClient together with the phone's Wi-Fi IP
                // string.
                WifiManager.MulticastLock lock = wifiManager
                        .createMulticastLock("test wifi");
                String ip = UsefullUtill.getIp(wifiInfo
                        .getIpAddress());
                // Any previous client is stopped and dropped before the new one takes its place.
                stopUdpClient();
                mUdpClient = new UdpClient(ip, lock, this);
                mUdpClient.startRunning();
                LogUtil.e("init UdpClient!");
            } else {
                LogUtil.e("wifiInfo is null!");
            }
        } else {
            LogUtil.e("wifiManager is null!");
        }
    }

    /**
     * Builds one dialog item per non-null gateway, plus a "continue searching" item when exactly
     * one gateway is known and mFirst is still true. Returns null for an empty or null list, and
     * showZigBeeGateDialog then shows nothing.
     */
    private ActionSheetDialog getGateDialog(List<GateStatusBean> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        List<SheetItem> list = new ArrayList<>();
        for (final GateStatusBean gateStatusBean : data) {
            if (gateStatusBean == null) {
                continue;
            }
            list.add(new SheetItem(gateStatusBean.getTitle(), SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Only owner 2 opens room selection, passing the MAC and host id 10001; any
                    // other owner just shows the item's title as a tip.
                    if (gateStatusBean.getOwner() != 2) {
                        showTip(gateStatusBean.getTitle());
                    } else {
                        Intent intent = new Intent(SearchZigbeeGatewayActivity.this, DeviceChooseRoomActivity.class);
                        intent.putExtra("device_mac", gateStatusBean.getMac());
                        intent.putExtra("hostId", 10001);//家庭网关
                        startActivity(intent);
                    }
                }
            }));
        }

        if (data.size() == 1 && mFirst) {
            list.add(new SheetItem("继续搜索", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                @Override
                public void onClick(int position) {
                    hideZigBeeGateDialog();
                    showStartSearchView();
                    startSearchDevice();
                }
            }));
        }
        ActionSheetDialog dialog = new ActionSheetDialog.Builder(this)
                .setTitle("请选择要绑定的ZigBee网关")
                .setSheetItemList(list)
                .build();

        // The first dismissal only clears mFirst and leaves the screen open; any later dismissal
        // or cancel finishes the activity. The cancel listener below applies the same rule.
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideZigBeeGateDialog();
                if (mFirst){
                    mFirst = false;
                }else {
                    finish();
                }
            }
        });
        dialog.setCancleListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideZigBeeGateDialog();
                if (mFirst){
                    mFirst = false;
                }else {
                    finish();
                }
            }
        });
        return dialog;
    }

    /**
     * Reuses mDialog if it exists, and catches exceptions thrown while showing, for instance when
     * the window is already gone.
     */
    private void showZigBeeGateDialog() {
        try {
            if (mDialog == null) {
                mDialog = getGateDialog(mGateMacList);
            }
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideZigBeeGateDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Nulled even if the dialog was not showing, so the next show always rebuilds from
        // mGateMacList.
        mDialog = null;
    }

    public void sendCmdFindDevice() {
        if (mUdpClient == null) {
            LogUtil.d("udpSocket is not init!");
            return;
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            DhcpInfo info = wifiManager.getDhcpInfo();
            if (info != null) {
                int ip = info.ipAddress;
                int mask = info.netmask;
                int ret = (ip & mask) | (~mask);
                String boardcast = UsefullUtill.getIp(ret);
                mUdpClient.sendDeviceFindCmd(boardcast);
            }
        }
    }

    /**
     * Stops a running client and always drops the reference, so startSearchDevice will create a
     * new one next time.
     */
    private void stopUdpClient() {
        if (mUdpClient != null) {
            if (mUdpClient.isRunning()) {
                mUdpClient.stopRunning();
            }
            mUdpClient = null;
        }
    }

    /**
     * Dismisses the dialog, stops the client and removes pending ticks, so no countdown message
     * runs after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideZigBeeGateDialog();
        stopUdpClient();
        mHandler.removeMessages(21);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LogUtil.d("搜索出错:" + errorMsg);
    }

    /**
     * Parses one UDP reply. Only a non-empty "MAC" field is used, and a MAC already in the list,
     * compared in colon form, is ignored. Every new MAC triggers one ownership lookup.
     */
    @Override
    public void onResult(String jsonCallBack) {
        LogUtil.d("jsonCallBack:" + jsonCallBack);
        try {
            JSONObject json = new JSONObject(jsonCallBack);
            if (json.has("MAC")) {
                final String mac = json.getString("MAC");
                if (!TextUtils.isEmpty(mac)) {
                    if (mGateMacList == null) {
                        mGateMacList = new ArrayList<>();
                    }
                    boolean isAdd = false;
                    for (GateStatusBean gateStatusBean : mGateMacList) {
                        if (gateStatusBean == null) {
                            continue;
                        }
                        if (gateStatusBean.getMac().contentEquals(DeviceLogicUtils.addColon(mac))) {
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        mGateMacList.add(new GateStatusBean(DeviceLogicUtils.addColon(mac)));
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // When the very first gateway arrives while mFirst is set, the
                                // search stops early and the lookup forces the dialog; later
                                // gateways are looked up without forcing it.
                                if (mGateMacList.size() == 1 && mFirst) {
                                    showStopSearchView();
                                    stopUdpClient();
                                    queryGateId(mac, true);
                                } else {
                                    queryGateId(mac, false);
                                }
                            }
                        });

                    }
                    // A valid MAC returns here. Only a parse failure reaches the catch, which
                    // returns to the idle layout.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showStopSearchView();
                }
            });
        }
    }

    @Override
    public void onSearchStop() {
    }

    /**
     * Once the client reports it has started, the searching layout is posted to the UI thread and
     * the discovery broadcast is sent. Both steps are skipped if the activity is finishing or
     * destroyed.
     */
    @Override
    public void onSearchStart() {
        LogUtil.d("onSearchStart");
        if (!isDestroyed() && !isFinishing()) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showStartSearchView();
                    }
                });
            }
            sendCmdFindDevice();
        }
    }

    /**
     * Runs when the client reports the search has ended. With no gateways it shows a retry tip;
     * otherwise the dialog opens only if no entry still has owner 1.
     */
    @Override
    public void onSearchComplete() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showStopSearchView();
                    if (mGateMacList == null || mGateMacList.size() == 0) {
                        showTip("没有搜索到同一和手机WIFI在同一路由器下的ZigBee网关,请重试.");
                        return;
                    }
                    // 只有当所有网关的归属都已查询完毕时才弹出选择框
                    boolean nooowner = true;
                    for (GateStatusBean gateStatusBean : mGateMacList) {
                        if (gateStatusBean == null) {
                            continue;
                        }
                        if (gateStatusBean.getOwner() == 1) {
                            nooowner = false;
                            break;
                        }
                    }
                    if (nooowner) {
                        showZigBeeGateDialog();
                    }
                }
            });
        }
    }
}
