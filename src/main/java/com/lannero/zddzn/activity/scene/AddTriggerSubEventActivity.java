/*
 * Lets the user pick an extra condition for an automated scene. It lists stored sub-devices of
 * device type 21, plus a time-range row unless the "config" extra is true. Tapping a device opens
 * AddTmpTriggerEventConfigActivity with its index and gateway MAC, and the returned condition list
 * becomes an AddActionEventBean for the caller under "bean". The time-range row opens
 * AutoSceneTimingAreaActivity, whose result Intent is passed back unchanged. The screen registers
 * with MqttHelper in initData and removes itself in onDestroy; the callbacks refill or trim mList,
 * the list the adapter was built with.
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
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.bean.local.AutoSceneTimeAreaBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自动化场景附加条件
 */
public class AddTriggerSubEventActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Time-range row; hidden when the launching Intent has "config" set to true.
     */
    @BindView(R.id.lay_timing_area)
    LinearLayout mLayTimeArea;

    private AddTriggerEventAdapter mAdapter;
    /**
     * Shared with mAdapter, so it is changed in place rather than replaced.
     */
    private List<HmSubDeviceBean> mList;

    /**
     * Request codes that route onActivityResult to the device or time-range branch.
     */
    private static final int EVENT_CHOOSE_REQUEST_CODE = 111;
    private static final int TIMING_CHOOSE_REQUEST_CODE = 122;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_trigger_sub_event_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("附加条件");
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        if (getIntent().getBooleanExtra("config", false)) {
            mLayTimeArea.setVisibility(View.GONE);
        } else {
            mLayTimeArea.setVisibility(View.VISIBLE);
        }
        // The list is filled before the adapter is built, so the adapter gets the filled instance.
        initList();
        // Registered here and removed in onDestroy, so device callbacks reach this screen while it
        // exists.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        mAdapter = new AddTriggerEventAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * This reuses the list object in mList and refills it each time. An adapter built
     * earlier keeps the list it was given.
     */
    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        List<HmSubDeviceBean> list = GreenDaoUtil.getHmSubDeviceList();
        if (list != null && list.size() > 0) {
            for (HmSubDeviceBean bean : list) {
                // Only non-null beans of type 21 are kept.
                if (bean != null && bean.getDeviceType() == 21) {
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
                int position = (int) v.getTag();
                // With an empty list there is nothing to index into, so the list is reloaded and
                // redrawn instead.
                if (mList == null || mList.size() <= 0) {
                    initList();
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                HmSubDeviceBean bean = mList.get(position);
                if (bean == null) {
                    return;
                }
                // The child screen echoes index and MAC back so the device can be looked up again.
                startActivityForResult(new Intent(this, AddTmpTriggerEventConfigActivity.class)
                        .putExtra("index", bean.getIndex())
                        .putExtra("mac", bean.getGateMac()), EVENT_CHOOSE_REQUEST_CODE);
                break;
            case R.id.lay_timing_area:
                startActivityForResult(new Intent(this, AutoSceneTimingAreaActivity.class), TIMING_CHOOSE_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case EVENT_CHOOSE_REQUEST_CODE:
                int index = data.getIntExtra("index", -1);
                String mac = data.getStringExtra("mac");
                ArrayList<AutoSceneConditionBean> list = data.getParcelableArrayListExtra("list");
                if (list == null || list.size() <= 0 || index == -1) {
                    return;
                }
                HmSubDeviceBean bean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(mac, index);
                // A deleted device triggers a reload so it drops out of the list, and this screen
                // stays open for another pick.
                if (bean == null) {
                    showTip("设备已被删除,请重新配置!");
                    initList();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    AddActionEventBean eventBean = new AddActionEventBean();
                    eventBean.setDeviceIndex(bean.getIndex());
                    eventBean.setDeviceType(bean.getDeviceType());
                    eventBean.setDeviceMac(bean.getDeviceMac());
                    eventBean.setConditionList(list);
                    int action = list.get(0).getAction();
                    // Actions 19 through 22 get button id 0; any other value goes on to the checks
                    // below.
                    if (action == 19
                            || action == 20
                            || action == 21
                            || action == 22) {
                        eventBean.setDeviceBtnId(0);
                    } else if (action / 2 == 0) {
                        eventBean.setDeviceBtnId(2);
                    } else {
                        eventBean.setDeviceBtnId(1);
                    }
                    eventBean.setGateMac(bean.getGateMac());
                    eventBean.setRoomName(bean.getRoomName());
                    String deviceName = bean.getDeviceName();
                    // An unnamed device takes the type enum's name with no index suffix; an
                    // unknown type leaves the name empty or null.
                    if (TextUtils.isEmpty(deviceName)) {
                        ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(bean.getDeviceType());
                        if (typeEnum != null) {
                            deviceName = typeEnum.getName();
                        }
                    }
                    eventBean.setDeviceName(deviceName);
                    setResult(RESULT_OK, new Intent().putExtra("bean", eventBean));
                    finish();
                }
                break;
            case TIMING_CHOOSE_REQUEST_CODE:
                AutoSceneTimeAreaBean timingBean = data.getParcelableExtra("time_bean");
                if (timingBean != null) {
                    // The child's Intent, with its "time_bean" extra, is forwarded unchanged.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Removes the first bean with this index and refreshes; returning right after the removal
     * stops the for-each before its iterator is used again. gwMac and subMac are not read.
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

    @Override
    public void onNewSubDeviceAdd(String gwMac, AddSubBean addSubBean) {

    }

    @Override
    public void onSubControlBack(String deviceMac, String methodType, int value) {

    }

    /**
     * Rebuilds mList from the database; the list passed in is not used.
     */
    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> list) {
        initList();
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gateInfo) {

    }

    /**
     * Unregisters the callback added in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
    }
}
