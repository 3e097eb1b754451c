package com.lannero.zddzn.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ViewPagerStateAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.DeviceControlQueueManager;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeDetailBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.bean.local.WhiteStateBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.view.ViewHolderTitle;
import com.lannero.zddzn.view.ViewPagerNoScroll;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.videogo.openapi.bean.EZDeviceInfo;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BaseInfoInterface, MqttStatusCallback,
        BaseHmCallBack, HmDeviceStatusCallback, HmZigbeeGateCallback, MainCallback, View.OnClickListener
        , SocketInterface, DeviceAlarmCallback{

    private boolean mTryMode = false;

    @BindView(R.id.main_tablayout)
    CommonTabLayout mCommonTabLayout;

    @BindView(R.id.main_viewpager)
    ViewPagerNoScroll mViewPagerNoScroll;

    private ViewHolderTitle mViewHolderTitle;

    private ViewPagerStateAdapter mPageAdapter;

    private ArrayList<Fragment> mFragmentList;

    private CanBee485DeviceProperty mDeviceProperty;

    private byte[] mCmdBuffer;

    private Map<String, List<WhiteStateBean>> mDoorMacList;

    private ArrayList<EZDeviceInfo> mCameraNoInfo;
    private boolean mCanSubscribeZigGateTopic = false;

    /**
     * The push registration is first removed and then made again under the phone number.
     * Registering in both callbacks, and in the catch block, makes sure registration happens even
     * if removal fails or throws.
     */
    private void initXinGe(String phone){
        try {
            XGPushManager.unregisterPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    XGPushManager.registerPush(MainActivity.this, phone);
                }

                @Override
                public void onFail(Object o, int i, String s) {
                    XGPushManager.registerPush(MainActivity.this, phone);                }
            });
        }catch (Exception e){
            e.printStackTrace();
            XGPushManager.registerPush(this, phone);
        }
    }

    /**
     * Registers this activity for socket events and maps tab positions to pages.
     */
    public void setListener() {
        BaseApp.getApp().addSocketInterface(this);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Paging is switched without animation, and the title bar is updated to match each
                // tab.
                mViewPagerNoScroll.setCurrentItem(position,false);
                mViewHolderTitle.setPosition(position);
                Fragment fragment;
                switch (position) {
                    case 0:
                        // The first tab shows the home name and an add icon, and refreshes its
                        // fragment with a plain refresh.
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(0).toString());
                        mViewHolderTitle.setHomeNameVisible(true);
                        mViewHolderTitle.setRightIcon(R.drawable.add_black);
                        mViewHolderTitle.setAddIconVisible(true);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(0);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refresh();
                            }
                        }
                        break;
                    case 1:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(1).toString());
                        mViewHolderTitle.setHomeNameVisible(false);
                        mViewHolderTitle.setAddIconVisible(false);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(1);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refresh();
                            }
                        }
                        break;
                    case 2:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(2).toString());
                        mViewHolderTitle.setHomeNameVisible(false);
                        mViewHolderTitle.setAddIconVisible(false);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(2);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refreshData(new RefreshBean(4));
                            }
                        }
                        break;
                    case 3:
                        mViewHolderTitle.setTitle(mPageAdapter.getPageTitle(3).toString());
                        mViewHolderTitle.setHomeNameVisible(false);
                        mViewHolderTitle.setAddIconVisible(true);
                        // The fourth tab swaps the right icon for a scan icon.
                        mViewHolderTitle.setRightIcon(R.drawable.scan);
                        if (mFragmentList != null && mFragmentList.size() > 0) {
                            fragment = mFragmentList.get(3);
                            if (fragment != null && fragment instanceof RefreshInterface) {
                                ((RefreshInterface) fragment).refreshData(new RefreshBean(4));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Clears the saved screen-off time and marks the app as coming from the background, so the
     * first reload fetches the home list. On API 23 and above, the version check and image copy
     * wait until every permission below has been granted.
     */
    private void init(){
        setBodyBackgroundColor(Color.WHITE);
        BaseApp.getApp().setIsFromBack(true);
        SPHelper.remove("screen_off_time");
        HmAgent.getInstance().init(getApplication(),getString(R.string.app_name),
                BaseApp.getApp().getUserId_2());
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> persimmions = getPersimmions();
            if (persimmions.size() == 0) {
                checkVersion();
                //智能场景的图片复制到手机
                copySceneImageToPhone();
            } else {
                ActivityCompat.requestPermissions(this,persimmions.toArray(new String[persimmions.size()]),100);
            }
        } else {
            checkVersion();
            //智能场景的图片复制到手机
            copySceneImageToPhone();
        }
    }

    /**
     * Returns only the permissions not yet granted. An empty list means nothing needs to be
     * requested.
     */
    private List<String> getPersimmions(){
        List<String> list = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO)!=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_PHONE_STATE);
        }
        return list;
    }


    /**
     * Socket errors are only logged, so a failed connect never ends the activity.
     */
    private void startSocket(){
        try {
            MySocket.getInstance(mHandler).connect();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void stopSocket(){
        try {
            MySocket.getInstance(mHandler).closeConnect();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the one used in init. Only write-storage access is needed to go
        // on, because the scene images are copied to storage, so the other permissions may still
        // be denied.
        if (requestCode == 100) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                checkVersion();
                copySceneImageToPhone();
            }
        }
    }

    @Override
    protected void reload() {
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        MqttHelper.getInstance().addHmZigbeeGateCallbacks(this);
        MqttHelper.getInstance().addMqttStateCallbacks(this);
        registerHomeReceiver();
        // The home list is reloaded only when coming back from the background. If a screen-off
        // time was recorded, it reloads only after more than 30 s, since 30*1000 ms have passed.
        // When no time was saved (0), it reloads right away. A negative stored value causes no
        // reload.
        if (BaseApp.getApp().isFromBack()) {
            BaseApp.getApp().setIsFromBack(false);
            long screenOffTime = SPHelper.getLong("screen_off_time",0);
            if (screenOffTime>0){
                if (System.currentTimeMillis()-screenOffTime>30*1000){
                    getHomeList();
                }
            }else if (screenOffTime==0){
                getHomeList();
            }
        }
    }

    private void getHomeList() {
        // A second load is skipped while one is already in progress, so the chain never runs twice
        // at once.
        if (loading()) {
            return;
        }
        // The socket is reconnected before loading if it has dropped, so device updates for the
        // new home can arrive.
        if (!MySocket.getInstance(mHandler).isConnect()) {
            MySocket.getInstance(mHandler).reConnect();
        }
        mViewHolderTitle.refreshHomeName();
        // App info is reported only until the "report_app_info" flag has been set.
        if (!SPHelper.getBoolean("report_app_info", false)) {
            reportAppInfo();
        }

        // Pending handler messages from an earlier load are dropped, and the cached command
        // buffer, door MAC map and camera list are emptied. Otherwise results from the previous
        // home could be applied after the switch.
        mHandler.removeMessages(13);
        mHandler.removeMessages(29);
        mHandler.removeMessages(28);
        mHandler.removeMessages(30);
        mHandler.removeMessages(23);
        mHandler.removeMessages(31);
        mCmdBuffer = null;
        if (mDoorMacList!=null){
            mDoorMacList.clear();
        }
        if (mCameraNoInfo!=null){
            mCameraNoInfo.clear();
        }
        // Device, gateway and CAN status flags are reset in the local database before the new
        // home's data arrives. Report state and the control queue are cleared for the same reason.
        GreenDaoUtil.switchHmSubDeviceStatus(true);
        GreenDaoUtil.switchZigBeeGateStatus(true, false);
        GreenDaoUtil.switchCanDeviceStatus(true);
        SPHelper.remove("screen_off_time");
        SPHelper.remove("device_online");
        BaseApp.getApp().setIsFromBack(false);
        // Reporting stays off until the ZigBee sub-device list has been stored.
        // getAllZigBeeDeviceInfo turns it back on in its response.
        MqttHelper.getInstance().setCanReport(false);
        MqttHelper.getInstance().stopReportZigBeeDeviceInfo();
        DeviceControlQueueManager.getInstance().clearAllState();
        // ZigBee gateway topics may not be subscribed again until this load has finished.
        mCanSubscribeZigGateTopic = false;
        mViewHolderTitle.hideHomePop();
        mDeviceProperty = null;
        // The refresh is a strict chain: the home list response starts the home detail request,
        // which starts the room list, then ZigBee sub-devices, then cameras, then the CAN device
        // or camera token step. Each step reads the home id that setHomeName is expected to store
        // under "currentHomeId", so the order cannot be changed.
        NetUtil.postRequest(UrlConstants.BASE + "home_list.php", null, new SimpleHttpRequestListener<HomeBean>(this, true, false, true) {
            @Override
            public void response(HomeBean o) {
                if (o==null){
                    MainActivity.this.showTip("家庭不存在");
                    return;
                }
                // A null body is shown as "home not found". An empty list hides the loading
                // indicator and shows the same tip.
                List<HomeListBean> homeList = o.getHomeList();
                // The old home list is deleted before the new response is inserted, so the local
                // copy always mirrors only the latest server answer.
                GreenDaoUtil.deleteAllHomeList();
                BaseApp.getApp().getDaoSession().getHomeBeanDao().insert(o);
                boolean flag = false;
                // A home id of 0 means no home is selected. Each branch below either keeps a
                // matching id or falls back to 0, and that triggers the default choice.
                int currentHomeId = SPHelper.getInt("currentHomeId", 0);
                if (homeList != null && homeList.size() > 0) {
                    // In trial mode the saved selection is ignored, and the first home whose user
                    // name matches the trial account is picked.
                    if (mTryMode) {
                        if (homeList != null && homeList.size() > 0) {
                            for (HomeListBean item : homeList) {
                                flag = false;
                                if (item == null) {
                                    continue;
                                }
                                //试用账号的username是15555555555
                                if (item.getUserName().contentEquals("15555555555")) {
                                    flag = true;
                                }
                                if (flag) {
                                    currentHomeId = item.getHomeId();
                                    setHomeName(item);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (currentHomeId != 0) {
                            for (HomeListBean item : homeList) {
                                flag = false;
                                if (item == null) {
                                    continue;
                                }
                                if (item.getHomeId() == currentHomeId) {
                                    setHomeName(item);
                                    flag = true;
                                    break;
                                }
                            }
                            // A saved home id that is missing from the new list is reset to 0, so
                            // a home owned by the current user is chosen instead.
                            if (!flag) {
                                LogUtil.d("用户先前选择的家庭已经不存在了!");
                                currentHomeId = 0;
                            }
                        }
                    }
                    // The fallback picks the first home whose user name equals the stored
                    // "user_name". If none matches, no home name is set, and the detail request
                    // then uses whatever id is already stored.
                    if (currentHomeId == 0) {
                        for (HomeListBean item : homeList) {
                            flag = false;
                            if (item == null) {
                                continue;
                            }
                            if (SPHelper.getString("user_name","").contentEquals(item.getUserName())) {
                                flag = true;
                            }
                            if (flag) {
                                LogUtil.d(String.format("默认选择家庭:%s", new Gson().toJson(item)));
                                setHomeName(item);
                                break;
                            }
                        }
                    }
                    getHomeDetail();
                }else {
                    MainActivity.this.hideLoading();
                    MainActivity.this.showTip("家庭不存在");
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                MainActivity.this.hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>(){}.getType();
            }
        });
    }

    private void getHomeDetail(){
        // A missing "currentHomeId" is sent as "-1" rather than omitted. The same default is used
        // in the room, device and camera requests.
        int currentHomeId = SPHelper.getInt("currentHomeId",-1);
        Map<String,String> params = new HashMap<>();
        params.put("homeId",String.valueOf(currentHomeId));
        // Cached details are removed before the request, so after a failure there are no stale
        // details from another home.
        GreenDaoUtil.deleteHomeDetail();
        NetUtil.postRequest(UrlConstants.BASE + "home_details.php", params, new SimpleHttpRequestListener<HomeDetailBean>(null) {
            @Override
            public void response(HomeDetailBean o) {
                if (o!=null){
                    BaseApp.getApp().getDaoSession().getHomeDetailBeanDao().insertOrReplace(o);
                }
                // Rooms are requested even when the detail body is null. Only an error response
                // ends the chain.
                getRoomList();
            }

            @Override
            public void error(int code, String msg) {
                // On failure the stored camera-service tokens and expiry are removed, which forces
                // them to be fetched again later. The loading indicator is hidden because the
                // chain stops here.
                super.error(code, msg);
                SPHelper.remove("ez_access_sub_token");
                SPHelper.remove("ez_sub_account_id");
                SPHelper.remove("ez_access_token");
                SPHelper.remove("yingshi_expire_time");
                SPHelper.remove("yingshi_expire_time");
                MainActivity.this.hideLoading();
                MainActivity.this.showTip("家庭详情获取失败,请稍后重试!");
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<HomeDetailBean>(){}.getType();
            }
        });
    }

    private void getRoomList() {
        Map<String, String> params = new HashMap<>();
        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
        params.put("homeId", String.valueOf(currentHomeId));
        GreenDaoUtil.deleteRoomList();
        NetUtil.postRequest(UrlConstants.BASE + "room_list.php", params, new SimpleHttpRequestListener<List<RoomBean>>(null) {
            @Override
            public void response(List<RoomBean> o) {
                // Empty or null room lists are not inserted, but the chain still continues.
                if (o != null && o.size() > 0) {
                    BaseApp.getApp().getDaoSession().getRoomBeanDao().insertInTx(o);
                }
                // Sub-devices are loaded after rooms because fillRoomName looks up room names in
                // the room table just stored.
                getAllZigBeeDeviceInfo();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                MainActivity.this.hideLoading();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>(){}.getType();
            }
        });
    }

    /**
     * Fills each device's room name from the stored rooms by matching room id; the first match
     * wins. Devices with no matching room keep their current name. The list is saved even when the
     * room table is empty.
     */
    private void fillRoomName(List<ExtendSubDeviceBean> list) {
        List<RoomBean> roomList = GreenDaoUtil.getCurrentRoomList();
        if (roomList != null && roomList.size() > 0 &&
                list != null && list.size() > 0) {
            for (ExtendSubDeviceBean bean : list) {
                if (bean == null) {
                    continue;
                }
                for (RoomBean item : roomList) {
                    if (item == null) {
                        continue;
                    }
                    if (item.getRoomId() == bean.getRoomId()) {
                        bean.setRoomName(item.getRoomName());
                        break;
                    }
                }
            }
        }
        GreenDaoUtil.insertExtendSubDeviceInfoList(list);
    }


    private void getAllZigBeeDeviceInfo() {
        LogUtil.d("开始获取ZigBee子设备信息");
        Map<String, String> params = new HashMap<>();
        int currentHomeId = SPHelper.getInt("currentHomeId", -1);
        params.put("homeId", String.valueOf(currentHomeId));
        GreenDaoUtil.deleteExtendSubDeviceInfoList();
        NetUtil.postRequest(UrlConstants.BASE + "get_extend_sub_device.php", params, new SimpleHttpRequestListener<List<ExtendSubDeviceBean>>(null) {
            @Override
            public void response(List<ExtendSubDeviceBean> o) {
                if (o != null && o.size() > 0) {
                    fillRoomName(o);
                }
                // Reporting is switched back on even when the sub-device list is empty.
                MqttHelper.getInstance().setCanReport(true);
            }

            // The next step runs from complete() rather than response(), so the camera step
            // follows both success and failure here.
            @Override
            public void complete() {
                super.complete();
                getAllCameraInfo();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ExtendSubDeviceBean>>(){}.getType();
            }
        });
    }


    private void getAllCameraInfo() {
        Map<String, String> params = new HashMap<>();
        // Home admins send no homeId, while other users are limited to the current home.
        if (!isHomeAdmin()) {
            int currentHomeId = SPHelper.getInt("currentHomeId", -1);
            params.put("homeId", String.valueOf(currentHomeId));
        }
        GreenDaoUtil.deleteAllCameraInfoList();
        NetUtil.postRequest(UrlConstants.BASE + "get_camera_data.php", params, new SimpleHttpRequestListener<List<ValidateCodeBean2>>(null) {
            @Override
            public void response(List<ValidateCodeBean2> o) {
                if (o!=null&&o.size()>0){
                    BaseApp.getApp().getDaoSession().getValidateCodeBean2Dao().insertInTx(o);
                }
            }

            // As with sub-devices, the last step is started from complete(), so it runs whatever
            // the camera result.
            @Override
            public void complete() {
                super.complete();
                getCanDeviceOrUpdateCameraToken();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<ValidateCodeBean2>>(){}.getType();
            }
        });
    }

}
