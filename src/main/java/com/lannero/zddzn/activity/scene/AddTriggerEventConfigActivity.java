/*
 * Lets the user choose one trigger condition for a single device identified by the "index" and
 * "mac" extras. The screen closes at once if either extra is missing or the device is no longer in
 * the local database. Otherwise it registers with MqttHelper for device callbacks and lists the
 * conditions AutoSceneUtil gives for the device type. A tap marks a row as chosen in the adapter,
 * and the right title button returns the index, the MAC and a one-element condition list under
 * "list". Deleting the device closes the screen, and the callback is removed in onDestroy.
 */
package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.AddTriggerEventConfigAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.utils.AutoSceneUtil;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动化场景触发条件配置
 */

public class AddTriggerEventConfigActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Identify the device; both are echoed back so the caller can look it up again.
     */
    private String mGateMac;
    private int mDeviceIndex;
    private AddTriggerEventConfigAdapter mAdapter;
    private List<AutoSceneConditionBean> mList;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_add_trigger_event_config_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceIndex = getIntent().getIntExtra("index", -1);
        mGateMac = getIntent().getStringExtra("mac");
        // -1 is the default when "index" is absent.
        if (mDeviceIndex == -1 || TextUtils.isEmpty(mGateMac)) {
            LogUtil.d("设备类型未知");
            finish();
            return;
        }
        setTittleText("触发条件");
        setRightText("确定");
        setRightTextPaint(8);
        setBodyBackgroundColor(getResources().getColor(R.color.white));
        HmSubDeviceBean bean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(mGateMac, mDeviceIndex);
        if (bean == null) {
            showTip("设备已被删除!");
            finish();
            return;
        }
        // Registration happens only after both checks pass, so the early finish paths never
        // register.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        mList = AutoSceneUtil.getTriggerEventList(bean.getDeviceType());
        // With no conditions for this type no adapter is set, and the confirm button then only
        // shows a tip.
        if (mList != null && mList.size() > 0) {
            mAdapter = new AddTriggerEventConfigAdapter(this, mList, this, 0);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is read as the row position and passed to the adapter as the chosen row.
        if (v.getId() == R.id.lay_item && v.getTag() instanceof Integer) {
            if (mAdapter != null) {
                mAdapter.setChoosePosition((int) v.getTag());
            }
        }
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // A chosen position above -1 means a row was picked. That single condition is wrapped in
        // an ArrayList because the caller reads a Parcelable list.
        if (mAdapter != null && mAdapter.getChoosePosition() > -1) {
            ArrayList<AutoSceneConditionBean> list = new ArrayList<>();
            AutoSceneConditionBean item = mList.get(mAdapter.getChoosePosition());
            list.add(item);
            setResult(RESULT_OK, new Intent().putExtra("index", mDeviceIndex)
                    .putExtra("mac", mGateMac)
                    .putParcelableArrayListExtra("list", list));
            finish();
        } else {
            showTip("请选择触发条件!");
        }
    }

    @Override
    public void onDeleteSubDevice(String gwMac, String subMac, int subIndex) {
        // Compared by index alone.
        if (mDeviceIndex == subIndex) {
            showTip("设备已被删除,请重新选择设备!");
            finish();
        }
    }

    @Override
    public void onNewSubDeviceAdd(String gwMac, AddSubBean addSubBean) {

    }

    @Override
    public void onSubControlBack(String deviceMac, String methodType, int value) {

    }

    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> list) {

    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo gateInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
    }
}
