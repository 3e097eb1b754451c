/*
 * Loads today's alarms for the camera passed in, from midnight to now, on a background thread
 * through the camera SDK. On the UI thread it then fills the sticky-header list or shows the empty
 * view. startRefresh runs once from initData and again on every pull, and rebuilds the adapter and
 * click handler each time. The bottom bar starts hidden.
 */
package com.lannero.zddzn.activity.yingshi;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EZMessageListAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.ez.EZAlarmInfoSelectableBean;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * A camera's ("bean") alarm messages of the day, newest first, from the camera SDK; a message opens
 * its picture and recording. A pull refreshes the day shown.
 */
public class EZMessageActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.sticky_header)
    ExpandableStickyListHeadersListView mListView;
    @BindView(R.id.lay_message_empty)
    LinearLayout mLayEmpty;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_switch_select)
    TextView mTvSwitchSelect;
    @BindView(R.id.tv_read)
    TextView mTvRead;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_ez_message;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.camera_alarm_messages);
        initRefreshLayout(mRefreshLayout);
        mLayBottom.setVisibility(View.GONE);
        startRefresh();
    }

    @Override
    protected void startRefresh() {
        // The date label always shows today, which matches the range searched below.
        mTvDate.setText(DateTimeUtil.formatDateToString(DateTimeUtil.getNow(), "yyyy-MM-dd"));
        EZCameraBean camera = getIntent().getParcelableExtra("bean");
        Calendar end = Calendar.getInstance();
        // begin is a copy of end with the clock set to midnight, so at 14:35:20 the search covers
        // 00:00:00 to 14:35:20 of the same day.
        Calendar begin = (Calendar) end.clone();
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        new Thread(() -> {
            // The list starts empty, so after an SDK error the screen ends its refresh and shows
            // the empty view rather than stale entries.
            List<EZAlarmInfoSelectableBean> alarms = new ArrayList<>();
            try {
                // The SDK call blocks, which is why this loop runs off the main thread.
                for (EZAlarmInfo alarm : BaseApp.getOpenSDK().getAlarmList(camera.getDeviceSerial(), 0, 20, begin, end)) {
                    alarms.add(new EZAlarmInfoSelectableBean(false, alarm));
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                // The pull indicator stops whether or not any alarms came back.
                mRefreshLayout.finishRefresh();
                mListView.setVisibility(alarms.isEmpty() ? View.GONE : View.VISIBLE);
                mLayEmpty.setVisibility(alarms.isEmpty() ? View.VISIBLE : View.GONE);
                mListView.setAdapter(new EZMessageListAdapter(this, alarms, null));
                // The click handler uses the list captured in this run, so positions match the
                // adapter built from it; the alarm is passed under the SDK's alarm-info extra key.
                mListView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, EZMessageImageActivity.class)
                        .putExtra("com.videogo.EXTRA_ALARM_INFO", alarms.get(position).getEZAlarmInfo())));
            });
        }).start();
    }
}
