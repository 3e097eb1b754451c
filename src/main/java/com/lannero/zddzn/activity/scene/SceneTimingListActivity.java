/*
 * Shows the timing entries of one scene in a list and keeps them in step with the server. The
 * scene id comes from the launching intent, and every onStart fetches the list. The result fills a
 * shared list field, which feeds either the RecyclerView adapter or an empty-state view. Flipping
 * an item's switch saves that entry at once and undoes the change if the request fails. Taps on an
 * item, the add link or the title's right button open EditSceneTimingActivity.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.SceneTimingAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.NetUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneTimingListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;
    @BindView(R.id.tv_add_alarm)
    TextView mTvAddAlarm;
    /**
     * The same list object is kept for the whole screen and refilled in place on each fetch, so
     * the adapter it was handed to and the position tags read by the handlers index the same data.
     */
    private List<TimingBean> mTimingList;
    private SceneTimingAdapter mAdapter;
    /**
     * -1 means the intent carried no sceneId extra, and initData closes the screen in that case.
     */
    private int mSceneId;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_edit_scene_alarm;
    }

    @Override
    protected void initData() {
        setTittleText("定时");
        setRightImg(R.drawable.add_black);
        mSceneId = getIntent().getIntExtra("sceneId", -1);
        if (mSceneId == -1) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in initData reloads the list each time the screen becomes
        // visible again, such as on return from EditSceneTimingActivity, so added or edited
        // timings show up.
        getSceneTiming();
    }

    private void getSceneTiming() {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", String.valueOf(mSceneId));

        NetUtil.postRequest(UrlConstants.BASE + "get_scene_timing_list.php", params, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public void response(List<TimingBean> result) {
                if (result != null && result.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLayEmpty.setVisibility(View.GONE);
                    // The list and the adapter are both created on the first non-empty answer, so
                    // both stay null while the scene has no timings.
                    if (mTimingList == null) {
                        mTimingList = new ArrayList<>();
                    }
                    mTimingList.clear();
                    mTimingList.addAll(result);
                    if (mAdapter == null) {
                        mAdapter = new SceneTimingAdapter(SceneTimingListActivity.this, mTimingList, SceneTimingListActivity.this, SceneTimingListActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty result shows only the empty-state view, and its add link is
                    // routed to the tv_add_alarm case of onClick.
                    mRecyclerView.setVisibility(View.GONE);
                    mLayEmpty.setVisibility(View.VISIBLE);
                    mTvAddAlarm.setOnClickListener(SceneTimingListActivity.this);
                    mTvAddAlarm.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }
        });
    }

    @Override
    public void onLeftClickListener(View leftView) {
        // RESULT_OK is reported whether the user leaves by the left title button or the back key,
        // so a caller waiting for a result sees the same outcome either way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Saves one timing. A timingId of -1 or less leaves the timingId parameter out, and any other
     * value is sent with the request. The reply is the full list, which replaces the local
     * entries.
     */
    private void addSceneTiming(int hour, int min, String dayList, final long timingId, long sceneId, final int enable) {
        Map<String, String> params = new HashMap<>();
        params.put("hour", String.valueOf(hour));
        params.put("min", String.valueOf(min));
        params.put("dayList", dayList);
        params.put("sceneId", String.valueOf(sceneId));
        params.put("enable", String.valueOf(enable));
        if (timingId > -1) {
            params.put("timingId", String.valueOf(timingId));
        }
        NetUtil.postRequest(UrlConstants.BASE + "add_scene_timing.php", params, new SimpleHttpRequestListener<List<TimingBean>>(this) {
            @Override
            public void response(List<TimingBean> result) {
                mTimingList.clear();
                if (result != null && result.size() > 0) {
                    mTimingList.addAll(result);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                super.error(errorCode, errorMsg);
                // Undoes the switch change that onCheckedChanged applied to the model before this
                // request.
                resetTimingStatus(timingId, enable);
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<TimingBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return SceneTimingListActivity.this.getString(R.string.save_device_config_please_wait);
            }
        });
    }

    /**
     * Finds the entry by id and inverts the enable value that was just sent. A failed request that
     * sent 1 sets the entry back to 0, and the redraw turns the switch off again. An unknown id
     * changes nothing.
     */
    private void resetTimingStatus(long id, int enable) {
        if (mTimingList == null) {
            return;
        }
        for (int i = 0; i < mTimingList.size(); i++) {
            TimingBean bean = mTimingList.get(i);
            if (bean.getId() == id) {
                bean.setEnable(enable == 1 ? 0 : 1);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch is expected to carry its list position as an Integer tag. Any other tag is
        // ignored, and a position past the end of the list is dropped.
        if (buttonView.getTag() instanceof Integer) {
            int position = (Integer) buttonView.getTag();
            if (mTimingList == null || mTimingList.size() <= position) return;
            TimingBean bean = mTimingList.get(position);
            // The model is changed before the request, so the list already shows the new state.
            // The whole entry, unchanged apart from enable, is then saved.
            bean.setEnable(isChecked ? 1 : 0);
            addSceneTiming(bean.getHour(), bean.getMin(), bean.getDayList(), bean.getId(), mSceneId, bean.getEnable());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_timing_item: {
                if (v.getTag() instanceof Integer) {
                    int position = (Integer) v.getTag();
                    // Only an existing item opens the editor with its entry passed as
                    // timing_detail, while the add paths send just scene_id.
                    if (position < mTimingList.size()) {
                        Intent intent = new Intent(SceneTimingListActivity.this, EditSceneTimingActivity.class);
                        intent.putExtra("scene_id", mSceneId);
                        intent.putExtra("timing_detail", mTimingList.get(position));
                        startActivity(intent);
                    }
                }
            }
            break;
            case R.id.tv_add_alarm: {
                Intent intent = new Intent(SceneTimingListActivity.this, EditSceneTimingActivity.class);
                intent.putExtra("scene_id", mSceneId);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onRightClickListener(View rightView) {
        super.onRightClickListener(rightView);
        Intent intent = new Intent(SceneTimingListActivity.this, EditSceneTimingActivity.class);
        intent.putExtra("scene_id", mSceneId);
        startActivity(intent);
    }
}
