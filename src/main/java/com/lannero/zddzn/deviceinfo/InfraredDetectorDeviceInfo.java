/*
 * All behaviour comes from SosDeviceInfo; the constructor only hands the sub-device bean and
 * callback on, so any change there changes this page too.
 */
package com.lannero.zddzn.deviceinfo;

import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.interfaces.ZigBeeDeviceInfoCallback;

/**
 * Settings page for an infrared motion detector, which runs on a battery; the same items as the SOS device page.
 */
public class InfraredDetectorDeviceInfo extends SosDeviceInfo {
    public InfraredDetectorDeviceInfo(HmSubDeviceBean subDeviceBean, ZigBeeDeviceInfoCallback callback) {
        super(subDeviceBean, callback);
    }
}
