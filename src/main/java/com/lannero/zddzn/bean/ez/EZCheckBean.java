/*
 * Gson model with the same three keys as DoorLight (deviceSerial, channelNo and enable), but with
 * no named constants for the enable value.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZCheckBean {

    @SerializedName("deviceSerial")
    private String mDeviceSerial;

    @SerializedName("channelNo")
    private int mChannelNo;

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
     * Any int is kept; a missing "enable" key leaves 0.
     */
    public void setEnable(int enable) {
        mEnable = enable;
    }
}
