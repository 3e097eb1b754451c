/*
 * All behaviour comes from SosDeviceInfo; the constructor only passes the sub-device bean and
 * callback on, so any change there changes this page too.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

/**
 * Settings page for a water-leak sensor, which runs on a battery; the same items as the SOS device page.
 */
public class WaterDeviceInfo extends SosDeviceInfo {
    public WaterDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }
}
