/*
 * Maps a JSON object with deviceSerial, channelNo and enable keys onto fields through Gson's
 * SerializedName annotations, with plain getters and setters.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class AllDayRecordBean {
    @SerializedName("deviceSerial")
    private String mDeviceSerial;
    @SerializedName("channelNo")
    private int mChannelNo;
    /**
     * enable is stored as an int rather than a boolean, so the JSON value is read as a number.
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

    public void setEnable(int enable) {
        mEnable = enable;
    }
}
