/*
 * Lets the user pick a daily start and end time on four wheels plus a set of weekdays, then hands
 * them back to the calling screen as an AutoSceneTimeAreaBean. initData fills the hour and minute
 * string lists, gives them to the wheels, and marks all seven days selected in mSelectMap. onClick
 * toggles days in that map, and setDescText mirrors the map into the summary text.
 * onRightClickListener turns the map into a 0/1 list through getDayList, refuses to close when no
 * day is set, and otherwise returns the wheel values under the "time_bean" extra. initData must
 * run before any click, because the map and lists are created there.
 */
package com.lannero.zddzn.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AutoSceneTimeAreaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有效时间段
 */
public class AutoSceneTimingAreaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Four wheels holding the start hour, start minute, end hour and end minute; the hour wheels
     * share mHourList and the minute wheels share mMinList.
     */
    @BindView(R.id.hour_wheel_start)
    WheelView mWheelHourStart;
    @BindView(R.id.min_wheel_start)
    WheelView mWheelMinStart;
    @BindView(R.id.hour_wheel_end)
    WheelView mWheelHourEnd;
    @BindView(R.id.min_wheel_end)
    WheelView mWheelMinEnd;

    /**
     * Summary line of the selected days, rewritten by setDescText, followed by one circle view per
     * weekday from Sunday to Saturday.
     */
    @BindView(R.id.tv_day_desc)
    TextView mTvWeekDesc;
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

    /**
     * Kept as fields so onRightClickListener can turn a wheel position back into a number through
     * the same list the adapter shows.
     */
    private List<String> mHourList;
    private List<String> mMinList;
    /**
     * Day key to selected flag, with 1 for Sunday up to 7 for Saturday, matching the order of the
     * views above; initData puts all seven keys before anything reads them.
     */
    private Map<Integer, Boolean> mSelectMap;


    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_auto_scene_timing_area_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("执行时间段");
        setRightText("添加");
        // The lists are built before the adapters so each wheel shows the full range from the
        // start.
        mHourList = new ArrayList<>();
        mMinList = new ArrayList<>();
        mHourList.addAll(getHourList());
        mMinList.addAll(getMinList());
        // Both hour wheels share one list, so for either wheel the item index equals the hour it
        // shows.
        mWheelHourStart.setAdapter(new ArrayWheelAdapter<>(mHourList));
        mWheelHourEnd.setAdapter(new ArrayWheelAdapter<>(mHourList));
        mWheelMinStart.setAdapter(new ArrayWheelAdapter<>(mMinList));
        mWheelMinEnd.setAdapter(new ArrayWheelAdapter<>(mMinList));

        mSelectMap = new HashMap<>();
        // Every day starts selected, which agrees with the filled circle backgrounds set just
        // below.
        for (int i = 1; i <= 7; i++) {
            mSelectMap.put(i, true);
        }
        //初始化
        mTvSunday.setBackgroundResource(R.drawable.solid_circle);
        mTvMonday.setBackgroundResource(R.drawable.solid_circle);
        mTvTuesday.setBackgroundResource(R.drawable.solid_circle);
        mTvWednesday.setBackgroundResource(R.drawable.solid_circle);
        mTvThirday.setBackgroundResource(R.drawable.solid_circle);
        mTvFriday.setBackgroundResource(R.drawable.solid_circle);
        mTvSaturday.setBackgroundResource(R.drawable.solid_circle);
        // Fills the summary once so it lists all seven days before any click.
        setDescText();
    }

    /**
     * Builds 24 two-digit strings in order, padding single digits, e.g. 7 gives "07" and 15 gives
     * "15", so index n holds hour n.
     */
    private List<String> getHourList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add(String.format("0%d", i));
            } else {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }

    /**
     * Same padding as the hour list but with 60 entries, "00" to "59", so index n holds minute n.
     */
    private List<String> getMinList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add(String.format("0%d", i));
            } else {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {

        // Each case reads the day's old flag to choose its background, clearing it if selected and
        // restoring the circle if not, then stores the inverted flag and refreshes the summary;
        // the background must be chosen before the flip.
        switch (v.getId()) {
            case R.id.lay_sunday:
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
            // This case id is spelled lay_thurday and drives mTvThirday and key 5.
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
     * 返回一周的数据
     * 0 代表 false ,1 代表true
     */
    private List<Integer> getDayList() {
        // Reads keys 1 to 7 in order, so index 0 is Sunday and index 6 is Saturday; e.g. only
        // Monday and Friday selected gives [0,1,0,0,0,1,0].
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

    @Override
    public void onRightClickListener(View v) {
        // The base handler runs first, then the days and times are checked and returned.
        super.onRightClickListener(v);
        try {
            List<Integer> listDay = getDayList();
            // The index itself is not used; a negative result only means no 1 is in the list, so
            // no day is selected.
            int index = listDay.indexOf(1);
            if (index < 0) {
                //没有选中数据
                showTip("请选择周几触发!");
            } else {
                //选中了数据,开始结束时间
                int hourStart = Integer.parseInt(mHourList.get(mWheelHourStart.getCurrentItem()));
                // A wheel position indexes the same list shown on the wheel, so parsing its text
                // gives the value, e.g. position 8 shows "08", which parses to 8.
                int hourEnd = Integer.parseInt(mHourList.get(mWheelHourEnd.getCurrentItem()));
                int minStart = Integer.parseInt(mMinList.get(mWheelMinStart.getCurrentItem()));
                int minEnd = Integer.parseInt(mMinList.get(mWheelMinEnd.getCurrentItem()));

                // The constructor takes start hour, end hour, start minute, end minute, the
                // seven-entry day list and the constant 1, in that order, not as start and end
                // pairs.
                AutoSceneTimeAreaBean timeAreaBean = new AutoSceneTimeAreaBean(hourStart, hourEnd, minStart, minEnd, listDay, 1);
                // The caller receives RESULT_OK with the bean under the key "time_bean", and this
                // screen closes.
                setResult(Activity.RESULT_OK, new Intent().putExtra("time_bean", timeAreaBean));
                finish();
            }
        } catch (Exception e) {
            // Any exception is only printed; the screen stays open and no tip is shown.
            e.printStackTrace();
        }
    }

    /**
     * Appends the label of each selected day in Sunday-to-Saturday order, each followed by a
     * comma, then strips the final comma; e.g. Sunday and Tuesday give "周日,周二," and then "周日,周二".
     * With no day selected the text becomes empty.
     */
    private void setDescText() {
        String desc = "";
        if (mSelectMap.get(1)) {
            desc = desc + "周日,";
        }
        if (mSelectMap.get(2)) {
            desc = desc + "周一,";
        }
        if (mSelectMap.get(3)) {
            desc = desc + "周二,";
        }
        if (mSelectMap.get(4)) {
            desc = desc + "周三,";
        }
        if (mSelectMap.get(5)) {
            desc = desc + "周四,";
        }
        if (mSelectMap.get(6)) {
            desc = desc + "周五,";
        }
        if (mSelectMap.get(7)) {
            desc = desc + "周六,";
        }
        // Only a non-empty string ends with a comma, so the substring step is skipped when no day
        // is selected.
        if (desc.endsWith(",")) {
            int start = desc.lastIndexOf(",");
            desc = desc.substring(0, start);
        }
        mTvWeekDesc.setText(desc);
    }
}
