/*
 * Gson-mapped record that pairs a device serial and a channel number with an int enable value.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZMoveStateBean {

    @SerializedName("deviceSerial")
    private String mDeviceSerial;
    @SerializedName("channelNo")
    private int mChannelNo;
    /**
     * Kept as an int, not a boolean, so whatever number the JSON holds is stored; a missing key
     * gives 0.
     */
    @SerializedName("enable")
    private int mEnable;

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.mDeviceSerial = deviceSerial;
    }

    public int getChannelNo() {
        return mChannelNo;
    }

    public void setChannelNo(int channelNo) {
        this.mChannelNo = channelNo;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setEnable(int enable) {
        this.mEnable = enable;
    }
}
