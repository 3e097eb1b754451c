/*
 * Gson model for one entry of the "cloudStorageServiceRespList" array, describing one order with
 * its source, durations, time span and status codes. A numeric key missing from the JSON stays 0,
 * and the bean cannot tell that apart from a real 0.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class CloudStorageServiceItem {

    /**
     * The order id is kept as a string, so ids that are very long or not numeric survive intact.
     */
    @SerializedName("businessOrderId")
    private String mBusinessOrderId;

    @SerializedName("businessSource")
    private int mBusinessSource;

    @SerializedName("serviceTime")
    private int mServiceTime;

    /**
     * serviceTime and storageTime each read with their own unit field; for example, a count of 3
     * means nothing until it is paired with serviceTimeUnit.
     */
    @SerializedName("serviceTimeUnit")
    private int mServiceTimeUnit;

    @SerializedName("storageTime")
    private int mStorageTime;

    @SerializedName("storageTimeUnit")
    private int mStorageTimeUnit;

    @SerializedName("productPayType")
    private int mProductPayType;

    /**
     * effectTime and expireTime are longs stored unconverted, and expireTime is not checked
     * against effectTime.
     */
    @SerializedName("effectTime")
    private long mEffectTime;

    @SerializedName("expireTime")
    private long mExpireTime;

    /**
     * status and userActiveStatus are separate codes read raw; nothing here maps them to meanings.
     */
    @SerializedName("status")
    private int mStatus;

    @SerializedName("userActiveStatus")
    private int mUserActiveStatus;

    /**
     * Held as an int, so the JSON must carry a number here rather than true or false.
     */
    @SerializedName("effectImmediately")
    private int mEffectImmediately;


    public String getBusinessOrderId() {
        return mBusinessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        mBusinessOrderId = businessOrderId;
    }

    public int getBusinessSource() {
        return mBusinessSource;
    }

    public void setBusinessSource(int businessSource) {
        mBusinessSource = businessSource;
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

    public int getProductPayType() {
        return mProductPayType;
    }

    public void setProductPayType(int productPayType) {
        mProductPayType = productPayType;
    }

    public long getEffectTime() {
        return mEffectTime;
    }

    public void setEffectTime(long effectTime) {
        mEffectTime = effectTime;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getUserActiveStatus() {
        return mUserActiveStatus;
    }

    public void setUserActiveStatus(int userActiveStatus) {
        mUserActiveStatus = userActiveStatus;
    }

    public int getEffectImmediately() {
        return mEffectImmediately;
    }

    public void setEffectImmediately(int effectImmediately) {
        mEffectImmediately = effectImmediately;
    }
}
