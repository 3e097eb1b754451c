/*
 * Gson-mapped record of one device entry with five string fields, bound to the JSON keys deviceId,
 * type, manufacturer, client and purchaseBatchNo, so the m-prefixed field names never appear in
 * JSON. It has only getters and setters, with no checks or conversions.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class DeviceWhiteBean {

    /**
     * deviceId : jmsq
     * type : HANDLER
     * manufacturer :
     * client :
     * purchaseBatchNo :
     */

    @SerializedName("deviceId")
    private String mDeviceId;
    /**
     * Every field is a String, so a key missing from the JSON leaves its field null, while an
     * empty JSON value arrives as an empty string.
     */
    @SerializedName("type")
    private String mType;
    @SerializedName("manufacturer")
    private String mManufacturer;
    @SerializedName("client")
    private String mClient;
    @SerializedName("purchaseBatchNo")
    private String mPurchaseBatchNo;

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    public String getClient() {
        return mClient;
    }

    public void setClient(String client) {
        mClient = client;
    }

    public String getPurchaseBatchNo() {
        return mPurchaseBatchNo;
    }

    public void setPurchaseBatchNo(String purchaseBatchNo) {
        mPurchaseBatchNo = purchaseBatchNo;
    }
}
