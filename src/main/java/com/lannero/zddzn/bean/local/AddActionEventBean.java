/*
 * Describes the device event that a scene condition is built on: device index, type, MAC, button
 * id, device and room names, gateway MAC and a list of condition beans. It implements Parcelable,
 * so writeToParcel writes the fields in a fixed order and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The no-argument constructor and setters fill the
 * bean before it is parcelled.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddActionEventBean implements Parcelable {

    private int mDeviceIndex;
    private int mDeviceType;
    private String mDeviceMac;
    private int mDeviceBtnId;
    private String mDeviceName;
    private String mRoomName;
    private String mGateMac;
    private List<AutoSceneConditionBean> mConditionList;

    public int getDeviceIndex() {
        return mDeviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        mDeviceIndex = deviceIndex;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        mDeviceMac = deviceMac;
    }

    public int getDeviceBtnId() {
        return mDeviceBtnId;
    }

    public void setDeviceBtnId(int deviceBtnId) {
        mDeviceBtnId = deviceBtnId;
    }

    public List<AutoSceneConditionBean> getConditionList() {
        return mConditionList;
    }

    public void setConditionList(List<AutoSceneConditionBean> conditionList) {
        mConditionList = conditionList;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public String getGateMac() {
        return mGateMac;
    }

    public void setGateMac(String gateMac) {
        mGateMac = gateMac;
    }

    public static Creator<AddActionEventBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves the int fields at 0 and the strings and condition list null until the setters are
     * called.
     */
    public AddActionEventBean() {
    }

    /**
     * Each read must match writeToParcel in order and type; adding, removing or reordering a field
     * on only one side shifts every later value.
     */
    protected AddActionEventBean(Parcel in) {
        mDeviceIndex = in.readInt();
        mDeviceType = in.readInt();
        mDeviceMac = in.readString();
        mDeviceBtnId = in.readInt();
        mDeviceName = in.readString();
        mRoomName = in.readString();
        mGateMac = in.readString();
        // The class loader of AutoSceneConditionBean is used to rebuild the list elements, and the
        // list comes back as an ArrayList; a null list written by writeList is read back as null.
        mConditionList = in.readArrayList(AutoSceneConditionBean.class.getClassLoader());
    }

    public static final Creator<AddActionEventBean> CREATOR = new Creator<AddActionEventBean>() {
        @Override
        public AddActionEventBean createFromParcel(Parcel in) {
            return new AddActionEventBean(in);
        }

        @Override
        public AddActionEventBean[] newArray(int size) {
            return new AddActionEventBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDeviceIndex);
        dest.writeInt(mDeviceType);
        dest.writeString(mDeviceMac);
        dest.writeInt(mDeviceBtnId);
        dest.writeString(mDeviceName);
        dest.writeString(mRoomName);
        dest.writeString(mGateMac);
        dest.writeList(mConditionList);
    }
}
