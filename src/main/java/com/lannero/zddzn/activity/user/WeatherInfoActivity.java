/*
 * Shows the weather for the device's current position. initData calls getCityCode, which starts a
 * Baidu location request. Its listener maps the reported city name to a city code through the
 * local CityBean table, and queryWeather then fetches that city's weather and fills the bound
 * views. A delayed message 9 on mHandler is a ten-second timeout that stops location and hides
 * loading. Each path in the listener that ends the flow removes that message, and queryWeather
 * removes it too, so a late timeout never reports a failure after a result.
 */
package com.lannero.zddzn.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.CityBean;
import com.lannero.zddzn.bean.local.ForecastBean;
import com.lannero.zddzn.bean.local.WeatherBean;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.CityBeanDao;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

public class WeatherInfoActivity extends BaseActivity {
    @BindView(R.id.img_weather)
    ImageView mImgWeather;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_out_tmp)
    TextView mTvOutTmp;
    @BindView(R.id.tv_pm)
    TextView mTvPm;
    @BindView(R.id.tv_sky_quality)
    TextView mTvSkyQuality;
    @BindView(R.id.tv_out_hudimy)
    TextView mTvOutHudimy;
    @BindView(R.id.tv_clound_level)
    TextView mTvCloundLevel;

    /**
     * Weak handle to the location client. getCityCode creates a new client whenever this is null
     * or has been cleared, so any other use must null-check get(), as stopLocation does.
     */
    private WeakReference<LocationClient> mLocationClientReference;

    /**
     * Handles only message 9, the location timeout posted by getCityCode. When it fires, it stops
     * location, hides loading and shows the weak-GPS failure tip. The handler is created with the
     * activity, so this runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                removeMessages(9);
                stopLocation();
                hideLoading();
                showTip("GPS信号弱,定位失败.");
            }
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_weather_info_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("天气详情");
        setRightLayVisibility(View.GONE);
        getCityCode();

    }

    /**
     * Requests the weather JSON for a city code. On a non-null result it sets temperature, air
     * quality, humidity and a PM2.5 rating, and uses the first forecast entry for the icon, type
     * text and fl value.
     */
    private void queryWeather(String cityCode) {
        // Location has already succeeded by the time this runs, so the timeout must not fire while
        // the network request is in flight.
        mHandler.removeMessages(9);
        String requestUrl = "http://t.weather.sojson.com/api/weather/city/" + cityCode;
        NetUtil.getRequest(requestUrl, null, new SimpleHttpRequestListener<WeatherBean>(this, true, true, true) {
            @Override
            public void response(WeatherBean bean) {
                if (null != bean) {
                    List<ForecastBean> forecastBeans = bean.getForecast();


                    mTvOutTmp.setText(bean.getWendu() + "℃");
                    mTvSkyQuality.setText(bean.getQuality());
                    mTvOutHudimy.setText(bean.getShidu());
                    // Buckets PM2.5 by the upper bounds 50, 100, 150, 200 and 300. For example,
                    // 120 fails the <50 and <100 tests but passes <150, so the rating is 轻度污染. Any
                    // value of 300 or more gets 严重污染.
                    if (bean.getPm25() < 50) {
                        mTvPm.setText("优");
                    } else if (bean.getPm25() < 100) {
                        mTvPm.setText("良");
                    } else if (bean.getPm25() < 150) {
                        mTvPm.setText("轻度污染");
                    } else if (bean.getPm25() < 200) {
                        mTvPm.setText("中度污染");
                    } else if (bean.getPm25() < 300) {
                        mTvPm.setText("重度污染");
                    } else {
                        mTvPm.setText("严重污染");
                    }
                    // Only the first forecast entry is treated as the current weather. An empty
                    // list leaves the icon, type and fl text unchanged.
                    if (forecastBeans.size() > 0) {
                        ForecastBean currentWeather = forecastBeans.get(0);
                        mImgWeather.setImageResource(getWeatherDrawableResId(currentWeather.getType()));
                        mTvWeather.setText(currentWeather.getType());
                        mTvCloundLevel.setText(currentWeather.getFl());
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<WeatherBean>() {
                }.getType();
            }

            @Override
            public String getMessageKey() {
                return "message";
            }
        });
    }

    /**
     * Picks an icon by keyword, testing 晴, 雷, 雨, 雪, 闪电, 云 and 风 in that order; the first match
     * wins. Empty or unmatched text gets the sunlight icon. For example, 雷阵雨 contains 雷 and 雨, so
     * it gets the thunderstorm icon, while a type with 雷 but no 雨 gets the thunder icon.
     */
    private int getWeatherDrawableResId(String type) {
        int id = R.drawable.weather_sunlight;
        if (TextUtils.isEmpty(type)) {
            return id;
        }
        if (type.contains("晴")) {
            return id;
        } else if (type.contains("雷")) {
            id = R.drawable.weather_thunder;
            if (type.contains("雨")) {
                id = R.drawable.weather_thunderstorm;
                return id;
            }

        } else if (type.contains("雨")) {
            id = R.drawable.weather_rainn;
            return id;
        } else if (type.contains("雪")) {
            return R.drawable.weather_snow;
        } else if (type.contains("闪电")) {
            return R.drawable.weather_flashing;
        } else if (type.contains("云")) {
            return R.drawable.weather_cloudy;
        } else if (type.contains("风")) {
            return R.drawable.weather_cloud;
        }
        return id;
    }

    /**
     * Starts a fresh attempt in this order: stop any running client, rearm the timeout, reuse or
     * recreate the client, apply the default options, register a listener, then start(). The
     * listener unregisters itself after its first non-null fix.
     */
    private void getCityCode() {
        LogUtil.d("开始获取所在的地理位置");
        showLoading();
        stopLocation();
        mHandler.removeMessages(9);
        // 10 * 1000 ms = 10 s. If the listener has not removed message 9 by then, the handler ends
        // the attempt.
        mHandler.sendEmptyMessageDelayed(9, 10 * 1000);
        if (mLocationClientReference == null || mLocationClientReference.get() == null) {
            mLocationClientReference = new WeakReference<>(new LocationClient(this));
        }
        final LocationClient locationClient = mLocationClientReference.get();
        locationClient.setLocOption(getDefaultLocationClientOption());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    stopLocation();
                    hideLoading();
                    mHandler.removeMessages(9);
                    showTip("GPS信号弱,定位失败!");
                    return;
                }
                try {
                    // Detaching here keeps later fixes from running this lookup again. Any failure
                    // to detach is only logged.
                    mLocationClientReference.get().unRegisterLocationListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String cityName = bdLocation.getCity();
                // A missing city name falls back to a fixed default city instead of failing.
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "深圳";
                } else {
                    cityName = cityName.trim();
                }
                mTvLocation.setText(bdLocation.getAddress().address);
                locationClient.stop();
                try {
                    String city = cityName.trim();
                    // The table is searched by name without the trailing 市, so 深圳市 becomes 深圳.
                    if (city.endsWith("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    // unique() gives the single matching row or null. Null means the city is not
                    // in the local table, and any exception here lands in the catch below.
                    CityBean cityBean = BaseApp.getApp().getDaoSession().getCityBeanDao().queryBuilder().where(CityBeanDao.Properties.CityName.eq(city)).unique();
                    if (null != cityBean) {
                        queryWeather(cityBean.getCityCode());
                    } else {
                        mHandler.removeMessages(9);
                        showTip("未知城市.");
                        hideLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.removeMessages(9);
                    hideLoading();
                    showTip("GPS信号弱,定位失败!");
                }
            }
        });
        locationClient.start();
    }

    /**
     * Requests a high-accuracy fix in bd09ll coordinates with GPS on. Address output must stay
     * enabled, because the listener reads getCity() and getAddress().
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setIsNeedLocationDescribe(true);//返回的定位结果包含位置描述
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        return option;
    }

    /**
     * Stops the client only if it still exists and is running, and swallows any exception. It can
     * therefore be called from any cleanup path, even before a client was ever created.
     */
    private void stopLocation() {
        try {
            if (null != mLocationClientReference && null != mLocationClientReference.get()) {
                LocationClient locationClient = mLocationClientReference.get();
                if (locationClient.isStarted()) {
                    locationClient.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels the pending timeout first, so the handler does not show a tip or hide loading on a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeMessages(9);
        stopLocation();
        super.onDestroy();
    }
}
