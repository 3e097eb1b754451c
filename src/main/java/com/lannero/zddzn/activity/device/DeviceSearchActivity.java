/*
 * Opens the gateway's ZigBee network for joining, once its AES key is known, and posts a
 * one-minute timeout. MQTT callbacks then drive the flow. onGetAesKeyResult opens joining when the
 * key arrives late. onNewSubDeviceAdd records the joined MAC and requests the gateway's sub-device
 * list. onGwSubDevicesGet picks the recorded devices out of that list and opens the room screen.
 * Callbacks are registered in initData and removed in onDestroy.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SaveExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.UsefullUtill;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Searches for a new sub-device of the ZigBee gateway ("mac"): the gateway is opened for joining
 * for a minute. A device that joins is fetched with the gateway's list and then put in a room.
 */
public class DeviceSearchActivity extends BaseActivity implements BaseHmCallBack {
    /**
     * 60 × 1000 = 60000 ms, posted once from initData.
     */
    private static final long SEARCH_MILLIS = 60 * 1000;
    /**
     * Main looper, so the timeout runs on the UI thread and may update mTvStatus.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held as a field so removeCallbacks can match the same Runnable instance.
     */
    private final Runnable mTimeout = this::onSearchTimeout;
    private String mGateMac;
    private TextView mTvStatus;
    /**
     * Once true, a late key reply no longer reopens joining and the timeout shows no "not found"
     * tip.
     */
    private boolean mJoined;
    /** The MACs (without colons) of the devices that joined during this search. */
    private final Set<String> mJoinedMacs = new HashSet<>();

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_device_search;
    }

    @Override
    protected void initData() {
        setTittleText(R.string.zigbee_device_search);
        mGateMac = getIntent().getStringExtra("mac");
        mTvStatus = findViewById(R.id.tv_status);
        // Registered before the key request so the reply can reach onGetAesKeyResult.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        String key = MqttHelper.getInstance().getGateAesKey(mGateMac);
        // Without a cached key, joining opens only when onGetAesKeyResult delivers one.
        if (TextUtils.isEmpty(key)) {
            MqttHelper.getInstance().getAESKey(mGateMac);
        } else {
            openJoin(key, true);
        }
        mHandler.postDelayed(mTimeout, SEARCH_MILLIS);
    }

    private void openJoin(String key, boolean open) {
        // The same command opens or closes joining, depending on open.
        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mGateMac,
                HmAgent.getInstance().setJoinSub(key, UsefullUtill.mgetSN(), open));
        mTvStatus.setText(open ? R.string.zigbee_device_searching : R.string.zigbee_device_search_stopped);
    }

    private void onSearchTimeout() {
        String key = MqttHelper.getInstance().getGateAesKey(mGateMac);
        // If the key never arrived, no close command is sent; only the tip may be shown.
        if (key != null) {
            openJoin(key, false);
        }
        if (!mJoined) {
            showTip(getString(R.string.zigbee_device_not_found));
        }
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo info) {
        if (info != null && !TextUtils.isEmpty(info.getAesKey()) && !mJoined) {
            openJoin(info.getAesKey(), true);
        }
    }

    @Override
    public void onNewSubDeviceAdd(String gw_id, AddSubBean addSubBean) {
        // Set even when addSubBean is null. No MAC is recorded then, so onGwSubDevicesGet finds
        // nothing to hand on.
        mJoined = true;
        if (addSubBean != null && addSubBean.getZM() != null) {
            // Both this MAC and the list entries pass through removeColon, so they compare in the
            // same form.
            mJoinedMacs.add(DeviceLogicUtils.removeColon(addSubBean.getZM()));
        }
        mTvStatus.setText(R.string.zigbee_device_found);
        // The reply arrives in onGwSubDevicesGet.
        MqttHelper.getInstance().getCalreZoSubDevice(GreenDaoUtil.getZigBeeGateInfo(mGateMac));
    }

    @Override
    public void onGwSubDevicesGet(String gw_id, List<HmSubDeviceBean> devs) {
        // Lists that arrive before any join are ignored.
        if (!mJoined || devs == null) {
            return;
        }
        // Only the devices that joined now are put in a room, in the form the room screen saves.
        ArrayList<SaveExtendSubDeviceBean> joined = new ArrayList<>();
        for (HmSubDeviceBean dev : devs) {
            if (dev != null && mJoinedMacs.contains(DeviceLogicUtils.removeColon(dev.getDeviceMac()))) {
                joined.add(new SaveExtendSubDeviceBean(DeviceLogicUtils.addColon(dev.getDeviceMac()), DeviceLogicUtils.addColon(dev.getGateMac()),
                        dev.getHomeId(), dev.getRoomId(), dev.getIndex(), dev.getDeviceType(), dev.getDeviceName(), dev.getRoomName()));
            }
        }
        // If the new device is not in the list yet, the screen keeps waiting and the timeout stays
        // pending.
        if (joined.isEmpty()) {
            return;
        }
        // Joining is not explicitly closed on this path; only the timeout sends the close command.
        mHandler.removeCallbacks(mTimeout);
        startActivity(new Intent(this, RoomManageActivity.class)
                .putExtra("TYPE", RoomManageActivity.HM_DEVICE)
                .putParcelableArrayListExtra("list", joined)
                .putExtra("go_home", true));
        finish();
    }

    @Override
    public void onSubControlBack(String gw_id, String device_id, int code) {
    }

    @Override
    public void onDeleteSubDevice(String gw_id, String device_id, int code) {
    }

    @Override
    protected void onDestroy() {
        // Cancels the timeout and stops MQTT callbacks to this finished activity.
        mHandler.removeCallbacks(mTimeout);
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        super.onDestroy();
    }
}
