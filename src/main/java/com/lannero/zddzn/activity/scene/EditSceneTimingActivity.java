/*
 * Lets the user add a timed trigger for a scene, or edit or delete an existing one. initData reads
 * the scene id and the optional timing from the intent and fills two wheels with zero-padded hour
 * and minute labels. It also builds mSelectMap, a weekday map keyed 1 (Sunday) to 7 (Saturday)
 * that every later method reads. Tapping a day flips its entry in that map, repaints its circle
 * and refreshes the summary text. The title's right button posts the wheel time and the encoded
 * day list to the server. The delete button confirms through a dialog before posting a removal,
 * and a successful request of either kind closes the screen.
 */
package com.lannero.zddzn.activity.scene;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：添加或者编辑场景的定时任务
 *
 */

public class EditSceneTimingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Display labels for the wheels: index i holds hour or minute i as text, so a wheel position
     * and the value it shows are the same number.
     */
    private List<String> mHourList;
    private List<String> mMinList;

    /**
     * Scene the timing belongs to, read from the "scene_id" extra; -1 means no scene id was
     * passed.
     */
    private int mSceneId;
    /**
     * Timing being edited, or null when adding; this null check picks the title button text,
     * whether the delete button shows and whether saving sends a timingId.
     */
    private TimingBean mTimingBean;

    /**
     * Weekday selection keyed 1 (Sunday) to 7 (Saturday), the same order the day views and
     * getDayList use; initData fills all seven keys, and every later read unboxes the value, so no
     * key may be missing.
     */
    private Map<Integer, Boolean> mSelectMap;
    /**
     * Built on first use by showDeleteDialog and reused afterwards.
     */
    private AlertDialogNotice mDeleteDialog;

    /**
     * These fields are filled from the layout's ids by EditSceneTimingActivity_ViewBinding.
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
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_day_desc)
    TextView mTvDesc;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_edit_scene_timing_layout;
    }

    @Override
    protected void initData() {
        // Both extras are optional; they default to -1 and null.
        mSceneId = getIntent().getIntExtra("scene_id", -1);
        mTimingBean = getIntent().getParcelableExtra("timing_detail");

        if (mSceneId == -1) finish();

        setTittleText("定时");
        // Add mode hides the delete action and gives it no listener, because deleteTiming needs
        // the id of an existing timing.
        if (mTimingBean == null){
            setRightText("添加");
            mTvDelete.setVisibility(View.GONE);
            mTvDelete.setOnClickListener(null);
        }else {
            setRightText("保存");
            mTvDelete.setVisibility(View.VISIBLE);
            mTvDelete.setOnClickListener(this);
        }

        mHourList = new ArrayList<>();
        // Single digits are zero-padded: 5 becomes "05", while 13 stays "13".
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
        // Restores the saved time by position, which works because index equals value in the
        // lists; for example, hour 7 selects "07".
        if (mTimingBean != null) {
            mWheelHour.setCurrentItem(mTimingBean.getHour());
            mWheelMin.setCurrentItem(mTimingBean.getMin());
        }

        mSelectMap = new HashMap<>();
        Integer[] dayList;

        if (mTimingBean == null){
            dayList = null;
        }else {
            dayList = convertDayToList(mTimingBean.getDayList());
        }

        // A new timing, or a stored day list that did not parse to seven entries, starts with
        // every day selected.
        if (dayList == null || dayList.length != 7){
            for (int i = 1; i <= 7; i++) {
                mSelectMap.put(i, true);
            }
        }else {
            // Map key i reads array slot i-1, so "1,0,0,0,0,0,1" selects only Sunday and Saturday.
            for (int i = 1; i <= 7; i++) {
                mSelectMap.put(i, dayList[i-1] == 1);
            }
        }

        // Only selected days get the filled circle here; unselected days keep the layout's own
        // background.
        if (mSelectMap.get(1)) {
            mTvSunday.setBackgroundResource(R.drawable.solid_circle);
        }
        if (mSelectMap.get(2)) {
            mTvMonday.setBackgroundResource(R.drawable.solid_circle);
        }
        if (mSelectMap.get(3)) {
            mTvTuesday.setBackgroundResource(R.drawable.solid_circle);
        }
        if (mSelectMap.get(4)) {
            mTvWednesday.setBackgroundResource(R.drawable.solid_circle);
        }
        if (mSelectMap.get(5)) {
            mTvThirday.setBackgroundResource(R.drawable.solid_circle);
        }
        if (mSelectMap.get(6)) {
            mTvFriday.setBackgroundResource(R.drawable.solid_circle);
        }
        if (mSelectMap.get(7)) {
            mTvSaturday.setBackgroundResource(R.drawable.solid_circle);
        }

        setDescText();
    }

    /**
     * Parses the stored comma-separated flags, Sunday first, into seven Integers; null or empty
     * input returns null, so initData falls back to all days.
     */
    private Integer[] convertDayToList(String dayList){
        if (TextUtils.isEmpty(dayList))
            return null;

        Integer[] list = new Integer[7];
        // A missing or non-numeric item ends parsing silently, so that slot and every slot after
        // it stay null.
        try {
            String[] item = dayList.split(",");
            for (int i = 0; i < 7; i++) {
                list[i] = Integer.parseInt(item[i]);
            }
        }catch (Exception ignored){ }
        return list;
    }

    /**
     * The right title button means add or save depending on the mode; the base handling runs
     * before the request.
     */
    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);

        saveSceneTiming();
    }

    /**
     * Each day cell toggles its map entry and its circle together, so the two stay in step, then
     * refreshes the summary; the delete text opens the confirmation dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lay_sunday:
                if (mSelectMap.get(1)) {
                    mTvSunday.setBackground(null);
                } else {
                    mTvSunday.setBackgroundResource(R.drawable.solid_circle);
                }


                // The map is flipped only after the background was chosen from the old value.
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
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so both dialog buttons can call it
     * without checking first.
     */
    private void hideDeleteDialog(){
        if (mDeleteDialog != null && mDeleteDialog.isShowing()){
            mDeleteDialog.dismiss();
        }
    }

    /**
     * Builds the dialog lazily and skips show when it is already visible; any exception while
     * building or showing is printed and otherwise ignored.
     */
    private void showDeleteDialog(){
        try {
            if (mDeleteDialog == null) {
                mDeleteDialog = getDeleteDialog();
            }
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private AlertDialogNotice getDeleteDialog(){
        // Tapping outside, pressing back or tapping cancel only closes the dialog; confirm closes
        // it and then sends the delete request.
        AlertDialogNotice deleteDialog = new AlertDialogNotice(this).builder(-1);
        deleteDialog.setTitle("提示");
        deleteDialog.setMsg("确认删除该定时吗?");
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        deleteDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDeleteDialog();
            }
        });
        deleteDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDeleteDialog();
                deleteTiming();
            }
        });

        return deleteDialog;
    }

    /**
     * Reads the wheel positions back through the label lists (position 7 gives "07", which parses
     * to 7) and posts hour, min, dayList, sceneId and enable.
     */
    private void saveSceneTiming(){
        int hourItem = mWheelHour.getCurrentItem();
        int minItem = mWheelMin.getCurrentItem();

        int hour = Integer.parseInt(mHourList.get(hourItem));
        int min = Integer.parseInt(mMinList.get(minItem));
        String dayList = getDayList();
        int timingId = mTimingBean == null ? -1 : mTimingBean.getId();
        // A new timing starts enabled (1); an edited one keeps its current enable value.
        int enable = mTimingBean == null ? 1 : mTimingBean.getEnable();

        Map<String, String> params = new HashMap<>();
        params.put("hour", String.valueOf(hour));
        params.put("min", String.valueOf(min));
        params.put("dayList", dayList);
        params.put("sceneId", String.valueOf(mSceneId));
        params.put("enable", String.valueOf(enable));

        // timingId is sent only in edit mode, since add mode uses -1.
        if (timingId > -1){
            params.put("timingId", String.valueOf(timingId));
        }

        // On success a tip that matches the mode is shown and the screen closes; the returned list
        // is not read.
        NetUtil.postRequest(UrlConstants.BASE + "add_scene_timing.php", params, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public void response(List<TimingBean> response) {
                if (mTimingBean != null) {
                    showTip("保存成功!");
                }else {
                    showTip("添加成功!");
                }
                finish();
            }

            @Override
            public Type getBodyType() {
                // The anonymous TypeToken subclass keeps the generic List<TimingBean> type for
                // Gson, which a plain class literal would lose.
                return new TypeToken<List<TimingBean>>(){}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.save_device_config_please_wait);
            }
        });
    }

    /**
     * Encodes the seven flags, Sunday to Saturday, as "1" or "0" joined by commas, the format
     * convertDayToList reads; with every day selected the result is "1,1,1,1,1,1,1".
     */
    private String getDayList(){
        String dayList = "";

        dayList += mSelectMap.get(1) ? "1," : "0,";
        dayList += mSelectMap.get(2) ? "1," : "0,";
        dayList += mSelectMap.get(3) ? "1," : "0,";
        dayList += mSelectMap.get(4) ? "1," : "0,";
        dayList += mSelectMap.get(5) ? "1," : "0,";
        dayList += mSelectMap.get(6) ? "1," : "0,";
        dayList += mSelectMap.get(7) ? "1," : "0,";

        // Every flag appends a comma, so the last one is always cut here.
        if (dayList.endsWith(",")) {
            int end = dayList.lastIndexOf(",");
            dayList = dayList.substring(0, end);
        }

        return dayList;
    }

    /**
     * Lists the selected day names in Sunday-to-Saturday order; for example, Sunday and Wednesday
     * give "周日,周三", and with no day selected the label becomes empty.
     */
    private void setDescText(){
        String desc = "";
        if (mSelectMap.get(1)){
            desc += "周日,";
        }
        if (mSelectMap.get(2)){
            desc += "周一,";
        }
        if (mSelectMap.get(3)){
            desc += "周二,";
        }
        if (mSelectMap.get(4)){
            desc += "周三,";
        }
        if (mSelectMap.get(5)){
            desc += "周四,";
        }
        if (mSelectMap.get(6)){
            desc += "周五,";
        }
        if (mSelectMap.get(7)){
            desc += "周六,";
        }
        if (desc.endsWith(",")) {
            int end = desc.lastIndexOf(",");
            desc = desc.substring(0, end);
        }
        mTvDesc.setText(desc);
    }

    /**
     * Reached only from the delete dialog, and the delete button gets its listener only in edit
     * mode, when mTimingBean is set.
     */
    private void deleteTiming(){
        Map<String, String> params = new HashMap<>();
        params.put("timingId", String.valueOf(mTimingBean.getId()));

        NetUtil.postRequest(UrlConstants.BASE + "deletet_scene_timing.php", params, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public void response(List<TimingBean> response) {
                // Success shows a tip and closes the screen.
                showTip("删除成功!");
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>(){}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_config_info_please_wait);
            }
        });
    }
}
