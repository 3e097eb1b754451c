package com.lannero.zddzn.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.EzHttpRequestListener;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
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
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseInfoInterface
        , MqttStatusCallback, BaseHmCallBack, HmDeviceStatusCallback, HmZigbeeGateCallback,
        MainCallback, View.OnClickListener, SocketInterface, DeviceAlarmCallback {

    private HostBean mDeleteBean;
    private long mDownloadId = -1;

    private AlertDialogNotice mVerifyDialog;

    private ArrayList<EZDeviceInfo> mCameraNoInfo;

    public Handler getHandler() {
        return mHandler;
    }

    private class HomeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");
        }
    }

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
                        if (vcInfo != null) {
                            //属于当前家庭的摄像头
                            if (!TextUtils.isEmpty(vcInfo.getHomeId()) && vcInfo.getHomeId().contentEquals(String.valueOf(currentHomeId))) {
                                EZCameraBean info1 = new EZCameraBean(info);
                                info1.setHomeId(currentHomeId);
                                try {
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
                            mCameraNoInfo.add(info);
                        }
                    }
                }
            }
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

    private void deleteZigBeeSub() {
        if (mDeleteBean == null) {
            return;
        }
        String temp = HmAgent.getInstance()
                .deleteSubDevice(MqttHelper.getInstance()
                                .getGateAesKey(mDeleteBean.getHmSubDeviceBean().getGateMac())
                        , UsefullUtill.mgetSN()
                        , mDeleteBean.getHmSubDeviceBean().getIndex());
        MqttHelper.getInstance().sendCmd(10001, mDeleteBean.getHmSubDeviceBean().getGateMac(), temp);
    }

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
        return (command1 == 0x11 && command2 == 0x0a)
                || (command1 == 0x11 && command2 == 0x72);
    }
}
