/*
 * Gson model of a device channel's cloud storage summary, with a nested "serviceDetail" object
 * parsed into ServiceDetailBean. Accessors only read and write fields; no value is checked or
 * derived.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class CloundStorageInfoBean {

    @SerializedName("userName")
    private String mUserName;

    @SerializedName("deviceSerial")
    private String mDeviceSerial;

    @SerializedName("channelNo")
    private int mChannelNo;

    @SerializedName("totalDays")
    private int mTotalDays;

    /**
     * status is an int code, read as is.
     */
    @SerializedName("status")
    private int mStatus;

    /**
     * validDays and totalDays are stored as given; nothing here derives one from the other or from
     * startTime and expireTime.
     */
    @SerializedName("validDays")
    private int mValidDays;

    /**
     * Both times are longs read raw, with no unit conversion.
     */
    @SerializedName("startTime")
    private long mStartTime;

    @SerializedName("expireTime")
    private long mExpireTime;

    /**
     * Null when "serviceDetail" is absent or JSON null, so check it before use.
     */
    @SerializedName("serviceDetail")
    private ServiceDetailBean mServiceDetail;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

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

    public int getTotalDays() {
        return mTotalDays;
    }

    public void setTotalDays(int totalDays) {
        mTotalDays = totalDays;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getValidDays() {
        return mValidDays;
    }

    public void setValidDays(int validDays) {
        mValidDays = validDays;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    public ServiceDetailBean getServiceDetail() {
        return mServiceDetail;
    }

    public void setServiceDetail(ServiceDetailBean serviceDetail) {
        mServiceDetail = serviceDetail;
    }
}
