/*
 * Builds a diagnostic list of connection states: the socket, MQTT, the CAN gateway flag kept in
 * preferences, and each stored ZigBee gateway. Each row gets state 1 when connected or successful
 * and 2 otherwise, plus a kind value from 3 to 6. Because needReload returns true, reload calls
 * fillData, which rebuilds the shared mList and creates the adapter on the first pass only. The
 * activity registers as an MQTT callback in initData and removes itself in onDestroy. In between,
 * onGetAesKeyResult updates or appends gateway rows in the same list and refreshes the adapter.
 */
package com.lannero.zddzn.activity.home;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.SmartHomeStateAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SmartHomeStateBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeStateActivity extends BaseActivity implements BaseHmCallBack {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Created once and then cleared and refilled, never replaced, because the adapter keeps a
     * reference to this same list.
     */
    private List<SmartHomeStateBean> mList;
    private SmartHomeStateAdapter mAdapter;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_smart_home_state_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("智能家居系统设备诊断");
        setBodyBackgroundColor(Color.WHITE);
        // Needs the matching removal in onDestroy, otherwise MqttHelper keeps calling into a
        // finished activity.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        super.reload();
        fillData();
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo mGateInfo) {
        // A result that arrives before fillData has built the list and adapter is dropped. So is
        // one that failed or has an empty MAC.
        if (null == mList || null == mAdapter || null == mGateInfo || !mGateInfo.isSuccess() || TextUtils.isEmpty(mGateInfo.getMac())) {
            return;
        }
        // MACs are compared with colons stripped, so "AA:BB" and "AABB" match the same gateway
        // row; the socket, MQTT and CAN rows carry none.
        String mac = DeviceLogicUtils.removeColon(mGateInfo.getMac());
        boolean exist = false;
        // Only the first row whose MAC matches is updated; break stops the scan, so any later
        // duplicate rows stay unchanged.
        if (mList.size() > 0) {
            for (SmartHomeStateBean bean : mList) {
                if (bean != null && bean.getDeviceMac() != null && mac.contentEquals(DeviceLogicUtils.removeColon(bean.getDeviceMac()))) {
                    exist = true;
                    if (mGateInfo.getSuccess()) {
                        bean.setConnectState(1);
                    } else {
                        bean.setConnectState(2);
                    }
                    break;
                }
            }
        }
        // A gateway not yet listed is appended, keeping its original MAC with colons both in the
        // label and as the row key.
        if (!exist) {
            if (mGateInfo.getSuccess()) {
                mList.add(new SmartHomeStateBean(String.format("ZigBee网关(%s)", mGateInfo.getMac()),
                        1, 6, mGateInfo.getMac()));
            } else {
                mList.add(new SmartHomeStateBean(String.format("ZigBee网关(%s)", mGateInfo.getMac()),
                        2, 6, mGateInfo.getMac()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGwSubDevicesGet(String gwMac, List<HmSubDeviceBean> list) {

    }

    @Override
    public void onDeleteSubDevice(String gwMac, String subMac, int result) {

    }

    @Override
    public void onNewSubDeviceAdd(String gwMac, AddSubBean subBean) {

    }

    @Override
    public void onSubControlBack(String gwMac, String subMac, int state) {

    }

    /**
     * Rows are rebuilt in a fixed order: socket, MQTT, CAN, then every ZigBee gateway read from
     * GreenDao.
     */
    private void fillData() {
        if (null == mList) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        // A null MySocket instance counts as disconnected and gives state 2.
        if (MySocket.getInstance() != null && MySocket.getInstance().isConnect()) {
            mList.add(new SmartHomeStateBean("Socket连接状态", 1, 3));
        } else {
            mList.add(new SmartHomeStateBean("Socket连接状态", 2, 3));
        }
        if (MqttHelper.getInstance().isConnect()) {
            mList.add(new SmartHomeStateBean("MQTT连接状态", 1, 4));
        } else {
            mList.add(new SmartHomeStateBean("MQTT连接状态", 2, 4));
        }
        // The CAN row comes from the "device_online" preference; if the key is absent, the default
        // false gives state 2.
        if (SPHelper.getBoolean("device_online", false)) {
            mList.add(new SmartHomeStateBean("Can网关连接状态", 1, 5));
        } else {
            mList.add(new SmartHomeStateBean("Can网关连接状态", 2, 5));
        }
        List<ZigBeeGateInfo> zigBeeGateInfos = GreenDaoUtil.getZigBeeGateInfoList();
        if (zigBeeGateInfos != null && zigBeeGateInfos.size() > 0) {
            for (ZigBeeGateInfo zigBeeGateInfo : zigBeeGateInfos) {
                // Gateways with a null entry or an empty MAC get no row.
                if (zigBeeGateInfo != null && !TextUtils.isEmpty(zigBeeGateInfo.getMac())) {
                    if (zigBeeGateInfo.getSuccess()) {
                        mList.add(new SmartHomeStateBean(String.format("ZigBee网关(%s)", zigBeeGateInfo.getMac()),
                                1, 6, zigBeeGateInfo.getMac()));
                    } else {
                        mList.add(new SmartHomeStateBean(String.format("ZigBee网关(%s)", zigBeeGateInfo.getMac()),
                                2, 6, zigBeeGateInfo.getMac()));
                    }
                }
            }
        }
        // The adapter is built once, on the first fill; later fills only notify it, since it
        // already holds mList.
        if (null == mAdapter) {
            mAdapter = new SmartHomeStateAdapter(SmartHomeStateActivity.this, mList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
    }
}
