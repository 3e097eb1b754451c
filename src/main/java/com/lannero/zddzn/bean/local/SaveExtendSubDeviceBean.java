/*
 * Describes a sub-device attached to a gateway: its own MAC and its gateway's MAC, home, room and
 * device ids, a device type, a name and a room name. Gson maps it to JSON through the field names
 * in @SerializedName, and it moves between Android components as a Parcelable. The room name is
 * marked @Expose with both directions off but is still written to and read from the Parcel.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveExtendSubDeviceBean implements Parcelable {
    @SerializedName("mac")
    private String mMac;
    @SerializedName("gatewayMac")
    private String mGateWayMac;
    @SerializedName("homeId")
    private int mHomeId;
    @SerializedName("roomId")
    private int mRoomId;
    @SerializedName("deviceId")
    private int mDeviceId;
    @SerializedName("deviceType")
    private int mDeviceType;
    @SerializedName("deviceName")
    private String mDeviceName;
    @Expose(deserialize = false, serialize = false)
    private String mRoomName;
    /**
     * Creates an empty bean whose ints are 0 and Strings null until the setters fill them.
     */
    public SaveExtendSubDeviceBean() {

    }

    public SaveExtendSubDeviceBean(String mac, String gateWayMac, int homeId, int roomId, int deviceId,
                                   int deviceType, String deviceName, String roomName) {
        mMac = mac;
        mGateWayMac = gateWayMac;
        mHomeId = homeId;
        mRoomId = roomId;
        mDeviceId = deviceId;
        mDeviceType = deviceType;
        mDeviceName = deviceName;
        mRoomName = roomName;
    }


    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public String getGateWayMac() {
        return mGateWayMac;
    }

    public void setGateWayMac(String gateWayMac) {
        mGateWayMac = gateWayMac;
    }

    public int getHomeId() {
        return mHomeId;
    }

    public void setHomeId(int homeId) {
        mHomeId = homeId;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }


    /**
     * Android finds this factory through the static field named CREATOR and uses it to rebuild
     * beans from a Parcel and to size typed arrays.
     */
    public static final Creator<SaveExtendSubDeviceBean> CREATOR = new Creator<SaveExtendSubDeviceBean>() {
        @Override
        public SaveExtendSubDeviceBean createFromParcel(Parcel in) {
            return new SaveExtendSubDeviceBean(in);
        }

        @Override
        public SaveExtendSubDeviceBean[] newArray(int size) {
            return new SaveExtendSubDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is two Strings, four ints, then two Strings, and the Parcel constructor
        // reads them back in exactly that order. Changing one side without the other shifts every
        // later value into the wrong field.
        dest.writeString(mMac);
        dest.writeString(mGateWayMac);
        dest.writeInt(this.mHomeId);
        dest.writeInt(this.mRoomId);
        dest.writeInt(this.mDeviceId);
        dest.writeInt(this.mDeviceType);
        dest.writeString(this.mDeviceName);
        dest.writeString(this.mRoomName);
    }
    /**
     * Reads the fields in the same sequence writeToParcel wrote them; for example, the third value
     * read is the home id because it was the third value written.
     */
    protected SaveExtendSubDeviceBean(Parcel in) {
        this.mMac = in.readString();
        this.mGateWayMac = in.readString();
        this.mHomeId = in.readInt();
        this.mRoomId = in.readInt();
        this.mDeviceId = in.readInt();
        this.mDeviceType = in.readInt();
        this.mDeviceName = in.readString();
        this.mRoomName = in.readString();
    }




}
