/*
 * Lets the user pick a time of day and a set of weekdays, then returns them as an
 * AutoEventTimingBean under "time_bean". Two wheels show zero-padded hours and minutes and start
 * at the current time. mSelectMap tracks seven day toggles keyed 1 to 7 from Sunday to Saturday,
 * all on at start. Each day tap flips its entry, swaps its circle background and rebuilds the
 * summary text. The right-hand add text turns the map into a seven-entry 0/1 list and does not
 * finish while no day is on.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AutoEventTimingBean;
import com.lannero.zddzn.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoSceneTimingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Hour and minute wheels; their current item is an index into mHourList and mMinList.
     */
    @BindView(R.id.hour_wheel)
    WheelView mWheelHour;
    @BindView(R.id.min_wheel)
    WheelView mWheelMin;

    @BindView(R.id.tv_sunday)
    TextView mTvSunday;
    @BindView(R.id.tv_monday)
    TextView mTvMonday;
    @BindView(R.id.tv_tuesday)
    TextView mTvTuesday;
    @BindView(R.id.tv_wednesday)
    TextView mTvWednesday;
    @BindView(R.id.tv_thirday)
    TextView mTvThirday;
    @BindView(R.id.tv_friday)
    TextView mTvFriday;
    @BindView(R.id.tv_saturday)
    TextView mTvSaturday;

    @BindView(R.id.tv_day_desc)
    TextView mTvDesc;

    /**
     * Entries run "00" to "23" and "00" to "59", so a wheel index equals the number it shows.
     */
    private List<String> mHourList;
    private List<String> mMinList;

    /**
     * Key 1 is Sunday and key 7 is Saturday; every key from 1 to 7 must be present, because the
     * lookups unbox the stored Boolean directly.
     */
    private Map<Integer, Boolean> mSelectMap;


    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_auto_scene_timing_layout;
    }

    @Override
    protected void initData() {
        setTittleText("定时");
        setRightText("添加");
        setRightTextPaint(Paint.UNDERLINE_TEXT_FLAG);

        mHourList = new ArrayList<>();
        // String.format("0%d", i) pads single digits, so 7 becomes "07" while 12 stays "12".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mHourList.add(String.format("0%d", i));
            } else {
                mHourList.add(String.valueOf(i));
            }
        }
        mMinList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mMinList.add(String.format("0%d", i));
            } else {
                mMinList.add(String.valueOf(i));
            }
        }
        mWheelHour.setAdapter(new ArrayWheelAdapter<>(mHourList));
        mWheelMin.setAdapter(new ArrayWheelAdapter<>(mMinList));

        //根据当前的时间，设置为“小时”和“分钟”当前正在选中的item
        Calendar calendar = CalendarUtil.getCurrent();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (hour == 24) {
            hour = 0;
        }
        if (minute == 60) {
            minute = 0;
        }
        // Wheel indexes line up with the lists, so at 09:05 the wheels start on "09" and "05".
        mWheelHour.setCurrentItem(hour);
        mWheelMin.setCurrentItem(minute);
        mSelectMap = new HashMap<>();
        // All seven days start selected, matching the solid circles set on every day label below.
        for (int i = 1; i <= 7; i++) {
            mSelectMap.put(i, true);
        }
        //设置文字
        setDescText();
        mTvSunday.setBackgroundResource(R.drawable.solid_circle);
        mTvMonday.setBackgroundResource(R.drawable.solid_circle);
        mTvTuesday.setBackgroundResource(R.drawable.solid_circle);
        mTvWednesday.setBackgroundResource(R.drawable.solid_circle);
        mTvThirday.setBackgroundResource(R.drawable.solid_circle);
        mTvFriday.setBackgroundResource(R.drawable.solid_circle);
        mTvSaturday.setBackgroundResource(R.drawable.solid_circle);
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // Parsing the shown entry gives back the number; for example, hour item 7 is "07", which
        // parses to 7.
        int hour = Integer.parseInt(mHourList.get(mWheelHour.getCurrentItem()));
        int min = Integer.parseInt(mMinList.get(mWheelMin.getCurrentItem()));
        List<Integer> dayList = getDayList();
        //如果周几，全是0
        int index = dayList.indexOf(1);
        if (index < 0) {
            // The screen stays open so the user can still pick a day.
            showTip("请选择周几触发!");
        } else {
            AutoEventTimingBean bean = new AutoEventTimingBean(hour, min, 1, dayList);
            setResult(RESULT_OK, new Intent().putExtra("time_bean", bean));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_sunday:
                // The background follows the state before the flip: a selected day loses its
                // circle and an unselected one gets it back, then the entry is inverted and the
                // summary redrawn. The other six cases do the same for keys 2 to 7.
                if (mSelectMap.get(1)) {
                    mTvSunday.setBackground(null);
                } else {
                    mTvSunday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(1, !mSelectMap.get(1));
                setDescText();
                break;
            case R.id.lay_monday:
                if (mSelectMap.get(2)) {
                    mTvMonday.setBackground(null);
                } else {
                    mTvMonday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(2, !mSelectMap.get(2));
                setDescText();
                break;
            case R.id.lay_tuesday:
                if (mSelectMap.get(3)) {
                    mTvTuesday.setBackground(null);
                } else {
                    mTvTuesday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(3, !mSelectMap.get(3));
                setDescText();
                break;
            case R.id.lay_wednesday:
                if (mSelectMap.get(4)) {
                    mTvWednesday.setBackground(null);
                } else {
                    mTvWednesday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(4, !mSelectMap.get(4));
                setDescText();
                break;
            // Day layouts pair with keys in week order from Sunday, so this Thursday case uses key
            // 5 and the Thursday label.
            case R.id.lay_thurday:
                if (mSelectMap.get(5)) {
                    mTvThirday.setBackground(null);
                } else {
                    mTvThirday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(5, !mSelectMap.get(5));
                setDescText();
                break;
            case R.id.lay_friday:
                if (mSelectMap.get(6)) {
                    mTvFriday.setBackground(null);
                } else {
                    mTvFriday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(6, !mSelectMap.get(6));
                setDescText();
                break;
            case R.id.lay_saturday:
                if (mSelectMap.get(7)) {
                    mTvSaturday.setBackground(null);
                } else {
                    mTvSaturday.setBackgroundResource(R.drawable.solid_circle);
                }
                mSelectMap.put(7, !mSelectMap.get(7));
                setDescText();
                break;
        }
    }

    /**
     * 获取周几
     */
    private List<Integer> getDayList() {
        // Builds the list in key order 1 to 7, so index 0 is Sunday; Sunday and Wednesday selected
        // give [1, 0, 0, 1, 0, 0, 0].
        List<Integer> list = new ArrayList<>();
        if (mSelectMap.get(1)) {
            list.add(1);
        } else {
            list.add(0);
        }
        if (mSelectMap.get(2)) {
            list.add(1);
        } else {
            list.add(0);
        }
        if (mSelectMap.get(3)) {
            list.add(1);
        } else {
            list.add(0);
        }
        if (mSelectMap.get(4)) {
            list.add(1);
        } else {
            list.add(0);
        }
        if (mSelectMap.get(5)) {
            list.add(1);
        } else {
            list.add(0);
        }
        if (mSelectMap.get(6)) {
            list.add(1);
        } else {
            list.add(0);
        }
        if (mSelectMap.get(7)) {
            list.add(1);
        } else {
            list.add(0);
        }
        return list;
    }

    /**
     * 设置说明
     */
    private void setDescText() {
        // Appends each selected day's label followed by a comma, in Sunday-to-Saturday order.
        String text = "";
        if (mSelectMap.get(1)) {
            text += "周日,";
        }
        if (mSelectMap.get(2)) {
            text += "周一,";
        }
        if (mSelectMap.get(3)) {
            text += "周二,";
        }
        if (mSelectMap.get(4)) {
            text += "周三,";
        }
        if (mSelectMap.get(5)) {
            text += "周四,";
        }
        if (mSelectMap.get(6)) {
            text += "周五,";
        }
        if (mSelectMap.get(7)) {
            text += "周六,";
        }
        // Drops only the trailing comma, so Monday and Friday give "周一,周五"; with no day selected
        // the text stays empty.
        if (text.endsWith(",")) {
            int index = text.lastIndexOf(",");
            text = text.substring(0, index);
        }
        mTvDesc.setText(text);
    }
}
