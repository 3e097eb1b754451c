/*
 * Carries a device name, icon, room name, alarm sound text, alarm type and device index between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: name, alarm play, icon, room name, alarm type, device index.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

public class LightSoundLinkBean  implements Parcelable {
    /**
     * 上一级设备名
     */
    private String mDeviceName;
    /**
     * 设备开启时播放铃声
     */
    private String mAlarmPlay;

    /**
     * 上一级设备图片
     */
    private int mDeviceIcon;
    /**
     * 上一级房间名称
     */
    private String mRoomName;

    private int mAlarmType;

    /**
     * 下一级设备ID
     */
    private int mDeviceIndex;

    /**
     * Leaves strings null and ints 0; writeString accepts null, so an unfilled bean still parcels.
     */
    public LightSoundLinkBean() {
    }

    /**
     * Reads must mirror writeToParcel field by field. Swapping two reads of the same type silently
     * puts values in the wrong fields, and a type mismatch misreads the rest of the parcel.
     */
    protected LightSoundLinkBean(Parcel in) {
        mDeviceName = in.readString();
        mAlarmPlay = in.readString();
        mDeviceIcon = in.readInt();
        mRoomName = in.readString();
        mAlarmType = in.readInt();
        mDeviceIndex = in.readInt();
    }

    /**
     * Android looks up CREATOR by this exact name to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<LightSoundLinkBean> CREATOR = new Parcelable.Creator<LightSoundLinkBean>() {
        @Override
        public LightSoundLinkBean createFromParcel(Parcel in) {
            return new LightSoundLinkBean(in);
        }

        @Override
        public LightSoundLinkBean[] newArray(int size) {
            return new LightSoundLinkBean[size];
        }
    };

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getAlarmPlay() {
        return mAlarmPlay;
    }

    public void setAlarmPlay(String alarmPlay) {
        mAlarmPlay = alarmPlay;
    }

    public int getDeviceIcon() {
        return mDeviceIcon;
    }

    public void setDeviceIcon(int deviceIcon) {
        mDeviceIcon = deviceIcon;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public int getAlarmType() {
        return mAlarmType;
    }

    public void setAlarmType(int alarmType) {
        mAlarmType = alarmType;
    }

    public int getDeviceIndex() {
        return mDeviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        mDeviceIndex = deviceIndex;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor.
        dest.writeString(mDeviceName);
        dest.writeString(mAlarmPlay);
        dest.writeInt(mDeviceIcon);
        dest.writeString(mRoomName);
        dest.writeInt(mAlarmType);
        dest.writeInt(mDeviceIndex);
    }
}
