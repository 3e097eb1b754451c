/*
 * Gson model that binds a device serial, a channel number and an on/off flag; ENABLE and DISABLE
 * name the two flag values.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class DoorLight {

    public static final int ENABLE = 1;
    public static final int DISABLE = 0;

    @SerializedName("deviceSerial")
    private String mDeviceSerial;

    @SerializedName("channelNo")
    private int mChannelNo;

    /**
     * Defaults to 0, which equals DISABLE, when the key is missing.
     */
    @SerializedName("enable")
    private int mEnable;

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

    public int getChannelNo() {
        return mChannelNo;
    }

    public void setChannelNo(int channelNo) {
        mChannelNo = channelNo;
    }

    public int getEnable() {
        return mEnable;
    }

    /**
     * Any int is stored; nothing limits the value to ENABLE or DISABLE.
     */
    public void setEnable(int enable) {
        mEnable = enable;
    }
}
