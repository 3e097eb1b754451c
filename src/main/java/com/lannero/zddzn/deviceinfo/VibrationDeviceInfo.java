/*
 * All behaviour comes from SosDeviceInfo; the constructor only passes the sub-device bean and
 * callback on, so any change there changes this page too.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

/**
 * Settings page for a vibration sensor, which runs on a battery; the same items as the SOS device page.
 */
public class VibrationDeviceInfo extends SosDeviceInfo {
    public VibrationDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }
}
