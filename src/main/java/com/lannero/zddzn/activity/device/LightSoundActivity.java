/*
 * Displays and controls a ZigBee light-and-sound alarm sub-device through its parent gateway over
 * MQTT. initData loads the sub-device and gateway records from the local database and registers
 * this activity as a listener on MqttHelper. If the gateway's AES key is stored, it asks for the
 * sub-device status right away; otherwise it requests the key, and onGetAesKeyResult asks for the
 * status once the key arrives. Status replies through onSubDeviceSS or onSubControlBack set
 * mIsAlarming and the selected duration row. Taps on the control or a duration row send a command
 * built with the key, and a loading dialog stays up until a matching reply.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.LightSoundAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.RelaySoundSet;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.util.ArrayList;
import java.util.List;

public class LightSoundActivity extends BaseActivity implements View.OnClickListener, BaseHmCallBack, HmDeviceStatusCallback {

    @BindView(R.id.img_control)
    ImageView mImgControl;
    @BindView(R.id.tv_control)
    TextView mTvControl;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private LightSoundAdapter mAdapter;
    private HmSubDeviceBean mSubDevice;
    /**
     * Local copy of the alarm on/off state. A tap flips it at once, and any later status reply
     * overwrites it.
     */
    private boolean mIsAlarming = false;
    /**
     * The gateway's AES key, passed into every command built in onClick. It stays null until
     * initData reads it from the gateway record or onGetAesKeyResult receives it.
     */
    private String mAesKey = null;

    // Selectable alarm durations
    private List<Integer> mList = new ArrayList<Integer>() {
        {
            // Adapter positions index this list, so the order matters. Status replies map a
            // reported duration back to a position by exact match: for example, 60 selects
            // position 2. A value not in the list leaves the current selection unchanged.
            add(0);
            add(30);
            add(60);
            add(90);
            add(120);
        }
    };

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_light_sound_layout;
    }

    @Override
    protected void initData() {
        // If no sub-device record matches the "mac" extra, the activity closes before registering
        // any listener.
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(getIntent().getStringExtra("mac"));
        if (mSubDevice == null) {
            finish();
            return;
        }
        // The gateway record supplies both the stored AES key and the gateway mac used when
        // requesting status.
        ZigBeeGateInfo zigBeeGateInfo = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
        if (zigBeeGateInfo == null) {
            LogUtil.d("没有找到所属ZigBee网关设备");
            finish();
            return;
        }
        mTvControl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setRightImg(R.drawable.more_dot);
        // Listeners are registered before the key or status request below, so the replies can
        // reach this activity.
        MqttHelper.getInstance().addBaseHmCallBacks(this);
        MqttHelper.getInstance().addHmDeviceStatusCallbacks(this);
        // This activity is also passed as the click listener, so duration rows come back to
        // onClick as lay_sound_light_item.
        mAdapter = new LightSoundAdapter(this, mList, this, 0);
        mRecyclerView.setAdapter(mAdapter);
        mAesKey = zigBeeGateInfo.getAesKey();
        // With no stored key, status waits for onGetAesKeyResult. With a key, the status request
        // goes out now behind a loading dialog.
        if (TextUtils.isEmpty(mAesKey)) {
            MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
        } else {
            showLoading(R.string.get_device_info_please_wait);
            MqttHelper.getInstance().getSubDeviceStatus(zigBeeGateInfo.getMac()
                    , mSubDevice.getDeviceType()
                    , mSubDevice.getIndex());
        }
    }

    @Override
    protected boolean needReload() {
        return true;
    }

    @Override
    protected void reload() {
        // Re-reads the record so a renamed device shows its new title. If the record is gone, the
        // activity shows a tip and closes.
        super.reload();
        if (mSubDevice != null) {
            mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mSubDevice.getDeviceMac());
        }
        if (mSubDevice != null) {
            setTittleText(mSubDevice.getDeviceName());
        } else {
            showTip(R.string.device_has_delete);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_control:
            case R.id.tv_control:
                showLoading(R.string.save_device_config_please_wait);
                // The state and icon change before the command is sent. A later status reply
                // overrides them if the device reports otherwise.
                mIsAlarming = !mIsAlarming;
                if (mIsAlarming) {
                    mImgControl.setImageResource(R.drawable.zigbee_light_sound_select);
                } else {
                    mImgControl.setImageResource(R.drawable.zigbee_light_sound_normal);
                }
                // Builds the on/off command from the key, a serial number from mgetSN, the
                // sub-device type and index, and the new state.
                String cmd = HmAgent.getInstance()
                        .setSoundAndLightAlarmStatus(mAesKey
                                , UsefullUtill.mgetSN()
                                , mSubDevice.getDeviceType()
                                , mSubDevice.getIndex()
                                , mIsAlarming);

                MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
                break;
            case R.id.lay_sound_light_item:
                // Only views tagged with an Integer are handled, and that tag is used directly as
                // the index into mList.
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    mAdapter.setChoosePosition(position);
                    showLoading(R.string.save_device_config_please_wait);
                    String cmd2 = HmAgent.getInstance()
                            .setSoundAndLightAlarmDuration(mAesKey, UsefullUtill.mgetSN()
                                    , mSubDevice.getDeviceType()
                                    , mSubDevice.getIndex()
                                    , mList.get(position));
                    MqttHelper.getInstance().sendCmd(10001
                            , mSubDevice.getGateMac(), cmd2);
                }
                break;
        }
    }

    @Override
    public void onRightClickListener(View view) {
        startActivity(new Intent(this, ZigBeeDeviceInfoActivity.class)
                .putExtra("mac", mSubDevice.getDeviceMac()));
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo zigBeeGateInfo) {
        if (zigBeeGateInfo != null && zigBeeGateInfo.isSuccess()) {
            if (!TextUtils.isEmpty(zigBeeGateInfo.getAesKey())
                    && mSubDevice != null) {
                // Gateway macs are compared with colons stripped, so "AA:BB" and "AABB" forms
                // match. Keys for other gateways are ignored.
                if (DeviceLogicUtils.removeColon(zigBeeGateInfo.getMac())
                        .contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
                    mAesKey = zigBeeGateInfo.getAesKey();
                    showLoading(R.string.get_device_info_please_wait);
                    MqttHelper.getInstance().getSubDeviceStatus(zigBeeGateInfo.getMac()
                            , mSubDevice.getDeviceType()
                            , mSubDevice.getIndex());
                }
            }
        }
    }

    @Override
    public void onGwSubDevicesGet(String gwId, List<HmSubDeviceBean> devList) {
    }

    @Override
    public void onGwSubDevicesSsGet(String mac, List<ZigBeeStatusBean> list) {

    }

    @Override
    public void onDeleteSubDevice(String gateMac, String subMac, int subIndex) {
        // Matches on the sub-device index only; the gateway mac is not compared here.
        if ((mSubDevice != null) && mSubDevice.getIndex() == subIndex) {
            showTip("设备已被删除!");
            finish();
        }
    }

    @Override
    public void onNewSubDeviceAdd(String gateMac, AddSubBean addSubBean) {
    }

    @Override
    public void onSubControlBack(String mac, String controlData, int subIndex) {
        if (mSubDevice == null) {
            return;
        }
        if (mSubDevice.getIndex() == subIndex) {
            hideLoading();
            // controlData is parsed as JSON into RelaySoundSet. An onoff value of 1 means
            // alarming, and any other value means off.
            RelaySoundSet soundSet = UsefullUtill.getModelFromJSONStr(controlData, RelaySoundSet.class);
            int iftt = soundSet.getOnoff();
            mIsAlarming = iftt == 1;
            if (mIsAlarming) {
                mImgControl.setImageResource(R.drawable.zigbee_light_sound_select);
            } else {
                mImgControl.setImageResource(R.drawable.zigbee_light_sound_normal);
            }
            int sTime = soundSet.getDuration();
            int count = mList.size();
            for (int i = 0; i < count; i++) {
                // sTime is an int, so the list element is unboxed and the two are compared by
                // value.
                if (mList.get(i) == sTime) {
                    mAdapter.setChoosePosition(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so MqttHelper stops calling back into this destroyed activity.
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeHmDeviceStatusCallbacks(this);
    }

    @Override
    public void onSubDeviceSS(String mac, SSBean ssBean, int subIndex) {
        if (mSubDevice == null) {
            return;
        }
        // Both the sub-device index and the colon-stripped gateway mac must match before the reply
        // is applied.
        if (subIndex == mSubDevice.getIndex() && DeviceLogicUtils.removeColon(mac).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            hideLoading();
            // An OF value of Integer.MAX_VALUE leaves mIsAlarming unchanged, but the icon and
            // duration are still refreshed from the current values.
            if (ssBean.getOF() != Integer.MAX_VALUE) {
                mIsAlarming = ssBean.getOF() == 1;
            }
            if (mIsAlarming) {
                mImgControl.setImageResource(R.drawable.zigbee_light_sound_select);
            } else {
                mImgControl.setImageResource(R.drawable.zigbee_light_sound_normal);
            }
            int time = ssBean.getDT();
            int count = mList.size();
            for (int i = 0; i < count; i++) {
                if (mList.get(i) == time) {
                    mAdapter.setChoosePosition(i);
                    break;
                }
            }
        }
    }
}
