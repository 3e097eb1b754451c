/*
 * Runs bulk maintenance on the current home's devices from one screen: unbinding the CAN gateway,
 * CAN devices, ZigBee gateways and ZigBee sub-devices, re-sending gateway scenes and child-device
 * lists, and switching the account. A list item's integer tag becomes mActionType, and a confirm
 * or tip dialog then starts the matching job. Each job walks a queue or re-queries the local
 * database one item at a time. It advances on a socket reply, an MQTT callback or an HTTP
 * completion. mHandler acts as the shared timer: message 22 is the 30 s delete timeout, 21 is the
 * sync countdown or scene retry, and 9 is the per-package child-sync step.
 */
package com.lannero.zddzn.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.OneKeyConfigCanNetActivity;
import com.lannero.zddzn.activity.user.LoginActivity;
import com.lannero.zddzn.activity.yingshi.CaptureActivity;
import com.lannero.zddzn.adapter.InnerPersonUseAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.InnerPersonUseBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.utils.UsefullUtill;
import com.lannero.zddzn.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.HostBeanDao;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as click listener for the list adapter and dialogs, as MQTT sub-device callback
 * and as socket data receiver, so replies from all three channels land in this one object and are
 * routed by mActionType.
 */
public class InnerPersonUseActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack, SocketInterface {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * mActionType holds the tag of the last tapped item and decides what dialogs and incoming
     * replies do; mCount and mTotalCount feed the "remaining n/total" progress text of delete
     * jobs.
     */
    private int mActionType, mCount, mTotalCount;
    private AlertDialogNotice mTipDialog,mConfirmDialog;
    private AlertDialog mChangeDialog;
    private LinkedList<SceneBean> mSceneList;
    private List<HostBean> mDeviceList;
    /**
     * mTotalPackage is the number of 36-device packages a child sync needs; mSceneId is the scene
     * whose gateway reply is awaited; mSceneCount is how many configured scenes the current sync
     * started with.
     */
    private int mTotalPackage, mSceneId, mSceneCount;
    /**
     * Per-package wait for child-device sync in milliseconds; also multiplied by the package count
     * to size the whole countdown.
     */
    private final static int SYNC_CHILD_DEVICE_DURATION = 6000;//6秒一包数据
    /**
     * Menu entries shown by the adapter; each carries the action type that becomes the clicked
     * view's tag.
     */
    private List<InnerPersonUseBean> mList;
    private InnerPersonUseAdapter mAdapter;
    /**
     * Queue of hosts being deleted over the socket; the head is the device whose delete reply is
     * expected, and it is only removed when that reply arrives.
     */
    private LinkedList<HostBean> mHostList;
    private AlertDialog mDeleteDialog;
    /**
     * Progress label inside mDeleteDialog, assigned when that dialog is inflated, so it is only
     * valid after getDeleteDialog has run.
     */
    private TextView mTvDeleteProgress;
    /**
     * Name of the current home, empty when no stored home matches; inserted into the ZigBee
     * confirm messages.
     */
    private String mHomeName;
    @BindView(R.id.tv_home_detail)
    TextView mTvHomeDetail;
    private ActionSheetDialog mReplaceCanDialog;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_inner_person_use_layout;
    }

    /**
     * Finds the current home's name by matching the saved currentHomeId against the stored home
     * list, builds the two delete entries (types 1 and 2), and registers for MQTT and socket
     * callbacks, which onDestroy unregisters.
     */
    @Override
    protected void initData() {
        super.initData();
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        setTittleText("删除");
        // A missing id reads as -1, which no home is expected to carry, so the label then keeps
        // its layout text.
        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
        HomeBean homeList = GreenDaoUtil.getHomeList();
        mHomeName = "";
        if (homeList != null) {
            List<HomeListBean> list = homeList.getHomeList();
            if (list != null && list.size() > 0) {
                for (HomeListBean bean : list) {
                    if (bean != null && bean.getHomeId() == currentHomeId) {
                        mHomeName = bean.getHomeName();
                        mTvHomeDetail.setText(String.format("当前家庭:%s", mHomeName));
                        break;
                    }
                }
            }
        }
        // Only action types 1 and 2 are offered here; the other cases in onClick run only if an
        // item carries those tags.
        mList = new ArrayList<InnerPersonUseBean>() {{
            add(new InnerPersonUseBean("删除网关", 1));
            add(new InnerPersonUseBean("删除子设备", 2));
        }};

        // Passing this as listener routes item taps to onClick under R.id.lay_item.
        mAdapter = new InnerPersonUseAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
        // Registration must happen before any delete command is sent, otherwise replies would not
        // reach onDeleteSubDevice or receivedSocketData.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        BaseApp.getApp().addSocketInterface(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops a pending delete timeout so it cannot fire a tip after the user leaves; messages 9
        // and 21 are not removed here.
        mHandler.removeMessages(22);
    }

    /**
     * Single timer for all jobs, keyed by message code; every sender first removes its own code so
     * at most one of each is pending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Child-sync step: fires SYNC_CHILD_DEVICE_DURATION after a package was sent
                // without a gateway ack, and sends the next package anyway.
                case 9:
                    mHandler.removeMessages(9);
                    // Loading being shown means the sync is still running; if it was dismissed the
                    // chain stops here.
                    if (loading()) {
                        if (mDeviceList != null && mDeviceList.size() > 0) {
                            notifyCanGateSyncChildDevice();
                        } else {
                            mActionType = -1;
                            hideLoading();
                            mHandler.removeMessages(21);
                            showTipDialog("Can网关子设备同步成功!");
                        }
                    }
                    break;
                // Code 21 serves two jobs: a once-per-second countdown during child sync and a 5 s
                // per-scene timeout during scene sync.
                case 21:
                    mHandler.removeMessages(21);
                    if (mActionType == 8) {//子设备同步
                        if (loading()) {
                            // arg1 carries the seconds left; for example, a sync started with 18
                            // shows 17 on the first tick and declares success when it reaches 0,
                            // even if packages are still queued.
                            final int duration = msg.arg1 - 1;
                            if (duration > 0) {
                                mHandler.sendMessageDelayed(obtainMessage(21, duration, 0), 1000);
                                showLoading(getString(R.string.sync_device_processing, duration));
                            } else {
                                mActionType = -1;
                                mHandler.removeMessages(9);
                                hideLoading();
                                showTipDialog("Can网关子设备同步成功!");
                            }
                        }
                    } else if (mActionType == 7) {//场景同步
                        if (mSceneList != null && mSceneList.size() > 0) {
                            if (MySocket.getInstance() != null) {
                                // The head is taken before counting, so mSceneCount minus the
                                // remaining size is the position of the scene being sent now.
                                SceneBean sceneBean = mSceneList.pollFirst();
                                mSceneId = sceneBean.getSceneId();
                                int totalSceneCount = (mSceneCount - mSceneList.size());
                                showLoading(String.format("第%d个场景同步失败,继续同步第%d个场景等待同步.", (mSceneCount - mSceneList.size() - 1), totalSceneCount));
                                MySocket.getInstance().sendData(getAllConfigGateSceneData(sceneBean.getBtnId(), mSceneId));
                                // Re-arms the 5 s timeout for the scene just sent; a matching
                                // reply in receivedSocketData cancels it.
                                mHandler.sendEmptyMessageDelayed(21, 5000);
                            } else {
                                hideLoading();
                                showTip(R.string.disconnect_from_server);
                            }
                        } else {
                            // Queue is empty after a timeout, so the job ends with a success tip.
                            hideLoading();
                            showTip("Can网关场景同步成功,请回到智家首页刷新设备列表.");
                        }
                    }
                    break;
                // No reply within 30 s for the current delete step: the progress dialog closes and
                // the host queue is emptied, so a late socket reply finds nothing to remove.
                case 22://设备删除超时
                    mHandler.removeMessages(22);
                    hideDeleteDialog();
                    showTip("设备解绑超时!");
                    if (mHostList != null && mHostList.size() > 0) {
                        mHostList.clear();
                    }
                    break;
            }
        }
    };

    @Override
    public void onSubControlBack(String meshid, String devid, int mode) {

    }

    /**
     * MQTT reply to a sub-device delete; only acted on during action 4 and when a mesh id is
     * present.
     */
    @Override
    public void onDeleteSubDevice(String meshid, String devid, int status) {
        if (TextUtils.isEmpty(meshid)) {
            return;
        }
        if (mActionType == 4) {
            // A reported device id means the gateway removed it: the local record and then the
            // server record are deleted, and deleteSubDeviceInfo continues with the next device.
            if (!TextUtils.isEmpty(devid)) {
                mHandler.removeMessages(22);
                GreenDaoUtil.deleteZigSubDeviceInfo(devid);
                deleteSubDeviceInfo(devid);
            } else {
                // With no device id the current device stays in the database, so the next step
                // re-queries and sends the delete for the same first entry again.
                deleteSubDeviceNextAction();
            }
        }
    }

    /**
     * Built once and reused; the confirm button reads mActionType when clicked, not when built, so
     * the same dialog serves replace (5), scene sync (7) and child sync (8).
     */
    public AlertDialogNotice getTipDialog(final String msg) {
        AlertDialogNotice noticeDialog = new AlertDialogNotice(this);
        noticeDialog.builder(-1);
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setCancelable(true);
        noticeDialog.setMsg(msg);
        noticeDialog.setNegativeButton("取消",
                v -> hideTipDialog());
        noticeDialog.setPositiveButton("确定",
                v -> {
                    hideTipDialog();
                    switch (mActionType) {
                        case 5:
                            showReplaceDialog();
                            break;
                        // Scene sync clears any child-sync state and timers first, since both jobs
                        // share message 21 and handle it differently by mActionType.
                        case 7:
                            if (mDeviceList != null) {
                                mDeviceList.clear();
                            }
                            mSceneCount = 0;
                            mHandler.removeMessages(21);
                            mHandler.removeMessages(9);
                            // Scenes are read for the home saved under currentHomeId.
                            List<SceneBean> sceneList = GreenDaoUtil.getSceneListByHomeId(SPHelper.getInt("currentHomeId", -1));
                            if (sceneList != null && sceneList.size() > 0) {
                                if (mSceneList == null) {
                                    mSceneList = new LinkedList<>();
                                } else {
                                    mSceneList.clear();
                                }
                                for (SceneBean bean : sceneList) {
                                    // Only scenes with getConfiged() equal to 1 are queued; for
                                    // example, 5 stored scenes with 3 configured gives mSceneCount
                                    // 3.
                                    if (bean.getConfiged() == 1) {
                                        mSceneList.add(bean);
                                    }
                                }
                                mSceneCount = mSceneList.size();
                                if (mSceneCount > 0) {
                                    // Sends the first scene now; the rest go out one by one from
                                    // the reply handler or the 21 timeout.
                                    SceneBean sceneBean = mSceneList.pollFirst();
                                    if (MySocket.getInstance() != null) {
                                        mSceneId = sceneBean.getSceneId();
                                        showLoading(String.format("正在同步%d个场景,还剩%d个场景等待同步.", (mSceneCount - mSceneList.size()), mSceneList.size()));
                                        MySocket.getInstance().sendData(getAllConfigGateSceneData(sceneBean.getBtnId(), sceneBean.getSceneId()));
                                        // Armed only when a command was actually sent; with no
                                        // socket the queue stays filled but nothing advances.
                                        mHandler.sendEmptyMessageDelayed(21, 5000);
                                    } else {
                                        showTip(R.string.disconnect_from_server);
                                    }
                                }
                            }
                            // Covers both no stored scenes and no configured ones.
                            if (mSceneCount == 0) {
                                showTip("没有可以同步的网关场景.");
                            }
                            break;
                        // Child sync clears any scene job first for the same reason scene sync
                        // clears child state.
                        case 8:
                            //发送子设备同步的命令
                            mHandler.removeMessages(21);
                            mHandler.removeMessages(9);
                            if (mSceneList != null) {
                                mSceneList.clear();
                            }
                            mSceneCount = 0;
                                // mDeviceList is consumed by notifyCanGateSyncChildDevice, which
                                // removes each device as it packs it.
                                mDeviceList = GreenDaoUtil.getCanChildDeviceList();
                                if (mDeviceList != null && mDeviceList.size() > 0) {
                                    // Each package holds up to 36 devices, so mTotalPackage is a
                                    // ceiling division: 80 devices give 80/36 = 2 with remainder
                                    // 8, so 3 packages.
                                    if (mDeviceList.size() <= 36) {
                                        mTotalPackage = 1;
                                    } else {
                                        int size = mDeviceList.size();
                                        mTotalPackage = size / 36 + (size % 36 == 0 ? 0 : 1);
                                    }
                                    // Requires a live, connected socket; scene sync above only
                                    // checks that the socket instance exists.
                                    if(MySocket.getInstance() != null && MySocket.getInstance().isConnect()){
                                        notifyCanGateSyncChildDevice();
                                    } else {
                                        showTip(R.string.disconnect_from_device);
                                    }
                                } else {
                                    showTip("没有需要同步的网关子设备.");
                                }
                            break;
                    }
                });
        return noticeDialog;
    }

    /**
     * Uses hide rather than dismiss, so the same dialog and its progress label are reused by the
     * next delete job.
     */
    private void hideDeleteDialog(){
        if(mDeleteDialog != null && mDeleteDialog.isShowing()){
            mDeleteDialog.hide();
        }
    }
    /**
     * Returns the stored CAN device list with null entries and non-CAN host types removed in
     * place, or null when the database returns nothing, so callers must check for null and empty.
     */
    private List<HostBean> queryAllCanDevice() {
        List<HostBean> list = GreenDaoUtil.getCanDeviceList();
        if (list != null && list.size() != 0) {
            Iterator<HostBean> ite = list.iterator();
            while (ite.hasNext()) {
                HostBean bean = ite.next();
                if (bean == null) {
                    ite.remove();
                } else {
                    boolean isCan = DeviceLogicUtils.isCanDevice(bean.getHostType());
                    if (!isCan) {
                        ite.remove();
                    }
                }
            }
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Unbinds one ZigBee gateway on the server by MAC, then on success chains to the next one
     * still stored, so the whole job is a recursive HTTP sequence that ends when the local gateway
     * table is empty.
     */
    private void deleteZigBeeGate(String zigMac) {
        Map<String, String> params = new HashMap<>();
        // The server takes the MAC in colon form, so the raw MAC is converted before posting.
        params.put("mac", DeviceLogicUtils.addColon(zigMac));
        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_device.php", params, new SimpleHttpRequestListener<String>() {
            @Override
            public void response(String jsonString) {
                // The reply arrived, so this step's timeout is cancelled before any local
                // deletion.
                mHandler.removeMessages(22);
                // Removes the gateway and every local record tied to its MAC (HM sub-devices,
                // extend sub-devices, ZigBee status rows), so the re-query below no longer returns
                // it.
                GreenDaoUtil.deleteZigBeeGateInfoByMac(zigMac);
                List<HmSubDeviceBean> subDeviceList = GreenDaoUtil.getHmSubDeviceListByGateMac(zigMac);
                if (subDeviceList != null && subDeviceList.size() > 0) {
                    for (HmSubDeviceBean bean : subDeviceList) {
                        if (bean != null) {
                            bean.delete();
                        }
                    }
                }
                List<ExtendSubDeviceBean> extendSubDeviceList = GreenDaoUtil.getExtendSubDeviceInfoListByGateMac(zigMac);
                if (extendSubDeviceList != null && extendSubDeviceList.size() > 0) {
                    for (ExtendSubDeviceBean subDeviceBean : extendSubDeviceList) {
                        if (subDeviceBean != null) {
                            subDeviceBean.delete();
                        }
                    }
                }
                List<ZigBeeStatusBean> zigBeeStatusList = GreenDaoUtil.getZigBeeStatusList(zigMac);
                if (zigBeeStatusList != null && zigBeeStatusList.size() > 0) {
                    for (ZigBeeStatusBean statusBean : zigBeeStatusList) {
                        if (statusBean != null) {
                            statusBean.delete();
                        }
                    }
                }
                // Remaining work is derived from the database rather than a queue; for example, 3
                // gateways at start leave 2 after the first success, shown as "2/3".
                List<ZigBeeGateInfo> gateInfoList = GreenDaoUtil.getZigBeeGateInfoList();
                mCount = (gateInfoList == null ? 0 : gateInfoList.size());
                if (mCount == 0) {
                    hideDeleteDialog();
                    showTip("当前家庭下面所有的ZigBee网关设备解绑完成!");
                } else {
                    // A fresh 30 s timeout covers the next request before it is posted.
                    mHandler.sendEmptyMessageDelayed(22, 30000);
                    showDeleteDialog(String.format("还剩%d/%d", mCount, mTotalCount));
                    ZigBeeGateInfo gate = gateInfoList.get(0);
                    deleteZigBeeGate(gate.getMac());
                }
            }

            @Override
            public java.lang.reflect.Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            // Any failure stops the whole chain; gateways not yet unbound stay in the local table.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mHandler.removeMessages(22);
                hideDeleteDialog();
                showTip("ZigBee网关解绑失败!");
            }
        });
    }

    /**
     * Posts a host delete and does nothing with the reply, with no progress dialog or local
     * cleanup.
     */
    private void deleteHost(int hostId) {
        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(hostId));
        NetUtil.postRequest(UrlConstants.BASE + "delete_host.php", params, new SimpleHttpRequestListener<String>() {
            @Override
            public void response(String jsonString) {

            }

            @Override
            public void complete() {
                super.complete();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }
        });
    }

    /**
     * Deletes a non-wired gateway host on the server; showLoading decides whether the listener
     * gets this activity (and so shows the loading message) or null.
     */
    private void deleteHost(int hostId, boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("hostId", String.valueOf(hostId));
        NetUtil.postRequest(UrlConstants.BASE + "delete_host.php", params, new SimpleHttpRequestListener<String>(showLoading ? InnerPersonUseActivity.this : null) {
            @Override
            public void response(String jsonString) {
                showTip("设备删除成功!");
                // On success the local CAN device table and the saved current gateway id are
                // cleared, so later jobs that read currentGatewayId see no gateway.
                GreenDaoUtil.deleteCanDeviceList();
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                SPHelper.remove("currentGatewayId");
            }

            // Runs after the request ends, success or not, closing the delete dialog and the 30 s
            // timeout armed by the caller.
            @Override
            public void complete() {
                super.complete();
                hideDeleteDialog();
                hideLoading();
                mHandler.removeMessages(22);
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_device_please_wait);
            }
        });
    }

    /**
     * Built once and reused; showConfirmDeleteDialog sets the message per action, and the confirm
     * button dispatches on mActionType at click time.
     */
    private AlertDialogNotice getConfirmDialog() {
        AlertDialogNotice noticeDialog = new AlertDialogNotice(this).
                builder(-1);
        noticeDialog.setTitle("提示");
        noticeDialog.setMsg("确认解绑?");
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setCancelable(true);
        noticeDialog.setNegativeButton("取消", v -> hideConfirmDialog());
        noticeDialog.setPositiveButton("确定", v -> {
            hideConfirmDialog();
            // Each delete case first drops any previous timeout so an older job cannot close the
            // new progress dialog.
            switch (mActionType) {
                case 1:
                    mHandler.removeMessages(22);
                    //删除网关
                    HostBean gate = queryGateWayInfo();
                    // queryGateWayInfo returns null unless both the saved gateway id and node id
                    // are set and match a stored host.
                    if (gate != null) {
                        // A gateway delete is a one-item job, so the queue holds only this host
                        // and progress reads "1/1".
                        mCount = mTotalCount = 1;
                        if (mHostList == null) {
                            mHostList = new LinkedList<>();
                        } else {
                            mHostList.clear();
                        }
                        mHostList.add(gate);
                        showDeleteDialog("还剩1/1");
                        mHandler.sendEmptyMessageDelayed(22, 30000);
                        // Host type 0xf0 is deleted with a socket command; every other type goes
                        // through the server's delete_host request, which clears local state in
                        // its callback.
                        if (gate.getHostType() == 0xf0) {
                            if (MySocket.getInstance() != null) {
                                mHandler.sendEmptyMessageDelayed(22, 30000);
                                byte[] data = getDeleteGateData(SocketPackConstant.DELETE_WIRED_GATEWAY);
                                MySocket.getInstance().sendData(data);
                            } else {
                                showTip("Socket通信已断开!");
                            }
                        } else {
                            // Passing false keeps the HTTP listener from showing its own loading,
                            // since the progress dialog is already up.
                            deleteHost(gate.getHostId(), false);
                        }
                    } else {
                        showTip("当前家庭下没有Can网关设备!");
                    }
                    break;
                case 2:
                    mHandler.removeMessages(22);
                    //删除Can设备
                    List<HostBean> list = queryAllCanDevice();
                    // Every CAN device is queued; only the head is sent now, and
                    // receivedSocketData sends the rest one by one as each delete is acknowledged.
                    if (list != null && list.size() > 0) {
                        if (mHostList == null) {
                            mHostList = new LinkedList<>();
                        } else {
                            mHostList.clear();
                        }
                        mHostList.addAll(list);
                        mCount = mTotalCount = mHostList.size();
                        showDeleteDialog(String.format("还剩%d/%d", mCount, mTotalCount));
                        // The 30 s timeout is armed even when no socket exists, so without a
                        // connection the job ends through message 22.
                        if (MySocket.getInstance() != null) {
                            HostBean bean = mHostList.getFirst();
                            MySocket.getInstance().sendData(getDeleteCanData(bean));
                        }
                        mHandler.sendEmptyMessageDelayed(22, 30000);
                    } else {
                        showTip("当前家庭下没有的Can设备!");
                    }
                    break;
                case 3:
                    mHandler.removeMessages(22);
                    //删除zigbee网关设备
                    List<ZigBeeGateInfo> gateList = GreenDaoUtil.getZigBeeGateInfoList();
                    // Starts the recursive deleteZigBeeGate chain with the first stored gateway;
                    // the chain re-reads the table after every success.
                    if (gateList != null && gateList.size() != 0) {
                        mHandler.sendEmptyMessageDelayed(22, 30000);
                        // Both counters start at the gateway count; only mCount falls as the chain
                        // proceeds.
                        mCount = mTotalCount = gateList.size();
                        showDeleteDialog(String.format("还剩%d/%d", mCount, mTotalCount));
                        ZigBeeGateInfo gateInfo = gateList.get(0);
                        deleteZigBeeGate(gateInfo.getMac());
                    } else {
                        showTip("当前家庭下没有ZigBee网关设备!");
                    }
                    break;
                // ZigBee sub-devices are deleted through their gateway over MQTT, one at a time,
                // and onDeleteSubDevice drives the next step.
                case 4:
                    mHandler.removeMessages(22);
                    List<HmSubDeviceBean> resultList = GreenDaoUtil.getHmSubDeviceList();
                    if (resultList != null && resultList.size() != 0) {
                        mTotalCount = mCount = resultList.size();
                        HmSubDeviceBean bean = resultList.get(0);
                        // The command is built with the AES key kept for that device's gateway MAC
                        // and a fresh sequence number from UsefullUtill.mgetSN.
                        String tempKey = MqttHelper.getInstance().getGateAesKey(bean.getGateMac());
                        int sn = UsefullUtill.mgetSN();
                        String content = HmAgent.getInstance().deleteSubDevice(tempKey, sn, bean.getIndex());
                        // The timeout is armed before sending so a fast reply in onDeleteSubDevice
                        // can cancel it.
                        mHandler.sendEmptyMessageDelayed(22, 30000);
                        showDeleteDialog(String.format("还剩%d/%d", mCount, mTotalCount));
                        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, bean.getGateMac(), content);
                    } else {
                        showTip("当前家庭下没有ZigBee子设备!");
                    }
                    break;
            }
        });
        return noticeDialog;
    }

    /**
     * Shared handler for the change-user dialog buttons, the password eye icon and the list items;
     * list items are told apart by the Integer tag on the view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_cancel:
                hideChangeUserDialog();
                break;
            case R.id.btn_change_confirm:
                // The fields are looked up on the dialog each time, so the dialog must already
                // have been shown once by showChangeUserDialog.
                EditText etName = mChangeDialog.findViewById(R.id.et_phone);
                EditText etPassword = mChangeDialog.findViewById(R.id.et_password);
                if (etName != null && etPassword != null) {
                    String newUser = etName.getText().toString();
                    String password = etPassword.getText().toString();
                    // Empty username or password shows a tip and keeps the dialog open.
                    if (TextUtils.isEmpty(newUser)) {
                        showTip(R.string.username_empty);
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showTip(R.string.password_empty);
                        return;

                    }
                    // Closes the dialog before the request so the request's own loading is not
                    // hidden behind it.
                    hideChangeUserDialog();
                    changeUser(newUser, password);
                }
                break;
            // Toggles the password field between two input types and swaps the eye icon to match;
            // any type other than 129 switches to 129.
            case R.id.img_password_eye:
                ImageView imageView = (ImageView) v;
                EditText editText = mChangeDialog.findViewById(R.id.et_password);
                if (editText != null) {
                    if (editText.getInputType() == 129) {
                        editText.setInputType(145);
                        imageView.setImageResource(R.drawable.eye_open);
                    } else {
                        editText.setInputType(129);
                        imageView.setImageResource(R.drawable.eye_close);
                    }
                }
                break;
            case R.id.lay_item:
                Object o = v.getTag();
                // A tag that is not an Integer is ignored, so mActionType keeps its previous
                // value.
                if (o instanceof Integer) {
                    mActionType = (int) o;
                    // Every branch except scene and child sync clears messages 21 and 9 so a
                    // running sync stops updating the screen; sync branches leave them until the
                    // tip dialog is confirmed.
                    switch (mActionType) {
                        default:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mHandler.removeMessages(21);
                            mHandler.removeMessages(9);
                            showConfirmDeleteDialog();
                            break;
                        // Only shows a warning; the replace choice appears after the tip dialog is
                        // confirmed, through case 5 in getTipDialog.
                        case 5://更换CAN网关
                            mHandler.removeMessages(21);
                            mHandler.removeMessages(9);
                            showTipDialog("替换CAN网关之前,请确保新的网关设备没有被其他用户绑定,并且将设备断电.");
                            break;
                        case 6://配置网关
                            mHandler.removeMessages(21);
                            mHandler.removeMessages(9);
                            startActivity(new Intent(InnerPersonUseActivity.this, OneKeyConfigCanNetActivity.class));
                            break;
                        case 7://场景同步
                            showTipDialog("在执行网关场景同步过程中,请勿断电或者进行其它操作.");
                            break;
                        case 8://子设备同步
                            showTipDialog("在执行网关子设备同步过程中,请勿断电或者进行其它操作.");
                            break;
                        case 9://修改用户
                            mHandler.removeMessages(21);
                            mHandler.removeMessages(9);
                            showChangeUserDialog();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Packs the next slice of mDeviceList into one child-sync package, sends it over the socket,
     * and arms message 9 to send the following slice if no ack arrives; called repeatedly until
     * the list is drained.
     */
    private void notifyCanGateSyncChildDevice() {
        // An empty list means nothing left to sync; callers normally check first, so this is only
        // a guard.
        if (mDeviceList == null || mDeviceList.size() == 0) {
            showTip("没有需要同步的网关子设备.");
            return;
        }
        //网关id
        byte[] gatewayId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", -1));
        // Each device contributes two bytes, node id then host type, both truncated to a byte.
        byte[] data = null;
        // Devices are removed from the list as they are packed, so the next call continues where
        // this one stopped.
        Iterator<HostBean> ite = mDeviceList.iterator();
        while (ite.hasNext()) {
            HostBean bean = ite.next();
            if (data == null) {
                data = new byte[]{(byte) bean.getNodeId(), (byte) bean.getHostType()};
            } else {
                byte[] temp = new byte[]{(byte) bean.getNodeId(), (byte) bean.getHostType()};
                data = SendDataUtils.addBytes(data, temp);
            }
            ite.remove();
            // 72 bytes means 36 devices, the package limit that also drives the mTotalPackage
            // count.
            if (data.length == 72) {
                break;
            }
        }

        // Data is non-null whenever the list had at least one device, so the else branch below
        // only runs on an empty iterator.
        if (data != null) {
            // The countdown starts only with the first package; later packages reuse the loading
            // already shown.
            if (!loading()) {
                // Total wait is 6 s per package; for example, 3 packages give 6000 / 1000 * 3 = 18
                // seconds, the value handed to message 21.
                int duration = SYNC_CHILD_DEVICE_DURATION / 1000 * mTotalPackage;
                LogUtil.d("同步CAN网关子设备需要时长:" + duration);
                showLoading(getString(R.string.sync_device_processing, duration));
                mHandler.sendMessageDelayed(mHandler.obtainMessage(21, duration, 0), 1000);
            }
            // For a full package, 72 bytes of device data give a length byte of 84.
            int length = data.length + 12;
            // Last byte of this field is the device count in this package, such as 36 for a full
            // one.
            byte[] dataLen = new byte[]{0, 0, 0, (byte) (data.length / 2)};
            // Leads with the total package count and the length computed above, each cast to a
            // single byte.
            byte[] dataHead = new byte[]{(byte) mTotalPackage, (byte) length};
            // The gateway id bytes are appended twice in a row, followed by the count field and
            // the device data.
            byte[] packData = SendDataUtils.addBytes(dataHead, gatewayId);
            packData = SendDataUtils.addBytes(packData, gatewayId);
            packData = SendDataUtils.addBytes(packData, dataLen);
            packData = SendDataUtils.addBytes(packData, data);
            //合成包头
            packData = SendDataUtils.allData(SocketPackConstant.SYNC_CAN_CHILD_DEVICE, packData);
            // Uses the socket instance without a null check; callers check the connection before
            // the first call only.
            MySocket.getInstance().sendData(packData);
            mHandler.removeMessages(9);
            // Message 9 fires after SYNC_CHILD_DEVICE_DURATION unless the gateway ack (0x11/0x1c)
            // in receivedSocketData cancels it and sends the next package first.
            mHandler.sendEmptyMessageDelayed(9, SYNC_CHILD_DEVICE_DURATION);
        } else {
            // Reached only for an empty list: stops all sync timers and reports success.
            hideLoading();
            mHandler.removeMessages(21);
            mHandler.removeMessages(9);
            showTip(R.string.child_device_sync_success);
        }
    }

    /**
     * Asks the server to rename the stored user and set a new password; on success the app is
     * restarted at login with a new task and the process ends, so nothing after this runs.
     */
    private void changeUser(String user, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("username", "admin");
        params.put("password", "ADMIN_PASSWORD_PLACEHOLDER");
        params.put("oldUser", SPHelper.getString("user_name", ""));
        params.put("newUser", user);
        // The password is never sent in plain form: it is MD5-hashed, joined with a fixed salt and
        // hashed again.
        params.put("newPassword", Utils.md5(Utils.md5(pwd) + "PASSWORD_SALT_PLACEHOLDER"));
        NetUtil.postRequest(UrlConstants.BASE + "change_user.php", params, new SimpleHttpRequestListener<String>(InnerPersonUseActivity.this) {
            @Override
            public void response(String jsonString) {
                //切换后重新登录
                BaseApp.getApp().setRepeatLogin(true);
                // The socket is closed before the cache is cleared so no reply arrives for the old
                // account.
                if (MySocket.getInstance() != null) {
                    MySocket.getInstance().closeConnect();
                }
                // The debug flag is read before clearCache and written back as false only when it
                // was false.
                boolean flag = SPHelper.getBoolean("debug", false);
                BaseApp.getApp().clearCache();
                if (!flag) {
                    SPHelper.putBoolean("debug", false);
                }
                startActivity(new Intent(InnerPersonUseActivity.this, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Ends the process after launching login so every static and in-memory state of
                // the old session is dropped.
                System.exit(-1);
            }
        });
    }

    /**
     * Inflates the change-user form at 85 % of the screen width; its three buttons all route to
     * onClick by view id.
     */
    private AlertDialog getChangeUserDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_changeuser_layout, null);
        view.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.85));
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setCancelable(true)
                .setView(view).create();
        alertDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.btn_change_cancel).setOnClickListener(this::onClick);
        view.findViewById(R.id.btn_change_confirm).setOnClickListener(this::onClick);
        view.findViewById(R.id.img_password_eye).setOnClickListener(this::onClick);
        return alertDialog;
    }

    /**
     * Created once; each time it is shown the name and password are cleared and the password field
     * is reset to a single input type with the closed-eye icon.
     */
    private void showChangeUserDialog() {
        if (mChangeDialog == null) {
            mChangeDialog = getChangeUserDialog();
        }
        if (!mChangeDialog.isShowing()) {
            EditText editText1 = mChangeDialog.findViewById(R.id.et_phone);
            EditText editText2 = mChangeDialog.findViewById(R.id.et_password);
            if (editText1 != null) {
                editText1.setText("");
            }
            if (editText2 != null) {
                editText2.setText("");
                editText2.setInputType(128);
                editText2.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.eye_close), null);
            }
            mChangeDialog.show();
        }
    }

    private void hideChangeUserDialog() {
        if (mChangeDialog != null && mChangeDialog.isShowing()) {
            mChangeDialog.dismiss();
        }
    }

    /**
     * Wraps the scene payload with the CONFIG_GATEWAY_SCENE command through SendDataUtils.allData.
     */
    private byte[] getAllConfigGateSceneData(int btnId, int sceneId) {
        return SendDataUtils.allData(SocketPackConstant.CONFIG_GATEWAY_SCENE, getConfigGateSceneData(btnId, sceneId));
    }

    /**
     * <长度+网关id(4byte)+设备id(1byte)+按键id(1byte)+场景id(4byte)>
     */
    private byte[] getConfigGateSceneData(int btnId, int sceneId) {
        // A missing saved gateway id becomes 0 here, while a missing node id becomes -1 and is
        // truncated to a byte.
        byte[] deviceId = SendDataUtils.intToBytes(SPHelper.getInt("currentGatewayId", 0));
        byte nodeId = (byte) SPHelper.getInt("currentGatewayNodeId", -1);
        byte[] scene = SendDataUtils.intToBytes(sceneId);
        // The length counts gateway id, node and key bytes and scene id, but not the length field
        // itself.
        byte[] len = SendDataUtils.length2byteArray(deviceId.length + scene.length + 2);
        byte[] data = SendDataUtils.addBytes(len, deviceId);
        // Node id then button id, each one byte; the button id is truncated to its low byte.
        data = SendDataUtils.addBytes(data, new byte[]{nodeId, (byte) (btnId)});
        data = SendDataUtils.addBytes(data, scene);
        return data;
    }

    /**
     * Non-cancelable so the user cannot dismiss progress while a delete job is running; closing is
     * left to the job's callbacks and the 30 s timeout.
     */
    private AlertDialog getDeleteDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_device_progress, null);
        mTvDeleteProgress = view.findViewById(R.id.tv_progress);
        // Assigning mTvDeleteProgress here is what makes showDeleteDialog's label updates work.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_dialog2).setView(view).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Creates the dialog lazily, shows it if hidden and always updates the label; exceptions from
     * showing, for example when the window is gone, are printed and not rethrown.
     */
    private void showDeleteDialog(String progress) {
        try {
            if (mDeleteDialog == null) {
                mDeleteDialog = getDeleteDialog();
            }
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }
            // A null text becomes empty so the label is never given null.
            if(progress == null){
                progress = "";
            }
            mTvDeleteProgress.setText(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the DELETE_TERMINAL socket command for one CAN host; the reply is handled as
     * 0xff/0x07 in receivedSocketData.
     */
    private byte[] getDeleteCanData(HostBean bean) {
        byte[] data = SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL, getCanDataLengthAndData(bean));
        return data;
    }

    /**
     * Payload is a length prefix followed by host id, gateway id and node id; the node id goes
     * through length2byteArray, the same encoder used for the prefix.
     */
    private byte[] getCanDataLengthAndData(HostBean bean) {
        byte[] hostId = SendDataUtils.intToBytes(bean.getHostId());
        byte[] gateId = SendDataUtils.intToBytes(bean.getGatewayId());
        byte[] nodeId = SendDataUtils.length2byteArray(bean.getNodeId());
        // The length covers the three fields but not the prefix itself.
        byte[] length = SendDataUtils.length2byteArray(hostId.length + gateId.length + nodeId.length);
        byte[] data = SendDataUtils.addBytes(length, hostId);
        data = SendDataUtils.addBytes(data, gateId);
        data = SendDataUtils.addBytes(data, nodeId);
        return data;
    }

    /**
     * Looks up the host matching both the saved gateway id and node id; unique() expects at most
     * one match.
     */
    private HostBean queryGateWayInfo() {
        int id = SPHelper.getInt("currentGatewayId", -1);
        int nodeId = SPHelper.getInt("currentGatewayNodeId", -1);
        if (id != -1 && nodeId != -1) {
            return BaseApp.getApp().getDaoSession().getHostBeanDao().queryBuilder().where(HostBeanDao.Properties.HostId.eq(id), HostBeanDao.Properties.NodeId.eq(nodeId)).unique();
        }
        return null;
    }

    /**
     * type chooses the socket command, for example DELETE_WIRED_GATEWAY, while the payload is
     * always the same gateway-delete layout.
     */
    private byte[] getDeleteGateData(byte[] type) {
        return SendDataUtils.allData(type, getDeleteGateLengthAndData());
    }

    /**
     * Payload is terminal type, host id from currentGatewayId, two zero fields, all prefixed by
     * their combined length; a missing id becomes 0.
     */
    private byte[] getDeleteGateLengthAndData() {
        int id = SPHelper.getInt("currentGatewayId", 0);
        byte[] terminalType = SendDataUtils.intToBytes(0);
        byte[] hostId = SendDataUtils.intToBytes(id);
        byte[] hostNodeId = SendDataUtils.length2byteArray(0);
        byte[] uno = SendDataUtils.length2byteArray(0);
        byte[] dataSegment = SendDataUtils.addBytes(terminalType, hostId);
        dataSegment = SendDataUtils.addBytes(dataSegment, hostNodeId);
        dataSegment = SendDataUtils.addBytes(dataSegment, uno);
        // As elsewhere, the prefix counts only the data that follows it.
        byte[] allLength = SendDataUtils.length2byteArray(dataSegment.length);
        byte[] data = SendDataUtils.addBytes(allLength, dataSegment);
        return data;
    }

    /**
     * Unregisters from MQTT and socket callbacks so replies after the screen closes do not touch
     * its dialogs; only message 22 is removed, so pending 9 or 21 messages can still fire.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(22);
        }
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        BaseApp.getApp().removeSocketInterface(this);
    }

    /**
     * Next step of ZigBee sub-device deletion: re-queries the remaining sub-devices and sends a
     * delete for the first, or ends the job when none remain; the count comes from the database,
     * not from a queue.
     */
    private void deleteSubDeviceNextAction(){
        mHandler.removeMessages(22);
        // For example, 4 sub-devices at start and one deleted leave mCount 3, shown as "3/4".
        List<HmSubDeviceBean> resultList = GreenDaoUtil.getHmSubDeviceList();
        mCount = (resultList == null ? 0 : resultList.size());
        if (mCount == 0) {
            hideDeleteDialog();
            showTip("当前家庭下面的所有海迈子设备删除成功!");
        } else {
            // Each step gets its own 30 s timeout, cancelled by onDeleteSubDevice or by the next
            // call here.
            mHandler.sendEmptyMessageDelayed(22, 30000);
            HmSubDeviceBean bean = resultList.get(0);
            showDeleteDialog(String.format("还剩%d/%d", mCount, mTotalCount));
            String tempKey = MqttHelper.getInstance().getGateAesKey(bean.getGateMac());
            int sn = UsefullUtill.mgetSN();
            String content = HmAgent.getInstance().deleteSubDevice(tempKey, sn, bean.getIndex());
            MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, bean.getGateMac(), content);
        }
    }

    /**
     * Removes a sub-device's server record by colon-formatted MAC; the next device is started in
     * complete, so deletion goes on whether this request succeeds or fails.
     */
    private void deleteSubDeviceInfo(String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("mac", DeviceLogicUtils.addColon(mac));
        NetUtil.postRequest(UrlConstants.BASE + "delete_extend_sub_device.php", params, new SimpleHttpRequestListener<String>() {
            @Override
            public void response(String jsonString) {

            }

            @Override
            public void complete() {
                super.complete();
                deleteSubDeviceNextAction();
            }

            @Override
            public java.lang.reflect.Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }
        });
    }

    @Override
    public void onGwSubDevicesGet(String meshid, List<HmSubDeviceBean> subdevs) {

    }

    @Override
    public void onNewSubDeviceAdd(String meshid, AddSubBean subdevicebaen) {

    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gw) {

    }

    /**
     * Routes gateway socket replies by the type bytes at offsets 8 and 9: 0xff/0x07 acknowledges a
     * CAN delete, 0x11/0x06 a scene config, and 0x11/0x1c a child-sync package.
     */
    @Override
    public void receivedSocketData(byte[] btSocketReceiveData) {
        byte mainType = btSocketReceiveData[8];
        byte subType = btSocketReceiveData[9];
        // Masking turns the signed byte into 0..255 so it can equal 0xff; subType is compared as a
        // signed byte, which works for these small positive values.
        int code = 0xff & mainType;
        if (code == 0xff && subType == 0x0a) {
            if (mHostList != null && mHostList.size() == 1) {
                HostBean bean = mHostList.getFirst();
                if (bean != null) {
                    bean.getHostType();
                } else {
                    hideDeleteDialog();
                }
            }
        } else if (code == 0xff && subType == 0x04) {
            if (mHostList != null && mHostList.size() == 1) {
                HostBean bean = mHostList.getFirst();
                if (bean != null) {
                    bean.getHostType();
                } else {
                    hideDeleteDialog();
                }
            }
        } else if (code == 0xff && subType == 0x07) {
            // Delete ack: the current step's timeout is cleared before deciding what comes next.
            mHandler.removeMessages(22);
            // A null queue means no delete was started from this screen, so only the dialog is
            // closed.
            if (mHostList == null) {
                hideDeleteDialog();
            } else if (mHostList.size() > 0) {
                // The head is the host the ack belongs to; it is removed from the queue and the
                // database only when it is a CAN device, otherwise the queue is left unchanged.
                HostBean bean = mHostList.getFirst();
                if (bean != null && DeviceLogicUtils.isCanDevice(bean.getHostType())) {
                    mHostList.pollFirst();
                    GreenDaoUtil.deleteCanDevice(bean.getHostId());
                    // Last queued host acknowledged, so the job ends with a success tip.
                    if (mHostList.size() == 0) {
                        showTip("删除成功!");
                        hideDeleteDialog();
                    } else {
                        // Waits 3 s before sending the next delete; the lambda reads mHostList
                        // when it runs, so a timeout that empties the queue in between makes
                        // getFirst throw.
                        mHandler.postDelayed(() -> {
                            mCount = mHostList.size();
                            mHandler.removeMessages(22);
                            showDeleteDialog(String.format("还剩%d/%d", mCount, mTotalCount));
                            if (MySocket.getInstance() != null) {
                                HostBean h = mHostList.getFirst();
                                MySocket.getInstance().sendData(getDeleteCanData(h));
                            }
                            mHandler.sendEmptyMessageDelayed(22, 30000);
                        }, 3000);
                    }
                }
            } else {
                // Empty but non-null queue: an ack after the job ended, reported as success.
                hideDeleteDialog();
                showTip("删除成功!");
            }
        } else if (code == 0x11 && subType == 0x06) {//网关场景同步
            // A scene reply only counts while scenes remain queued; with an empty queue the sync
            // is reported finished.
            if (mSceneList != null && mSceneList.size() > 0) {
                // The scene id echoed by the gateway is read from offset 12 and must match the
                // scene awaited, so stale replies for an earlier, timed-out scene are ignored.
                int id = SendDataUtils.gethostId(btSocketReceiveData, 12);
                // On a match the 5 s timeout is cancelled and the next scene is sent with a new
                // one.
                if (mSceneId == id) {
                    mHandler.removeMessages(21);
                    SceneBean sceneBean = mSceneList.pollFirst();
                    if (MySocket.getInstance() != null) {
                        mSceneId = sceneBean.getSceneId();
                        showLoading(String.format("正在同步%d个场景,还剩%d个场景等待同步.", (mSceneCount - mSceneList.size()), mSceneList.size()));
                        MySocket.getInstance().sendData(getAllConfigGateSceneData(sceneBean.getBtnId(), mSceneId));
                        mHandler.sendEmptyMessageDelayed(21, 5000);
                    } else {
                        hideLoading();
                        showTip(R.string.disconnect_from_server);
                    }
                }
            } else {
                // Also runs when the last scene was already sent and any further 0x11/0x06 reply
                // arrives.
                hideLoading();
                showTip("CAN网关场景同步成功,请回到智家首页刷新设备列表.");
            }
        } else if (code == 0x11 && subType == 0x1c) {
            // Child-sync ack: only acted on while action 8 is current, so a late ack after another
            // item was tapped is ignored.
            if (mActionType == 8) {
                //网关子设备同步
                mHandler.removeMessages(9);
                // Sends the next package at once instead of waiting for message 9; when the list
                // is drained the countdown is stopped and success is shown.
                if (mDeviceList != null && mDeviceList.size() > 0) {
                    notifyCanGateSyncChildDevice();
                } else {
                    mActionType = -1;
                    hideLoading();
                    mHandler.removeMessages(21);
                    showTipDialog("Can网关子设备同步成功.");
                }
            }
        }
    }

    /**
     * Two choices open the capture screen with TYPE 5 for a wired or TYPE 6 for a wireless
     * replacement gateway; each closes the sheet first.
     */
    private ActionSheetDialog getReplaceCanDialog() {
        List<SheetItem> sheetItemList = new ArrayList<>();
        sheetItemList.add(new SheetItem("有线网关", SheetItemColorEnum.Blue, item -> {
            hideReplaceDialog();
            startActivity(new Intent(InnerPersonUseActivity.this, CaptureActivity.class)
                    .putExtra("TYPE", 5));
        }));
        sheetItemList.add(new SheetItem("无线网关", SheetItemColorEnum.Blue, item -> {
            hideReplaceDialog();
            startActivity(new Intent(InnerPersonUseActivity.this, CaptureActivity.class)
                    .putExtra("TYPE", 6));
        }));
        return new ActionSheetDialog
                .Builder(this).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSheetItemList(sheetItemList)
                .setTitle("请选择新的网关类型").build();
    }

    /**
     * Returns early when already visible so repeated confirms do not stack sheets; the sheet is
     * built once and reused.
     */
    private void showReplaceDialog() {
        if (mReplaceCanDialog != null && mReplaceCanDialog.isShowing()) {
            return;
        }
        if (mReplaceCanDialog == null) {
            mReplaceCanDialog = getReplaceCanDialog();
        }
        try {
            mReplaceCanDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideReplaceDialog() {
        if (mReplaceCanDialog != null && mReplaceCanDialog.isShowing()) {
            mReplaceCanDialog.dismiss();
        }
    }

    private void hideTipDialog(){
        if(mTipDialog != null && mTipDialog.isShowing()){
            mTipDialog.dismiss();
        }
    }

    /**
     * Builds the confirm dialog once and changes its message for delete types 1 to 4 before each
     * show; the ZigBee messages insert mHomeName into a string resource.
     */
    private void showConfirmDeleteDialog(){
        if(mConfirmDialog == null){
            mConfirmDialog = getConfirmDialog();
        }
        try {
            // Other action types keep whatever message was set last.
            switch (mActionType){
                case 1:
                    mConfirmDialog.setMsg("此操作会删除网关下所有子设备，确认要删除吗?？");
                    break;
                case 2:
                    mConfirmDialog.setMsg("确认是否删除？");
                    break;
                case 3:
                    mConfirmDialog.setMsg(String.format(getString(R.string.confirm_delete_all_zigbeegate_tip),mHomeName));
                    break;
                case 4:
                    mConfirmDialog.setMsg(String.format(getString(R.string.confirm_delete_all_zigbee_subdevice_tip),mHomeName));
                    break;
            }
            if(!mConfirmDialog.isShowing()){
                mConfirmDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void hideConfirmDialog(){
        if(mConfirmDialog != null && mConfirmDialog.isShowing()){
            mConfirmDialog.dismiss();
        }
    }

    /**
     * The dialog is built once with the first message; later calls replace the text only when the
     * dialog is not already on screen, so a message sent while it is visible is dropped.
     */
    private void showTipDialog(String msg){
        if(mTipDialog == null){
            mTipDialog = getTipDialog(msg);
        }
        try {
            if(!mTipDialog.isShowing()){
                mTipDialog.setMsg(msg);
                mTipDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
