/*
 * Supplies the settings-screen rows for the Remote sub-device type and requests its status from
 * the gateway through MqttHelper; row taps fall to the inherited processAction.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.base.BaseZigBeeDeviceInfo;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;
import com.lannero.zddzn.utils.MqttHelper;

import java.util.ArrayList;
import java.util.List;

public class RemoteDeviceInfo extends BaseZigBeeDeviceInfo {
    public RemoteDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }

    /**
     * Passes the gateway MAC with this sub-device's type and index, all read at call time, so the
     * request names one sub-device behind that gateway.
     */
    @Override
    public void getZigbeeStatus() {
        MqttHelper.getInstance().getSubDeviceStatus(getGateMacAddress(),
                mSubDevice.getDeviceType(), mSubDevice.getIndex());
    }

    @Override
    public List<SettingItemBean> getItemList() {
        // Seven rows with ids 1 to 8 except 5; the battery row (id 4) always shows the fixed text
        // 100% and is not updated from the status request in this code.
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
