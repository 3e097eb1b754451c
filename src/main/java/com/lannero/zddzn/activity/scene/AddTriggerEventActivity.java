/*
 * Lets the user pick the trigger for an automated scene, either a stored sub-device or a timing
 * option. The device list holds sub-devices from the local database whose device type is in a
 * fixed set, and the timing row shows unless the caller passes the "config" extra as true. Tapping
 * a device opens AddTriggerEventConfigActivity with the device's index and gateway MAC. Its result
 * is checked against the database again, wrapped in an AddActionEventBean and returned to this
 * activity's caller under "bean". The timing path opens AutoSceneTimingActivity and passes its
 * result Intent straight back, while the BaseHmCallBack handlers refill or trim mList, which the
 * adapter shares.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddTriggerEventAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AddActionEventBean;
import com.lannero.zddzn.bean.local.AutoEventTimingBean;
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择触发条件Activity
 */
public class AddTriggerEventActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack {

    /**
     * Set by AddTriggerEventActivity_ViewBinding from R.id.recycler, and shows mList through
     * mAdapter.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Row that opens the timing picker; hidden when the launching Intent carries "config" set to
     * true.
     */
    @BindView(R.id.lay_time_setting)
    LinearLayout mLayTimeSetting;

    private AddTriggerEventAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<HmSubDeviceBean> mList;

    /**
     * Request codes that let onActivityResult tell which child screen answered; they only need to
     * differ from each other within this activity.
     */
    private static final int EVENT_CHOOSE_REQUEST_CODE = 1010;
    private static final int TIMING_CHOOSE_REQUEST_CODE = 1011;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_trigger_event_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("触发条件");
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        // A missing extra reads as false, so the timing row is shown unless the caller opts out.
        if (getIntent().getBooleanExtra("config", false)) {
            mLayTimeSetting.setVisibility(View.GONE);
        } else {
            mLayTimeSetting.setVisibility(View.VISIBLE);
        }
        // The list must be filled before the adapter is built, because the adapter receives this
        // same instance.
        initTriggerList();
        mAdapter = new AddTriggerEventAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds mList in place from GreenDaoUtil.getHmSubDeviceList(), keeping non-null beans whose
     * type is one of the eight listed values; a null or empty query leaves mList empty. For
     * example, stored devices of types 17, 21 and 70 yield two entries.
     */
    private void initTriggerList() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        List<HmSubDeviceBean> list = GreenDaoUtil.getHmSubDeviceList();
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean bean : list) {
                if (bean == null) {
                    continue;
                }
                // only device types that can act as a trigger
                int deviceType = bean.getDeviceType();
                if (deviceType == 17 || deviceType == 18 || deviceType == 19 || deviceType == 20) {
                    mList.add(bean);
                } else if (deviceType == 22 || deviceType == 24 || deviceType == 28 || deviceType == 70) {
                    mList.add(bean);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_event:
                if (!(v.getTag() instanceof Integer)) {
                    return;
                }
                // The view tag is read as the row's position in mList.
                int position = (int) v.getTag();
                // With an empty list there is nothing to index into, so the list is reloaded from
                // the database and redrawn instead.
                if (mList == null || mList.size() <= 0) {
                    initTriggerList();
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                HmSubDeviceBean bean = mList.get(position);
                if (bean == null) {
                    return;
                }
                // The config screen uses index and MAC to find the device and echoes both back in
                // its result.
                startActivityForResult(new Intent(this, AddTriggerEventConfigActivity.class)
                        .putExtra("index", bean.getIndex())
                        .putExtra("mac", bean.getGateMac()), EVENT_CHOOSE_REQUEST_CODE);
                break;
            case R.id.lay_time_setting:
                startActivityForResult(new Intent(this, AutoSceneTimingActivity.class), TIMING_CHOOSE_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves this screen open so the user can pick again.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case EVENT_CHOOSE_REQUEST_CODE:
                int index = data.getIntExtra("index", -1);
                String mac = data.getStringExtra("mac");
                ArrayList<AutoSceneConditionBean> list = data.getParcelableArrayListExtra("list");
                // -1 is the default when the "index" extra is absent.
                if (list == null || list.size() <= 0 || index == -1) {
                    return;
                }
                // The device is looked up again because it may have been deleted while the config
                // screen was open; if so, the screen stays open and shows a tip.
                HmSubDeviceBean bean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(mac, index);
                if (bean == null) {
                    showTip("设备已被删除,请选择设备配置!");
                } else {
                    AddActionEventBean eventBean = new AddActionEventBean();
                    eventBean.setDeviceIndex(bean.getIndex());
                    eventBean.setDeviceType(bean.getDeviceType());
                    eventBean.setDeviceMac(bean.getDeviceMac());
                    eventBean.setConditionList(list);
                    // The button id comes from the parity of the first condition's action only: an
                    // even action such as 4 gives 2, an odd one such as 3 gives 1.
                    if (list.get(0).getAction() % 2 == 0) {
                        eventBean.setDeviceBtnId(2);
                    } else {
                        eventBean.setDeviceBtnId(1);
                    }
                    eventBean.setRoomName(bean.getRoomName());
                    eventBean.setGateMac(bean.getGateMac());
                    String deviceName = bean.getDeviceName();
                    // An unnamed device gets the type enum's name plus the formatted index; if the
                    // type is unknown, the name stays empty or null.
                    if (TextUtils.isEmpty(deviceName)) {
                        ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(bean.getDeviceType());
                        if (typeEnum != null) {
                            deviceName = typeEnum.getName() + DeviceLogicUtils.formatString(bean.getIndex());
                        }
                    }
                    eventBean.setDeviceName(deviceName);
                    // The caller reads the result under the "bean" key.
                    setResult(RESULT_OK, new Intent().putExtra("bean", eventBean));
                    finish();
                }
                break;
            case TIMING_CHOOSE_REQUEST_CODE:
                AutoEventTimingBean timingBean = data.getParcelableExtra("time_bean");
                if (timingBean != null) {
                    // The child's Intent, including its "time_bean" extra, is forwarded unchanged.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Removes the first bean whose index equals subIndex and refreshes. Returning right after the
     * removal ends the for-each before its iterator is used again, which avoids a
     * ConcurrentModificationException. Matching uses the index alone; gwMac and subMac are not
     * read.
     */
    @Override
    public void onDeleteSubDevice(String gwMac, String subMac, int subIndex) {
        if (mList != null && mList.size() > 0) {
            for (HmSubDeviceBean bean : mList) {
                if (bean != null && bean.getIndex() == subIndex) {
                    mList.remove(bean);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * New devices, control replies and AES key results do not affect this screen.
     */
    @Override
    public void onNewSubDeviceAdd(String gwMac, AddSubBean addSubBean) {

    }

    @Override
    public void onSubControlBack(String deviceMac, String methodType, int value) {

    }

    /**
     * Refills mList from the database rather than from the list passed in. It then builds the
     * adapter if none exists yet, or refreshes the existing one.
     */
    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> list) {
        initTriggerList();
        if (mAdapter == null) {
            mAdapter = new AddTriggerEventAdapter(this, mList, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gateInfo) {

    }
}
