/*
 * Gson model for a device's basic info: serial, name, model, category, and int codes for status,
 * defence, encryption, alarm sound mode and offline notify. Each field maps to the JSON key named
 * in its @SerializedName; absent numeric keys stay 0 and absent strings stay null.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZDeviceInfoBean {

    @SerializedName("deviceSerial")
    private String mDeviceSerial;

    @SerializedName("deviceName")
    private String mDeviceName;

    @SerializedName("model")
    private String mModel;

    /**
     * status and defence are int codes read raw; nothing here interprets them.
     */
    @SerializedName("status")
    private int mStatus;

    @SerializedName("defence")
    private int mDefence;

    /**
     * The JSON key is "isEncrypt"; it is stored in mEncrypt and exposed as getIsEncrypt and
     * setIsEncrypt.
     */
    @SerializedName("isEncrypt")
    private int mEncrypt;

    /**
     * Held as an int, so the JSON must carry a number here.
     */
    @SerializedName("alarmSoundMode")
    private int mAlarmSoundMode;

    @SerializedName("offlineNotify")
    private int mOfflineNotify;

    @SerializedName("category")
    private String mCategory;

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getDefence() {
        return mDefence;
    }

    public void setDefence(int defence) {
        mDefence = defence;
    }

    public int getIsEncrypt() {
        return mEncrypt;
    }

    public void setIsEncrypt(int encrypt) {
        mEncrypt = encrypt;
    }

    public int getAlarmSoundMode() {
        return mAlarmSoundMode;
    }

    public void setAlarmSoundMode(int alarmSoundMode) {
        mAlarmSoundMode = alarmSoundMode;
    }

    public int getOfflineNotify() {
        return mOfflineNotify;
    }

    public void setOfflineNotify(int offlineNotify) {
        mOfflineNotify = offlineNotify;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }
}
