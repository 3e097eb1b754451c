package com.lannero.zddzn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lannero.zddzn.activity.device.SelectCameraHomeActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.DeviceStatusBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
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
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.ZigBeeGateInfoDao;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.DateTimeUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack, HmDeviceStatusCallback,
        HmZigbeeGateCallback, MainCallback, View.OnClickListener, SocketInterface, DeviceAlarmCallback {

    //是否可以订阅网关主题：在发现网关时变成true
    private boolean mCanSubscribeZigGateTopic = false;

    private ArrayList<Fragment> mFragmentList; //所有的Fragment实例

    private ArrayList<EZDeviceInfo> mCameraNoInfo; //没有绑定信息的摄像头

    private AlertDialogNotice mAlarmDialog;
    private int mGetAesKeyFailedCount;//获取网关秘钥的次数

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
            // The MAC comparison drops colons on both sides so that formats with and without
            // separators still match.
            if (actualValue.contentEquals(DeviceLogicUtils.removeColon(info.getDeviceMac()))) { //找到了
                bean = info;
                break;
            }
        }

        if (bean == null) return;

        // Alarms from devices of type 12 never show a dialog.
        if (bean.getDeviceType() == 12) {
            return; //该类型设备的报警不再提示
        }

        String event = null; //事件
        ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(bean.getDeviceType());
        if (typeEnum != null) {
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
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Only one alarm dialog is kept; a newer alarm replaces any dialog still showing.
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
        if (TextUtils.isEmpty(event)) return null;
        if (TextUtils.isEmpty(device)) return null;
        if (TextUtils.isEmpty(time)) return null;
        // The dialog is attached to the top activity, so it shows even when another screen covers
        // this one; with no top activity nothing is shown.
        BaseActivity activity = BaseApp.getApp().getTopActivity();
        if (activity == null) return null;
        AlertDialogNotice dialog = new AlertDialogNotice(activity);
        // Dialog width is 75% of the screen, for example 810 px on a 1080 px wide display.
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
                        // The last argument 0 sets the gate alarm mode to disarmed; the command is
                        // encrypted with that gate's key, and nothing is sent when the gate is not
                        // in the local table.
                        String cmd = HmAgent.getInstance().setGWAlarmType(gate.getAesKey(), UsefullUtill.mgetSN(), 0);
                        MqttHelper.getInstance().sendCmd(10001, subDevice.getGateMac(), cmd);
                    }
                }
            }
        });
        // Back key, touch outside and cancel are all disabled, so only the button closes the
        // dialog and sends the disarm command.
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
        ValidateCodeBean2 result = null;
        if (validateCodeBeans == null || validateCodeBeans.size() == 0 || TextUtils.isEmpty(SN))
            return result;
        for (ValidateCodeBean2 info : validateCodeBeans) {
            if (info == null) continue;
            // SN matching ignores case and skips entries without an SN; the first match wins.
            if (TextUtils.isEmpty(info.getSn()) || !SN.equalsIgnoreCase(info.getSn())) continue;
            return info;
        }
        return result;
    }

    /**
     * 云平台获取网关设备信息
     */
    private void getZigBeeList() {
        LogUtil.d("开始获取ZigBee网关设备");
        int homeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(homeId));
        String url = UrlConstants.BASE + "get_extend_device.php";
        NetUtil.postRequest(url, params, new SimpleHttpRequestListener<List<ZigBeeGateInfo>>() {

            @Override
            public void response(List<ZigBeeGateInfo> zigBeeGateInfos) {
                // An empty or null list means the home has no ZigBee gates, so cached gates and
                // their sub-devices are removed too.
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
                // Status query and fragment setup run in complete() so they happen whether the
                // gate request succeeds or fails.
                queryAllStatus();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ZigBeeGateInfo>>() {
                }.getType();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {//请求码
                case 101: //选择摄像头所在家庭页面
                    refreshCameraInfo();
                    break;
                case 3:
                    // Request code 3 is passed on to the fourth fragment; this assumes the list
                    // already holds at least four entries.
                    mFragmentList.get(3).onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * 刷新摄像头列表
     */
    private void refreshCameraInfo() {
        Map<String, String> params = new HashMap<>();
        // Admins send homeId -1, while other users send the current home id or -1 if none is
        // stored.
        int homeId = -1;
        if (!isHomeAdmin()) {
            homeId = SPHelper.getInt("currentHomeId", -1);
        }
        params.put("homeId", String.valueOf(homeId));
        String URL_GET_Camera_DATA = UrlConstants.BASE + "get_camera_data.php";
        NetUtil.postRequest(URL_GET_Camera_DATA, params, new SimpleHttpRequestListener<List<ValidateCodeBean2>>(this) {
            @Override
            public void response(List<ValidateCodeBean2> validateCodeBeans) {
                // The camera cache is cleared before the null check, so an empty response leaves
                // no cached camera data.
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
                                    // The old row is deleted by serial first, so a camera whose
                                    // key changed does not remain twice.
                                    GreenDaoUtil.deleteCameraBySerial(bean.getDeviceSerial());
                                    BaseApp.getApp().getDaoSession().getEZCameraBeanDao().insertOrReplace(bean);
                                    break;
                                }
                            }
                        }
                        RefreshBean refreshBean = new RefreshBean(1, 4);
                        refreshData(refreshBean);
                        // Cleared after binding so the unbound-camera prompt is not shown again
                        // for the same devices.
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
        LogUtil.d("开始查询can设备的在线状态");
        int gatewayId = SPHelper.getInt("currentGatewayId", 0);
        // Gateway id 0 means no CAN gateway is cached, so the status request is skipped and the UI
        // is built at once.
        if (gatewayId == 0) {//VC-01
            hideLoading();
            initFragment();
            /* ---------------摄像头-------------------*/
            if (mCameraNoInfo != null && isHomeAdmin()) { //保证管理员能看到没有绑定的摄像头
                if (mCameraNoInfo.size() == 1) { //只有一个情况，则直接作为绑定
                    showSelectHomeDialog(mCameraNoInfo.get(0));
                } else { //多摄像头情况下，则跳转选择家庭页面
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
                    // The CAN gateway counts as online only if it reports at least one device; a
                    // null or empty list marks all CAN devices offline.
                    boolean isOnline = deviceStatusBeans != null && deviceStatusBeans.size() > 0;
                    SPHelper.putBoolean("device_online", isOnline);
                    GreenDaoUtil.switchCanDeviceStatus(isOnline);

                    //缓存子设备的状态
                    if (deviceStatusBeans != null && deviceStatusBeans.size() > 0) {
                        for (int i = 0; i < deviceStatusBeans.size(); i++) {
                            int deviceId = deviceStatusBeans.get(i).getAddr();
                            int status = deviceStatusBeans.get(i).getB1();
                            // Each device's b1 value is cached under its address, for example
                            // address 5 is stored under DeviceStatusCachePrefix_5.
                            SPHelper.putInt("DeviceStatusCachePrefix_" + deviceId, status);
                        }
                    }

                }

                @Override
                public void error(int code, String errMsg) {
                    super.error(code, errMsg);
                    GreenDaoUtil.switchCanDeviceStatus(false);
                }

                @Override
                public void complete() {
                    super.complete();
                    // Runs after both response and error, so the fragments are always created once
                    // the request ends.
                    initFragment();
                    /* ---------------摄像头-------------------*/
                    if (mCameraNoInfo != null && isHomeAdmin()) { //保证管理员能看到没有绑定的摄像头
                        if (mCameraNoInfo.size() == 1) { //只有一个情况，则直接作为绑定
                            showSelectHomeDialog(mCameraNoInfo.get(0));
                        } else { //多摄像头情况下，则跳转选择家庭页面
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
        LogUtil.d("开始获取海迈AES key");
        // Any pending retry (message 13) is dropped first so each call leaves at most one
        // scheduled retry; the counter then grows by one per attempt, including the first call.
        mHandler.removeMessages(13);
        mGetAesKeyFailedCount++;
        List<ZigBeeGateInfo> notGetKeys = BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().queryBuilder().where(ZigBeeGateInfoDao.Properties.HomeId.eq(SPHelper.getInt("currentHomeId", -1)),
                ZigBeeGateInfoDao.Properties.Success.eq(false)).list();
        if (notGetKeys == null || notGetKeys.size() == 0) {
            LogUtil.d("所有网关秘钥获取成功");
        } else {
            // Once more than 20 attempts have run (about 100 seconds at the 5-second retry
            // interval), polling stops and every gate still lacking a key is marked offline
            // instead of being retried.
            if (mGetAesKeyFailedCount > 20) {
                showTip("\u79d8\u94a5\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u65b0\u6253\u5f00APP!");
                for (ZigBeeGateInfo gate : notGetKeys) {
                    gate.setOnline(false);
                    gate.updateTime();
                    gate.update();
                    // Gates that already hold a key from an earlier run can still fetch
                    // sub-devices and status even though their Success flag is false.
                    if (!TextUtils.isEmpty(gate.getAesKey())) {
                        MqttHelper.getInstance().getCalreZoSubDevice(gate);
                        MqttHelper.getInstance().getGateStatus(gate.getMac());
                    }
                }

                // Each gate was already updated individually above; this batch update writes the
                // same list again in one transaction.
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
            // MACs are normalised with colons here and in the comparison below, so a server MAC
            // with or without colons matches the cached row and the MQTT topic name.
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
                // Copying the cached gate keeps its key and Success flag, so a known gate skips
                // key fetching; only home, room, host, name and room name are taken from the
                // server.
                if (sub != null) { //有上次缓存的网关，则在其基础上更新服务器返回的信息
                    ZigBeeGateInfo newInfo = new ZigBeeGateInfo(sub);
                    newInfo.setHomeId(info.getHomeId());
                    newInfo.setRoomId(info.getRoomId());
                    newInfo.setHostId(info.getHostId());
                    newInfo.setDeviceName(info.getDeviceName());
                    newInfo.setRoomName(info.getRoomName());
                    dao.insertOrReplace(newInfo); //存入数据库
                } else {
                    // A gate not seen before starts with a null key and Success false, which makes
                    // it a target of getAESKey.
                    dao.insertOrReplace(new ZigBeeGateInfo(info.getHomeId(), info.getRoomId(), info.getHostId(), info.getMac(), info.getDeviceName(),
                            null, false, info.getRoomName())); //存入数据库
                }
            } else {
                dao.insertOrReplace(new ZigBeeGateInfo(info.getHomeId(), info.getRoomId(), info.getHostId(), info.getMac(), info.getDeviceName(),
                        null, false, info.getRoomName())); //存入数据库
            }
        }

        if (gateMacs.size() > 0) {
            //订阅网关主题
            mCanSubscribeZigGateTopic = true;
            // Reset so a new gate list gets a fresh budget of 20 key attempts.
            mGetAesKeyFailedCount = 0; //获取秘钥次数置为0
            if (MqttHelper.getInstance().isConnect()) {
                for (String mac : gateMacs) {
                    if (!MqttHelper.getInstance().hasSubscribe(mac)) { //没有订阅过
                        // Unsubscribing before subscribing clears any half-registered subscription
                        // for the same topic.
                        MqttHelper.getInstance().unsubscribe(mac);
                        MqttHelper.getInstance().subcribe(mac);
                    }
                }
                // Key fetching runs only when MQTT is already connected; otherwise it is left to
                // whatever runs after connectMqtt succeeds.
                getAESKey();
            } else {
                MqttHelper.getInstance().connectMqtt(); //连接MQTT
            }
        } else {
            // An empty MAC list, where every entry was null or had no MAC, drops all topics; note
            // the table was already cleared above.
            MqttHelper.getInstance().unsubscribeAllTopic(); //取消订阅全部主题
        }
    }

    /**
     * 缓存网关信息
     */
    private void cacheGatewayId() {
        // Cleared first so that, when no gateway is found, currentGatewayId reads as its default
        // and queryAllStatus treats it as absent.
        SPHelper.remove("currentGatewayId"); //清除原来的网关ID
        SPHelper.remove("currentGatewayNodeId");
        List<HostBean> hostBeans = GreenDaoUtil.getCanDeviceList();
        if (hostBeans == null || hostBeans.size() == 0) return;
        for (HostBean bean : hostBeans) {
            int type = bean.getHostType();
            // Host types 1, 240 and 0 count as gateways; if several match, the last one in the
            // list is the one stored.
            if (1 == type ||
                    240 == type ||
                    0 == type) {
                SPHelper.putInt("currentGatewayId", bean.getHostId());
                SPHelper.putInt("currentGatewayNodeId", bean.getNodeId());
            }
        }
    }
}
