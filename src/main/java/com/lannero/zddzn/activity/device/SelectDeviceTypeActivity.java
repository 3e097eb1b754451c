/*
 * Lets the user pick a device category to add, either opening its sub-categories or starting the
 * matching add flow. It also runs an automatic search that collects wired CAN gateways from an
 * HTTP lookup and ZigBee gateways that answer a UDP broadcast. Results build up in mSearchList,
 * which the HTTP callbacks, the UDP callbacks and the selection dialog all read and change. A
 * 60-second countdown driven by handler message 21 limits the search, and when it ends or the
 * search finishes, a checklist dialog lets the user pick gateways. Binding then works through
 * mAddGateList one gateway at a time: each bind's completion, timeout or failure calls
 * startBindGateDevice again until the queue is empty, and failures are collected for a final
 * summary dialog.
 */
package com.lannero.zddzn.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.yingshi.CaptureActivity;
import com.lannero.zddzn.activity.yingshi.SeriesNumSearchActivity;
import com.lannero.zddzn.adapter.SearchCanZigBeeAdapter;
import com.lannero.zddzn.adapter.SelectDeviceTypeAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CanZigBeeBean;
import com.lannero.zddzn.bean.local.GateStatusBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.QueryGateIdBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.WiredGatewayBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.core.UdpClient;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.DeviceTypeEnum;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SearchZigbeeGatewayCallBack;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.UsefullUtill;
import com.lannero.zddzn.utils.WiFiUtils;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.util.LocalValidate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener, UDP search callback, list item listener and socket data
 * receiver; it registers for socket data in initData and unregisters in onDestroy.
 */
public class SelectDeviceTypeActivity extends BaseActivity implements View.OnClickListener, SearchZigbeeGatewayCallBack,
        AdapterView.OnItemClickListener, SocketInterface {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Device categories shown in the recycler; positions in this list match the Integer tags read
     * back in onClick.
     */
    private List<DeviceTypeEnum> mList;
    private SelectDeviceTypeAdapter mAdapter;
    /**
     * The TYPE extra this screen was opened with, -1 when absent, which selects the top-level
     * list.
     */
    private int mDeviceType;
    /**
     * Set as a side effect of getListByDeviceType, and only then applied as the screen title.
     */
    private String mTitle;
    @BindView(R.id.btn_auto_search)
    TextView mBtnAutoSearch;
    /**
     * Created lazily by startSearchDevice and replaced, not reused, each time initUdpClient runs.
     */
    private UdpClient mUdpClient;
    private AlertDialog mSelectDialog;
    /**
     * Queue of the gateways the user checked; startBindGateDevice removes one entry per step, so
     * its size is the number of binds still pending.
     */
    private List<CanZigBeeBean> mAddGateList;
    /**
     * Failed binds as (gateway kind label, MAC with colons) pairs, used to build the failure
     * summary.
     */
    private List<Pair<String, String>> mBindFailList;
    /**
     * Search results holding both CAN and ZigBee gateways; the dialog adapter is built on this
     * same list, so changes appear after notifyDataSetChanged.
     */
    private List<CanZigBeeBean> mSearchList;
    private SearchCanZigBeeAdapter mSearchAdapter;
    private AlertDialogNotice mConfirmDialog;
    private AlertDialogNotice mBindFailedDialog;
    /**
     * Makes only the first auto-search click show the confirmation dialog; later clicks search
     * straight away.
     */
    private boolean mHasShowConfigDialog;
    /**
     * Both flags are computed once in initData from the local database and decide which add flows
     * onClick allows.
     */
    private boolean mHasCanDevice = false;
    private boolean mHasZigBeeDevice = false;
    /**
     * Room for the current bind run; getRoomList resets it to -1, and the roomId parameter is sent
     * only when it is 0 or more.
     */
    private int mRoomId;
    /**
     * Host id of the CAN gateway whose bind acknowledgement is awaited, -1 when none;
     * receivedSocketData accepts an acknowledgement only for this id.
     */
    private int mHostId = -1;
    /**
     * Created on the activity's main thread, so its messages run there and may update the loading
     * view and dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Countdown tick: arg1 holds the seconds left before this tick, so arg1 60 shows
                // 59 and reposts with 59 one second later, while arg1 1 reaches 0 and ends the
                // search. The chain only continues while the loading view is still showing, so
                // hiding it elsewhere stops the countdown.
                case 21:
                    if (loading()) {
                        int time = msg.arg1 - 1;
                        // At zero, whatever was collected is offered for selection; if nothing was
                        // found the user gets a timeout tip.
                        if (time <= 0) {
                            hideLoading();
                            if (mSearchList != null && mSearchList.size() > 0) {
                                showSelectDialog();
                            } else {
                                showTip("搜索超时,请重新搜索.");
                            }
                        } else {
                            LogUtil.d("开始更新倒计时.");
                            showLoading(getLoadingText(time));
                            mHandler.sendMessageDelayed(obtainMessage(21, time, 0), 1000);
                        }
                    }
                    break;
                // Bind timeout for a CAN gateway, posted by bingDevice; obj is the gateway MAC,
                // and reaching this case means no acknowledgement arrived in time.
                case 10000:
                    if (msg.obj instanceof String) {
                        mHandler.removeMessages(9);
                        // Clearing the pending host id makes receivedSocketData ignore a late
                        // acknowledgement for this gateway.
                        mHostId = -1;
                        String mac = (String) msg.obj;
                        if (mBindFailList == null) {
                            mBindFailList = new ArrayList<>();
                        }
                        mBindFailList.add(new Pair<>("CAN网关", DeviceLogicUtils.addColon(mac)));
                        // Moves on to the next queued gateway so that one silent gateway does not
                        // stall the whole run.
                        startBindGateDevice();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_select_device_type_layout;
    }

    @Override
    protected void initData() {
        setBodyBackgroundColor(Color.WHITE);
        mDeviceType = getIntent().getIntExtra("TYPE", -1);
        mList = getListByDeviceType(mDeviceType);
        setTittleText(mTitle);
        mAdapter = new SelectDeviceTypeAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        // The flags are read only here, so a gateway added from a screen opened from here is not
        // reflected until this activity is recreated.
        HostBean can = getCanGateDevice();
        mHasCanDevice = can != null;
        List<ZigBeeGateInfo> zigBeeGateInfoList = GreenDaoUtil.getZigBeeGateInfoList();
        mHasZigBeeDevice = zigBeeGateInfoList != null && zigBeeGateInfoList.size() > 0;
        // Registers for raw socket frames so that the CAN bind acknowledgement reaches
        // receivedSocketData.
        BaseApp.getApp().addSocketInterface(this);
    }

    /**
     * Maps the TYPE extra to a parent category, stores that category's title in mTitle and returns
     * its children. Any unlisted value, including the default -1, gives the top-level list and
     * also shows and wires the auto-search button, so only the top-level screen offers auto
     * search.
     */
    private List<DeviceTypeEnum> getListByDeviceType(int deviceType) {
        List<DeviceTypeEnum> list;
        switch (deviceType) {
            case 1:
                mTitle = getResources().getString(DeviceTypeEnum.SMART_GATE.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SMART_GATE.getCategoryId());
                break;
            case 12:
                mTitle = getResources().getString(DeviceTypeEnum.SMART_POWER.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SMART_POWER.getCategoryId());
                break;
            case 59:
                mTitle = getResources().getString(DeviceTypeEnum.SMART_LIGHT.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SMART_LIGHT.getCategoryId());
                break;
            case 5:
                mTitle = getResources().getString(DeviceTypeEnum.SCENE_PANNEL.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SCENE_PANNEL.getCategoryId());
                break;
            case 24:
                mTitle = getResources().getString(DeviceTypeEnum.CUR_PANNEL.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.CUR_PANNEL.getCategoryId());
                break;
            case 51:
                mTitle = getResources().getString(DeviceTypeEnum.CLOTHES_HANGER.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.CLOTHES_HANGER.getCategoryId());
                break;
            case 31:
                mTitle = getResources().getString(DeviceTypeEnum.ENVIROMENT.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.ENVIROMENT.getCategoryId());
                break;
            case 13:
                mTitle = getResources().getString(DeviceTypeEnum.SMART_SWITCH.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SMART_SWITCH.getCategoryId());
                break;
            case 53:
                mTitle = getResources().getString(DeviceTypeEnum.PUSH_PANNEL.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.PUSH_PANNEL.getCategoryId());
                break;
            case 54:
                mTitle = getResources().getString(DeviceTypeEnum.HVAC_COMFORT.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.HVAC_COMFORT.getCategoryId());
                break;
            case 28:
                mTitle = getResources().getString(DeviceTypeEnum.SMART_DOOR.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SMART_DOOR.getCategoryId());
                break;
            case 29:
                mTitle = getResources().getString(DeviceTypeEnum.CAMERA.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.CAMERA.getCategoryId());
                break;
            case 30:
                mTitle = getResources().getString(DeviceTypeEnum.SECURITY.getDeviceTitle());
                list = getCategoryList(DeviceTypeEnum.SECURITY.getCategoryId());
                break;
            default:
                mTitle = "选择设备类型";
                mBtnAutoSearch.setVisibility(View.VISIBLE);
                mBtnAutoSearch.setOnClickListener(this);
                list = getCategoryList(-1);
                break;
        }
        return list;
    }

    /**
     * Filters the full category list in place. A negative id keeps only entries whose parent id is
     * negative, that is the top-level ones; a non-negative id keeps only entries whose parent id
     * equals it, so categoryId 5 drops every entry whose getParentCategoryId is not 5.
     */
    private List<DeviceTypeEnum> getCategoryList(int categoryId) {
        List<DeviceTypeEnum> list = DeviceTypeEnum.getAllCategoryList();
        // Entries are removed through the iterator because removing them from the list inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<DeviceTypeEnum> iterator = list.iterator();
        while (iterator.hasNext()) {
            DeviceTypeEnum type = iterator.next();
            if (categoryId < 0) {
                if (type.getParentCategoryId() > -1) {
                    iterator.remove();
                }
            } else {
                if (categoryId != type.getParentCategoryId()) {
                    iterator.remove();
                }
            }
        }
        return list;
    }

    /**
     * Returns the first non-null stored host whose host type is 1, 240 or 0, or null when the list
     * is empty or missing; initData only checks whether the result is null.
     */
    private HostBean getCanGateDevice() {
        List<HostBean> list = GreenDaoUtil.getCanDeviceList();
        if (list == null || list.size() == 0) return null;
        for (HostBean bean : list) {
            if (bean != null) {
                if (1 == bean.getHostType() || 240 == bean.getHostType() || bean.getHostType() == 0) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Handles four kinds of source: the checkbox and the two buttons inside the search dialog, the
     * auto-search button, and category rows whose position arrives as an Integer tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_choose:
                // The tag is the row's position in mSearchList; the size check ignores a stale
                // position left over after the list was cleared.
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    if (mSearchList != null && mSearchList.size() > position) {
                        CanZigBeeBean bean = mSearchList.get(position);
                        // This toggle does not look at ownership, unlike row taps, which
                        // onItemClick handles.
                        bean.setChecked(!bean.isChecked());
                        if (mSearchAdapter != null) {
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.btn_cancel:
                hideSelectDialog();
                break;
            case R.id.btn_auto_search:
                // The first click only opens the confirmation dialog, whose positive button starts
                // the search.
                if (!mHasShowConfigDialog) {
                    mHasShowConfigDialog = true;
                    showAutoSearchDialog();
                } else {
                    getWiredList();
                }
                break;
            case R.id.btn_bind:
                // A new bind run clears the pending acknowledgement id and rebuilds the queue from
                // the checked results.
                mHostId = -1;
                if (mAddGateList == null) {
                    mAddGateList = new ArrayList<>();
                } else {
                    mAddGateList.clear();
                }
                if (mSearchList != null && mSearchList.size() > 0) {
                    for (CanZigBeeBean bean : mSearchList) {
                        if (bean != null && bean.isChecked()) {
                            mAddGateList.add(bean);
                        }
                    }
                }
                // At most one CAN gateway may be bound in one run. Two checked CAN entries give
                // count 2 and the run is refused with a tip, whatever else is checked, while one
                // CAN entry plus three ZigBee entries goes ahead.
                if (mAddGateList.size() > 0) {
                    int count = 0;
                    for (CanZigBeeBean bean : mAddGateList) {
                        if (bean != null && bean.isCanGate()) {
                            count++;
                        }
                    }
                    if (count > 1) {
                        showTip("一个家庭下面只能添加一个Can网关设备!");
                    } else {
                        hideSelectDialog();
                        // Binding waits for the room list: getRoomList either asks the user for a
                        // room or, when there are no rooms, starts binding directly.
                        getRoomList();
                    }
                } else {
                    showTip("请选择需要添加的设备!");
                }
                break;
            case R.id.lay_item:
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    DeviceTypeEnum bean = mList.get(position);
                    // A category with children opens a new instance of this screen for the child
                    // type instead of an add flow.
                    if (bean.isHasChild()) {
                        if (bean.isHasRealize()) {
                            Intent intent = new Intent(SelectDeviceTypeActivity.this, SelectDeviceTypeActivity.class);
                            intent.putExtra("TYPE", bean.getDeviceType());
                            startActivity(intent);
                        } else {
                            showTip(R.string.product_hasno_realization);
                        }
                    } else {
                        // Leaf items need home admin rights, an implemented product and the device
                        // lock setting turned off, checked in that order.
                        if (isHomeAdmin()) {
                            if (bean.isHasRealize()) {
                                if (SPHelper.getBoolean("device_lock", false)) {
                                    showTip(R.string.please_unlock_device);
                                    return;
                                }
                                switch (bean.getDeviceType()) {
                                    // Types 2 and 3 both create a CAN gateway, so each is refused
                                    // when the home already has one.
                                    case 2:
                                        if (mHasCanDevice) {
                                            showTip("一个家庭下面只允许新增一个Can网关设备!");
                                        } else {
                                            Intent intent = new Intent(SelectDeviceTypeActivity.this, AddDeviceGuideActivity.class);
                                            intent.putExtra("device_info", bean);
                                            startActivity(intent);
                                        }
                                        break;
                                    case 3:
                                        if (mHasCanDevice) {
                                            showTip("一个家庭下面只允许新增一个Can网关设备!");
                                        } else {
                                            startActivity(new Intent(SelectDeviceTypeActivity.this, AddWiredCanActivity.class));
                                        }
                                        break;
                                    case 4:
                                        startActivity(new Intent(SelectDeviceTypeActivity.this, SearchZigbeeGatewayActivity.class));
                                        break;
                                    // These types are added by scanning a QR code; the result
                                    // comes back to onActivityResult with request code 0x01.
                                    case 33:
                                    case 34:
                                    case 35:
                                    case 36:
                                    case 37:
                                    case 38:
                                    case 39:
                                        Intent intent = new Intent(this, CaptureActivity.class);
                                        intent.putExtra("TYPE", 1);
                                        startActivityForResult(intent, 0x01);
                                        break;
                                    default:
                                        // Other leaf types are sub-devices. CAN sub-devices need
                                        // an existing CAN gateway; every other type needs a ZigBee
                                        // gateway, and the MAC of the first stored ZigBee gateway
                                        // is sent along with the guide intent.
                                        if (DeviceTypeEnum.isCanDevice(bean.getDeviceType())) {
                                            if (mHasCanDevice) {
                                                Intent intent2 = new Intent(SelectDeviceTypeActivity.this, AddDeviceGuideActivity.class);
                                                intent2.putExtra("device_info", bean);
                                                startActivity(intent2);
                                            } else {
                                                showTip("请先添加Can网关设备,再来添加子设备!");
                                            }
                                        } else {
                                            if (mHasZigBeeDevice) {
                                                Intent intent2 = new Intent(SelectDeviceTypeActivity.this, AddDeviceGuideActivity.class);
                                                intent2.putExtra("device_info", bean);
                                                // The search joins the sub-device through the home's gateway.
                                                intent2.putExtra("mac", GreenDaoUtil.getZigBeeGateInfoList().get(0).getMac());
                                                startActivity(intent2);
                                            } else {
                                                showTip("请先添加ZigBee网关,再来添加子设备!");
                                            }
                                        }
                                        break;
                                }
                            } else {
                                showTip("当前产品正在研发中,敬请期待.");
                            }
                        } else {
                            showTip(R.string.nopermission_action);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles exactly one queued gateway per call and then returns, relying on that bind's
     * completion, timeout or failure path to call it again. Null entries are dropped and skipped.
     * Once the queue is empty it hides the loading view and reports either the collected failures
     * or success.
     */
    private void startBindGateDevice() {
        if (mAddGateList != null && mAddGateList.size() > 0) {
            Iterator<CanZigBeeBean> iterator = mAddGateList.iterator();
            while (iterator.hasNext()) {
                CanZigBeeBean bean = iterator.next();
                if (bean == null) {
                    iterator.remove();
                } else {
                    // The entry is removed right after its bind is started, so the next call picks
                    // up the following gateway.
                    if (bean.isCanGate()) {
                        bingDevice(bean.getCanGate().getHostId(), bean.getCanGate().getHostMac());
                        iterator.remove();
                    } else {
                        bindZigBeeGate(bean.getZigBeeGate().getMac());
                        iterator.remove();
                    }
                    return;
                }
            }
        } else {
            hideLoading();
            LogUtil.d("网关设备一键绑定成功!");
            if (mBindFailList != null && mBindFailList.size() > 0) {
                showBindFailedDialog();
            } else {
                showTip("设备添加成功!");
            }
        }
    }

    /**
     * Rebuilds the message each time and reuses one dialog, dismissing it first if it is already
     * showing so that the new text is shown fresh.
     */
    private void showBindFailedDialog() {
        String msg = getFailedMsg();
        if (TextUtils.isEmpty(msg)) return;
        if (mBindFailedDialog == null) {
            mBindFailedDialog = getBindFailedDialog();
        }
        if (mBindFailedDialog.isShowing()) {
            hideBindFailedDialog();
        }
        mBindFailedDialog.setMsg(msg);
        // show() can throw if the activity's window is no longer valid, so the failure is only
        // logged.
        try {
            mBindFailedDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideBindFailedDialog() {
        if (mBindFailedDialog != null && mBindFailedDialog.isShowing()) {
            mBindFailedDialog.dismiss();
        }
    }

    private AlertDialogNotice getBindFailedDialog() {
        return new AlertDialogNotice(this)
                .builder(Color.WHITE)
                .setTitle("添加失败设备")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setClickDismiss(true);
    }

    /**
     * Joins the failures as "MAC(label)" entries separated by commas, drops the last comma and
     * ends with a period; for example two failures give "m1(CAN网关),m2(ZigBee网关).".
     */
    private String getFailedMsg() {
        String msg = "";
        if (mBindFailList != null && mBindFailList.size() > 0) {
            for (Pair<String, String> pair : mBindFailList) {
                if (pair == null) continue;
                msg += String.format("%s(%s),", pair.second, pair.first);
            }
        }
        if (msg.endsWith(",")) {
            msg = msg.substring(0, msg.lastIndexOf(","));
        }
        return msg + ".";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0x01:
                    if (data != null) {
                        String resultStr = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(resultStr)) {
                            // Separators are tried in list order, not by position in the text, and
                            // a separator found within the last two characters is treated as
                            // absent; the first line, up to and including its separator, is then
                            // dropped.
                            int index = -1;
                            List<String> list = new ArrayList<>();
                            list.add("\n\r");
                            list.add("\r\n");
                            list.add("\r");
                            list.add("\n");
                            int length = 1;
                            for (String str : list) {
                                if (index == -1) {
                                    index = resultStr.indexOf(str);
                                    if (index > resultStr.length() - 3) {
                                        index = -1;
                                    }
                                    if (index != -1) {
                                        length = str.length();
                                    }
                                }
                            }
                            if (index != -1) {
                                resultStr = resultStr.substring(index + length);
                            }
                            // Worked example: for "head\nSN1\nVC2\nT3" the first step leaves
                            // "SN1\nVC2\nT3", this step takes the serial "SN1" and leaves
                            // "VC2\nT3", and the next step takes the verify code "VC2" and leaves
                            // "T3", which becomes the device type.
                            String serialNoStr = null;
                            index = -1;
                            for (String str : list) {
                                if (index == -1) {
                                    index = resultStr.indexOf(str);
                                    if (index != -1) {
                                        serialNoStr = resultStr.substring(0, index);
                                        length = str.length();
                                    }
                                }
                            }
                            if (serialNoStr != null && index != -1 && (index + length) <= resultStr.length()) {
                                resultStr = resultStr.substring(index + length);
                            }
                            // This loop does not update length, so it cuts the remaining text
                            // using the separator length found in the serial step.
                            String verifyCodeStr = "";
                            index = -1;
                            for (String str : list) {
                                if (index == -1) {
                                    index = resultStr.indexOf(str);
                                    if (index != -1) {
                                        verifyCodeStr = resultStr.substring(0, index);
                                    }
                                }
                            }
                            if (serialNoStr != null && index != -1 && (index + length) <= resultStr.length()) {
                                resultStr = resultStr.substring(index + length);
                            }
                            // Whatever is left, with every CR and LF removed, is the device type;
                            // if the text had no separator at all, this is the whole scanned text.
                            String deviceType = "";
                            if (!TextUtils.isEmpty(resultStr)) {
                                deviceType = resultStr.replaceAll("\\r", "").replaceAll("\\n", "");
                            }
                            if (index != -1) {
                                resultStr = serialNoStr;
                            }
                            // The serial number is used when one was found; otherwise the whole
                            // remaining text is validated as the serial, with an empty verify
                            // code.
                            if (serialNoStr != null) {
                                resultStr = serialNoStr;
                            }
                            if (!isValidate(resultStr)) {
                                showTip("二维码数据不合法!");
                                return;
                            }
                            LogUtil.d(String.format("serialNoStr=%s verifyCode=%s,deviceType=%s", resultStr, verifyCodeStr, deviceType));
                            // Hands off to the serial-number search screen.
                            checkWhite(resultStr, verifyCodeStr, deviceType);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns false and shows a tip when LocalValidate rejects the serial number by throwing
     * BaseException; the error code chooses between the empty-serial message and the generic error
     * message.
     */
    private boolean isValidate(String resultStr) {
        LocalValidate localValidate = new LocalValidate();
        try {
            localValidate.localValidatSerialNo(resultStr);
            LogUtil.d(resultStr);
        } catch (BaseException e) {
            e.printStackTrace();
            // 410026: serial number is empty
            if (e.getErrorCode() != 410026) {
                showTip(R.string.serial_number_error);
            } else {
                showTip(R.string.serial_number_is_null);
            }
            return false;
        }
        return true;
    }

    /**
     * Opens the serial-number search with TYPE fixed at 1, plus the serial, the verify code and
     * the device type, and finishes this screen so that Back does not return here.
     */
    private void checkWhite(String resultStr, String verify_code, String deviceType) {
        int type = 1;
        startActivity(new Intent(this, SeriesNumSearchActivity.class)
                .putExtra("TYPE", type)
                .putExtra("deviceSerial", resultStr)
                .putExtra("code", verify_code)
                .putExtra("device_type", deviceType));
        finish();
    }

    private void hideConfirmDialog() {
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
    }

    /**
     * First stage of the search: asks the server for the wired gateways known under the current
     * router's MAC, then moves on to the UDP stage when the request completes.
     */
    private void getWiredList() {
        String macStr = WiFiUtils.getRouterMac();
        Map<String, String> params = new HashMap<>();
        params.put("routerMac", macStr);
        NetUtil.postRequest(UrlConstants.BASE + "get_wired_gateway_list.php", params, new SimpleHttpRequestListener<List<WiredGatewayBean>>(this, true, false, false) {
            @Override
            public void response(List<WiredGatewayBean> data) {
                // The results replace the list only when the server returns some; an empty answer
                // leaves earlier entries in place.
                if (data != null && data.size() > 0) {
                    if (mSearchList == null) {
                        mSearchList = new ArrayList<>();
                    } else {
                        mSearchList.clear();
                    }
                    for (WiredGatewayBean bean : data) {
                        if (bean != null) {
                            mSearchList.add(new CanZigBeeBean(bean));
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<WiredGatewayBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                // Supplying the loading text also posts the first countdown tick, with 60 seconds
                // left, one second later.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(21, 60, 0), 1000);
                return getLoadingText(60);
            }

            @Override
            public void complete() {
                super.complete();
                // The UDP broadcast search starts from complete, after the wired list has been
                // handled.
                startSearchDevice();
            }
        });
    }

    /**
     * Formats the countdown text; for example 42 gives "正在搜索:剩余42秒" (searching, 42 seconds left).
     */
    private String getLoadingText(int time) {
        return String.format("正在搜索:剩余%d秒", time);
    }

    /**
     * Creates or restarts the UDP client, or broadcasts the find command right away when the
     * client is already running. In the first two cases nothing is sent here, and sending is left
     * to onSearchStart.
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

    /**
     * Binds the new client to this device's Wi-Fi IP and a multicast lock, stopping any old client
     * first so this activity keeps only one. Without Wi-Fi info the search is abandoned: the
     * countdown is cancelled and the loading view hidden.
     */
    private void initUdpClient() {
        Context context = getApplicationContext();
        WifiManager myWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (myWifiManager != null) {
            WifiInfo myWifiInfo = myWifiManager.getConnectionInfo();
            if (myWifiInfo != null) {
                // A multicast lock is what lets Wi-Fi deliver multicast packets to the app; it is
                // passed to the client rather than acquired here.
                WifiManager.MulticastLock lock = myWifiManager.createMulticastLock("test wifi");
                String macName = UsefullUtill.getIp(myWifiInfo.getIpAddress());
                stopUdpClient();
                mUdpClient = new UdpClient(macName, lock, SelectDeviceTypeActivity.this);
                mUdpClient.startRunning();
            } else {
                showTip("WiFi信息获取失败,停止自动搜索.");
                mHandler.removeMessages(21);
                hideLoading();
            }
        } else {
            showTip("请检查WiFi是否已经打开.");
            mHandler.removeMessages(21);
            hideLoading();
        }
    }

    /**
     * Stops the client only if it is running, then drops the reference so that startSearchDevice
     * creates a new one.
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
     * Broadcasts the find command to the subnet's broadcast address; without a client it only
     * logs.
     */
    public void sendCmdFindDevice() {
        if (mUdpClient == null) {
            LogUtil.d("udpSocket is not init!");
            return;
        }
        Context myContext = getApplicationContext();
        WifiManager myWifiManager = (WifiManager) myContext.getSystemService(Context.WIFI_SERVICE);
        if (myWifiManager != null) {
            DhcpInfo dhcpInfo = myWifiManager.getDhcpInfo();
            if (dhcpInfo != null) {
                int ip = dhcpInfo.ipAddress;
                int mask = dhcpInfo.netmask;
                int broadcast = ip & mask | ~mask;
                String mBroadcastAddress = UsefullUtill.getIp(broadcast);
                mUdpClient.sendDeviceFindCmd(mBroadcastAddress);
            }
        }
    }

    /**
     * Reuses one confirmation dialog and shows it only if it is not already showing.
     */
    private void showAutoSearchDialog() {
        if (mConfirmDialog == null) {
            mConfirmDialog = getConfirmDialog();
        }
        try {
            if (!mConfirmDialog.isShowing()) {
                mConfirmDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AlertDialogNotice getConfirmDialog() {
        return new AlertDialogNotice(this)
                .builder(Color.WHITE)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setClickDismiss(true)
                .setTitle("提示")
                .setTitleColor(getResources().getColor(R.color.green_text))
                .setMsg("即将开始搜索和手机WIFI在同一路由器下的CanBee有线网关、ZigBee网关.")
                .setPositiveButton("开始搜索", view -> {
                    // Confirming clears earlier results before a new search so that old gateways
                    // do not stay in the dialog.
                    if (mSearchList == null) {
                        mSearchList = new ArrayList<>();
                    } else {
                        mSearchList.clear();
                    }
                    getWiredList();
                })
                .setNegativeButton("取消", null);
    }

    @Override
    public void onSearchStart() {
        LogUtil.d("开始自动搜索ZigBee网关");
        if (isDestroyed() || isFinishing()) return;
        sendCmdFindDevice();
    }

    @Override
    public void onSearchComplete() {
        LogUtil.d("ZigBee网关搜索完成");
        if (mSearchList != null && mSearchList.size() > 0) {
            boolean isEmpty = true;
            for (CanZigBeeBean bean : mSearchList) {
                if (bean != null && !bean.isCanGate() && bean.getZigBeeGate() != null && bean.getZigBeeGate().getOwner() == 1) {
                    isEmpty = false;
                    break;
                }
            }
            if (isEmpty) {
                if (mRecyclerView != null) {
                    // post runs the block on the main thread, where the handler and dialogs
                    // belong.
                    mRecyclerView.post(() -> {
                        mHandler.removeMessages(21);
                        hideLoading();
                        showSelectDialog();
                    });
                }
            }

        } else {
            if (mRecyclerView != null) {
                mRecyclerView.post(() -> {
                    mHandler.removeMessages(21);
                    hideLoading();
                    showTip("没有搜索到同一路由器下的相关设备,请重试.");
                });
            }
        }
    }

    @Override
    public void onSearchStop() {
        mHandler.removeMessages(21);
    }

    @Override
    public void onError(int errorId, String errorMsg) {
        if (mRecyclerView != null) {
            mRecyclerView.post(() -> {
                mHandler.removeMessages(21);
                hideLoading();
                if (mSearchList != null && mSearchList.size() > 0) {
                    showSelectDialog();
                } else {
                    showTip("搜索超时,请重新搜索.");
                }
            });
        }
    }

    @Override
    public void onResult(String result) {
        LogUtil.d("搜索到ZigBee网关设备" + result);
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("MAC")) {
                String macStr = object.getString("MAC");
                if (!TextUtils.isEmpty(macStr)) {
                    macStr = DeviceLogicUtils.removeColon(macStr);
                    if (mSearchList == null) {
                        mSearchList = new ArrayList<>();
                    }
                    boolean isExist = false;
                    // Only stored ZigBee MACs are compared, so a CAN entry with the same address
                    // does not block the add.
                    for (CanZigBeeBean bean : mSearchList) {
                        if (bean != null) {
                            if (!bean.isCanGate() && bean.getZigBeeGate() != null) {
                                if (macStr.contentEquals(bean.getZigBeeGate().getMac())) {
                                    isExist = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!isExist) {
                        mSearchList.add(new CanZigBeeBean(new GateStatusBean(macStr)));
                        queryGateId(macStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server who owns the gateway and writes the answer into the matching entry: owner 2
     * when no user name comes back, 4 when the name matches the logged-in user, 3 otherwise. A
     * failed query also gives 2. mac arrives without colons and is sent with them.
     */
    private void queryGateId(String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("mac", DeviceLogicUtils.addColon(mac));
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_device_data.php", params, new SimpleHttpRequestListener<QueryGateIdBean>() {
            @Override
            public void response(QueryGateIdBean gateIdBean) {
                if (gateIdBean != null) {
                    if (mSearchList != null && mSearchList.size() > 0) {
                        int size = mSearchList.size();
                        String mUserName = SPHelper.getString("user_name", "");
                        // Stops at the first match, since onResult adds each ZigBee MAC only once.
                        for (int i = 0; i < size; i++) {
                            CanZigBeeBean canZigBeeBean = mSearchList.get(i);
                            if (canZigBeeBean != null) {
                                if (!canZigBeeBean.isCanGate() && canZigBeeBean.getZigBeeGate() != null) {
                                    // Stored MACs are stripped of colons before comparison,
                                    // because the query key has none.
                                    if (mac.contentEquals(DeviceLogicUtils.removeColon(canZigBeeBean.getZigBeeGate().getMac()))) {
                                        if (TextUtils.isEmpty(gateIdBean.getUserName())) {
                                            //未绑定 可以绑定
                                            canZigBeeBean.getZigBeeGate().setOwner(2);
                                            break;
                                        } else if (mUserName.contentEquals(gateIdBean.getUserName())) {
                                            //自己绑定的
                                            canZigBeeBean.getZigBeeGate().setOwner(4);
                                            break;
                                        } else {
                                            //别人绑定的
                                            canZigBeeBean.getZigBeeGate().setOwner(3);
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
                return new TypeToken<QueryGateIdBean>() {
                }.getType();
            }

            @Override
            public void complete() {
                super.complete();
                // If UDP searching has already stopped, this query result ends the search: the
                // countdown is cancelled, the loading view hidden, and then the dialog or a
                // timeout tip is shown.
                if (mUdpClient == null || !mUdpClient.isRunning()) {
                    mHandler.removeMessages(21);
                    hideLoading();
                    if (mSearchList != null && mSearchList.size() > 0) {
                        showSelectDialog();
                    } else {
                        showTip("搜索超时,请重新搜索.");
                    }
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                super.error(errorCode, errorMsg);
                if (mSearchList != null && mSearchList.size() > 0) {
                    for (CanZigBeeBean canZigBeeBean : mSearchList) {
                        if (canZigBeeBean != null) {
                            if (!canZigBeeBean.isCanGate() && canZigBeeBean.getZigBeeGate() != null) {
                                if (mac.contentEquals(DeviceLogicUtils.removeColon(canZigBeeBean.getZigBeeGate().getMac()))) {
                                    //没查到信息
                                    canZigBeeBean.getZigBeeGate().setOwner(2);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh dialog and adapter over mSearchList each time. The content and the title are
     * both sized to four fifths of the screen width, for example 864 px on a screen 1080 px wide.
     */
    private AlertDialog getSelectDialog() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        View inflate = getLayoutInflater().inflate(R.layout.dialog_search_can_zigbee_layout, null);
        inflate.setMinimumWidth(metrics.widthPixels * 4 / 5);
        Button btnCancel = inflate.findViewById(R.id.btn_cancel);
        Button btnBind = inflate.findViewById(R.id.btn_bind);
        // Cancel and Bind are routed to onClick, row taps to onItemClick.
        btnCancel.setOnClickListener(this);
        btnBind.setOnClickListener(this);
        ListView listView = inflate.findViewById(R.id.listView);
        TextView title = inflate.findViewById(R.id.tv_title);
        title.setWidth(metrics.widthPixels * 4 / 5);
        mSearchAdapter = new SearchCanZigBeeAdapter(this, mSearchList);
        listView.setAdapter(mSearchAdapter);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setView(inflate)
                .setCancelable(true)
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        listView.setOnItemClickListener(this);
        return alertDialog;
    }

    /**
     * Offers one sheet item per non-null room; picking one stores its id and starts binding. If
     * every entry is null, no sheet appears and binding is not started.
     */
    private void showRoomDialog(List<RoomBean> roomBeans) {
        if (roomBeans == null || roomBeans.size() == 0) return;

        List<SheetItem> list = new ArrayList<>();
        for (RoomBean bean : roomBeans) {
            if (bean == null) continue;
            list.add(new SheetItem(bean.getRoomName(), SheetItemColorEnum.Blue,
                    which -> {
                        mRoomId = bean.getRoomId();
                        startBindGateDevice();
                    }));
        }
        if (list.size() > 0) {
            new ActionSheetDialog.Builder(SelectDeviceTypeActivity.this)
                    .setTitle("选择房间")
                    .setSheetItemList(list)
                    .build()
                    .show();
        }
    }

    /**
     * Replaces any existing selection dialog so that the list shows the latest results.
     */
    private void showSelectDialog() {
        LogUtil.d("显示设备绑定Dialog");
        hideSelectDialog();
        mSelectDialog = getSelectDialog();
        try {
            mSelectDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field even when the dialog was not showing, so the next show builds a new one.
     */
    private void hideSelectDialog() {
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
        mSelectDialog = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSearchList != null && mSearchList.size() > position) {
            CanZigBeeBean bean = mSearchList.get(position);
            if (bean.isCanGate() && bean.getCanGate() != null) {
                if (TextUtils.isEmpty(bean.getCanGate().getUserName())) {
                    bean.setChecked(!bean.isChecked());
                    if (mSearchAdapter != null) {
                        mSearchAdapter.notifyDataSetChanged();
                    }
                } else {
                    String mUserName = SPHelper.getString("user_name", "");
                    if (bean.getCanGate().getUserName().contentEquals(mUserName)) {
                        //自己绑定的
                        showTip("你已绑定该网关,请勿重复绑定!");
                    } else {
                        //别人绑定的
                        showTip("该网关已被别的用户绑定!");
                    }
                }
            } else if (!bean.isCanGate() && bean.getZigBeeGate() != null) {
                int owner = bean.getZigBeeGate().getOwner();
                // Owner values other than 2, 3 and 4 leave the row unchanged.
                switch (owner) {
                    case 2:
                        bean.setChecked(!bean.isChecked());
                        if (mSearchAdapter != null) {
                            mSearchAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        //别人绑定的
                        showTip("该网关已被别的用户绑定!");
                        break;
                    case 4:
                        //自己绑定的
                        showTip("你已绑定该网关,请勿重复绑定!");
                        break;
                }
            }
        }
    }

    /**
     * Registers a ZigBee gateway with the server under the current home, and under the chosen room
     * when one is set. A failure is recorded for the summary, and complete then advances the
     * queue.
     */
    private void bindZigBeeGate(String mac) {
        Map<String, String> params = new HashMap<>();
        // A missing home id defaults to 0 here but to -1 in getRoomList.
        int homeId = SPHelper.getInt("currentHomeId", 0);
        params.put("homeId", String.valueOf(homeId));
        if (mRoomId > -1) {
            params.put("roomId", String.valueOf(mRoomId));
        }
        params.put("mac", DeviceLogicUtils.addColon(mac));
        params.put("deviceName", "");
        NetUtil.postRequest(UrlConstants.BASE + "save_extend_device.php", params, new SimpleHttpRequestListener<String>(this, true, false, false) {
            @Override
            public void response(String data) {

            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.device_add_please_wait);
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                super.error(errorCode, errorMsg);
                if (mBindFailList == null) {
                    mBindFailList = new ArrayList<>();
                }
                mBindFailList.add(new Pair<>("ZigBee网关", DeviceLogicUtils.addColon(mac)));
            }

            @Override
            public void complete() {
                super.complete();
                // After each bind, the same two app-state updates as in bingCanDevice are made
                // before the queue advances.
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                startBindGateDevice();
            }
        });
    }

    /**
     * Starts a CAN gateway bind over the shared socket and records hostId so that
     * receivedSocketData can match the answer. Without a socket it records a failure and advances
     * straight away.
     */
    private void bingDevice(int hostId, String mac) {
        mHostId = hostId;
        if (MySocket.getInstance() != null) {
            showLoading(R.string.delete_device_please_wait);
            // Posts message 10000 with the MAC after 10 seconds, before the bind frame is sent.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(10000, mac), 10000);
            MySocket.getInstance().sendData(getDeleteData(hostId));
        } else {
            if (mBindFailList == null) {
                mBindFailList = new ArrayList<>();
            }
            mBindFailList.add(new Pair<>("CAN网关", DeviceLogicUtils.addColon(mac)));
            startBindGateDevice();
        }
    }

    /**
     * Second step of a CAN bind, run after the socket acknowledgement: assigns the host to the
     * chosen room over HTTP and advances the queue when done.
     */
    private void bingCanDevice(int hostId) {
        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(hostId));
        // Same rule as in bindZigBeeGate: roomId is sent only after a room was chosen.
        if (mRoomId > -1) {
            params.put("roomId", String.valueOf(mRoomId));
        }
        NetUtil.postRequest(UrlConstants.BASE2 + "bind_host_to_room", params, new SimpleHttpRequestListener<String>(this, true, false, false) {
            @Override
            public void response(String data) {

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

            @Override
            public void complete() {
                super.complete();
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                startBindGateDevice();
            }
        });
    }

    /**
     * Resets the room choice, then fetches the current home's rooms. If there are rooms the user
     * picks one; if there are none, binding starts without a room.
     */
    private void getRoomList() {
        mRoomId = -1;
        Map<String, String> params = new HashMap<>();
        int homeId = SPHelper.getInt("currentHomeId", -1);
        params.put("homeId", String.valueOf(homeId));
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> roomBeans) {
                // An empty or missing room list skips the room step, so mRoomId stays -1 and
                // roomId is left out of the bind requests.
                if (roomBeans != null && roomBeans.size() > 0) {
                    showRoomDialog(roomBeans);
                } else {
                    startBindGateDevice();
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
     * Frames the host id and home id as a wired-gateway binding packet.
     */
    private byte[] getDeleteData(int id) {
        byte[] data = getDataLengthAndData(id);
        return SendDataUtils.allData(SocketPackConstant.BINDING_WIRED_GATEWAY, data);
    }

    /**
     * The payload is a length prefix covering both ids, followed by the host id bytes and then the
     * home id bytes.
     */
    private byte[] getDataLengthAndData(int id) {
        byte[] hostIdData = SendDataUtils.intToBytes(id);
        byte[] homeIdData = SendDataUtils.intToBytes(SPHelper.getInt("currentHomeId", 0));
        byte[] data = SendDataUtils.addBytes(hostIdData, homeIdData);
        byte[] dataLength = SendDataUtils.length2byteArray(data.length);
        data = SendDataUtils.addBytes(dataLength, hostIdData);
        return SendDataUtils.addBytes(data, homeIdData);
    }

    @Override
    public void receivedSocketData(byte[] result) {
        int functionId = result[8];
        int commandId = result[9];
        if (functionId == -1 && commandId == 8) {//绑定网关设备的应答
            int hostId = SendDataUtils.gethostId(result, 12);
            if (mHostId == hostId) {
                mHostId = -1;
                mHandler.removeMessages(10000);
                bingCanDevice(hostId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getApp().removeSocketInterface(this);
    }


}
