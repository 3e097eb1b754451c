/*
 * Holds one scene command for a light. Its id, status, name and two data values are named for JSON
 * through Gson, while the MAC, id, type, button, action and a single data value are marked @Expose
 * with both directions off. All eleven fields travel through a Parcel so the bean can be handed
 * between Android components.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SceneCommandBean implements Parcelable {
    @SerializedName("lightId")
    private int mLightId;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("lightName")
    private String mLightName;
    @SerializedName("data1")
    private int mDataOne;
    @SerializedName("data2")
    private int mDataTwo;
    @Expose(deserialize = false, serialize = false)
    private String mMac;
    @Expose(deserialize = false, serialize = false)
    private int mId;
    @Expose(deserialize = false, serialize = false)
    private int mType;
    @Expose(deserialize = false, serialize = false)
    private int mButton;
    @Expose(deserialize = false, serialize = false)
    private int mAction;
    @Expose(deserialize = false, serialize = false)
    private int mData;

    /**
     * Creates an empty command whose ints are 0 and Strings null; the setters fill it in.
     */
    public SceneCommandBean() {

    }

    /**
     * Reads in the order writeToParcel writes, which is not the declaration order: data1 and data2
     * come last, after the MAC and the five local ints.
     */
    protected SceneCommandBean(Parcel in) {
        mLightId = in.readInt();
        mStatus = in.readInt();
        mLightName = in.readString();
        mMac = in.readString();
        mId = in.readInt();
        mType = in.readInt();
        mButton = in.readInt();
        mAction = in.readInt();
        mData = in.readInt();
        mDataOne = in.readInt();
        mDataTwo = in.readInt();
    }

    /**
     * Any field added or moved here must be moved the same way in the Parcel constructor. For
     * example, writing mDataOne before mData would make the reader put data1's value into mData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLightId);
        dest.writeInt(mStatus);
        dest.writeString(mLightName);
        dest.writeString(mMac);
        dest.writeInt(mId);
        dest.writeInt(mType);
        dest.writeInt(mButton);
        dest.writeInt(mAction);
        dest.writeInt(mData);
        dest.writeInt(mDataOne);
        dest.writeInt(mDataTwo);
    }

    public int getLightId() {
        return mLightId;
    }

    public void setLightId(int lightId) {
        this.mLightId = lightId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public String getLightName() {
        return mLightName;
    }

    public void setLightName(String lightName) {
        this.mLightName = lightName;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        this.mMac = mac;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getButton() {
        return mButton;
    }

    public void setButton(int button) {
        this.mButton = button;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        this.mAction = action;
    }

    public int getData() {
        return mData;
    }

    public void setData(int data) {
        this.mData = data;
    }


    public int getDataOne() {
        return mDataOne;
    }

    public void setDataOne(int dataOne) {
        this.mDataOne = dataOne;
    }

    public int getDataTwo() {
        return mDataTwo;
    }

    public void setDataTwo(int dataTwo) {
        this.mDataTwo = dataTwo;
    }

    /**
     * Returns the same static CREATOR instance that Android reads through the field.
     */
    public static Creator<SceneCommandBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild commands from a Parcel,
     * which it does through the protected constructor.
     */
    public static final Creator<SceneCommandBean> CREATOR = new Creator<SceneCommandBean>() {
        @Override
        public SceneCommandBean createFromParcel(Parcel in) {
            return new SceneCommandBean(in);
        }

        @Override
        public SceneCommandBean[] newArray(int size) {
            return new SceneCommandBean[size];
        }
    };
}
