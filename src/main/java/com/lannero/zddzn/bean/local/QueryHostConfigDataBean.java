/*
 * Carries one host configuration record, parsed by Gson from keys such as id, nodeId, mode,
 * temperature and fanSpeed, and passed between Android components as a Parcelable. Every int
 * starts at -1, so a field the payload omits reads -1 instead of 0. The three fields marked with
 * @Expose are set only by callers. writeToParcel and the Parcel constructor walk the same thirteen
 * fields in the same order, and clone copies all thirteen.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryHostConfigDataBean implements Parcelable, Cloneable {
    /**
     * Gson keeps these -1 initializers for missing keys because the class has a no-argument
     * constructor that Gson can call.
     */
    @SerializedName("id")
    private int mId = -1;

    @SerializedName("nodeId")
    private int mNodeId = -1;

    @SerializedName("buttonId")
    private int mButtonId = -1;

    @SerializedName("type")
    private int mType = -1;

    @SerializedName("mac")
    private String mMac;

    @SerializedName("mode")
    private int mMode = -1;

    @SerializedName("temperature")
    private int mTemperature = -1;

    @SerializedName("fanSpeed")
    private int mFanSpeed = -1;

    @SerializedName("windDirection")
    private int mWindDirection = -1;

    @SerializedName("deviceAddress")
    private String mDeviceAddress;

    /**
     * Kept out of JSON only when Gson is built with excludeFieldsWithoutExposeAnnotation. These
     * fields still travel through the Parcel and through clone.
     */
    @Expose(serialize = false, deserialize = false)
    private int mDeviceType = -1;

    @Expose(serialize = false, deserialize = false)
    private int mInnerAddress = -1;

    @Expose(serialize = false, deserialize = false)
    private int mOuterAddress = -1;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getNodeId() {
        return mNodeId;
    }

    public void setNodeId(int nodeId) {
        mNodeId = nodeId;
    }

    public int getButtonId() {
        return mButtonId;
    }

    public void setButtonId(int buttonId) {
        mButtonId = buttonId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public int getFanSpeed() {
        return mFanSpeed;
    }

    public void setFanSpeed(int fanSpeed) {
        mFanSpeed = fanSpeed;
    }

    public int getWindDirection() {
        return mWindDirection;
    }

    public void setWindDirection(int windDirection) {
        mWindDirection = windDirection;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public int getInnerAddress() {
        return mInnerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        mInnerAddress = innerAddress;
    }

    public int getOuterAddress() {
        return mOuterAddress;
    }

    public void setOuterAddress(int outerAddress) {
        mOuterAddress = outerAddress;
    }

    /**
     * Used by Gson, so the -1 initializers apply, and by clone; the other constructor reads from a
     * Parcel.
     */
    public QueryHostConfigDataBean() {
    }

    /**
     * This write order is the wire format, and the Parcel constructor must read in exactly the
     * same order. If mType and mMac were swapped on one side only, readString would consume the
     * bytes of an int, and every later field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mNodeId);
        dest.writeInt(mButtonId);
        dest.writeInt(mType);
        dest.writeString(mMac);
        dest.writeInt(mMode);
        dest.writeInt(mTemperature);
        dest.writeInt(mFanSpeed);
        dest.writeInt(mWindDirection);
        // writeString accepts null, so a missing MAC or device address comes back as null after
        // unparceling.
        dest.writeString(mDeviceAddress);
        dest.writeInt(mDeviceType);
        dest.writeInt(mInnerAddress);
        dest.writeInt(mOuterAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<QueryHostConfigDataBean> CREATOR = new Parcelable
            .Creator<QueryHostConfigDataBean>() {

        @Override
        public QueryHostConfigDataBean createFromParcel(Parcel source) {
            return new QueryHostConfigDataBean(source);
        }

        @Override
        public QueryHostConfigDataBean[] newArray(int size) {
            return new QueryHostConfigDataBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. It is protected, so outside code unparcels
     * through CREATOR.
     */
    protected QueryHostConfigDataBean(Parcel parcel) {
        mId = parcel.readInt();
        mNodeId = parcel.readInt();
        mButtonId = parcel.readInt();
        mType = parcel.readInt();
        mMac = parcel.readString();
        mMode = parcel.readInt();
        mTemperature = parcel.readInt();
        mFanSpeed = parcel.readInt();
        mWindDirection = parcel.readInt();
        mDeviceAddress = parcel.readString();
        mDeviceType = parcel.readInt();
        mInnerAddress = parcel.readInt();
        mOuterAddress = parcel.readInt();
    }

    @Override
    public QueryHostConfigDataBean clone() {
        QueryHostConfigDataBean bean = new QueryHostConfigDataBean();
        bean.setId(getId());
        bean.setNodeId(getNodeId());
        bean.setButtonId(getButtonId());
        bean.setType(getType());
        bean.setMac(getMac());
        bean.setMode(getMode());
        bean.setTemperature(getTemperature());
        bean.setFanSpeed(getFanSpeed());
        bean.setWindDirection(getWindDirection());
        bean.setDeviceAddress(getDeviceAddress());
        bean.setDeviceType(getDeviceType());
        bean.setInnerAddress(getInnerAddress());
        bean.setOuterAddress(getOuterAddress());
        return bean;
    }
}
