/*
 * Models one automation rule as Gson reads it from JSON. It records what triggers the rule
 * (trigger type, device id, MAC, button, event id), when the rule applies (enable flag, week
 * string, start and end hour and minute, a conditions string) and what it executes (device id,
 * type, MAC, button, action type and data, scene id). Parcel carries all twenty-two fields in one
 * fixed order, and compareTo sorts rules by their execution scene id.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoSceneItemBean implements Comparable<AutoSceneItemBean>, Parcelable {
    /**
     * Gson reads and writes these fields under the annotated keys, such as id and homeId, not
     * under the m-prefixed Java names.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("homeId")
    private int mHomeId;
    @SerializedName("triggerType")
    private int mTriggerType;
    @SerializedName("eventId")
    private int mEventId;
    @SerializedName("triggerDeviceId")
    private int mTriggerDeviceId;
    @SerializedName("triggerDeviceMac")
    private String mTriggerDeviceMac;
    @SerializedName("triggerDeviceButtonId")
    private int mTriggerDeviceButtonId;
    @SerializedName("enable")
    private int mEnable;
    /**
     * The week is kept as an opaque string; this class neither parses nor validates it.
     */
    @SerializedName("week")
    private String mWeek;
    /**
     * Start and end times are four separate ints, and nothing here checks their ranges or whether
     * the end comes after the start.
     */
    @SerializedName("start_hour")
    private int mStartHour;
    @SerializedName("start_min")
    private int mStartMin;
    @SerializedName("end_hour")
    private int mEndHour;
    @SerializedName("end_min")
    private int mEndMin;
    /**
     * The conditions are held as one raw string, and this class does not decode them into
     * condition objects.
     */
    @SerializedName("conditions")
    private String mConditions;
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

    public int getHomeId() {
        return mHomeId;
    }

    public void setHomeId(int mHomeId) {
        this.mHomeId = mHomeId;
    }

    public int getTriggerDeviceButtonId() {
        return mTriggerDeviceButtonId;
    }

    public void setTriggerDeviceButtonId(int mTriggerDeviceButtonId) {
        this.mTriggerDeviceButtonId = mTriggerDeviceButtonId;
    }

    public int getTriggerType() {
        return mTriggerType;
    }

    public void setTriggerType(int mTriggerType) {
        this.mTriggerType = mTriggerType;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getTriggerDeviceId() {
        return mTriggerDeviceId;
    }

    public void setTriggerDeviceId(int mTriggerDeviceId) {
        this.mTriggerDeviceId = mTriggerDeviceId;
    }

    public String getTriggerDeviceMac() {
        return mTriggerDeviceMac;
    }

    public void setTriggerDeviceMac(String mTriggerDeviceMac) {
        this.mTriggerDeviceMac = mTriggerDeviceMac;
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

    public String getConditions() {
        return mConditions;
    }

    public void setConditions(String mConditions) {
        this.mConditions = mConditions;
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

    /**
     * Fields are read in the exact order writeToParcel writes them. Home id, trigger button,
     * trigger type and event id come after the execution fields in both methods, so a new field
     * must be added at the same spot in both, or every later read shifts.
     */
    protected AutoSceneItemBean(Parcel in) {
        mId = in.readInt();
        mTriggerDeviceId = in.readInt();
        mTriggerDeviceMac = in.readString();
        mEnable = in.readInt();
        mWeek = in.readString();
        mStartHour = in.readInt();
        mStartMin = in.readInt();
        mEndHour = in.readInt();
        mEndMin = in.readInt();
        mConditions = in.readString();
        mName = in.readString();
        mExecDeviceId = in.readInt();
        mExecDeviceType = in.readInt();
        mExecDeviceMac = in.readString();
        mExecDeviceBtnId = in.readInt();
        mExecActionType = in.readInt();
        mExecActionData = in.readInt();
        mExecSceneId = in.readInt();
        mHomeId = in.readInt();
        mTriggerDeviceButtonId = in.readInt();
        mTriggerType = in.readInt();
        mEventId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mTriggerDeviceId);
        dest.writeString(mTriggerDeviceMac);
        dest.writeInt(mEnable);
        dest.writeString(mWeek);
        dest.writeInt(mStartHour);
        dest.writeInt(mStartMin);
        dest.writeInt(mEndHour);
        dest.writeInt(mEndMin);
        dest.writeString(mConditions);
        dest.writeString(mName);
        dest.writeInt(mExecDeviceId);
        dest.writeInt(mExecDeviceType);
        dest.writeString(mExecDeviceMac);
        dest.writeInt(mExecDeviceBtnId);
        dest.writeInt(mExecActionType);
        dest.writeInt(mExecActionData);
        dest.writeInt(mExecSceneId);
        dest.writeInt(mHomeId);
        dest.writeInt(mTriggerDeviceButtonId);
        dest.writeInt(mTriggerType);
        dest.writeInt(mEventId);
    }

    @Override
    public int compareTo(AutoSceneItemBean autoSceneItemBean) {
        // A null argument returns 1, so any bean counts as greater than null.
        if (autoSceneItemBean == null) {
            return 1;
        }
        // Subtracting the scene ids gives ascending order. With 3 here and 5 in the other bean the
        // result is -2, so this rule sorts first. Rules with equal scene ids compare as 0 even
        // when every other field differs.
        return this.getExecSceneId() - autoSceneItemBean.getExecSceneId();
    }

    /**
     * Parcel uses createFromParcel to rebuild single beans, and newArray to supply correctly typed
     * arrays when an array of these beans is unparceled.
     */
    public static final Creator<AutoSceneItemBean> CREATOR = new Creator<AutoSceneItemBean>() {
        @Override
        public AutoSceneItemBean createFromParcel(Parcel in) {
            return new AutoSceneItemBean(in);
        }

        @Override
        public AutoSceneItemBean[] newArray(int size) {
            return new AutoSceneItemBean[size];
        }
    };

    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int mEventId) {
        this.mEventId = mEventId;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
