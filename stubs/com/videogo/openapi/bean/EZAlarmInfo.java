// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** An alarm a camera raised, with its picture. */
public class EZAlarmInfo implements Parcelable {
    private String alarmId;
    private String deviceSerial;
    private String deviceName;
    private String alarmName;
    private int alarmType;
    private String alarmStartTime;
    private String alarmPicUrl;

    public EZAlarmInfo() {
    }

    protected EZAlarmInfo(Parcel in) {
        alarmId = in.readString();
        deviceSerial = in.readString();
        deviceName = in.readString();
        alarmName = in.readString();
        alarmType = in.readInt();
        alarmStartTime = in.readString();
        alarmPicUrl = in.readString();
    }

    public static final Creator<EZAlarmInfo> CREATOR = new Creator<EZAlarmInfo>() {
        @Override
        public EZAlarmInfo createFromParcel(Parcel in) {
            return new EZAlarmInfo(in);
        }

        @Override
        public EZAlarmInfo[] newArray(int size) {
            return new EZAlarmInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alarmId);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(alarmName);
        dest.writeInt(alarmType);
        dest.writeString(alarmStartTime);
        dest.writeString(alarmPicUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public String getAlarmPicUrl() {
        return alarmPicUrl;
    }
}
