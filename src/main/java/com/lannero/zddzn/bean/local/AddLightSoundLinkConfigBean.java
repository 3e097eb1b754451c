/*
 * Holds one selectable device in a light and sound alarm link setup: the alarm type, the device
 * index, type and name, and whether it is currently chosen. It maps its device type to an icon
 * resource and implements Parcelable, writing and reading the five fields in one shared order.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.lannero.zddzn.utils.DeviceLogicUtils;

public class AddLightSoundLinkConfigBean implements Parcelable {
    private int mAlarmType;
    private int mIndex;
    private String mName;
    private int mDeviceType;
    private boolean mChoose;

    /**
     * The parameter order (alarmType, deviceType, index, name, choose) differs from the order the
     * fields are parcelled in, so callers must follow this signature and not the parcel layout.
     */
    public AddLightSoundLinkConfigBean(int alarmType, int deviceType, int index, String name, boolean choose) {
        mAlarmType = alarmType;
        mIndex = index;
        mName = name;
        mDeviceType = deviceType;
        mChoose = choose;
    }

    public int getAlarmType() {
        return mAlarmType;
    }

    public void setAlarmType(int alarmType) {
        mAlarmType = alarmType;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public boolean isChoose() {
        return mChoose;
    }

    public void setChoose(boolean choose) {
        mChoose = choose;
    }

    /**
     * Looks the device type up through DeviceLogicUtils.getZigBeeDeviceType and returns the icon
     * of the matching enum entry, or -1 when the lookup returns null, so callers must check for -1
     * before using the value as a resource id.
     */
    public int getDeviceIconRes() {
        ZigBeeDeviceTypeEnum zigBeeDeviceType = DeviceLogicUtils.getZigBeeDeviceType(getDeviceType());
        if (zigBeeDeviceType != null) {
            return zigBeeDeviceType.getIcon();
        } else {
            return -1;
        }
    }

    public static Creator<AddLightSoundLinkConfigBean> getCREATOR() {
        return CREATOR;
    }

    protected AddLightSoundLinkConfigBean(Parcel in) {
        mAlarmType = in.readInt();
        mIndex = in.readInt();
        mName = in.readString();
        mDeviceType = in.readInt();
        // The boolean is stored as one byte, written as 1 or 0; any nonzero byte reads back as
        // true.
        mChoose = in.readByte() != 0;
    }

    public static final Creator<AddLightSoundLinkConfigBean> CREATOR = new Creator<AddLightSoundLinkConfigBean>() {
        @Override
        public AddLightSoundLinkConfigBean createFromParcel(Parcel in) {
            return new AddLightSoundLinkConfigBean(in);
        }

        @Override
        public AddLightSoundLinkConfigBean[] newArray(int size) {
            return new AddLightSoundLinkConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAlarmType);
        dest.writeInt(mIndex);
        dest.writeString(mName);
        dest.writeInt(mDeviceType);
        dest.writeByte((byte) (mChoose ? 1 : 0));
    }
}
