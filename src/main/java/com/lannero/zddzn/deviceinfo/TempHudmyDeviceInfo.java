/*
 * Supplies the settings-screen rows for the TempHudmy sub-device type; no status request is sent,
 * and row taps go to the inherited processAction.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.base.BaseZigBeeDeviceInfo;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.SettingItemBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class TempHudmyDeviceInfo extends BaseZigBeeDeviceInfo {
    public TempHudmyDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }

    /**
     * Empty, so asking this type for its status sends nothing.
     */
    @Override
    public void getZigbeeStatus() {

    }

    @Override
    public List<SettingItemBean> getItemList() {
        // Seven rows with ids 1 to 8 except 5; unlike the battery rows of the other types here, id
        // 4 is built with true as its first flag, and it shows the fixed text 100%.
        return new ArrayList<SettingItemBean>() {{
            add(new SettingItemBean(1, "所属房间", mSubDevice.getRoomName(), true, true));
            add(new SettingItemBean(2, "设备名称", mSubDevice.getDeviceName(), true, true));
            add(new SettingItemBean(3, "设备的MAC", mSubDevice.getDeviceMac(), false, true));
            add(new SettingItemBean(4, "剩余电量", "100%", true, true));
            add(new SettingItemBean(6, "产品手册", getManualAddress(), true, false));
            add(new SettingItemBean(7, "常见问题", getNormalQuestionAddress(), true, false));
            add(new SettingItemBean(8, "解绑设备", null, true, false));
        }};
    }
}
