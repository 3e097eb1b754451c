/*
 * Describes one automation trigger as parsed by Gson. It holds the identity of the triggering
 * device and button, a flag and a list for multiple conditions, an enable flag, a week string and
 * a start/end time window. It is a plain mutable holder with no Parcelable support and no
 * validation.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 自动化触发条件
 */

public class AutoSceneTriggerDeviceItem {
    @SerializedName("triggerDeviceId")
    private int mTriggerDeviceId;
    @SerializedName("triggerDeviceType")
    private int mTriggerDeviceType;
    @SerializedName("triggerDeviceMac")
    private String mTriggerDeviceMac;
    @SerializedName("triggerDeviceBtnId")
    private int mTriggerDeviceBtnId;
    @SerializedName("multipleConditionEnable")
    private int mMultipleConditionEnable;
    /**
     * Gson builds this list from the JSON array and leaves it null if the key is absent. The
     * getter hands out the same list reference, so changes to it change the bean.
     */
    @SerializedName("triggerActionData")
    private List<AutoSceneConditionBean> mTriggerActionData;
    @SerializedName("enable")
    private int mEnable;
    @SerializedName("week")
    private String mWeek;
    /**
     * These keys are camelCase (startHour), unlike the start_hour key used by
     * AutoSceneTimingItemBean, so the two beans cannot share JSON for these fields.
     */
    @SerializedName("startHour")
    private int mStartHour;
    @SerializedName("startMin")
    private int mStartMin;
    /**
     * Together with startHour and startMin this forms a time window, but nothing here checks that
     * the end comes after the start.
     */
    @SerializedName("endHour")
    private int mEndHour;
    @SerializedName("endMin")
    private int mEndMin;

    public int getTriggerDeviceId() {
        return mTriggerDeviceId;
    }

    public void setTriggerDeviceId(int mTriggerDeviceId) {
        this.mTriggerDeviceId = mTriggerDeviceId;
    }

    public int getTriggerDeviceType() {
        return mTriggerDeviceType;
    }

    public void setTriggerDeviceType(int mTriggerDeviceType) {
        this.mTriggerDeviceType = mTriggerDeviceType;
    }

    public String getTriggerDeviceMac() {
        return mTriggerDeviceMac;
    }

    public void setTriggerDeviceMac(String mTriggerDeviceMac) {
        this.mTriggerDeviceMac = mTriggerDeviceMac;
    }

    public int getTriggerDeviceBtnId() {
        return mTriggerDeviceBtnId;
    }

    public void setTriggerDeviceBtnId(int mTriggerDeviceBtnId) {
        this.mTriggerDeviceBtnId = mTriggerDeviceBtnId;
    }

    public int getMultipleConditionEnable() {
        return mMultipleConditionEnable;
    }

    public void setMultipleConditionEnable(int mMultipleConditionEnable) {
        this.mMultipleConditionEnable = mMultipleConditionEnable;
    }

    public List<AutoSceneConditionBean> getTriggerActionData() {
        return mTriggerActionData;
    }

    public void setTriggerActionData(List<AutoSceneConditionBean> mTriggerActionData) {
        this.mTriggerActionData = mTriggerActionData;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setEnable(int mEnable) {
        this.mEnable = mEnable;
    }

    public String getWeek() {
        return mWeek;
    }

    public void setWeek(String mWeek) {
        this.mWeek = mWeek;
    }

    public int getStartHour() {
        return mStartHour;
    }

    public void setStartHour(int mStartHour) {
        this.mStartHour = mStartHour;
    }

    public int getStartMin() {
        return mStartMin;
    }

    public void setStartMin(int mStartMin) {
        this.mStartMin = mStartMin;
    }

    public int getEndHour() {
        return mEndHour;
    }

    public void setEndHour(int mEndHour) {
        this.mEndHour = mEndHour;
    }

    public int getEndMin() {
        return mEndMin;
    }

    public void setEndMin(int mEndMin) {
        this.mEndMin = mEndMin;
    }
}
