package com.lannero.zddzn.activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.SelectHomeDialogAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubStateBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.WhiteStateBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.comparator.CameraComparator;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.videogo.openapi.bean.EZDeviceInfo;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack,
        HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener,
        SocketInterface, DeviceAlarmCallback {

    private HostBean mDeleteBean;
    private Map<String, List<WhiteStateBean>> mDoorMacList;
    private boolean mCanSubscribeZigGateTopic = false;
    private int mGetAesKeyFailedCount;


    private void showSelectHomeDialog(final EZDeviceInfo deviceInfo) {
        if (deviceInfo == null)
            return;
        HomeBean homeBean = GreenDaoUtil.getHomeList();
        List<HomeListBean> homeList = homeBean != null ? homeBean.getHomeList() : null;
        if (homeList == null || homeList.size() == 0)
            return;
        String userName = SPHelper.getString("user_name", "");
        // Homes belonging to other users are removed, as are entries with no user name, so the
        // dialog lists only homes of the stored user_name. The comparison is exact and
        // case-sensitive.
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
        // The content area is at least 4/5 of the screen width and half its height. For example, a
        // 1080 x 1920 screen gives 864 x 960.
        layout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels * 4 / 5);
        layout.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 2);
        title.setText(String.format("请设置摄像头所属家庭\n(%s)", deviceInfo.getDeviceSerial()));
        final SelectHomeDialogAdapter adapter = new SelectHomeDialogAdapter(this, homeList);
        recyclerView.setAdapter(adapter);
        // The click handler indexes this same filtered list that the adapter shows, so the
        // selected position maps to the right home.
        final List<HomeListBean> finalHomeList = homeList;
        btn_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = adapter.getSelectPosition();
                // Nothing happens until a valid row is chosen, so the dialog stays open. The
                // camera is saved with room 0.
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
                // Returning false lets the back key continue to default handling after the dialog
                // is dismissed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dlg.dismiss();
                }
                return false;
            }
        });
        // Showing a dialog can throw if the window is no longer valid. The error is printed and
        // the dialog is not shown.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                // Only a save to the current home touches the local camera table. Saves to other
                // homes exist only on the server.
                if (homeId == currentHomeId) {
                    EZCameraBean bean = new EZCameraBean(deviceInfo);
                    bean.setHomeId(homeId);
                    bean.setRoomId(roomId);
                    // Any existing row for this serial is deleted before the insert, so the camera
                    // ends up with a single row carrying the new home and room.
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
        // While loading, the whole callback is ignored, including the pending-delete confirmation
        // and its server-side removal.
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(2, 2);
            refreshBean.setDeviceMac(mac);
            refreshBean.setDeviceIndex(index);
            refreshBean.setGateMac(gwMac);
            // A pending message 23 means a delayed refresh is already queued, so a direct refresh
            // would duplicate it.
            if (!mHandler.hasMessages(23)) {
                refreshData(refreshBean);
            }
            // The server-side record is removed only when this callback confirms the exact device
            // the user asked to delete, matched by MAC without colons and by index. Deletions of
            // other devices only trigger the refresh.
            if (mDeleteBean != null && mDeleteBean.getHmSubDeviceBean() != null && DeviceLogicUtils.removeColon(mac).contentEquals(
                    DeviceLogicUtils.removeColon(mDeleteBean.getHmSubDeviceBean().getDeviceMac())) &&
                    index == mDeleteBean.getHmSubDeviceBean().getIndex()) {
                deleteZigBeeSubDeviceInfo(mDeleteBean.getHmSubDeviceBean().getDeviceMac());
                // Cleared so that a repeated callback for the same device does not post the delete
                // again.
                mDeleteBean = null;
                showTip("解绑成功!");
            }
        }
    }

    private void deleteZigBeeSubDeviceInfo(String mac) {
        Map<String, String> param = new HashMap<>();
        // The server expects the MAC with colons, whichever form the caller passes.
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

    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> listSubDevice) {
        LogUtil.d("获取到新的海迈子设备");
        // Message 13 is cleared before the empty-input check, so even an empty result stops that
        // pending message.
        mHandler.removeMessages(13);
        if (TextUtils.isEmpty(gwMac) || listSubDevice == null || listSubDevice.size() == 0)
            return;
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(1, 2);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                // Bursts of callbacks collapse into one refresh. Only the first one schedules
                // message 23, and later ones within the 2000 ms window find it pending.
                mHandler.sendEmptyMessageDelayed(23, 2000);
            }
        }
        // Keys of mDoorMacList are gateway MACs without colons. Lookups elsewhere must strip
        // colons the same way.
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
            // The flag is reset for every sub-device. Without the reset, one match would mark
            // every later device as already known.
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
            // Only sub-devices of type 70 are added, each at most once per gateway, with state
            // false.
            if (!has && hmSubDeviceBean.getDeviceType() == 70) {
                whiteStateBeanList.add(new WhiteStateBean(DeviceLogicUtils.removeColon(hmSubDeviceBean.getDeviceMac()), false));
            }
        }
        // The list is never null at this point, so this reduces to a size check. A gateway whose
        // sub-devices include no type 70 does not trigger checkWhite.
        if (whiteStateBeanList != null && whiteStateBeanList.size() > 0) {
            checkWhite(mac);
        }
    }

    @Override
    public void onSubDeviceSS(String gwMac, SSBean ssBean, int index) {
        List<HmSubStateBean> list = DeviceControlQueueManager.getInstance().getList();
        HmSubStateBean temp;
        if (list != null && list.size() > 0) {
            // Entries are matched by gateway MAC with colons stripped on both sides plus the
            // device index. A null entry is dropped from the shared queue, and entries whose
            // category is not 2 are left untouched.
            for (Iterator<HmSubStateBean> iterator = list.iterator(); iterator.hasNext(); ) {
                temp = iterator.next();
                if (temp == null) {
                    iterator.remove();
                    continue;
                } else if (temp.getDeviceCategory() != 2) {
                    continue;
                }
                // An entry leaves the queue only once every channel it tracks has reported the
                // requested state. An entry for a type not listed in the switch stays queued.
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
                            // For the two-channel case, both flags must be set before removal. A
                            // report that matches only one channel keeps the entry waiting for the
                            // other.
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
                            // For the three-channel case, all three flags must be set. The flags
                            // are only ever set to true here, so a channel confirmed by an earlier
                            // report stays confirmed.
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
        // A refresh is skipped while message 23 is pending, because that delayed message already
        // covers it. No refresh happens at all while loading.
        if (!loading()) {
            RefreshBean refreshBean = new RefreshBean(3, 2);
            refreshBean.setDeviceIndex(index);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                refreshData(refreshBean);
            }
        }
    }

    @Override
    public void onGwSubDevicesSsGet(String gwMac, List<ZigBeeStatusBean> list) {
        if (!loading()) {
            // The RefreshBean built here is not used. These callbacks only schedule message 23, at
            // most once per 2000 ms window.
            RefreshBean refreshBean = new RefreshBean(3, 2);
            refreshBean.setGateMac(gwMac);
            if (!mHandler.hasMessages(23)) {
                mHandler.sendEmptyMessageDelayed(23, 2000);
            }
        }
    }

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

    @Override
    public void onMqttConnectSuccess() {
        mGetAesKeyFailedCount = 0;
        mHandler.removeMessages(13);
        // Topics are resubscribed only after the flag has been set. Before that, a successful
        // connection just resets the failure count and clears message 13.
        if (mCanSubscribeZigGateTopic) {
            // All topics are dropped first, so gateways removed from the database are not left
            // subscribed after a reconnect.
            MqttHelper.getInstance().unsubscribeAllTopic();
        } else {
            return;
        }
        List<ZigBeeGateInfo> list = GreenDaoUtil.getZigBeeGateInfoList();
        if (list != null && list.size() > 0) {
            for (ZigBeeGateInfo bean : list) {
                MqttHelper.getInstance().subcribe(bean.getMac());
            }
            // Message 13 is scheduled only when at least one gateway topic was subscribed.
            mHandler.sendEmptyMessageDelayed(13, 5000);
        }
    }

    @Override
    public List<HostBean> getCanDeviceList(int roomId) {
        List<HostBean> list = null;
        // A roomId of -1 selects devices in every room.
        if (roomId == -1) {
            list = GreenDaoUtil.getCanDeviceList();
        } else {
            list = GreenDaoUtil.getCanDeviceListByRoomId(roomId);
        }
        // Light status is updated only for a non-empty list. A null list is returned as is.
        if (list != null && list.size() > 0) {
            updaLightStatus(list);
        }
        return list;
    }

    @Override
    public List<EZCameraBean> getCameraList(int roomId) {
        // As with the other getters, a roomId of -1 selects every room. The list is sorted in
        // place with CameraComparator.
        List<EZCameraBean> list = roomId == -1 ? GreenDaoUtil.getAllCamera() : GreenDaoUtil.getCameraByRoom(roomId);
        Collections.sort(list, new CameraComparator());
        return list;
    }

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
                // The map caches each gateway's online flag so the database is read once per
                // gateway per call. Keys are MACs without colons.
                if (map.containsKey(gateMac)) {
                    // The per-device status is queried only when the cached gateway is online. An
                    // offline gateway forces all its sub-devices offline.
                    if (map.get(gateMac)) {
                        hmSubDeviceBean.setOnline(DeviceLogicUtils.queryHmSubdeviceStatus(
                                hmSubDeviceBean.getGateMac(), hmSubDeviceBean.getIndex()));
                    } else {
                        hmSubDeviceBean.setOnline(false);
                    }
                } else {
                    // The first sub-device seen for a gateway takes the gateway's online flag
                    // directly. A missing gateway record marks it offline without caching, so the
                    // next device repeats the lookup.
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
            // Online flags and update times are written back in one transaction, so the stored
            // list matches what is returned.
            BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().insertOrReplaceInTx(list);
        }
        return list;
    }
}
