/*
 * All behaviour comes from SosDeviceInfo; the constructor only hands the sub-device bean and
 * callback on, so any change there changes this page too.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

/**
 * Settings page for a smart door lock, which runs on a battery; the same items as the SOS device page.
 */
public class IntelligentDoorDeviceInfo extends SosDeviceInfo {
    public IntelligentDoorDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }
}
