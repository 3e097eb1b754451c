/*
 * Holds one timed automation entry and moves it between JSON and Android components. The entry
 * carries a schedule (week string, start hour and minute, enable flag), the device, action or
 * scene it runs, the home and trigger ids, and the extra-condition fields. Gson fills the fields
 * through the @SerializedName keys. Parcelable support copies the same seventeen fields field by
 * field. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * so any field added or moved has to be changed in both places together.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 定时自动化
 */

public class AutoSceneTimingItemBean implements Parcelable {
    /**
     * The JSON keys switch style from snake_case here to camelCase from execDeviceId on, and Gson
     * matches each key exactly. A Java field can be renamed freely, but editing an annotation
     * value changes which JSON key fills it.
     */
    @SerializedName("timer_id")
    private int mTimerId;
    @SerializedName("enable")
    private int mEnable;
    /**
     * Kept as a raw string; nothing in this class parses or checks its format.
     */
    @SerializedName("week")
    private String mWeek;
    /**
     * Hour and minute are stored separately, and neither the fields nor their setters limit their
     * range.
     */
    @SerializedName("start_hour")
    private int mStartHour;
    @SerializedName("start_min")
    private int mStartMin;
    @SerializedName("name")
    private String mName;
    @SerializedName("execDeviceId")
    private int mExecDeviceId;
    @SerializedName("execDeviceType")
    private int mExecDeviceType;
    @SerializedName("execDeviceMac")
    private String mExecDeviceMac;
    @SerializedName("execDeviceBtnId")
    private int mExecDeviceBtnId;
    @SerializedName("execActionType")
    private int mExecActionType;
    @SerializedName("execActionData")
    private int mExecActionData;
    @SerializedName("execSceneId")
    private int mExecSceneId;
    @SerializedName("homeId")
    private int mHomeId;

    //定时的id
    @SerializedName("execTriggerId")
    private int mExecTriggerId;

    //是否多个条件
    @SerializedName("multipleCondition")
    private int mMultipleCondition;
    

    /**
     * Kept as an unparsed String rather than a structured list, so callers decode it themselves.
     */
    @SerializedName("triggeringConditions")
    private String mTriggeringConditions;

    /**
     * Gson and callers use this constructor. Fields stay at Java defaults (0 or null) until they
     * are set.
     */
    public AutoSceneTimingItemBean() {
    }


    /**
     * Values come back positionally, not by name. If one read is out of step with writeToParcel,
     * every later field gets the wrong value.
     */
    protected AutoSceneTimingItemBean(Parcel in) {
        mTimerId = in.readInt();
        mEnable = in.readInt();
        // readString returns null when a null was written, so null strings survive the round trip.
        mWeek = in.readString();
        mStartHour = in.readInt();
        mStartMin = in.readInt();
        mName = in.readString();
        mExecDeviceId = in.readInt();
        mExecDeviceType = in.readInt();
        mExecDeviceMac = in.readString();
        mExecDeviceBtnId = in.readInt();
        mExecActionType = in.readInt();
        mExecActionData = in.readInt();
        mExecSceneId = in.readInt();
        mHomeId = in.readInt();
        mExecTriggerId = in.readInt();
        mMultipleCondition = in.readInt();
        mTriggeringConditions = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<AutoSceneTimingItemBean> CREATOR = new Creator<AutoSceneTimingItemBean>() {
        @Override
        public AutoSceneTimingItemBean createFromParcel(Parcel in) {
            return new AutoSceneTimingItemBean(in);
        }

        @Override
        public AutoSceneTimingItemBean[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it afterwards.
            return new AutoSceneTimingItemBean[size];
        }
    };

    public int getTimerId() {
        return mTimerId;
    }

    public void setTimerId(int mTimerId) {
        this.mTimerId = mTimerId;
    }

    /**
     * The enable flag is an int, not a boolean, and no allowed values are enforced here.
     */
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

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getExecDeviceId() {
        return mExecDeviceId;
    }

    public void setExecDeviceId(int mExecDeviceId) {
        this.mExecDeviceId = mExecDeviceId;
    }

    public int getExecDeviceType() {
        return mExecDeviceType;
    }

    public void setExecDeviceType(int mExecDeviceType) {
        this.mExecDeviceType = mExecDeviceType;
    }

    public String getExecDeviceMac() {
        return mExecDeviceMac;
    }

    public void setExecDeviceMac(String mExecDeviceMac) {
        this.mExecDeviceMac = mExecDeviceMac;
    }

    public int getExecDeviceBtnId() {
        return mExecDeviceBtnId;
    }

    public void setExecDeviceBtnId(int mExecDeviceBtnId) {
        this.mExecDeviceBtnId = mExecDeviceBtnId;
    }

    public int getExecActionType() {
        return mExecActionType;
    }

    public void setExecActionType(int mExecActionType) {
        this.mExecActionType = mExecActionType;
    }

    public int getExecActionData() {
        return mExecActionData;
    }

    public void setExecActionData(int mExecActionData) {
        this.mExecActionData = mExecActionData;
    }

    public int getExecSceneId() {
        return mExecSceneId;
    }

    public void setExecSceneId(int mExecSceneId) {
        this.mExecSceneId = mExecSceneId;
    }

    public int getHomeId() {
        return mHomeId;
    }

    public void setHomeId(int mHomeId) {
        this.mHomeId = mHomeId;
    }

    public int getExecTriggerId() {
        return mExecTriggerId;
    }

    public void setExecTriggerId(int mExecTriggerId) {
        this.mExecTriggerId = mExecTriggerId;
    }

    public int getMultipleCondition() {
        return mMultipleCondition;
    }

    public void setMultipleCondition(int mMultipleCondition) {
        this.mMultipleCondition = mMultipleCondition;
    }

    public String getTriggeringConditions() {
        return mTriggeringConditions;
    }

    public void setTriggeringConditions(String mTriggeringConditions) {
        this.mTriggeringConditions = mTriggeringConditions;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Write order is the wire format, and it mirrors the Parcel constructor one to one. For
     * example, mWeek is the first string and the third value written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTimerId);
        dest.writeInt(mEnable);
        dest.writeString(mWeek);
        dest.writeInt(mStartHour);
        dest.writeInt(mStartMin);
        dest.writeString(mName);
        dest.writeInt(mExecDeviceId);
        dest.writeInt(mExecDeviceType);
        dest.writeString(mExecDeviceMac);
        dest.writeInt(mExecDeviceBtnId);
        dest.writeInt(mExecActionType);
        dest.writeInt(mExecActionData);
        dest.writeInt(mExecSceneId);
        dest.writeInt(mHomeId);
        dest.writeInt(mExecTriggerId);
        dest.writeInt(mMultipleCondition);
        dest.writeString(mTriggeringConditions);
    }
}
