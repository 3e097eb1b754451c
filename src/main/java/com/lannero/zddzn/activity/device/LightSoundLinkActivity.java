/*
 * Shows and edits the sound-and-light linkage for one ZigBee sub-device, found in the local
 * database by the "mac" extra. initData resolves the device and its gateway, builds the list of
 * linkable sub-devices, registers MQTT callbacks and requests the current setting; if the stored
 * gateway AES key is empty it requests the key first, and onGetAesKeyResult then sends the query.
 * The reply arrives in onSoundAndLightAlarmSettingGet, which rebuilds mList and the adapter.
 * AddLightSoundLinkActivity edits one linked device at a time and returns through
 * onActivityResult, and the right title button sends mList and the switch state to the gateway.
 */
package com.lannero.zddzn.activity.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.LightSoundLinkAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.AddLightSoundLinkConfigBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.LightSoundLinkBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.LightSoundLinkCallback;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.SoundLightSetting;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * name：声光联动设置界面
 */
public class LightSoundLinkActivity extends BaseActivity implements View.OnClickListener, LightSoundLinkCallback, BaseHmCallBack {

    /**
     * Request code for AddLightSoundLinkActivity; onActivityResult handles only results carrying
     * it.
     */
    private static final int ACTIVITY_REQUEST = 0x03f4;

    /**
     * Rooms passed in by the caller, used only in fillProperty to copy room names onto linkable
     * devices.
     */
    protected ArrayList<RoomBean> mRoomList;
    //子设备在当前界面的更新集合!
    protected ArrayList<ExtendSubDeviceBean> mSubDeviceList;
    @BindView(R.id.switchbar)
    Switch mSwitch;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Current linkage entries, shown by the adapter and sent on save; null until the gateway
     * replies or the first edit returns, each entry keyed by its deviceIndex.
     */
    private ArrayList<LightSoundLinkBean> mList;
    private HmSubDeviceBean mSubDevice;
    /**
     * Gateway AES key passed to every HmAgent command builder in this screen.
     */
    private String mAesKey;
    private LightSoundLinkAdapter mAdapter;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_light_sound_link_layout;
    }

    @Override
    protected void initData() {
        // A null result closes the screen before any callback is registered, so onDestroy's
        // removals then have nothing to undo.
        mSubDevice = GreenDaoUtil.getHmSubDeviceListByDeviceMac(getIntent().getStringExtra("mac"));
        mRoomList = getIntent().getParcelableArrayListExtra("list_room");
        mSubDeviceList = getIntent().getParcelableArrayListExtra("list_extend");

        if (mSubDevice == null) {
            finish();
        } else {
            ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mSubDevice.getGateMac());
            // Without the gateway record there is no AES key to read, so the screen closes.
            if (info == null) {
                LogUtil.d("当前设备所属ZigBee网关设备不存在");
                finish();
            } else {
                fillProperty();

                // Registered before any request is sent so that neither the key reply nor the
                // linkage reply is missed.
                MqttHelper.getInstance().addBaseHmCallBacks(this);
                MqttHelper.getInstance().addLightSoundCallbacks(this);

                mAesKey = info.getAesKey();
                // An empty stored key triggers a key request; the linkage query is then sent from
                // onGetAesKeyResult instead of here.
                if (TextUtils.isEmpty(mAesKey)) {
                    MqttHelper.getInstance().getAESKey(mSubDevice.getGateMac());
                } else {
                    getLightSoundDeviceList();
                }

                setTittleText(mSubDevice.getDeviceName());
                setRightText("确定");
            }
        }
    }

    /**
     * Rebuilds mSubDeviceList as the intent's devices that match, by colon-stripped MAC, a
     * database sub-device whose type supportLink accepts, in database order; intent devices with
     * no match are dropped. For example, intent MAC "AA:BB" matches database MAC "AABB".
     */
    private void fillProperty() {
        List<HmSubDeviceBean> subDeviceList = GreenDaoUtil.getHmSubDeviceList();
        List<ExtendSubDeviceBean> list = new ArrayList<>();
        if (mSubDeviceList != null && mSubDeviceList.size() > 0) {
            list.addAll(mSubDeviceList);
            // Cleared after copying so the loop below refills it with only the matching entries.
            mSubDeviceList.clear();
        }
        if (subDeviceList != null && subDeviceList.size() > 0) {
            for (HmSubDeviceBean item : subDeviceList) {
                if (item == null) continue;
                if (DeviceLogicUtils.supportLink(item.getDeviceType())) {
                    ExtendSubDeviceBean target = null;
                    for (ExtendSubDeviceBean bean : list) {
                        if (bean == null) continue;
                        if (DeviceLogicUtils.removeColon(item.getDeviceMac()).contentEquals(DeviceLogicUtils.removeColon(bean.getMac()))) {
                            target = bean;
                            // The database index is what later matches link indexes (ZX) and the
                            // index returned by AddLightSoundLinkActivity.
                            bean.setDeviceIndex(item.getIndex());
                            break;
                        }
                    }

                    if (target != null) {
                        // The room name is copied only when a room's id equals the device's
                        // roomId; otherwise it stays as passed in.
                        if (mRoomList != null && mRoomList.size() > 0) {
                            for (RoomBean room : mRoomList) {
                                if (room == null) continue;
                                if (room.getRoomId() == target.getRoomId()) {
                                    target.setRoomName(room.getRoomName());
                                    break;
                                }
                            }
                        }
                        mSubDeviceList.add(target);
                    }
                }
            }
        }
    }

    /**
     * 请求当前设备的声光联动设置
     */
    private void getLightSoundDeviceList() {
        // Queries the setting for this device's type and index; the answer comes back through
        // onSoundAndLightAlarmSettingGet.
        String cmd = HmAgent.getInstance().getSoundAndLightAlarmSetting(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex());
        MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.float_button) {
            // The editor needs at least one linkable device, and it also gets the current links as
            // "resourceList".
            if (mSubDeviceList == null || mSubDeviceList.size() == 0) {
                showTip("没有可以联动的设备!");
            } else {
                startActivityForResult(new Intent(this, AddLightSoundLinkActivity.class)
                        .putExtra("title", mSubDevice.getDeviceName())
                        .putParcelableArrayListExtra("list", mSubDeviceList)
                        .putParcelableArrayListExtra("resourceList", mList), ACTIVITY_REQUEST);
            }
        }
    }

    @Override
    public void onRightClickListener(View view) {
        // With a missing link list nothing is sent and the screen stays open.
        if (mList != null) {
            // Each entry becomes one DSBean with ZS holding the alarm bit mask and ZX the linked
            // device index; EB is 1 when the switch is on, else 0.
            SoundLightSetting setting = new SoundLightSetting();

            List<SoundLightSetting.DSBean> list = new ArrayList<>();
            for (LightSoundLinkBean bean : mList) {

                if (bean == null) continue;
                SoundLightSetting.DSBean item = new SoundLightSetting.DSBean();
                item.setZS(bean.getAlarmType());
                item.setZX(bean.getDeviceIndex());
                list.add(item);
            }
            setting.setDS(list);
            setting.setEB(mSwitch.isChecked()? 1 : 0);

            String cmd = HmAgent.getInstance().setSubSoundLink(mAesKey, UsefullUtill.mgetSN(), mSubDevice.getDeviceType(), mSubDevice.getIndex(), setting);
            MqttHelper.getInstance().sendCmd(MqttHelper.PRODUCT_ID, mSubDevice.getGateMac(), cmd);
            // The tip and finish follow the send at once; no gateway reply is awaited.
            showTip("保存成功!");

            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST) {
            // The returned list describes one linked device: every entry adds its alarm bits, but
            // only the first supplies index and device type.
            List<AddLightSoundLinkConfigBean> list = data.getParcelableArrayListExtra("list");
            if (list != null && list.size() > 0) {

                if (mList == null) {
                    mList = new ArrayList<>();
                }

                // OR of the chosen entries' alarm types; for example, chosen types 0x01 and 0x04
                // give 0x05, while nothing chosen leaves 0.
                int alarm = 0x00;
                for (AddLightSoundLinkConfigBean bean : list) {
                    if (bean == null) continue;
                    if (bean.isChoose()) {
                        alarm |= bean.getAlarmType();
                    }
                }

                AddLightSoundLinkConfigBean b = list.get(0);

                int index = b.getIndex();
                LightSoundLinkBean item = null;
                // Looks up an existing link for the same device index so an edit replaces its mask
                // instead of adding a duplicate.
                for (LightSoundLinkBean bean : mList) {
                    if (bean.getDeviceIndex() == index) {
                        item = bean;
                        break;
                    }
                }

                // When no link exists for this index, returning adds nothing, so an empty
                // selection never creates an entry.
                if (alarm == 0) {
                    // 未选择任何报警类型时移除该联动
                    if (item == null) {
                        return;
                    } else {
                        mList.remove(item);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }

                if (item == null) {
                    item = new LightSoundLinkBean();
                    mList.add(item);
                }
                item.setAlarmType(alarm);
                // The play text is derived from the linked device's type and the combined mask.
                item.setAlarmPlay(UsefullUtill.getSoundAlarmName(b.getDeviceType(), alarm));
                item.setDeviceIndex(b.getIndex());

                if (mSubDeviceList != null && mSubDeviceList.size() > 0) {
                    for (ExtendSubDeviceBean bean : mSubDeviceList) {
                        if (bean == null) continue;

                        // Room and device name come from the linkable device with the same index,
                        // if there is one.
                        if (bean.getDeviceIndex() == b.getIndex()) {
                            item.setRoomName(bean.getRoomName());
                            item.setDeviceName(bean.getDeviceName());
                            break;
                        }
                    }
                }

                ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(b.getDeviceType());
                if (typeEnum != null) {
                    item.setDeviceIcon(typeEnum.getIcon());
                    // The name falls back to the type name plus the formatted index when no
                    // matching device supplied one.
                    if(TextUtils.isEmpty(item.getDeviceName())) {
                        item.setDeviceName(typeEnum.getName() + DeviceLogicUtils.formatString(item.getDeviceIndex()));
                    }
                }

                // The adapter is created on the first change and later only notified, since it
                // holds the same mList object.
                if (mAdapter == null) {
                    mAdapter = new LightSoundLinkAdapter(this, mList);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The other BaseHmCallBack events are not used by this screen.
     */
    @Override
    public void onGwSubDevicesGet(String dstGwMac, List<HmSubDeviceBean> list) {

    }

    @Override
    public void onDeleteSubDevice(String gwMac, String devMac, int devIndex) {

    }

    @Override
    public void onNewSubDeviceAdd(String gwMac, AddSubBean bean) {

    }

    @Override
    public void onSubControlBack(String gwMac, String devMac, int devIndex) {

    }

    @Override
    public void onSoundAndLightAlarmSettingGet(int gateEnable, List<SoundLightSetting.DSBean> linkInfo, int deviceIndex) {
        // Replies for other devices on the gateway are ignored.
        if (deviceIndex == mSubDevice.getIndex()) {
            // Integer.MAX_VALUE leaves the switch as it is; any other value checks it only when it
            // equals 1.
            if (gateEnable != Integer.MAX_VALUE) {
                mSwitch.setChecked(gateEnable == 1);
            }

            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                // Cleared rather than replaced so an existing adapter keeps showing the same list
                // object.
                mList.clear();
            }

            if (linkInfo != null && linkInfo.size() > 0) {
                for (SoundLightSetting.DSBean bean : linkInfo) {
                    if (bean == null) continue;

                    LightSoundLinkBean item = new LightSoundLinkBean();
                    item.setAlarmType(bean.getZS());
                    item.setDeviceIndex(bean.getZX());

                    if (mSubDeviceList != null && mSubDeviceList.size() > 0) {
                        for (ExtendSubDeviceBean b : mSubDeviceList) {
                            if (b == null) continue;
                            // A link whose ZX matches no linkable device is not added, so it is
                            // neither shown nor sent back on save.
                            if (b.getDeviceIndex() == bean.getZX()) {
                                item.setAlarmPlay(UsefullUtill.getSoundAlarmName(b.getDeviceType(), bean.getZS()));
                                item.setDeviceName(b.getDeviceName());
                                item.setRoomName(b.getRoomName());

                                ZigBeeDeviceTypeEnum typeEnum = DeviceLogicUtils.getZigBeeDeviceType(b.getDeviceType());
                                if (typeEnum != null) {
                                    item.setDeviceIcon(typeEnum.getIcon());
                                }
                                mList.add(item);
                                break;
                            }
                        }
                    }
                }
            }
            if (mAdapter == null) {
                mAdapter = new LightSoundLinkAdapter(this, mList);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetAesKeyResult(ZigBeeGateInfo result) {
        // Accepts only a successful result for this device's gateway, comparing MACs without
        // colons, then sends the pending linkage query.
        if (result != null && result.getSuccess()
                && DeviceLogicUtils.removeColon(result.getMac()).contentEquals(DeviceLogicUtils.removeColon(mSubDevice.getGateMac()))) {
            mAesKey = result.getAesKey();
            getLightSoundDeviceList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so MqttHelper stops delivering gateway replies to this destroyed activity.
        MqttHelper.getInstance().removeBaseHmCallBacks(this);
        MqttHelper.getInstance().removeLightSoundCallbacks(this);
    }
}
