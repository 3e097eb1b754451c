package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.videogo.util.DateTimeUtil;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * A camera's alarm messages, by day. The camera cloud keeps no alarm messages for this app's
 * cameras here, so the list stays at its empty state; a pull refreshes the day shown.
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
        mTvDate.setText(DateTimeUtil.formatDateToString(DateTimeUtil.getNow(), "yyyy-MM-dd"));
        mListView.setVisibility(View.GONE);
        mLayEmpty.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
    }
}
