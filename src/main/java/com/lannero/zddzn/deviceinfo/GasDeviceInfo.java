/*
 * All behaviour comes from SmokeDeviceInfo; the constructor only passes the sub-device bean and
 * callback on, so any change there changes this page too.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

/**
 * Settings page for a gas detector, which runs on mains power; the same items as the smoke detector page.
 */
public class GasDeviceInfo extends SmokeDeviceInfo {
    public GasDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }
}
