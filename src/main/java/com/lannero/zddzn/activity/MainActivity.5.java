package com.lannero.zddzn.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ViewPagerStateAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.TabEntity;
import com.lannero.zddzn.bean.local.WhiteStateBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.fragment.mian.HomeFragment;
import com.lannero.zddzn.fragment.mian.MineFragment;
import com.lannero.zddzn.fragment.mian.SecurityFragment;
import com.lannero.zddzn.fragment.scene.SceneFragment;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.view.ViewHolderTitle;
import com.lannero.zddzn.view.ViewPagerNoScroll;
import com.google.gson.reflect.TypeToken;
import com.tencent.android.tpush.XGPushManager;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback, BaseHmCallBack, HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener, SocketInterface, DeviceAlarmCallback {

    @BindView(R.id.main_viewpager)
    ViewPagerNoScroll mViewPagerNoScroll;
    @BindView(R.id.main_tablayout)
    CommonTabLayout mCommonTabLayout;

    private String[] mTitles;
    private ViewHolderTitle mViewHolderTitle;//标题栏布局
    private ArrayList<Fragment> mFragmentList;//碎片集合
    private ArrayList<CustomTabEntity> mTabEntity;//菜单项集合
    private ViewPagerStateAdapter mPageAdapter;
    private HomeReceiver mHomeReceiver;
    private DownloadReceiver mDownloadReceiver;
    private long exitTime = 0;
    private Map<String, List<WhiteStateBean>> mDoorMacList;

    private class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseApp.getApp().setIsFromBack(true);
            SPHelper.remove("screen_off_time");//移除息屏时间
        }
    }

    private void updaLightStatus(List<HostBean> hostBeanList) {
        LogUtil.d("更新设备灯状态数据");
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
                        int brightLen = SPHelper.getInt("DeviceStatusCachePrefix_" + hostBean.getNodeId(), 0);
                        byte[] bytes = SendDataUtils.byteToBitArray((byte) brightLen);
                        int hostType = hostBean.getHostType();
                        boolean isLightOn = DeviceLogicUtils.lightLogic(hostType, bytes);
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
                            int state = (byte) SPHelper.getInt("DeviceStatusCachePrefix_" + hostBean.getNodeId(), 0);
                            isLightOn = (state & 64) > 0;
                        }
                        hostBean.setLight(isLightOn);
                        if (shouldShowDeviceControl) {
                            DeviceControlQueueManager.getInstance().removeCanState(hostBean.getHostId(), isLightOn);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean validToken() {
        long expireTime = SPHelper.getLong("yingshi_expire_time", 0L);
        String ez_access_token = SPHelper.getString("ez_access_token", null);
        return expireTime > System.currentTimeMillis() && !TextUtils.isEmpty(ez_access_token);
    }

    private boolean validSubToken() {
        long expireTime = SPHelper.getLong("yingshi_expire_time", 0L);
        String ez_access_token = SPHelper.getString("ez_access_sub_token", null);
        return expireTime > System.currentTimeMillis() && !TextUtils.isEmpty(ez_access_token);
    }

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

    private void refreshFragment() {
        if (mViewPagerNoScroll != null && mFragmentList != null && mFragmentList.size() > mViewPagerNoScroll.getCurrentItem()) {
            Fragment fragment = mFragmentList.get(mViewPagerNoScroll.getCurrentItem());
            if (fragment instanceof RefreshInterface) {
                ((RefreshInterface) fragment).refresh();
            }
        }
    }

    private void refreshData(RefreshBean refreshBean) {
        LogUtil.d("刷新数据");
        if (mViewPagerNoScroll != null && mFragmentList != null && mFragmentList.size() > mViewPagerNoScroll.getCurrentItem()) {
            Fragment fragment = mFragmentList.get(mViewPagerNoScroll.getCurrentItem());
            if (fragment instanceof RefreshInterface) {
                ((RefreshInterface) fragment).refreshData(refreshBean);
            }
        }
    }

    private void initFragment() {
        mHandler.post(() -> {
            if (isValid()) {
                refreshFragment();
            } else {
                initTabWithFragment();
            }
        });
    }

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

    private boolean isValid() {
        return !(mTitles == null || mTitles.length == 0)
                && !(mTabEntity == null || mTabEntity.size() == 0)
                && !(mFragmentList == null || mFragmentList.size() == 0)
                && mPageAdapter != null
                && mCommonTabLayout.getTabCount() > 0;
    }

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

    @Override
    protected void onDestroy() {
        mViewHolderTitle = null;
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmZigbeeGateCallbacks(this);
        MqttHelper.getInstance().removeMqttStateCallbacks(this);
        MqttHelper.getInstance().removeDeviceAlarmCallbacks(this);
        BaseApp.getApp().clearSocketInterface();
        mHandler.removeMessages(13);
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

    @Override
    public void refresh() {
        getHomeList();
    }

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

    private void checkWhite(String deviceMac) {
        LogUtil.d("开始查询设备是否在白名单列表内!");
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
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
}
