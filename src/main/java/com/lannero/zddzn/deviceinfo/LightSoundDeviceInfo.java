/*
 * Supplies the settings rows and actions for the light-and-sound sub-device: getItemList builds
 * the rows, getZigbeeStatus requests status through MqttHelper, and processAction handles a tapped
 * row by its id. The id 5 given to the alarm-device row is the value processAction matches to open
 * LightSoundLinkActivity.
 */
package com.lannero.zddzn.deviceinfo;

import android.content.Intent;

import com.lannero.zddzn.activity.device.LightSoundLinkActivity;
import com.lannero.zddzn.base.BaseZigBeeDeviceInfo;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;
import com.lannero.zddzn.utils.MqttHelper;

import java.util.ArrayList;
import java.util.List;

public class LightSoundDeviceInfo extends BaseZigBeeDeviceInfo {
    public LightSoundDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }

    @Override
    public void getZigbeeStatus() {
        MqttHelper.getInstance().getSubDeviceStatus(getGateMacAddress(),
                mSubDevice.getDeviceType(), mSubDevice.getIndex());
    }

    @Override
    public List<SettingItemBean> getItemList() {
        // Builds a new list on every call through the instance initializer of an anonymous
        // ArrayList subclass; the battery row carries the fixed text 10%, not a value read from
        // mSubDevice.
        return new ArrayList<SettingItemBean>() {{
            add(new SettingItemBean(1, "所属房间", mSubDevice.getRoomName(), true, true));
            add(new SettingItemBean(2, "设备名称", mSubDevice.getDeviceName(), true, true));
            add(new SettingItemBean(3, "设备的MAC", mSubDevice.getDeviceMac(), false, true));
            add(new SettingItemBean(4, "剩余电量", "10%", false, true));
            add(new SettingItemBean(5, "报警设备设置", null, true, false));
            add(new SettingItemBean(6, "产品手册", getManualAddress(), true, false));
            add(new SettingItemBean(7, "常见问题", getNormalQuestionAddress(), true, false));
            add(new SettingItemBean(8, "解绑设备", null, true, false));
        }};
    }

    @Override
    public void processAction(int actionId) {
        // Only id 5 is handled; any other id does nothing here, because this override does not
        // call the base method.
        switch (actionId) {
            case 5://"报警设备设置"
                // With no callback there is no Activity to start from, so the tap is dropped.
                if (null != mCallback) {
                    mCallback.getActivity().startActivity(new Intent(mCallback.getActivity(),
                            LightSoundLinkActivity.class).putExtra("mac", mSubDevice.getDeviceMac())
                            .putParcelableArrayListExtra("list_room", mRoomList)
                            .putParcelableArrayListExtra("list_extend", mSubDeviceList));
                }
                break;
        }
    }
}
