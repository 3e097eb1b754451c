/*
 * Carries one scene's name, icon resource and description, plus its timer id, event id and enable
 * flag, and makes them Parcelable so the scene can pass between Android components. Fields are
 * written and read back in one fixed order, so any new field must go into both writeToParcel and
 * the Parcel constructor at the same position. Both the timer id and the icon resource start at
 * -1, and resetTimerId puts the timer id back to -1.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoSceneBean implements Parcelable {
    private String mSceneName;
    private int mIconRes = -1;
    private String mDesc;
    private int mTimerId = -1;
    private int mEventId;
    private int mEnable;

    public AutoSceneBean(){}

    /**
     * Unlike the three-argument form, this constructor also sets the enable flag; with the other
     * one mEnable stays 0. In both, the timer id keeps -1 and the event id keeps 0.
     */
    public AutoSceneBean(int enable, int mIconRes, String mSceneName, String mDesc) {
        this.mEnable = enable;
        this.mIconRes = mIconRes;
        this.mSceneName = mSceneName;
        this.mDesc = mDesc;
    }

    public AutoSceneBean(String name, int iconRes, String desc) {
        this.mSceneName = name;
        this.mIconRes = iconRes;
        this.mDesc = desc;
    }

    public String getSceneName() {
        return mSceneName;
    }

    public void setSceneName(String name) {
        this.mSceneName = name;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public int getTimerId() {
        return mTimerId;
    }

    public void setTimerId(int mTimerId) {
        this.mTimerId = mTimerId;
    }

    /**
     * Restores the initial -1 rather than zero.
     */
    public void resetTimerId(){
        mTimerId = -1;
    }

    public int getEventId() {
        return mEventId;
    }

    public void setEventId(int eventId) {
        this.mEventId = eventId;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    /**
     * Reads the strings and ints in the same sequence writeToParcel uses: name, icon, description,
     * timer id, event id, enable.
     */
    protected AutoSceneBean(Parcel in) {
        mSceneName = in.readString();
        mIconRes = in.readInt();
        mDesc = in.readString();
        mTimerId = in.readInt();
        mEventId = in.readInt();
        mEnable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSceneName);
        dest.writeInt(mIconRes);
        dest.writeString(mDesc);
        dest.writeInt(mTimerId);
        dest.writeInt(mEventId);
        dest.writeInt(mEnable);
    }

    public static final Creator<AutoSceneBean> CREATOR = new Creator<AutoSceneBean>() {
        @Override
        public AutoSceneBean createFromParcel(Parcel in) {
            return new AutoSceneBean(in);
        }

        @Override
        public AutoSceneBean[] newArray(int size) {
            return new AutoSceneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
