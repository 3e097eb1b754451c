/*
 * Shows a metering socket's electricity use for today, the last 7 days, the last 10 days and the
 * year, with a chart fragment that the tabs switch. initData loads the sub-device and its ZigBee
 * gateway from the local database and registers for MQTT callbacks. It then requests either the
 * gateway AES key or, when a key is stored, the sub-device status, whose ET reading fills the year
 * total. queryYearBattery posts this year's date range to query_power.php, and calculateBattery
 * turns the returned running readings into per-day and per-month differences. The response handler
 * sums those lists into the text views, and the fragment reads them back through getBatteryList;
 * mType is shared by the tab handler, updateTabState and that fragment.
 */
package com.lannero.zddzn.activity.device;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.QueryBatteryBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.fragment.device.MetrtingPluginStatisticsFragment;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.MetrtingPluginStatisticsCallBack;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 计量插座
 */
public class MetrtingPluginStatisticsActivity extends BaseActivity implements HmDeviceStatusCallback, BaseHmCallBack, View.OnClickListener,MetrtingPluginStatisticsCallBack {
    /**
     * Looked up from the "mac" intent extra; when null the screen finishes before any other field
     * is set.
     */
    private HmSubDeviceBean mSubDevice;//子设备信息
    /**
     * When empty at start, onGetAesKeyResult must supply it before the status request is sent.
     */
    private String mAesKey;//网关加密密钥
    private int mTabSelectColor;//选中背景色
    /**
     * Also picks the list getBatteryList hands to the fragment and the tab drawn as selected.
     */
    private int mType=1;//查询类型,1:本周2:本月3:本年

    @BindView(R.id.tv_today_battery)
    TextView mTvTodayBattery;//今日用电
    @BindView(R.id.tv_week_battery)
    TextView mTvWeekBattery;//本周用电
    @BindView(R.id.tv_month_battery)
    TextView mTvMonthBattery;//本月用电
    @BindView(R.id.tv_year_battery)
    TextView mTvYearBattery;//本年用电
    @BindView(R.id.tv_week)
    TextView mTvWeek;//本周tab
    @BindView(R.id.tv_month)
    TextView mTvMonth;//本月tab
    @BindView(R.id.tv_year)
    TextView mTvYear;//本年tab
    /**
     * Rebuilt by calculateBattery: one entry per day from six days ago through today, with zero
     * entries padded in, and dayOfWeek set to the position 0 to 6 after sorting.
     */
    private List<QueryBatteryBean>mWeekList;//本周用电统计(按历史最后7个日期排序)
    /**
     * Same scheme as the week list over the ten days ending today, with dayOfMonth holding the
     * sorted position.
     */
    private List<QueryBatteryBean>mMonthList;//本月用电统计(按历史最后10个日期排序)
    /**
     * One bucket per month, each with dateValue year*10000+month*100; after sorting, monthOfYear
     * is overwritten with the bucket's list position.
     */
    private List<QueryBatteryBean>mYearList;//本年用电统计(按月份排序)
    /**
     * Raw ET from the status push, in units of 0.0001 度 as shown by the scaling in onSubDeviceSS.
     */
    private int mYearBattery=0;//本年用电量
    private MetrtingPluginStatisticsFragment mFragment;

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_metrting_plugin_statistics_layout;
    }

    @Override
    protected void initData() {
        // A missing extra or an unknown mac yields null, and the activity closes.
        mSubDevice= GreenDaoUtil.getHmSubDeviceListByDeviceMac(getIntent().getStringExtra("mac"));
        if (mSubDevice==null){
            finish();
            return;
        }
        ZigBeeGateInfo beeGateInfo= GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (beeGateInfo==null){
            LogUtil.d("没有找到ZigBee网关信息");
            finish();
            return;
        }

        mTabSelectColor=getResources().getColor(R.color.orange_text);
        setTittleText("电量统计");
        // Both registrations are undone in onDestroy.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        mAesKey=beeGateInfo.getAesKey();
        // Without a stored key the status request waits until onGetAesKeyResult receives a key for
        // this gateway.
        if (TextUtils.isEmpty(mAesKey)){
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
        }else{
            MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
        }
        // Week is the default tab; the chart fragment itself is added only when the HTTP response
        // arrives.
        mType=1;
        updateTabState();
        queryYearBattery();
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo info) {
        if (info==null){
            return;
        }
        if (info.isSuccess()){
            // MACs are compared with colons removed, so colon and plain forms match; replies for
            // other gateways are ignored.
            String gateMac=DeviceLogicUtils.removeColon(mSubDevice.getGateMac());
            if (gateMac.contentEquals(DeviceLogicUtils.removeColon(info.getMac()))){
                mAesKey=info.getAesKey();
                MqttHelper.getInstance().getSubDeviceStatus(mSubDevice.getGateMac(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
            }
        }
    }

    @Override
    public void onGwSubDevicesGet(String mac, List<HmSubDeviceBean> list) {

    }

    @Override
    public void onNewSubDeviceAdd(String mac, AddSubBean bean) {

    }

    @Override
    public void onDeleteSubDevice(String mac, String deviceType, int deviceId) {
        if (mSubDevice==null){
            return;
        }
        // Only the device index is compared here, not the gateway mac.
        if (deviceId==mSubDevice.getIndex()){
            showTip("设备已被删除!");
            finish();
        }
    }

    @Override
    public void onSubControlBack(String mac, String deviceType, int index) {

    }

    @Override
    public void onSubDeviceSS(String mac, SSBean bean, int deviceId) {
        // Both the index and the colon-stripped gateway mac must match before the reading is used.
        if (mSubDevice.getIndex()==deviceId && DeviceLogicUtils.removeColon(mac).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))){
            // Integer.MAX_VALUE is treated as no reading; for example ET 25000 shows as "2.500度".
            if (bean.getET()!=Integer.MAX_VALUE){
                mYearBattery=bean.getET();
                mTvYearBattery.setText(String.format("%.3f度",mYearBattery*0.0001));
            }
        }
    }

    @Override
    public void onGwSubDevicesSsGet(String mac, List<ZigBeeStatusBean> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_week:
                mType=1;
                updateTabState();
                // Each tap builds a new fragment instance for the chosen type and replaces the one
                // in lay_chat; the fragment pulls its data through getBatteryList.
                mFragment=MetrtingPluginStatisticsFragment.getInstance(mType);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.lay_chat,mFragment)
                        .commit();
                break;
            case R.id.tv_month:
                mType=2;
                updateTabState();
                mFragment=MetrtingPluginStatisticsFragment.getInstance(mType);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.lay_chat,mFragment)
                        .commit();
                break;
            case R.id.tv_year:
                mType=3;
                updateTabState();
                mFragment=MetrtingPluginStatisticsFragment.getInstance(mType);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.lay_chat,mFragment)
                        .commit();
                break;
        }
    }

    /**
     * The selected tab gets white text on the orange background, and the other two get the
     * reverse; any other mType leaves the colours unchanged.
     */
    private void updateTabState(){
        switch (mType){
            case 1:
                mTvWeek.setTextColor(Color.WHITE);
                mTvWeek.setBackgroundColor(mTabSelectColor);
                mTvMonth.setBackgroundColor(Color.WHITE);
                mTvMonth.setTextColor(mTabSelectColor);
                mTvYear.setBackgroundColor(Color.WHITE);
                mTvYear.setTextColor(mTabSelectColor);
                break;
            case 2:
                mTvMonth.setTextColor(Color.WHITE);
                mTvMonth.setBackgroundColor(mTabSelectColor);
                mTvWeek.setBackgroundColor(Color.WHITE);
                mTvWeek.setTextColor(mTabSelectColor);
                mTvYear.setBackgroundColor(Color.WHITE);
                mTvYear.setTextColor(mTabSelectColor);
                break;
            case 3:
                mTvYear.setTextColor(Color.WHITE);
                mTvYear.setBackgroundColor(mTabSelectColor);
                mTvMonth.setBackgroundColor(Color.WHITE);
                mTvMonth.setTextColor(mTabSelectColor);
                mTvWeek.setBackgroundColor(Color.WHITE);
                mTvWeek.setTextColor(mTabSelectColor);
                break;
        }
    }

    /**
     * Returns a new list each call, so adding or removing entries does not touch the fields,
     * though the beans are shared; a null list or an unknown type gives an empty list.
     */
    @Override
    public List<QueryBatteryBean> getBatteryList(int type) {
        List<QueryBatteryBean>list=new ArrayList<>();
        switch (type){
            case 1:
                if (mWeekList!=null&&mWeekList.size()>0){
                    list.addAll(mWeekList);
                }
                break;
            case 2:
                if (mMonthList!=null&&mMonthList.size()>0){
                    list.addAll(mMonthList);
                }
                break;
            case 3:
                if (mYearList!=null&&mYearList.size()>0){
                    list.addAll(mYearList);
                }
                break;
        }
        return list;
    }

    /**
     * Builds the string yyyy0101 for the current year, such as Y0101 for year Y.
     */
    private String getYearStart(){
        Calendar calendar= Calendar.getInstance(Locale.CHINA);
        int year=calendar.get(Calendar.YEAR);
        return String.format("%d0101",year);
    }
    private String getYearEnd(){
        Calendar calendar= Calendar.getInstance(Locale.CHINA);
        // getMaximum(MONTH) is December and getMaximum(DAY_OF_MONTH) is 31, so the result is
        // always yyyy1231 of the current year.
        calendar.set(Calendar.MONTH,calendar.getMaximum(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getMaximum(Calendar.DAY_OF_MONTH));
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        month=month + 1;
        String strMonth=month>9? String.valueOf(month):"0"+month;
        String strDay=day>9? String.valueOf(day):"0"+day;
        return String.format("%d%s%s",year,strMonth,strDay);
    }
    /**
     * Orders by yyyymmdd integers; their difference stays far inside int range, so subtraction
     * gives ascending date order.
     */
    Comparator<QueryBatteryBean>comparator=new Comparator<QueryBatteryBean>() {
        @Override
        public int compare(QueryBatteryBean o1, QueryBatteryBean o2) {
            return o1.getDateValue()-o2.getDateValue();
        }
    };
    /**
     * Clears and refills the three lists from the server records, keeping the list objects so the
     * fragment's later reads see new data.
     */
    private void calculateBattery(List<QueryBatteryBean>list){
        if (mYearList==null){
            mYearList=new ArrayList<>();
        }else {
            mYearList.clear();
        }
        if (mMonthList==null){
            mMonthList=new ArrayList<>();
        }else {
            mMonthList.clear();
        }
        if (mWeekList==null){
            mWeekList=new ArrayList<>();
        }else {
            mWeekList.clear();
        }
        //防止同一天有多条数据
        Map<Integer,Boolean>dateMap=new HashMap<>();
        //第一步 去除et值为0、日期重复和解析失败的数据
        if (list!=null&&list.size()>0){
            // Removal happens on the caller's list, so the response list itself is filtered.
            Iterator<QueryBatteryBean> iterator=list.iterator();
            while (iterator.hasNext()){
                QueryBatteryBean bean=iterator.next();
                try {
                    // Records whose et string is exactly "0" are dropped before parsing.
                    if ("0".contentEquals(bean.getEt())){
                        iterator.remove();
                        continue;
                    }
                    // A null or non-numeric date or et throws, and the catch below drops that
                    // record.
                    bean.setDateValue(Integer.parseInt(bean.getDate()));
                    bean.setEtValue(Integer.parseInt(bean.getEt()));
                    //只留第一条
                    if (dateMap.containsKey(bean.getDateValue())){
                        iterator.remove();
                    }else {
                        dateMap.put(bean.getDateValue(),true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    iterator.remove();
                }
            }
            // Ascending order makes list.get(i-1) the previous day that has data, which the
            // differencing below relies on.
            Collections.sort(list,comparator);
            //预处理数据
            int startMonthDate=getMonthStart();
            int endMonthDate=getMonthEnd();

            int startWeekDate=getWeekStart();
            int endWeekDate=getWeekEnd();

            // Starts nine days back to walk the ten-day window when padding; weekCalendar starts
            // six days back for the seven-day window.
            Calendar calendar=Calendar.getInstance(Locale.CHINA);
            calendar.add(Calendar.DAY_OF_MONTH,-9);
            Calendar weekCalendar=Calendar.getInstance(Locale.CHINA);
            weekCalendar.add(Calendar.DAY_OF_MONTH,-6);

            int listSize=list.size();
            int year=Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
            QueryBatteryBean lastBean=null;
            for (int i = 0; i < listSize; i++) {
                QueryBatteryBean bean=list.get(i);
                int et=bean.getEtValue();
                int date=bean.getDateValue();
                //本年度
                int monthOfYear=date/100%100;
                // Processing stops at the first reading lower than its predecessor, and all later
                // records are left out of every list.
                if (lastBean!=null&&et<lastBean.getEtValue()){
                    break;
                }
                // Daily use is the difference from the previous record; for example, a predecessor
                // of 1000 and this et of 1500 store 500, while the first record (i == 0) keeps its
                // raw value.
                if (date>=startWeekDate&&date<=endWeekDate){//本周的
                    QueryBatteryBean wbean=new QueryBatteryBean();
                    wbean.setDateValue(date);
                    if (i>0){
                        lastBean=list.get(i-1);
                        if (et>=lastBean.getEtValue()){
                            et=et-lastBean.getEtValue();
                        }
                    }
                    wbean.setEtValue(et);
                    mWeekList.add(wbean);
                }
                // When a date lies in both windows, et already holds the week-branch result, and
                // this subtraction is applied to that value.
                if (date>=startMonthDate&&date<=endMonthDate){//本月的
                    QueryBatteryBean pbean=new QueryBatteryBean();
                    pbean.setDateValue(date);
                    if (i>0){
                        lastBean=list.get(i-1);
                        if (et>=lastBean.getEtValue()){
                            et=et-lastBean.getEtValue();
                        }
                    }
                    pbean.setEtValue(et);
                    mMonthList.add(pbean);
                }
                //按照月份集合
                if (mYearList.size()>0){
                    QueryBatteryBean lyBean=mYearList.get(mYearList.size()-1);
                    if (monthOfYear==lyBean.getMonthOfYear()){
                        if (bean.getEtValue()>=lastBean.getEtValue()){
                            lyBean.setEtValue(lyBean.getEtValue()+bean.getEtValue()-lastBean.getEtValue());
                        }else {
                            lyBean.setEtValue(lyBean.getEtValue()+et);
                        }
                    }else {
                        QueryBatteryBean ybean=new QueryBatteryBean();
                        if (bean.getEtValue()>=lastBean.getEtValue()){
                            ybean.setEtValue(bean.getEtValue()-lastBean.getEtValue());
                        }else {
                            ybean.setEtValue(0);
                        }
                        ybean.setDateValue(year*10000+monthOfYear*100);
                        ybean.setMonthOfYear(monthOfYear);
                        mYearList.add(ybean);
                    }
                }else {
                    // Reached only on the first record, where et is still the raw reading, so the
                    // earliest month's bucket starts with that whole value.
                    QueryBatteryBean lbean=new QueryBatteryBean();
                    lbean.setEtValue(et);
                    lbean.setDateValue(year*10000+monthOfYear*100);
                    lbean.setMonthOfYear(monthOfYear);
                    mYearList.add(lbean);
                }
                lastBean=bean;
            }
            // Walks the seven dates from six days ago to today and adds a zero entry for each date
            // not already present.
            if (mWeekList.size()<7){
                //不足7天数据补0
                for (int i = 0; i < 7; i++) {
                    boolean find=false;
                    int weekY=weekCalendar.get(Calendar.YEAR)*10000+(weekCalendar.get(Calendar.MONTH)+1)*100+weekCalendar.get(Calendar.DAY_OF_MONTH);
                    for (QueryBatteryBean bean:mWeekList){
                        if (bean.getDateValue()==weekY){
                            find=true;
                            break;
                        }
                    }
                    if (!find){
                        QueryBatteryBean bean=new QueryBatteryBean();
                        bean.setDateValue(weekY);
                        bean.setEtValue(0);
                        mWeekList.add(bean);
                    }
                    weekCalendar.add(Calendar.DAY_OF_MONTH,1);
                }
            }
            // Same padding over the ten dates ending today, using the calendar set nine days back.
            if (mMonthList.size()<10) {
                for (int i = 0; i < 10; i++) {
                    boolean find = false;
                    int monthY = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
                    for (QueryBatteryBean bean : mMonthList) {
                        if (bean.getDateValue() == monthY) {
                            find = true;
                            break;
                        }
                    }
                    if (!find) {
                        QueryBatteryBean bean = new QueryBatteryBean();
                        bean.setDateValue(monthY);
                        bean.setEtValue(0);
                        mMonthList.add(bean);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            // Adds a zero bucket for each month number 1 to 12 that no bucket carries in
            // monthOfYear.
            if (mYearList.size()<12){
                for (int i = 0; i < 12; i++) {
                    int num=i+1;
                    boolean find=false;
                    for (QueryBatteryBean bean:mYearList){
                        if (bean.getMonthOfYear()==num){
                            find=true;
                            break;
                        }
                    }
                    if (!find){
                        QueryBatteryBean bean=new QueryBatteryBean();
                        bean.setDateValue(year*10000+num*100);
                        bean.setEtValue(0);
                        mYearList.add(bean);
                    }
                }
            }
        }
        // Sorting and indexing sit outside the null check, so null or empty input leaves all three
        // lists empty but valid.
        Collections.sort(mWeekList,comparator);
        Collections.sort(mMonthList,comparator);
        Collections.sort(mYearList,comparator);
        final int weekListSize=mWeekList.size();
        for (int i = 0; i < weekListSize; i++) {
            mWeekList.get(i).setDayOfWeek(i);
        }
        final int monthListSize=mMonthList.size();
        for (int i = 0; i < monthListSize; i++) {
            mMonthList.get(i).setDayOfMonth(i);
        }
        final int yearListSize=mYearList.size();
        for (int i = 0; i < yearListSize; i++) {
            // After this, monthOfYear is the position 0 to 11 rather than the month number used
            // while building.
            mYearList.get(i).setMonthOfYear(i);
        }
    }
    /**
     * 查询设备本年度的用电记录
     */
    private void queryYearBattery(){
        // Asks for every record from Jan 1 to Dec 31 of the current year; the week and month
        // windows are cut from this one reply.
        Map<String,String>map=new HashMap<>();
        // The server receives the gateway mac with colons added and the sub-device index as
        // deviceId.
        map.put("mac", DeviceLogicUtils.addColon(mSubDevice.getGateMac()));
        map.put("deviceId",String.valueOf(mSubDevice.getIndex()));
        map.put("startTime", getYearStart());
        map.put("endTime",getYearEnd());
        NetUtil.postRequest(UrlConstants.BASE + "query_power.php", map, new SimpleHttpRequestListener<List<QueryBatteryBean>>(this) {

            @Override
            public void response(List<QueryBatteryBean> list) {
                // Must run first, since the totals below read the lists it rebuilds.
                calculateBattery(list);
                int weekTotal=0;
                if (mWeekList!=null&&mWeekList.size()>0){
                    for (QueryBatteryBean bean:mWeekList){
                        weekTotal+=bean.getEtValue();
                    }
                }
                int monthTotal=0;
                if (mMonthList!=null&&mMonthList.size()>0){
                    for (QueryBatteryBean bean:mMonthList){
                        monthTotal+=bean.getEtValue();
                    }
                }
                int today=0;
                if (mWeekList!=null&&mWeekList.size()>0){
                    // After sorting, the last week entry is today's date whenever the list is
                    // non-empty, because both the window and the padding end today.
                    today=mWeekList.get(mWeekList.size()-1).getEtValue();
                }
                if (today>0){
                    // Divides by 10000 to get 度, for example 12500 shows "1.250度".
                    mTvTodayBattery.setText(String.format("%.3f度",(float) (today*1.0/10000)));
                }else {
                    mTvTodayBattery.setText("0.000度");
                }
                if (weekTotal>0){
                    mTvWeekBattery.setText(String.format("%.3f度",(float) (weekTotal*1.0/10000)));
                }else {
                    mTvWeekBattery.setText("0.000度");
                }
                if (monthTotal>0){
                    mTvMonthBattery.setText(String.format("%.3f度",(float) (monthTotal*1.0/10000)));
                }else {
                    mTvMonthBattery.setText("0.000度");
                }
                // The first response adds the fragment, and later responses only ask the existing
                // one to redraw for the current tab.
                if (mFragment==null){
                    mFragment= MetrtingPluginStatisticsFragment.getInstance(mType);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.lay_chat,mFragment)
                            .commit();
                }else {
                    mFragment.refresh(mType);
                }
            }

            @Override
            public Type getBodyType() {
                // Gson needs this token to parse the body into a typed list, since generics are
                // erased.
                return new TypeToken<List<QueryBatteryBean>>(){}.getType();
            }
        });
    }

    /**
     * Returns today minus six days as yyyymmdd; Calendar carries month and year boundaries, so
     * three days into a month gives a date in the previous month.
     */
    private int getWeekStart(){
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DAY_OF_MONTH,-6);
        return calendar.get(Calendar.YEAR)*10000+(calendar.get(Calendar.MONTH)+1)*100+calendar.get(Calendar.DAY_OF_MONTH);
    }
    private int getWeekEnd(){
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        return calendar.get(Calendar.YEAR)*10000+(calendar.get(Calendar.MONTH)+1)*100+calendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * The "month" window is the ten days ending today, not the calendar month.
     */
    private int getMonthStart(){
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DAY_OF_MONTH,-9);
        return calendar.get(Calendar.YEAR)*10000+(calendar.get(Calendar.MONTH)+1)*100+calendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Returns today as yyyymmdd, the same value as getWeekEnd.
     */
    private int getMonthEnd(){
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        return calendar.get(Calendar.YEAR)*10000+(calendar.get(Calendar.MONTH)+1)*100+calendar.get(Calendar.DAY_OF_MONTH);
    }
}
