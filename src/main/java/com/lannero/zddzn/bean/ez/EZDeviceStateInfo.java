/*
 * Carries a device-state JSON object read by Gson, with one field per key and accessors that read
 * or overwrite each field without checks. Nine values are ints, so an absent key reads as 0 and
 * cannot be told apart from a real 0. The two disk-state values are Strings and stay null when
 * their key is absent. Each count is kept beside its state String, and nothing in the class ties
 * one to the other.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZDeviceStateInfo {
    @SerializedName("privacyStatus")
    private int mPrivacyStatus;
    @SerializedName("pirStatus")
    private int mPirStatus;
    @SerializedName("alarmSoundMode")
    private int mAlarmSoundMode;
    /**
     * Gson matches this key exactly as it is spelled in the annotation, so the annotation string,
     * not the field name, must follow the JSON.
     */
    @SerializedName("battryStatus")
    private int mBattryStatus;
    @SerializedName("lockSignal")
    private int mLockSignal;
    @SerializedName("diskNum")
    private int mDiskNum;
    /**
     * The state collection is kept as one raw String; nothing here splits it or checks that it
     * agrees with mDiskNum.
     */
    @SerializedName("diskState")
    private String mDiskState;
    @SerializedName("cloudType")
    private int mCloudType;
    @SerializedName("cloudStatus")
    private int mCloudStatus;
    /**
     * This pair repeats the plain disk pair: a count as an int and its states as an unparsed
     * String, with no link enforced between them.
     */
    @SerializedName("nvrDiskNum")
    private int mNvrDiskNum;
    @SerializedName("nvrDiskState")
    private String mNvrDiskState;

    /** 设备隐私状态*/
    public int getPrivacyStatus() {
        return mPrivacyStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.mPrivacyStatus = privacyStatus;
    }

    /**设备布撤防状态*/
    public int getPirStatus() {
        return mPirStatus;
    }

    public void setPirStatus(int pirStatus) {
        this.mPirStatus = pirStatus;
    }

    /**告警声音模式*/
    public int getAlarmSoundMode() {
        return mAlarmSoundMode;
    }

    public void setAlarmSoundMode(int alarmSoundMode) {
        this.mAlarmSoundMode = alarmSoundMode;
    }

    /**设备电量*/
    public int getBattryStatus() {
        return mBattryStatus;
    }

    public void setBattryStatus(int battryStatus) {
        this.mBattryStatus = battryStatus;
    }

    /**设备wifi信号强度*/
    public int getLockSignal() {
        return mLockSignal;
    }

    public void setLockSignal(int lockSignal) {
        this.mLockSignal = lockSignal;
    }

    /**存储设备设备存储卡个数*/
    public int getDiskNum() {
        return mDiskNum;
    }

    public void setDiskNum(int diskNum) {
        this.mDiskNum = diskNum;
    }

    /**存储卡状态集合*/
    public String getDiskState() {
        // Returns the String as received, or null if the key was missing.
        return mDiskState;
    }

    public void setDiskState(String diskState) {
        this.mDiskState = diskState;
    }

    /**云台类型*/
    public int getCloudType() {
        return mCloudType;
    }

    public void setCloudType(int cloudType) {
        this.mCloudType = cloudType;
    }

    /**云台状态*/
    public int getCloudStatus() {
        return mCloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.mCloudStatus = cloudStatus;
    }

    /**nvr设备存储卡个数*/
    public int getNvrDiskNum() {
        return mNvrDiskNum;
    }

    public void setNvrDiskNum(int nvrDiskNum) {
        this.mNvrDiskNum = nvrDiskNum;
    }

    /**nvr设备存储卡状态集合*/
    public String getNvrDiskState() {
        return mNvrDiskState;
    }

    public void setNvrDiskState(String nvrDiskState) {
        this.mNvrDiskState = nvrDiskState;
    }
}
