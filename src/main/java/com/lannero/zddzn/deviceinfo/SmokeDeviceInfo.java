/*
 * Supplies the settings-screen rows for the Smoke sub-device type; it sends no status request, and
 * row taps are left to the inherited processAction.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.base.BaseZigBeeDeviceInfo;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class SmokeDeviceInfo extends BaseZigBeeDeviceInfo {
    public SmokeDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }

    /**
     * Does nothing, so a status refresh for this type never reaches the gateway.
     */
    @Override
    public void getZigbeeStatus() {
    }

    @Override
    public List<SettingItemBean> getItemList() {
        // Six rows on a new list each call, ids 1, 2, 3, 6, 7 and 8; there is no battery row (id
        // 4) and no alarm-setting row (id 5).
        return new ArrayList<SettingItemBean>() {{
            add(new SettingItemBean(1, "所属房间", mSubDevice.getRoomName(), true, true));
            add(new SettingItemBean(2, "设备名称", mSubDevice.getDeviceName(), true, true));
            add(new SettingItemBean(3, "设备的MAC", mSubDevice.getDeviceMac(), false, true));
            add(new SettingItemBean(6, "产品手册", getManualAddress(), true, false));
            add(new SettingItemBean(7, "常见问题", getNormalQuestionAddress(), true, false));
            add(new SettingItemBean(8, "解绑设备", null, true, false));
        }};
    }
}
