/*
 * Drives the home screen: a tab-linked pager with an all-devices page followed by one page per
 * stored room, and a weather header filled by locating the device, matching its city in a local
 * table seeded from a bundled JSON asset, and fetching that city's weather over HTTP. reloadData
 * is the shared entry, run on first visibility and on pull-to-refresh; it restarts location,
 * rebuilds or updates the room pages, and shows the add-device prompt when the host reports no
 * devices. refreshData passes incremental updates to the current page. The try button opens a
 * dialog that posts a registration request; success or a 400 reply shows a tip dialog whose button
 * asks the host to enter try mode.
 */
package com.lannero.zddzn.fragment.mian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.SelectDeviceTypeActivity;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.activity.user.WeatherInfoActivity;
import com.lannero.zddzn.adapter.ViewPagerAdapter;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CityBean;
import com.lannero.zddzn.bean.local.ForecastBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.WeatherBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.fragment.device.RoomDeviceFragment;
import com.lannero.zddzn.interfaces.BaseInfoInterface;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.CityBeanDao;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明:首页
 */

public class HomeFragment extends BaseFragment implements RefreshInterface, View.OnClickListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.iv_manage)
    ImageView mImgManage;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;
    @BindView(R.id.lay_tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.lay_weather)
    LinearLayout mLayWeather;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.img_weather)
    ImageView mImgWeather;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.tv_weather_quality)
    TextView mTvWeatherQuality;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_air_quality)
    TextView mTvAirQuality;
    @BindView(R.id.tv_try)
    TextView mTvTry;
    /**
     * Kept index-aligned with mFragments: index 0 is the all-devices page and index i+1 belongs to
     * room i of the stored room list.
     */
    private List<String> mPagerTitleList;
    private ArrayList<Fragment> mFragments;
    private ViewPagerAdapter mAdapter;
    private WeakReference<LocationClient> mLocationClientReference;
    private LocationClient mLocationClient;
    /**
     * Page index saved by reloadData before initRoom runs, so that an in-place update can return
     * to the same tab.
     */
    private int mCurrentPosition = 0;
    /**
     * Both dialogs are built on first use and then reused; mTipDialog gets a new message each time
     * it is shown.
     */
    private AlertDialogNotice mTipDialog;
    private AlertDialogNotice mTryDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        //设置 ViewPager 的缓存界面数
        mViewPager.setOffscreenPageLimit(3);
        //管理房间
        mImgManage.setOnClickListener(this);
        //添加设备
        mTvAddDevice.setOnClickListener(this);
        //体验功能
        //features
        mTvTry.setOnClickListener(this);
        //查看天气
        mLayWeather.setOnClickListener(this);

        // Seeds the city table before any location result arrives, because the location listener
        // in getCityCode looks the city code up in that table.
        insertDataToCityTable();
    }

    @Override
    protected void lazyLoadFirstVisible() {
        super.lazyLoadFirstVisible();
        // mAct can be null if the fragment is not attached to a host.
        if (mAct != null) {
            mAct.hideLoading();
        }
        this.reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every restart, so the refresh layout is set up again each time and
        // load-more is switched off again after that setup.
        initRefreshLayout(mRefresh);
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (this.mFragments != null && this.mFragments.size() > 0) {
            int mCurPos = this.mViewPager.getCurrentItem();
            Fragment fragment = null;
            // The pager index can exceed the list when pages were trimmed, so only an existing
            // page is told it is visible again.
            if (mCurPos < this.mFragments.size()) {
                fragment = this.mFragments.get(mCurPos);
                fragment.setUserVisibleHint(true);
            }
        }
    }

    private void reloadData() {
        if (getContext() == null) {
            return;
        }
        if (mViewPager != null) {
            // Captured before initRoom, which resets mCurrentPosition to 0 when it fully rebuilds
            // the pages.
            mCurrentPosition = mViewPager.getCurrentItem();
        }
        getCityCode();
        initRoom();
        // A host that does not implement MainCallback is treated as having devices, so the
        // add-device prompt stays hidden.
        if ((getContext() instanceof MainCallback) && !((MainCallback) getContext()).hasDevice()) {
            hasNoData();
        } else {
            hasData();
        }
    }

    public void hasData() {
        if (this.mTvAddDevice == null || this.mTvTry == null) {
            return;
        }
        this.mTvAddDevice.setVisibility(View.GONE);
        this.mTvTry.setVisibility(View.GONE);
    }

    /**
     * Only the add-device prompt appears here; the try button is hidden in both states.
     */
    public void hasNoData() {
        if (this.mTvAddDevice == null || this.mTvTry == null) {
            return;
        }
        this.mTvAddDevice.setVisibility(View.VISIBLE);
        this.mTvTry.setVisibility(View.GONE);
    }

    private void notifyDataChanged(RefreshBean refreshBean) {
        LogUtil.d("notifyDataChanged:开始刷新数据");
        // While the host shows its loading indicator the update is dropped, not queued; a later
        // reloadData fetches the state again.
        if (mAct == null || mAct.loading()) {
            return;
        }

        if (this.mFragments == null || this.mFragments.size() == 0 || mViewPager == null) {
            return;
        }

        try {
            int pos = mViewPager.getCurrentItem();
            // Guards against an adapter position left over from a page list that has since shrunk.
            if (pos >= 0 && pos < mFragments.size()) {
                Fragment fragment = this.mFragments.get(pos);
                if (fragment instanceof RefreshInterface) {
                    ((RefreshInterface) fragment).refreshData(refreshBean);
                }
                if ((getContext() instanceof MainCallback) && !((MainCallback) getContext()).hasDevice()) {
                    this.hasNoData();
                } else {
                    this.hasData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化房间
     */
    public void initRoom() {
        // A null or empty room list returns before touching the tabs, so the pages that are
        // already shown stay as they were.
        List<RoomBean> rooms = GreenDaoUtil.getCurrentRoomList();
        if (rooms == null || rooms.size() == 0) {
            return;
        }

        if (mPagerTitleList == null) {
            mPagerTitleList = new ArrayList<>();
        } else {
            mPagerTitleList.clear();
        }
        // Tabs are cleared in both branches and then rebuilt in the same order as mPagerTitleList.
        mTabLayout.removeAllTabs();

        // A full rebuild happens the first time, or when the first page is not the all-devices
        // fragment; otherwise existing fragments are reused so their state survives.
        if (mFragments == null || mFragments.size() == 0 || !(mFragments.get(0) instanceof HomeDeviceFragment)) {
            if (mFragments == null) {
                mFragments = new ArrayList<>();
            } else {
                mFragments.clear();
            }

            Fragment homeFragment = new HomeDeviceFragment();
            mFragments.add(homeFragment);
            mPagerTitleList.add("全部设备");
            mTabLayout.addTab(mTabLayout.newTab());
            // Null rooms are skipped for both the page and its title, which keeps the two lists
            // the same length.
            for (RoomBean room : rooms) {
                if (room == null) {
                    continue;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("roomId", room.getRoomId());
                Fragment fragment = RoomDeviceFragment.getInstance(bundle);
                this.mFragments.add(fragment);
                mTabLayout.addTab(mTabLayout.newTab().setText(room.getRoomName()));
                this.mPagerTitleList.add(room.getRoomName());
            }
            this.mAdapter = new ViewPagerAdapter(getChildFragmentManager(), this.mFragments, this.mPagerTitleList);
            mViewPager.setAdapter(mAdapter);
            // A fresh adapter always starts on the all-devices page, whatever tab was open before.
            mCurrentPosition = 0;
            mTabLayout.setupWithViewPager(mViewPager, true);
            mViewPager.setCurrentItem(0);
        } else {
            //更新Fragment
            int roomSize = rooms.size();
            int fragmentSize = this.mFragments.size();

            //添加 Tab
            mTabLayout.addTab(mTabLayout.newTab().setText("全部设备"));
            this.mPagerTitleList.add("全部设备");
            for (int i = 0; i < roomSize; i++) {
                RoomBean room = rooms.get(i);
                if (room == null) {
                    continue;
                }
                if (i + 1 < fragmentSize) {
                    Fragment fragment = this.mFragments.get(i + 1);
                    if (fragment instanceof RoomDeviceFragment) {
                        ((RoomDeviceFragment) fragment).updateRoom(room.getRoomId());
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("roomId", room.getRoomId());
                    this.mFragments.add(RoomDeviceFragment.getInstance(bundle));
                }
                this.mPagerTitleList.add(room.getRoomName());
                mTabLayout.addTab(mTabLayout.newTab());
            }

            // Drops pages left over from rooms that were removed. Example: five pages and two
            // rooms keeps the first three.
            if (this.mFragments.size() > roomSize + 1) {
                //移除多余的Fragment
                List<Fragment> tempFragments = new ArrayList<>();
                tempFragments.addAll(mFragments);
                this.mFragments.clear();
                for (int i = 0; i < roomSize + 1; i++) {
                    this.mFragments.add(tempFragments.get(i));
                }
            }

            // Example: if tab 4 was open and only three pages remain, the position falls back to 0
            // instead of pointing past the end.
            if (mCurrentPosition < 0) {
                mCurrentPosition = 0;
            }
            if (mCurrentPosition > this.mFragments.size() - 1) {
                mCurrentPosition = 0;
            }

            // The fragments can exist without an adapter; in that case one is created and the
            // pager opens on page 0.
            if (this.mAdapter == null) {
                this.mAdapter = new ViewPagerAdapter(getChildFragmentManager(), this.mFragments, this.mPagerTitleList);
                mViewPager.setAdapter(this.mAdapter);
                mTabLayout.setupWithViewPager(mViewPager, true);
                mViewPager.setCurrentItem(0);
            } else {
                // The current page is refreshed by hand so that it shows the data for the room id
                // it was just given.
                this.mAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(mCurrentPosition);
                Fragment fragment = this.mFragments.get(mCurrentPosition);
                if (fragment instanceof RefreshInterface) {
                    ((RefreshInterface) fragment).refresh();
                }
            }
        }
    }

    private void stopLocation() {
        try {
            // Only a client that is still reachable and started is stopped; any exception from the
            // location client is ignored.
            if (mLocationClientReference != null && mLocationClientReference.get() != null) {
                LocationClient client = mLocationClientReference.get();
                if (client.isStarted()) {
                    client.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    private void insertDataToCityTable() {
        // The asset is parsed only while the city table is empty, so it is read on the first run
        // and skipped after that.
        if (this.hasInsertCityCode()) {
            return;
        }
        try {
            InputStream stream = getResources().getAssets().open("CityCode.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String temp;
            StringBuffer sb = new StringBuffer();
            // readLine removes line breaks, so the whole file is joined into one JSON string
            // before parsing.
            while ((temp = reader.readLine()) != null) {
                sb.append(temp);
            }
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the List<CityBean> element type, which Gson
            // needs to build CityBean objects instead of maps.
            List<CityBean> cities = gson.fromJson(sb.toString(), new TypeToken<List<CityBean>>() {
            }.getType());
            if (cities != null && cities.size() > 0) {
                // All rows are written in one transaction, and rows with an existing key are
                // replaced rather than duplicated.
                BaseApp.getApp().getDaoSession().getCityBeanDao().insertOrReplaceInTx(cities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed query counts as not seeded, which leads to another insert attempt.
     */
    private boolean hasInsertCityCode() {
        try {
            List<CityBean> cityBeans = BaseApp.getApp().getDaoSession().getCityBeanDao().loadAll();
            return cityBeans != null && cityBeans.size() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The checks run in order and the first match wins: sunny is tested first, and thunder before
     * rain, so a type containing both thunder and rain gets the thunderstorm image while rain
     * alone gets the rain image. Empty or unmatched text falls back to the sunny image.
     */
    private int getWeatherDrawableResId(String weatherName) {
        int temp = R.drawable.weather_sunlight;
        if (TextUtils.isEmpty(weatherName)) {
            return temp;
        }

        if (weatherName.contains("晴")) {
            temp = R.drawable.weather_sunlight;
        } else if (weatherName.contains("雷")) {
            temp = R.drawable.weather_thunder;
            if (weatherName.contains("雨")) {
                temp = R.drawable.weather_thunderstorm;
            }
        } else if (weatherName.contains("雨")) {
            temp = R.drawable.weather_rainn;
        } else if (weatherName.contains("雪")) {
            temp = R.drawable.weather_snow;
        } else if (weatherName.contains("闪电")) {
            temp = R.drawable.weather_flashing;
        } else if (weatherName.contains("云")) {
            temp = R.drawable.weather_cloudy;
        } else if (weatherName.contains("风")) {
            temp = R.drawable.weather_cloud;
        }
        return temp;
    }

    private void queryWeather(String cityCode) {
        // The city code is added to the request path, so a code taken from the city table selects
        // the city.
        String url = "http://t.weather.sojson.com/api/weather/city/" + cityCode;
        NetUtil.getRequest(url, null, new SimpleHttpRequestListener<WeatherBean>(){
            @Override
            public void response(WeatherBean bean) {
                if (bean != null) {
                    List<ForecastBean> forecasts = bean.getForecast();
                    mTvTemp.setText(bean.getWendu() + "℃");
                    mTvAirQuality.setText(bean.getQuality());
                    if (forecasts != null && forecasts.size() > 0) {
                        // Only the first forecast entry is used for the weather text, the quality
                        // band and the icon.
                        ForecastBean forecastBean = forecasts.get(0);
                        mTvWeather.setText(forecastBean.getType());
                        // PM2.5 is sorted into six bands at 50, 100, 150, 200 and 300; for
                        // example, 120 fails the first two checks and gets the third label.
                        if (bean.getPm25() < 50) {
                            mTvWeatherQuality.setText("优");
                        } else if (bean.getPm25() < 100) {
                            mTvWeatherQuality.setText("良");
                        } else if (bean.getPm25() < 150) {
                            mTvWeatherQuality.setText("轻度污染");
                        } else if (bean.getPm25() < 200) {
                            mTvWeatherQuality.setText("中度污染");
                        } else if (bean.getPm25() < 300) {
                            mTvWeatherQuality.setText("重度污染");
                        } else {
                            mTvWeatherQuality.setText("严重污染");
                        }
                        mImgWeather.setImageResource(getWeatherDrawableResId(forecastBean.getType()));
                    }
                }
            }

            @Override
            public Type getBodyType() {
                // Tells the listener to parse the response body into a WeatherBean.
                return new TypeToken<WeatherBean>(){}.getType();
            }

            @Override
            public String getMessageKey() {
                return "message";
            }
        });
    }

    /**
     * 获取城市id
     */
    private void getCityCode() {
        LogUtil.d("开始获取所在的地理位置");
        //先停止定位
        stopLocation();
        if (this.mLocationClientReference == null || mLocationClientReference.get() == null) {
            // The client is also held in a field, so the WeakReference stays valid; when no
            // client exists yet, a new one is built here before use.
            this.mLocationClient = new LocationClient(getContext());
            this.mLocationClientReference = new WeakReference<>(this.mLocationClient);
        }

        final LocationClient locationClient = this.mLocationClientReference.get();

        // The options are applied again on every call, including when the client is reused.
        locationClient.setLocOption(getDefaultLocationClientOption());
        // Each call registers a new listener; each listener removes itself after its first
        // non-null result, which keeps callbacks from piling up over repeated refreshes.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation result) {
                // A null result is ignored and the client keeps running until a real fix arrives.
                if (result == null) {
                    return;
                }

                try {
                    // This goes through the WeakReference. Any exception is ignored, and the
                    // client is still stopped through the local reference below.
                    mLocationClientReference.get().unRegisterLocationListener(this);
                } catch (Exception e) {
                    //不做处理
                }
                // Stopping after the first fix makes each reloadData a single location request.
                locationClient.stop();
                try {
                    String city = result.getCity();
                    // An empty city name falls back to a fixed default city, so the header and
                    // weather still show something.
                    city = TextUtils.isEmpty(city) ? "深圳" : city;
                    city = city.trim();
                    // A trailing city suffix is removed before the lookup; this assumes the table
                    // stores names without it.
                    if (city.endsWith("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    mTvLocation.setText(city);
                    // greenDAO's unique() throws if more than one row matches; the catch below
                    // absorbs that, and when no row matches no weather request is sent and the
                    // header keeps its old values.
                    CityBean cityBeans = BaseApp.getApp().getDaoSession().getCityBeanDao().queryBuilder().where(CityBeanDao.Properties.CityName.eq(city)).unique();
                    if (cityBeans != null) {
                        queryWeather(cityBeans.getCityCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        locationClient.start();
    }

    public LocationClientOption getDefaultLocationClientOption(){
        LocationClientOption option = new LocationClientOption();
        // Address details are turned on because onReceiveLocation reads the city name from the
        // result.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，设置返回经纬度坐标类型，默认gcj02，gcj02 国测局经纬度坐标系，bd09ll 百度经纬度坐标系，bd09 百度墨卡托坐标系
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.SetIgnoreCacheException(false);// 可选，设置是否收集Crash信息，默认收集
        option.setOpenGps(true);// 可选，设置是否使用gps
        return option;
    }

    @Override
    protected void startRefresh() {
        // Pull-to-refresh is handed to the host activity, and only while this fragment is visible.
        if (mIsVisible && mAct instanceof BaseInfoInterface) {
            ((BaseInfoInterface) mAct).refresh();
        }
    }

    @Override
    public void refresh() {
        if (mAct != null) {
            mAct.hideLoading();
        }
        // The refresh spinner is ended before reloading, so the spinner does not wait for the
        // location or weather requests.
        mRefresh.finishRefresh();
        this.reloadData();
    }

    @Override
    public void refreshData(RefreshBean bean) {
        if (mAct == null) {
            return;
        }

        // No adapter means initRoom has not built any pages yet, so there is nothing to forward
        // to.
        if (this.mFragments == null || this.mFragments.size() == 0 || this.mAdapter == null) {
            return;
        }

        LogUtil.d("refreshData:开始刷新数据");
        this.notifyDataChanged(bean);
    }

    @Override
    public void onClick(View v) {
        // One listener handles the four views registered in initData, chosen by view id.
        switch (v.getId()) {
            case R.id.iv_manage: {
                mAct.startActivity(new Intent(mAct, RoomManageActivity.class).putExtra("TYPE", 1));
                break;
            }
            case R.id.tv_add_device: {
                startActivity(new Intent(mAct, SelectDeviceTypeActivity.class));
                break;
            }
            case R.id.tv_try: {
                //features
                showTryDialog();
                break;
            }
            case R.id.lay_weather: {
                startActivity(new Intent(mAct, WeatherInfoActivity.class));
                break;
            }
            default:
                break;
        }
    }

    private void showTryDialog() {
        // Built on first use; after that the same dialog is shown again.
        if (this.mTryDialog == null) {
            this.mTryDialog = getTryDialog();
        }
        try {
            // A dialog that is already open is not shown twice; exceptions from show are caught
            // and logged.
            if (!this.mTryDialog.isShowing()) {
                this.mTryDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideTipDialog() {
        if (this.mTipDialog != null && this.mTipDialog.isShowing()) {
            this.mTipDialog.dismiss();
        }
    }

    private void hideTryDialog() {
        if (this.mTryDialog != null && this.mTryDialog.isShowing()) {
            this.mTryDialog.dismiss();
        }
    }

    public AlertDialogNotice getTryDialog() {

        AlertDialogNotice dialog = new AlertDialogNotice(mAct);
        dialog.builder(-1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setMsg(getString(R.string.try_msg));
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTryDialog();
            }
        });
        dialog.setPositiveButton("开通", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts, so its result is shown in the
                // separate tip dialog.
                hideTryDialog();
                addTryUser();
            }
        });

        return dialog;
    }

    private AlertDialogNotice getTipDialog() {
        AlertDialogNotice dialog = new AlertDialogNotice(mAct).builder(-1);
        // Neither back nor an outside tap closes it, so the only way out is the button that
        // switches the host into try mode.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipDialog();
                // Hosts that do not implement MainCallback only get the dialog closed.
                if (mAct instanceof MainCallback) {
                    ((MainCallback) mAct).switchTryMode(true);
                }
            }
        });

        return dialog;
    }

    private void showTipDialog(String message) {
        if (this.mTipDialog == null) {
            this.mTipDialog = getTipDialog();
        }

        // The shared dialog's message is replaced each time, so one instance serves both the
        // success text and the already-registered text.
        this.mTipDialog.setMsg(message);
        try {
            if (!this.mTipDialog.isShowing()) {
                this.mTipDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addTryUser() {
        Map<String, String> params = new HashMap<>();
        // The user name comes from shared preferences and is null when none is stored.
        params.put("userName", SPHelper.getString("user_name", null));
        params.put("s", "YOUR_EXPERIENCER_SECRET");
        NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/experiencer/add", params, new SimpleHttpRequestListener<String>(mAct, true, true, false) {
            @Override
            public void response(String result) {
                showTipDialog(getString(R.string.try_success_msg));
            }

            @Override
            public void error(int code, String message) {
                // The base listener handles the error first; the code below only adds messages for
                // this screen.
                super.error(code, message);
                // A null pager means the views are no longer bound, so nothing more is shown.
                if (mViewPager == null) {
                    return;
                }
                // A 400 reply is treated as an already-registered user; it shows the same tip
                // dialog, so its button still turns on try mode.
                if (code == 400) {
                    showTipDialog(getString(R.string.has_try_msg));
                    return;
                }
                // Other failures show the server message only when it is not empty.
                if (!TextUtils.isEmpty(message)) {
                    mAct.showTip(message);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {
                }.getType();
            }
        });
    }
}
