/*
 * Gson-mapped record of one service entry, keyed by user name, device serial and channel, with a
 * day count, start and expire times and a status code. The accessors read or overwrite fields with
 * no validation. Numeric fields are primitives, so a missing key yields 0 rather than null.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class ServiceDetailBean {

    @SerializedName("userName")
    private String mUserName;
    @SerializedName("deviceSerial")
    private String mDeviceSerial;
    @SerializedName("channelNo")
    private int mChannelNo;
    @SerializedName("totalDays")
    private int mTotalDays;
    /**
     * Both times are longs copied as given; nothing here checks that mExpireTime comes after
     * mStartTime or that it agrees with mTotalDays.
     */
    @SerializedName("startTime")
    private long mStartTime;
    @SerializedName("expireTime")
    private long mExpireTime;
    /**
     * An int status code; a missing key yields 0, which cannot be told apart from a real 0.
     */
    @SerializedName("status")
    private int mStatus;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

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

    public int getTotalDays() {
        return mTotalDays;
    }

    public void setTotalDays(int totalDays) {
        this.mTotalDays = totalDays;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public void setExpireTime(long expireTime) {
        this.mExpireTime = expireTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }
}
