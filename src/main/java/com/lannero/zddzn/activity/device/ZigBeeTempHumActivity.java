/*
 * Shows a ZigBee temperature and humidity sensor as seven daily average tiles, two hourly line
 * charts for today and a two-page pager of live-value fragments. initData loads the sub-device and
 * its gateway from the local store, styles both charts, builds the pager and has fillDate queue
 * seven yyyymmdd day keys. getData then fetches one day per request, each next request started
 * from the previous response: queued days fill one tile each, and after the queue empties today's
 * log is paged into mListData and drawn by processTempHudimyUi. MQTT callbacks registered in
 * initData update the live values the fragments read through getTemp and getHudimy, and onDestroy
 * unregisters them.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ViewPagerAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.bean.local.ZigBeeTriggerLogBean;
import com.lannero.zddzn.charting.MyMarkerView;
import com.lannero.zddzn.charting.charts.LineChart;
import com.lannero.zddzn.charting.components.AxisBase;
import com.lannero.zddzn.charting.components.XAxis;
import com.lannero.zddzn.charting.components.YAxis;
import com.lannero.zddzn.charting.data.Entry;
import com.lannero.zddzn.charting.data.LineData;
import com.lannero.zddzn.charting.data.LineDataSet;
import com.lannero.zddzn.charting.data.TempEntry;
import com.lannero.zddzn.charting.formatter.ValueFormatter;
import com.lannero.zddzn.charting.utils.Utils;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.fragment.device.HudimyFragment;
import com.lannero.zddzn.fragment.device.TemperatureFragment;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.ThpCallback;
import com.lannero.zddzn.interfaces.Update;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ZigBeeTempHumActivity extends BaseActivity implements BaseHmCallBack, HmDeviceStatusCallback, ThpCallback {

    @BindView(R.id.tv_tmp_one)
    TextView mTvTmpOne;
    @BindView(R.id.tv_hudimy_one)
    TextView mTvHudimyOne;
    @BindView(R.id.tv_day_one)
    TextView mTvDayOne;

    @BindView(R.id.tv_tmp_two)
    TextView mTvTmpTwo;
    @BindView(R.id.tv_hudimy_two)
    TextView mTvHudimyTwo;
    @BindView(R.id.tv_day_two)
    TextView mTvDayTwo;

    @BindView(R.id.tv_tmp_three)
    TextView mTvTmpThree;
    @BindView(R.id.tv_hudimy_three)
    TextView mTvHudimyThree;
    @BindView(R.id.tv_day_three)
    TextView mTvDayThree;

    @BindView(R.id.tv_tmp_four)
    TextView mTvTmpFour;
    @BindView(R.id.tv_hudimy_four)
    TextView mTvHudimyFour;
    @BindView(R.id.tv_day_four)
    TextView mTvDayFour;

    @BindView(R.id.tv_tmp_five)
    TextView mTvTmpFive;
    @BindView(R.id.tv_hudimy_five)
    TextView mTvHudimyFive;
    @BindView(R.id.tv_day_five)
    TextView mTvDayFive;

    @BindView(R.id.tv_tmp_sex)
    TextView mTvTmpSex;
    @BindView(R.id.tv_hudimy_sex)
    TextView mTvHudimySex;
    @BindView(R.id.tv_day_sex)
    TextView mTvDaySex;

    @BindView(R.id.tv_tmp_seven)
    TextView mTvTmpSeven;
    @BindView(R.id.tv_hudimy_seven)
    TextView mTvHudimySeven;
    @BindView(R.id.tv_day_seven)
    TextView mTvDaySeven;

    @BindView(R.id.chat_temp)
    LineChart mLineChartTmp;

    @BindView(R.id.chat_hudmy)
    LineChart mLineChartHudmy;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.img_selector_one)
    ImageView mImgSelectorOne;
    @BindView(R.id.img_selector_two)
    ImageView mImgSelectorTwo;


    /**
     * Number of hour labels. getHourList reads it while it is still 24 to build 00:00 to 23:00,
     * and processTempHudimyUi later overwrites it with the span of hours that have readings.
     */
    private int mXlabelCount = 24;
    /**
     * The left axis always has five labels, so plotted y values are label indices from 0 to 4
     * rather than raw readings.
     */
    private static final int mYlabelCount = 5;

    /**
     * Today's log entries, gathered across all pages before processTempHudimyUi sorts, filters and
     * plots them.
     */
    private List<ZigBeeTriggerLogBean.ListDataBean> mListData;
    /**
     * Queue of seven yyyymmdd day keys, oldest first. Each near-mode response consumes one key,
     * and its size also picks which tile processNearData fills.
     */
    private LinkedList<Integer> mDateList;

    private List<Fragment> mFragmentList;
    private ViewPagerAdapter mPagerAdapter;

    private HmSubDeviceBean mSubDevice;

    /**
     * Label strings for the temperature and humidity left axes, rebuilt on each draw. The axis
     * formatters index into them with the plotted 0 to 4 values.
     */
    private List<String> mTmpYlist;
    private List<String> mHudyYlist;

    /**
     * Gateway key. Live status requests are sent only once it is non-empty, either from the stored
     * gateway record or from onGetAesKeyResult.
     */
    private String mAesKey;

    /**
     * Latest live readings, rounded to whole numbers and read by the fragments through getTemp and
     * getHudimy. Both stay 0 until a status message arrives.
     */
    private int mCurrentTmp = 0;
    private int mCurrentHudimy = 0;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_zig_bee_temp_hum_layout;
    }

    @Override
    protected void initData() {
        // Both records must exist before anything else is set up; a missing device or gateway
        // closes the screen at once.
        String mac = getIntent().getStringExtra("mac");
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mac);
        if (mSubDevice == null) {
            LogUtil.d("设备信息为空!");
            finish();
            return;
        }


        ZigBeeGateInfo zigBeeGateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (zigBeeGateInfo == null) {
            LogUtil.d("ZigBee网关设备查询失败");
            finish();
            return;
        }

        // The listener removes itself on its first call, so the pager is sized only once. Its
        // height is set to four fifths of the screen width, so a width of 1080 px gives 864 px.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
                layoutParams.height = getResources().getDisplayMetrics().widthPixels * 4 / 5;
                mViewPager.setLayoutParams(layoutParams);
            }
        });

        setBodyBackgroundColor(Color.WHITE);
        setDefaultChatStyle(mLineChartTmp, "℃");
        setDefaultChatStyle(mLineChartHudmy, "%");
        setRightImg(R.drawable.more_dot);
        mFragmentList = new ArrayList<>();
        // Page 0 shows temperature and page 1 shows humidity, which is the order updatePointState
        // and onSubDeviceSS depend on.
        mFragmentList.add(TemperatureFragment.getInstance(null));
        mFragmentList.add(HudimyFragment.getInstance(null));
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList, null);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);


        // The page listener fires only on a change, so the first indicator dot is marked here by
        // hand.
        updatePointState(0);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePointState(position);
            }
        });

        // Must run before getData, because the first request takes its date from the queue that
        // fillDate builds.
        fillDate();

        // Starts the request chain with the oldest day in near mode, which leaves six keys in the
        // queue.
        getData(mSubDevice.getIndex(), mSubDevice.getGateMac(), mDateList.pollFirst(), 1, true);
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        mAesKey = zigBeeGateInfo.getAesKey();
        // With no stored key the gateway is asked for one. Status requests then wait until
        // onGetAesKeyResult delivers a matching key.
        if (TextUtils.isEmpty(mAesKey)) {
            // 网关秘钥为空
            showTip("正在努力获取网关秘钥,请耐心等待......");
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
        }

    }

    /**
     * Applies the shared look to one chart. The suffix is passed to the marker, so a tapped point
     * shows as a temperature or a percentage.
     */
    private void setDefaultChatStyle(LineChart lineChart, final String suffix) {
        // no description text
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);

        XAxis xAxis = lineChart.getXAxis();
        // vertical grid lines
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.BLACK);

        xAxis.setAxisLineColor(Color.LTGRAY);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setEnabled(true);
        // 设置标签x轴文字角度
        xAxis.setLabelRotationAngle(-45);
        // 设置坐标线条文字大小
        xAxis.setTextSize(8f);

        // The label list is captured here while mXlabelCount is still 24, so it keeps all 24 hour
        // labels even after processTempHudimyUi narrows the axis.
        final List<String> mHourList = getHourList();
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // X values are hours of the day, so value 7 maps to "07:00". Anything past the end
                // is clamped to the last label.
                int index = (int) value;
                if (mHourList != null) {
                    if (index >= mHourList.size()) {
                        index = mHourList.size() - 1;
                    }
                    return mHourList.get(index);
                }
                return "";
            }
        });


        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisLineColor(Color.LTGRAY);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setTextSize(8f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // The axis is fixed to 0..4 with exactly five labels, because processTempHudimyUi scales
        // each reading to one of these label positions and supplies the real label texts.
        leftAxis.setLabelCount(mYlabelCount, true);

        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(mYlabelCount - 1);

        lineChart.setBorderColor(Color.LTGRAY);
        lineChart.setBorderWidth(1f);
        lineChart.setDrawBorders(true);
        lineChart.setPinchZoom(false);

        MyMarkerView myMarkerView = new MyMarkerView(this, suffix, R.layout.custom_marker_view);
        lineChart.setMarker(myMarkerView);
        myMarkerView.setChartView(lineChart);
    }

    /**
     * Builds zero-padded hour labels, so 7 gives "07:00" and 15 gives "15:00".
     */
    private List<String> getHourList() {
        List<String> mHourList = new ArrayList<>();
        for (int i = 0; i < mXlabelCount; i++) {
            if (i < 10) {
                mHourList.add(String.format("0%d:00", i));
            } else {
                mHourList.add(String.format("%d:00", i));
            }
        }
        return mHourList;
    }

    /**
     * Marks the dot for the selected page. Only positions 0 and 1 exist.
     */
    private void updatePointState(int index) {
        mImgSelectorOne.setSelected(index == 0);
        mImgSelectorTwo.setSelected(index == 1);
    }

    /**
     * Walks forward from six days ago to today. Each day's month-day text goes onto the next tile,
     * and its yyyymmdd key is appended to the queue, so tile one is the oldest day and tile seven
     * is today.
     */
    private void fillDate() {
        mDateList = new LinkedList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DATE, -6);
        mTvDayOne.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
        calendar.add(Calendar.DATE, 1);
        mTvDayTwo.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
        calendar.add(Calendar.DATE, 1);
        mTvDayThree.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
        calendar.add(Calendar.DATE, 1);
        mTvDayFour.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
        calendar.add(Calendar.DATE, 1);
        mTvDayFive.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
        calendar.add(Calendar.DATE, 1);
        mTvDaySex.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
        calendar.add(Calendar.DATE, 1);
        mTvDaySeven.setText(forDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        mDateList.add(formatDate(calendar));
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    /**
     * Reads the device again by MAC so a rename or deletion is picked up. A deleted device closes
     * the screen, and live status is requested only when the gateway key is already known.
     */
    @Override
    protected void reload() {
        super.reload();
        if (mSubDevice != null) {
            mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mSubDevice.getDeviceMac());
        }
        if (mSubDevice != null) {
            setTittleText(DeviceLogicUtils.getZigBeeDeviceInfoTitle(mSubDevice.getDeviceName(), mSubDevice.getRoomName(), mSubDevice.getDeviceType(), mSubDevice.getIndex()));

            if (!TextUtils.isEmpty(mAesKey)) {
                MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            }

        } else {
            showTip(R.string.device_has_delete);
            finish();
        }
    }

    /**
     * Requests one day of trigger log. The start and end time are the same yyyymmdd key, and the
     * MAC is sent in its colon form. Each response starts the next request, so requests for a
     * screen are sent one after another.
     */
    private void getData(final int deviceId, final String mac, final int date, final int currentPage, final boolean near) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", String.valueOf(deviceId));
        map.put("mac", DeviceLogicUtils.addColon(mac));
        map.put("startTime", String.valueOf(date));
        map.put("endTime", String.valueOf(date));
        map.put("page", String.valueOf(currentPage));
        NetUtil.postRequest(UrlConstants.BASE + "get_trigger_log.php", map, new SimpleHttpRequestListener<ZigBeeTriggerLogBean>() {
            @Override
            public void response(ZigBeeTriggerLogBean zigBeeTriggerLogBean) {
                List<ZigBeeTriggerLogBean.ListDataBean> mTemData = null;
                if (zigBeeTriggerLogBean != null) {
                    mTemData = zigBeeTriggerLogBean.getListData();
                }

                // Near mode fills the tile for this day before taking the next key, because
                // processNearData picks the tile from the queue size. Once the queue is empty,
                // today is fetched again in paged mode.
                if (near) {
                    processNearData(mTemData);
                    if (mDateList.size() > 0) {
                        getData(deviceId, mac, mDateList.pollFirst(), 1, true);
                    } else {
                        getData(deviceId, mac, formatDate(Calendar.getInstance(Locale.CHINA)), 1, false);
                    }
                } else {
                    // Paged mode appends each page. While the total page count is above the
                    // current page it asks for page+1 of the same day; a last, empty or missing
                    // page draws whatever has been gathered.
                    if (mListData == null) {
                        mListData = new ArrayList<>();
                    }

                    if (mTemData != null && mTemData.size() > 0) {
                        mListData.addAll(mTemData);
                        if (zigBeeTriggerLogBean.getTotalPage() > zigBeeTriggerLogBean.getPage()) {
                            getData(deviceId, mac, date, zigBeeTriggerLogBean.getPage() + 1, false);
                        } else {
                            processTempHudimyUi();
                        }
                    } else {
                        processTempHudimyUi();
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<ZigBeeTriggerLogBean>() {
                }.getType();
            }
        });


    }

    /**
     * Zero-pads month and day into MM-dd, so 3 and 7 give "03-07".
     */
    private String forDate(int month, int date) {
        String mMonth = month < 10 ? String.format("0%d", month) : String.valueOf(month);
        String mDate = date < 10 ? String.format("0%d", date) : String.valueOf(date);
        return String.format("%s-%s", mMonth, mDate);
    }

    private String formatHour(int hour) {
        if (hour < 10) {
            return String.format("0%d:00", hour);
        } else {
            return String.format("%d:00", hour);
        }
    }

    /**
     * A usable entry has trigger type 10006, a non-empty time and both data strings. Both strings
     * must parse as floats and the time must parse as yyyy-MM-dd HH:mm:ss; any parse failure makes
     * it unusable. Data one is read as temperature and data two as humidity.
     */
    private boolean isvalidData(ZigBeeTriggerLogBean.ListDataBean mTempData) {
        if (mTempData == null || TextUtils.isEmpty(mTempData.getTriggerTime()) || TextUtils.isEmpty(mTempData.getTriggerDataTwo()) || TextUtils.isEmpty(mTempData.getTriggerDataOne()) || mTempData.getTriggerType() != 10006) {
            return false;
        }

        try {
            Float.parseFloat(mTempData.getTriggerDataOne());
            Float.parseFloat(mTempData.getTriggerDataTwo());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(mTempData.getTriggerTime());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does nothing with no data. Otherwise it removes unusable or out-of-range entries from
     * mListData, keeps the first reading of each hour, scales the values onto five evenly stepped
     * labels and limits the x axis to the hours that have data.
     */
    private void processTempHudimyUi() {
        if (mListData == null || mListData.size() == 0) {
            return;
        }
        // Start values that any in-range reading replaces: temperature is limited to -40..100 and
        // humidity to 0..100.
        int min_tmp = 100;
        int min_hudimy = 200;
        int max_tmp = -100;
        int max_hudimy = -200;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Entry> tmp_fly_points = new ArrayList<>();
        List<Entry> temp_hudimy_points = new ArrayList<>();

        // Sorted by the entries' own ordering first, which decides which reading counts as "first"
        // in each hour below.
        Collections.sort(mListData);
        Set<Integer> set = new TreeSet<>();
        Iterator<ZigBeeTriggerLogBean.ListDataBean> list_Iterator = mListData.iterator();
        ZigBeeTriggerLogBean.ListDataBean listDataBean = null;
        float tmp = 0;
        float hum = 0;
        int hour;
        int maxHour = -1;
        int minHour = 100;
        while (list_Iterator.hasNext()) {
            listDataBean = list_Iterator.next();
            if (!isvalidData(listDataBean)) {
                list_Iterator.remove();
                continue;
            }


            try {
                tmp = Float.parseFloat(listDataBean.getTriggerDataOne());
                hum = Float.parseFloat(listDataBean.getTriggerDataTwo());
                Date date = simpleDateFormat.parse(listDataBean.getTriggerTime());
                calendar.setTime(date);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (tmp < -40 || tmp > 100 || hum < 0 || hum > 100) {
                    list_Iterator.remove();
                    continue;
                } else {
                    // The minimum and maximum are taken in float and then cut to int, so a maximum
                    // of 23.7 is stored as 23. The padding and rounding further down absorb the
                    // lost fraction.
                    min_tmp = (int) Math.min(min_tmp, tmp);
                    min_hudimy = (int) Math.min(min_hudimy, hum);
                    max_tmp = (int) Math.max(max_tmp, tmp);
                    max_hudimy = (int) Math.max(max_hudimy, hum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                list_Iterator.remove();
                continue;
            }


            // only the first reading of each hour is plotted
            if (!set.contains(hour)) {
                tmp_fly_points.add(new TempEntry(hour, tmp));
                temp_hudimy_points.add(new TempEntry(hour, hum));
                set.add(hour);
                maxHour = Math.max(maxHour, hour);
                minHour = Math.min(minHour, hour);
            }
        }


        // Puts the points in ascending hour order for the line.
        Collections.sort(tmp_fly_points, new Comparator<Entry>() {

            @Override
            public int compare(Entry o1, Entry o2) {
                if (o1.getX() > o2.getX()) {
                    return 1;
                }
                return -1;
            }
        });
        Collections.sort(temp_hudimy_points, new Comparator<Entry>() {

            @Override
            public int compare(Entry o1, Entry o2) {
                if (o1.getX() > o2.getX()) {
                    return 1;
                }
                return -1;
            }
        });

        if (mTmpYlist == null) {
            mTmpYlist = new ArrayList<>();
        } else {
            mTmpYlist.clear();
        }

        if (mHudyYlist == null) {
            mHudyYlist = new ArrayList<>();
        } else {
            mHudyYlist.clear();
        }

        // Pads the range by one on each side so the extremes do not sit on the chart border.
        min_tmp -= 1;
        max_tmp += 1;
        min_hudimy -= 1;
        max_hudimy += 1;

        int mInternalTmp = 0;
        int mInternalHud = 0;

        if (max_tmp - min_tmp < 4) {
            mInternalTmp = 1;
        } else {
            // The smallest whole step whose four steps cover the range. For example, a padded
            // range of 19..28 has a difference of 9, giving a step of 3 and labels 19, 22, 25, 28
            // and 31.
            mInternalTmp = (int) Math.ceil((max_tmp - min_tmp) / 4f);
        }


        // Humidity uses the same rule: a padded range under 4 steps by 1, otherwise by the ceiling
        // of a quarter of the range.
        if (max_hudimy - min_hudimy < 4) {
            mInternalHud = 1;
        } else {
            mInternalHud = (int) Math.ceil((max_hudimy - min_hudimy) / 4f);
        }


        // Label i is min + i*step, so a minimum of 40 with step 5 gives 40, 45, 50, 55 and 60.
        for (int i = 0; i < mYlabelCount; i++) {
            if (i == 0) {
                mTmpYlist.add(String.valueOf(min_tmp));
                mHudyYlist.add(String.valueOf(min_hudimy));
            } else {
                mTmpYlist.add(String.valueOf(i * mInternalTmp + min_tmp));
                mHudyYlist.add(String.valueOf(i * mInternalHud + min_hudimy));
            }
        }

        // map each value onto the index of its y-axis label
        int index = 0;
        for (Entry entry : tmp_fly_points) {
            if (entry != null) {
                // A reading of 24.5 with minimum 19 and step 3 gives round(5.5/3) = 2, which is
                // plotted at label index 2, "25".
                index = Math.round((entry.getY() - min_tmp) / mInternalTmp);
                entry.setY(index);
            }
        }

        for (Entry entry : temp_hudimy_points) {
            if (entry != null) {
                index = Math.round((entry.getY() - min_hudimy) / mInternalHud);
                entry.setY(index);
            }
        }


        Collections.sort(tmp_fly_points);
        Collections.sort(temp_hudimy_points);


        LineDataSet set1 = new LineDataSet(tmp_fly_points, "");
        LineDataSet set2 = new LineDataSet(temp_hudimy_points, "");
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(true);
        set1.setDrawFilled(true);

        set2.setDrawValues(false);
        set2.setDrawCircles(true);
        set2.setDrawCircleHole(true);
        set2.setDrawFilled(true);

        // Fill drawables need API 18, so older systems fall back to a flat fill colour.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
            set1.setFillDrawable(drawable);
            set2.setFillDrawable(drawable);
        } else {
            set1.setFillColor(getResources().getColor(R.color.msg_red));
            set2.setFillColor(getResources().getColor(R.color.msg_red));
        }

        set1.setCircleColor(getResources().getColor(R.color.orange_text));
        set2.setCircleColor(getResources().getColor(R.color.orange_text));


        LineData data1 = new LineData(set1);
        LineData data2 = new LineData(set2);

        mLineChartTmp.setData(data1);
        mLineChartHudmy.setData(data2);


        // The formatters are installed after the label lists are filled. Plotted values lie
        // between 0 and 4, matching the five labels.
        mLineChartTmp.getAxisLeft().setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                return mTmpYlist.get(index);
            }
        });

        mLineChartHudmy.getAxisLeft().setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                return mHudyYlist.get(index);
            }
        });

        // With no plotted hour the bounds are still -1 and 100, so the axis falls back to the
        // whole day, 0 to 23.
        if (maxHour < minHour || maxHour > 23 || minHour < 0) {
            maxHour = 23;
            minHour = 0;
        }

        // The number of hours covered, so readings from hour 6 to 18 give 13 labels, one per hour.
        mXlabelCount = maxHour - minHour + 1;

        XAxis xAxis = mLineChartTmp.getXAxis();
        xAxis.setLabelCount(mXlabelCount, true);
        xAxis.setAxisMinimum(minHour);
        xAxis.setAxisMaximum(maxHour);
        xAxis = mLineChartHudmy.getXAxis();
        xAxis.setLabelCount(mXlabelCount, true);
        xAxis.setAxisMinimum(minHour);
        xAxis.setAxisMaximum(maxHour);

        mLineChartTmp.animateXY(2000, 2000);
        mLineChartHudmy.animateXY(2000, 2000);

    }

    /**
     * Averages one day's valid, in-range readings into a tile. Entries that fail either check are
     * removed from the passed list first, so the divisor counts only the kept readings.
     */
    private void processNearData(List<ZigBeeTriggerLogBean.ListDataBean> mTemData) {
        if (mTemData == null || mTemData.size() <= 0) {
            return;
        }

        Iterator<ZigBeeTriggerLogBean.ListDataBean> iterator = mTemData.iterator();
        ZigBeeTriggerLogBean.ListDataBean listDataBean = null;
        float tmp = 0;
        float hum = 0;
        float all_tmp = 0;
        float all_hum = 0;
        while (iterator.hasNext()) {
            listDataBean = iterator.next();
            if (!isvalidData(listDataBean)) {
                iterator.remove();
                continue;
            }

            try {
                tmp = Float.parseFloat(listDataBean.getTriggerDataOne());
                hum = Float.parseFloat(listDataBean.getTriggerDataTwo());
                if (tmp > 100 || tmp < -40 || hum < 0 || hum > 100) {
                    iterator.remove();
                } else {
                    all_tmp += tmp;
                    all_hum += hum;
                }
            } catch (Exception e) {
                e.printStackTrace();
                iterator.remove();
            }

        }

        // When every entry was dropped, the tile keeps its previous text.
        if (mTemData.size() == 0) {
            return;
        }

        all_tmp /= mTemData.size();
        all_hum /= mTemData.size();
        // Readings of 22.4 and 23.0 average 22.7 and show as 23.
        int avgTmp = Math.round(all_tmp);
        int avgHum = Math.round(all_hum);

        // the day being shown follows from how many dates are still queued
        switch (6 - mDateList.size()) {
            case 0:
                mTvTmpOne.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimyOne.setText(Math.round(avgHum) + "%");
                break;
            case 1:
                mTvTmpTwo.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimyTwo.setText(Math.round(avgHum) + "%");
                break;
            case 2:
                mTvTmpThree.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimyThree.setText(Math.round(avgHum) + "%");
                break;
            case 3:
                mTvTmpFour.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimyFour.setText(Math.round(avgHum) + "%");
                break;
            case 4:
                mTvTmpFive.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimyFive.setText(Math.round(avgHum) + "%");
                break;
            case 5:
                mTvTmpSex.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimySex.setText(Math.round(avgHum) + "%");
                break;
            case 6:
                mTvTmpSeven.setText(String.format("%d℃", Math.round(avgTmp)));
                mTvHudimySeven.setText(Math.round(avgHum) + "%");
                break;
        }
    }

    /**
     * Packs a day into a yyyymmdd integer, year*10000 + month*100 + day, so numeric order matches
     * day order. A null calendar gives -1.
     */
    private int formatDate(Calendar calendar) {
        if (calendar == null) {
            return -1;
        }
        int year = calendar.get(Calendar.YEAR);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return year * 100 * 100 + mouth * 100 + day;
    }


    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        if (!isHomeAdmin()) {
            showTip(getString(R.string.nopermission_action));
            return;
        }

        if (SPHelper.getBoolean("device_lock", false)) {
            showTip(getString(R.string.please_unlock_device));
            return;
        }

        startActivity(new Intent(this, ZigBeeDeviceInfoActivity.class).putExtra("mac", mSubDevice.getDeviceMac()));

    }

    /**
     * Gateway MACs are compared without colons, because the same address may be stored in either
     * form. Only a successful reply for this device's gateway stores the key and triggers the
     * first status request.
     */
    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo zigBeeGateInfo) {
        if (zigBeeGateInfo != null && zigBeeGateInfo.getSuccess()) {
            if (DeviceLogicUtils.removeColon(zigBeeGateInfo.getMac()).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
                mAesKey = zigBeeGateInfo.getAesKey();
                MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            }
        }
    }

    /**
     * Matches on the device index alone and closes the screen when this device is reported
     * removed.
     */
    @Override
    public void onDeleteSubDevice(String gwMac, String subMac, int flag) {
        if (mSubDevice.getIndex() == flag) {
            showTip("设备已经被删除!");
            finish();
        }
    }

    /**
     * Accepts only status for this index on this gateway. A value that is empty or does not parse
     * leaves the previous live value in place, and "23.6" becomes 24.
     */
    @Override
    public void onSubDeviceSS(String gwMac, SSBean ssBean, int flag) {
        if (mSubDevice.getIndex() == flag && DeviceLogicUtils.removeColon(gwMac).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            if (!TextUtils.isEmpty(ssBean.getTP())) {
                try {
                    mCurrentTmp = Math.round(Float.parseFloat(ssBean.getTP()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!UsefullUtill.isEmptyString(ssBean.getHY())) {
                try {
                    mCurrentHudimy = Math.round(Float.parseFloat(ssBean.getHY()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Skips the refresh while the activity is finishing or destroyed, or when the pager is
            // not set up.
            if (mFragmentList == null || mFragmentList.size() <= 0 || mPagerAdapter == null || mViewPager == null || isFinishing() || isDestroyed()) {
                return;
            }
            // Only the page currently on screen is told to refresh. The other page reads the
            // stored values through getTemp or getHudimy.
            int position = mViewPager.getCurrentItem();
            if (position > -1 && position < mFragmentList.size()) {
                Fragment fragment = mFragmentList.get(position);
                if (fragment instanceof Update) {
                    ((Update) fragment).update();
                }
            }
        }
    }


    /**
     * Gateway-wide device lists, status lists, new additions and control acknowledgements are not
     * needed here, so these handlers do nothing.
     */
    @Override
    public void onGwSubDevicesGet(String mac, List<HmSubDeviceBean> subDeviceList) {

    }

    @Override
    public void onGwSubDevicesSsGet(String mac, List<ZigBeeStatusBean> zigBeeStatusBeanList) {

    }

    @Override
    public void onNewSubDeviceAdd(String mac, AddSubBean addSubBean) {

    }

    @Override
    public void onSubControlBack(String mac, String subDevMac, int flag) {

    }

    /**
     * Unregisters both callback sets so that MqttHelper no longer calls into this activity after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
    }

    /**
     * Called by the temperature fragment. It returns 0 until a status message has been parsed.
     */
    @Override
    public int getTemp() {
        return mCurrentTmp;
    }

    @Override
    public int getHudimy() {
        return mCurrentHudimy;
    }
}
