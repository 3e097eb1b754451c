/*
 * Gson model for a device's cloud storage service reply: each field binds to the JSON key named in
 * its @SerializedName, and the nested list holds one CloudStorageServiceItem per array entry. Keys
 * absent from the JSON leave numbers at 0 and the strings and list at null, so callers must check
 * getList() before iterating.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudStorageServiceBean {

    @SerializedName("deviceSerial")
    private String mDeviceSerial;

    @SerializedName("totalDays")
    private int mTotalDays;

    /**
     * The JSON key is "isContinueCloud", but the accessors are getContinueCloud and
     * setContinueCloud.
     */
    @SerializedName("isContinueCloud")
    private int mContinueCloud;

    @SerializedName("userEnable")
    private int mUserEnable;

    @SerializedName("serviceType")
    private String mServiceType;

    /**
     * Declared as a long, so values beyond the int range parse without overflow; the bean applies
     * no unit or conversion.
     */
    @SerializedName("expireTime")
    private long mExpireTime;

    /**
     * Each time value is paired with its own unit field; the bean never combines or converts the
     * two.
     */
    @SerializedName("serviceTime")
    private int mServiceTime;

    @SerializedName("serviceTimeUnit")
    private int mServiceTimeUnit;

    @SerializedName("storageTime")
    private int mStorageTime;

    @SerializedName("storageTimeUnit")
    private int mStorageTimeUnit;

    /**
     * Gson takes the element type from the generic field type, so each entry becomes a
     * CloudStorageServiceItem.
     */
    @SerializedName("cloudStorageServiceRespList")
    private List<CloudStorageServiceItem> mList;

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

    public int getTotalDays() {
        return mTotalDays;
    }

    public void setTotalDays(int totalDays) {
        mTotalDays = totalDays;
    }

    public int getUserEnable() {
        return mUserEnable;
    }

    public void setUserEnable(int userEnable) {
        mUserEnable = userEnable;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    public int getServiceTime() {
        return mServiceTime;
    }

    public void setServiceTime(int serviceTime) {
        mServiceTime = serviceTime;
    }

    public int getServiceTimeUnit() {
        return mServiceTimeUnit;
    }

    public void setServiceTimeUnit(int serviceTimeUnit) {
        mServiceTimeUnit = serviceTimeUnit;
    }

    public int getStorageTime() {
        return mStorageTime;
    }

    public void setStorageTime(int storageTime) {
        mStorageTime = storageTime;
    }

    public int getStorageTimeUnit() {
        return mStorageTimeUnit;
    }

    public void setStorageTimeUnit(int storageTimeUnit) {
        mStorageTimeUnit = storageTimeUnit;
    }

    /**
     * Returns the stored list itself, so edits made to it change this bean.
     */
    public List<CloudStorageServiceItem> getList() {
        return mList;
    }

    public void setList(List<CloudStorageServiceItem> list) {
        mList = list;
    }

    public int getContinueCloud() {
        return mContinueCloud;
    }

    public void setContinueCloud(int continueCloud) {
        mContinueCloud = continueCloud;
    }
}
