/*
 * Shows a paged list of a ZigBee sub-device's trigger log, grouped under collapsible sticky
 * headers. initData looks the device up by the "mac" extra and registers for gateway callbacks.
 * reload re-reads the device, sets the title and requests data, while pull-to-refresh and
 * load-more call startRefresh and loadMore. All three reach getData, which posts the device index,
 * the colon-formatted gateway MAC, a one-month time window and mPage, then merges the result into
 * mList, a list the adapter shares. A delete callback for the same sub-device index closes the
 * screen.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.ZigBeeTriggerLogStickyAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeTriggerLogBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZigBeeTriggerLogActivity extends BaseActivity implements StickyListHeadersListView.OnHeaderClickListener, BaseHmCallBack {
    @BindView(R.id.sticky_header)
    ExpandableStickyListHeadersListView mListView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lay_message_empty)
    LinearLayout mLayEmpty;
    /**
     * Loaded from the local database by MAC and re-read by reload; null there means the device no
     * longer exists.
     */
    private HmSubDeviceBean mSubDevice;

    /**
     * mPage is the page getData asks for next; both counters are overwritten with the server's
     * values on every non-empty response.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private List<ZigBeeTriggerLogBean.ListDataBean> mList;
    /**
     * Created on the first non-empty response and then reused; it is handed mList itself, so
     * clears and appends show after notifyDataSetChanged.
     */
    private ZigBeeTriggerLogStickyAdapter mAdapter;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_zig_bee_sos_layout;
    }

    @Override
    protected void initData() {
        String deviceMac = getIntent().getStringExtra("mac");
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(deviceMac);
        // Without a stored record there is nothing to query, so the screen closes before any
        // callback is registered.
        if (mSubDevice == null) {
            LogUtil.d("ZigBee设备信息不能为空!");
            finish();
            return;
        }
        setBodyBackgroundColor(Color.WHITE);
        setRightImg(R.drawable.more_dot);
        initRefreshLayout(mRefreshLayout);
        // Registered here and removed in onDestroy; it delivers the delete notice handled in
        // onDeleteSubDevice.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        // Re-read on each reload so a renamed device shows its new title; a device removed in the
        // meantime yields null and closes the screen.
        if (mSubDevice != null) {
            mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mSubDevice.getDeviceMac());
        }
        if (mSubDevice != null) {
            setTittleText(DeviceLogicUtils.getZigBeeDeviceInfoTitle(mSubDevice.getDeviceName(), mSubDevice.getRoomName(), mSubDevice.getDeviceType(), mSubDevice.getIndex()));
            getData();
        } else {
            showTip(R.string.device_has_delete);
            finish();
        }
    }

    private void getData() {
        // The query window runs from now to one month ahead, each end encoded by formatDate.
        Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
        Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
        endCalendar.add(Calendar.MONTH, 1);
        Map<String, String> body = new HashMap<>();
        body.put("deviceId", String.valueOf(mSubDevice.getIndex()));
        body.put("mac", DeviceLogicUtils.addColon(mSubDevice.getGateMac()));
        body.put("startTime", String.valueOf(formatDate(startCalendar)) );
        body.put("endTime", String.valueOf(formatDate(endCalendar)));
        body.put("page", String.valueOf(mPage));
        NetUtil.postRequest(UrlConstants.BASE + "get_trigger_log.php", body, new SimpleHttpRequestListener<ZigBeeTriggerLogBean>(this) {
            @Override
            public void response(ZigBeeTriggerLogBean bean) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // An empty page shows the empty view only when nothing has been loaded yet;
                // otherwise it is reported as the end of the data.
                if (bean != null && bean.getListData() != null && bean.getListData().size() != 0) {
                    mLayEmpty.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    // The server's page replaces the local one, so the number loadMore advanced to
                    // is corrected by what actually came back.
                    mPage = bean.getPage();
                    mTotalPage = bean.getTotalPage();
                    // The list is cleared only for the first page, so later pages are appended.
                    // The adapter keeps this same list instance, which is why it is
                    // reused and not replaced.
                    if (mList == null) {
                        mList = new ArrayList<>();
                    } else if (mPage == 1) {
                        mList.clear();
                    }
                    List<ZigBeeTriggerLogBean.ListDataBean> listData = bean.getListData();
                    if (listData != null && listData.size() > 0) {
                        mList.addAll(listData);
                    }
                    // Sorts all pages loaded so far together by the bean's natural order, so an
                    // appended page is merged into place rather than left at the end.
                    Collections.sort(mList);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The adapter also gets the device type, and header clicks are wired once,
                        // when the adapter is first created.
                        mListView.setAdapter(mAdapter = new ZigBeeTriggerLogStickyAdapter(ZigBeeTriggerLogActivity.this, mList, mSubDevice.getDeviceType()));
                        mListView.setOnHeaderClickListener(ZigBeeTriggerLogActivity.this);
                    }
                } else {
                    if (mList == null || mList.size() == 0) {
                        mLayEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        //没有更多数据了
                        showTip("没有更多数据了!");
                    }
                }
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<ZigBeeTriggerLogBean>(){}.getType();
            }
        });
    }

    /**
     * Packs a date into one int as (year*100 + month)*100 + day, using Calendar's zero-based
     * month; e.g. year Y, month index 4, day 9 gives Y*10000 + 409. A null calendar gives -1.
     */
    private int formatDate(Calendar calendar) {
        if (calendar == null) {
            return -1;
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int result = (year * 100 + month) * 100 + day;
        return result;

    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        // Only home admins may open the device info screen, and only while the device lock
        // preference is off; the same "mac" key this screen reads is passed on.
        if (isHomeAdmin()) {
            boolean isLock = SPHelper.getBoolean("device_lock", false);
            if (isLock) {
                showTip(getString(R.string.please_unlock_device));
            } else {
                Intent intent = new Intent(ZigBeeTriggerLogActivity.this, ZigBeeDeviceInfoActivity.class);
                intent.putExtra("mac", mSubDevice.getDeviceMac());
                startActivity(intent);
            }
        } else {
            showTip(getString(R.string.nopermission_action));
        }
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        // Toggles the tapped group between collapsed and expanded by its header id.
        if (mListView.isHeaderCollapsed(headerId)) {
            mListView.expand(headerId);
        } else {
            mListView.collapse(headerId);
        }
    }

    @Override
    protected void loadMore() {
        // The page is advanced before the check; past mTotalPage the footer shows no more data and
        // no request is sent.
        mPage++;
        if (mPage > mTotalPage) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            getData();
        }
    }

    @Override
    protected void startRefresh() {
        // Starts from page one with an empty shared list, so the response rebuilds the list from
        // scratch.
        mPage = 1;
        mTotalPage = 1;
        if (mList != null) {
            mList.clear();
        }
        getData();
    }

    @Override
    public void onNewSubDeviceAdd(String s, AddSubBean addSubBean) {

    }

    @Override
    public void onSubControlBack(String gw, String deviceMac, int state) {

    }

    @Override
    public void onDeleteSubDevice(String mqttClientId, String deviceMac, int index) {
        // Matches by sub-device index only; the client id and MAC are not compared.
        if (mSubDevice != null && mSubDevice.getIndex() == index) {
            showTip("设备已被删除!");
            finish();
        }
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo zigBeeGateInfo) {

    }

    @Override
    public void onGwSubDevicesGet(String s, List<HmSubDeviceBean> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
    }
}
