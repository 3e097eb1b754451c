/*
 * Draws a bar chart of energy readings for a week, a ten-day span or a year, chosen by a type of
 * 1, 2 or 3. initData reads the type from the arguments and loads that type's readings from the
 * host context when it implements MetrtingPluginStatisticsCallBack. It then applies the fixed
 * chart styling and builds the data; refresh(type) later reloads and rebuilds in the same way.
 * Building the chart derives a Y scale in units of ten thousand raw value, fills the X labels for
 * the type and places each reading at an X position that is also the index of its label.
 */
package com.lannero.zddzn.fragment.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.bean.local.MetrtringBarEntry;
import com.lannero.zddzn.bean.local.QueryBatteryBean;
import com.lannero.zddzn.charting.charts.BarChart;
import com.lannero.zddzn.charting.components.MarkerView;
import com.lannero.zddzn.charting.components.XAxis;
import com.lannero.zddzn.charting.components.YAxis;
import com.lannero.zddzn.charting.data.BarData;
import com.lannero.zddzn.charting.data.BarDataSet;
import com.lannero.zddzn.charting.data.BarEntry;
import com.lannero.zddzn.charting.data.Entry;
import com.lannero.zddzn.charting.formatter.ValueFormatter;
import com.lannero.zddzn.charting.highlight.Highlight;
import com.lannero.zddzn.charting.utils.MPPointF;
import com.lannero.zddzn.interfaces.MetrtingPluginStatisticsCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MetrtingPluginStatisticsFragment extends BaseFragment {

    @BindView(R.id.barchat)
    BarChart mBarChart;
    //x轴刻度标签的值
    private List<String> mXList;
    //y轴刻度标签的值
    private List<String> mYList;
    //数据源
    private List<QueryBatteryBean> mList;
    /**
     * Number of Y labels; the scale is split into LABAL_Y_COUNT - 1 = 4 equal gaps.
     */
    public static final int LABAL_Y_COUNT = 5;
    //1:周,2:月,3:年
    private int mType;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_metrtingplugin_statistics_layout;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mList = new ArrayList<>();
        if (bundle != null) {
            // Without arguments mType stays 0, which no branch of initChatData handles, so no bars
            // are added.
            mType = bundle.getInt("TYPE");
        }
        if (getContext() instanceof MetrtingPluginStatisticsCallBack) {
            List<QueryBatteryBean> list = ((MetrtingPluginStatisticsCallBack) getContext()).getBatteryList(mType);
            // A null or empty result leaves mList empty, and initChatData then clears the chart.
            if (list != null && list.size() > 0)
                mList.addAll(list);
        }
        // Styling runs first, so the marker and the no-data text are in place before any data is
        // set.
        initDefaultChatStyle();
        initChatData();
    }


    /**
     * 处理默认的图表样式
     */
    private void initDefaultChatStyle() {
        mBarChart.setDrawValueAboveBar(false);
        mBarChart.setHighlightFullBarEnabled(true);
        mBarChart.setDragEnabled(true);
        mBarChart.setFitBars(true);
        mBarChart.setNoDataText("抱歉,没有找到相关数据.");
        mBarChart.setNoDataTextColor(getResources().getColor(R.color.orange_text));
        mBarChart.setBorderColor(Color.LTGRAY);
        mBarChart.setBorderWidth(1f);
        mBarChart.setDrawBorders(true);
        mBarChart.setPinchZoom(true);
        mBarChart.setDrawGridBackground(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setScaleEnabled(true);
        //设置图表可以绘制marker
        mBarChart.setDrawMarkers(true);
        //重点 禁止绘制bar的阴影
        mBarChart.setDrawBarShadow(false);
        // Gives the marker a reference to the chart it is drawn on before it is installed.
        MetrtingMarkView metrtingMarkView = new MetrtingMarkView(getContext(), R.layout.custom_marker_view);
        metrtingMarkView.setChartView(mBarChart);
        mBarChart.setMarker(metrtingMarkView);
    }

    /**
     * Popup over a highlighted bar that shows the entry's date label and its formatted value.
     */
    private class MetrtingMarkView extends MarkerView {

        private TextView mTvTime;
        private TextView mTvValue;

        public MetrtingMarkView(Context context, int layoutResource) {
            super(context, layoutResource);
            mTvTime = (TextView) findViewById(R.id.tv_time);
            mTvValue = (TextView) findViewById(R.id.tv_value);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Only MetrtringBarEntry carries text; other entries, or empty strings, leave the
            // previous text on screen.
            if (e instanceof MetrtringBarEntry) {
                MetrtringBarEntry metrtingBarEntry = (MetrtringBarEntry) e;
                if (!TextUtils.isEmpty(metrtingBarEntry.getDesc())) {
                    mTvTime.setText(metrtingBarEntry.getDesc());
                }
                if (!TextUtils.isEmpty(metrtingBarEntry.getValueDesc())) {
                    mTvValue.setText(metrtingBarEntry.getValueDesc());
                }
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the popup horizontally on the touch point and lifts it by its full height;
            // for example, a 200x80 view is drawn at (-100, -80) from the point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /**
     * Rebuilds the axes, labels and bar data from mList and mType, so mBarChart must be bound when
     * this is called.
     */
    private void initChatData() {
        // With no data the chart shows its no-data text and axes are not configured.
        if (mList == null || mList.size() <= 0) {
            mBarChart.clear();
            return;
        }
        // The label list is reused across rebuilds, and the formatter below reads it at draw time,
        // so it must hold the current type's labels whenever the chart draws.
        if (mXList == null) {
            mXList = new ArrayList<>();
        } else {
            mXList.clear();
        }
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the X position to a label index; zero and negative positions fall back
                // to the first label.
                return value > 0 ? mXList.get((int) value) : mXList.get(0);
            }
        });
        //Y轴的最大值刻度
        int labalMaxYValue;
        //y轴的最小值刻度
        int labalMinYValue;
        // Starts at the opposite extremes so the first reading sets both; the list is known to be
        // non-empty here.
        int yMaxValue = Integer.MIN_VALUE;
        int ymixValue = Integer.MAX_VALUE;
        //获取数据的最大最小值
        for (QueryBatteryBean queryBatteryBean : mList) {
            yMaxValue = Math.max(queryBatteryBean.getEtValue(), yMaxValue);
            ymixValue = Math.min(queryBatteryBean.getEtValue(), ymixValue);
        }
        // Scales to units of ten thousand. The maximum is floored and then raised by one so the
        // top label sits above the tallest bar; the minimum is floored. For example, a max of
        // 123456 and a min of 45000 give 13 and 4.
        labalMaxYValue = yMaxValue / 10000 + 1;
        labalMinYValue = ymixValue / 10000;

        YAxis yAxisRight = mBarChart.getAxisRight();
        yAxisRight.setEnabled(false);
        YAxis yAxisLeft = mBarChart.getAxisLeft();
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setSpaceTop(15f);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The true flag forces exactly five labels spread evenly between the axis minimum and
        // maximum.
        yAxisLeft.setLabelCount(LABAL_Y_COUNT, true);
        //重新计算Y轴标签最大值(保证Y轴的标签值是4等分)
        if (labalMaxYValue >= LABAL_Y_COUNT - 1) {
            // Raises the maximum until the span from the minimum splits into 4 whole steps. With
            // 13 and 4, the span of 9 needs an offset of 3, giving 16 and steps of 3. The loop
            // ends within 3 increments.
            int offset = 0;
            while (true) {
                if ((labalMaxYValue + offset - labalMinYValue) % (LABAL_Y_COUNT - 1) == 0) {
                    break;
                }
                offset++;
            }
            labalMaxYValue += offset;
        } else {
            // For a maximum below 4 the axis starts at zero and the maximum stays as it is, so
            // steps may be fractional; a maximum of 3 gives steps of 0.75.
            labalMinYValue = 0;
        }
        // Gap between neighbouring Y labels; in the example above the labels are 4, 7, 10, 13 and
        // 16.
        float interval = (float) ((labalMaxYValue - labalMinYValue) * 1.0 / (LABAL_Y_COUNT - 1));
        if (mYList == null) {
            mYList = new ArrayList<>();
        } else {
            mYList.clear();
        }
        for (int index = 0; index < LABAL_Y_COUNT; index++) {
            //记录Y轴各刻度标签的值
            mYList.add(String.valueOf(labalMinYValue + index * interval));
        }
        //设置Y轴的最大及最小刻度值
        yAxisLeft.setAxisMaximum(labalMaxYValue);
        // Both limits are set explicitly so the axis spans exactly the computed label range.
        yAxisLeft.setAxisMinimum(labalMinYValue);
        BarData barData = new BarData();
        barData.setDrawValues(false);
        //设置BarData的显示宽度
        barData.setBarWidth(0.5f);
        // Bars for the chosen type; a type other than 1, 2 or 3 adds none and leaves mXList empty.
        List<BarEntry> list = new ArrayList<>();
        switch (mType) {
            //周视图
            case 1:
                // Week view with seven dated labels. getDayOfWeek must be 0 to 6 because it serves
                // both as the X position and as the label index.
                mXList.addAll(getWeekXList());
                xAxis.setLabelRotationAngle(0);
                for (QueryBatteryBean queryBatteryBean : mList) {
                    // Raw value in units of ten thousand, also shown with three decimals in the
                    // marker.
                    float wan = (float) (queryBatteryBean.getEtValue() * 1.0 / 10000);
                    // The bar height adds the whole steps and the remainder of the offset back
                    // onto the minimum, which gives back the scaled value. With minimum 4, step 3
                    // and 9.5, the offset 5.5 is one step plus 2.5, so the result is 9.5 again.
                    float value = wan - labalMinYValue;
                    //计算正确的值
                    list.add(new MetrtringBarEntry(queryBatteryBean.getDayOfWeek(), labalMinYValue + (int) (value / interval) * interval + value % interval, mXList.get(queryBatteryBean.getDayOfWeek()), String.format("%.3f度", wan)));
                }
                break;
            case 2:
                // Ten-day view: getDayOfMonth is used as the position and label index, so it must
                // be 0 to 9. The labels are tilted to fit.
                mXList.addAll(getMonthXList());
                xAxis.setLabelRotationAngle(-45);
                for (QueryBatteryBean queryBatteryBean : mList) {
                    float wan = (float) (queryBatteryBean.getEtValue() * 1.0 / 10000);
                    float value = wan - labalMinYValue;
                    //计算正确的值
                    list.add(new MetrtringBarEntry(queryBatteryBean.getDayOfMonth(), labalMinYValue + (int) (value / interval) * interval + value % interval, mXList.get(queryBatteryBean.getDayOfMonth()), String.format("%.3f度", wan)));
                }
                break;
            case 3:
                // Year view with twelve month labels, so getMonthOfYear must be 0 to 11; position
                // 0 shows label 1.
                mXList.addAll(getYearXList());
                xAxis.setLabelRotationAngle(-45);
                for (QueryBatteryBean queryBatteryBean : mList) {
                    float wan = (float) (queryBatteryBean.getEtValue() * 1.0 / 10000);
                    float value = wan - labalMinYValue;
                    //计算正确的值
                    list.add(new MetrtringBarEntry(queryBatteryBean.getMonthOfYear(), labalMinYValue + (int) (value / interval) * interval + value % interval, mXList.get(queryBatteryBean.getMonthOfYear()), String.format("%.3f度", wan)));
                }
                break;
        }
        //设置X轴刻度标签的个数
        xAxis.setLabelCount(mXList.size(),true);
        //设置X轴的最小值刻度
        xAxis.setAxisMinimum(0f);
        //设置X轴的最大值刻度
        xAxis.setAxisMaximum(mXList.size() - 1);


        // Value drawing is off on both the data and the data set, so readings appear only in the
        // marker.
        BarDataSet barDataSet = new BarDataSet(list, "单位:度");
        barDataSet.setColor(getResources().getColor(R.color.orange_text));
        barData.addDataSet(barDataSet);
        barDataSet.setDrawValues(false);
        mBarChart.setData(barData);
        // Animates both axes over 500 ms each time the data is rebuilt.
        mBarChart.animateXY(500, 500);
    }


    /**
     * Returns seven labels in ascending date order, from six days ago up to today, with month and
     * day zero-padded, such as 03-05.
     */
    private List<String> getWeekXList() {
        List<String> weekList = new ArrayList<>();
        //获取近7天的日期
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DATE, -6);
        for (int index = 0; index < 7; index++) {
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            weekList.add(String.format("%s-%s", month > 9 ? String.valueOf(month) : "0" + month, day > 9 ? String.valueOf(day) : "0" + day));
            calendar.add(Calendar.DATE, 1);
        }
        return weekList;
    }

    /**
     * Returns ten labels from nine days ago up to today; the day is zero-padded but the month is
     * not, such as 3-05.
     */
    private List<String> getMonthXList() {
        List<String> monthList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.DATE, -9);
        for (int index = 0; index < 10; index++) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            monthList.add((calendar.get(Calendar.MONTH) + 1) + "-" + (day > 9 ? day : ("0" + day)));
            calendar.add(Calendar.DATE, 1);
        }
        return monthList;
    }

    /**
     * Returns the labels 1 to 12, one per month, held at indexes 0 to 11.
     */
    private List<String> getYearXList() {
        return new ArrayList<String>() {
            {
                add("1");
                add("2");
                add("3");
                add("4");
                add("5");
                add("6");
                add("7");
                add("8");
                add("9");
                add("10");
                add("11");
                add("12");
            }
        };
    }

    /**
     * 提供外部修改type值
     *
     * @param type
     */
    public void refresh(int type) {
        // Replaces the type and reloads the data from the host context before redrawing. It
        // touches the chart, so it must be called while the view is bound.
        mType = type;
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        if (getContext() instanceof MetrtingPluginStatisticsCallBack) {
            List<QueryBatteryBean> list = ((MetrtingPluginStatisticsCallBack) getContext()).getBatteryList(type);
            mList.addAll(list);
        }
        initChatData();
    }

    /**
     * Stores the type under the key that initData reads back.
     */
    public static MetrtingPluginStatisticsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        MetrtingPluginStatisticsFragment fragment = new MetrtingPluginStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
