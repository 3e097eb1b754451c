/*
 * Supplies the settings-screen rows for the Sw sub-device type and requests its status from the
 * gateway through MqttHelper; tapped rows fall to the inherited processAction.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.base.BaseZigBeeDeviceInfo;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;
import com.lannero.zddzn.utils.MqttHelper;

import java.util.ArrayList;
import java.util.List;

public class SwDeviceInfo extends BaseZigBeeDeviceInfo {
    public SwDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }

    /**
     * The request is addressed by gateway MAC plus this sub-device's type and index, each read
     * from the current objects on every call.
     */
    @Override
    public void getZigbeeStatus() {
        MqttHelper.getInstance().getSubDeviceStatus(getGateMacAddress(),
                mSubDevice.getDeviceType(), mSubDevice.getIndex());
    }

    @Override
    public List<SettingItemBean> getItemList() {
        // Seven rows with ids 1 to 8 except 5; the battery row shows the fixed text 100% instead
        // of a value taken from mSubDevice.
        return new ArrayList<SettingItemBean>() {{
            add(new SettingItemBean(1, "所属房间", mSubDevice.getRoomName(), true, true));
            add(new SettingItemBean(2, "设备名称", mSubDevice.getDeviceName(), true, true));
            add(new SettingItemBean(3, "设备的MAC", mSubDevice.getDeviceMac(), false, true));
            add(new SettingItemBean(4, "剩余电量", "100%", false, true));
            add(new SettingItemBean(6, "产品手册", getManualAddress(), true, false));
            add(new SettingItemBean(7, "常见问题", getNormalQuestionAddress(), true, false));
            add(new SettingItemBean(8, "解绑设备", null, true, false));
        }};
    }
}
