/*
 * Timing entry that Gson fills from the keys id, enable, dayList, hour and min, and that can also
 * be passed between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must keep the same field order: id, enable, dayList, hour, min.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 定时表
 */
public class TimingBean implements Parcelable{

    /**
     * ENABLE and DISABLE are the two codes defined for mEnable. The field is a plain int, and
     * nothing here rejects other values.
     */
    public static final int ENABLE=1;
    public static final int DISABLE=0;
    @SerializedName("id")
    private int mId;

    @SerializedName("enable")
    private int mEnable;
    @SerializedName("dayList")
    private String mDayList;
    @SerializedName("hour")
    private int mHour;
    @SerializedName("min")
    private int mMin;

    /**
     * The no-arg constructor is used by Gson; every field starts at 0 or null.
     */
    public TimingBean() {
    }

    /**
     * The reads mirror writeToParcel. For example, an enabled 07:05 entry with id 3 is written as
     * 3, 1, dayList, 7, 5 and read back in that order.
     */
    protected TimingBean(Parcel in) {
        mId = in.readInt();
        mEnable = in.readInt();
        mDayList = in.readString();
        mHour = in.readInt();
        mMin = in.readInt();
    }

    public static final Creator<TimingBean> CREATOR = new Creator<TimingBean>() {
        @Override
        public TimingBean createFromParcel(Parcel in) {
            return new TimingBean(in);
        }

        @Override
        public TimingBean[] newArray(int size) {
            return new TimingBean[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setEnable(int enable) {
        mEnable = enable;
    }

    public String getDayList() {
        return mDayList;
    }

    public void setDayList(String dayList) {
        mDayList = dayList;
    }

    public int getHour() {
        return mHour;
    }

    public void setHour(int hour) {
        mHour = hour;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mEnable);
        dest.writeString(mDayList);
        dest.writeInt(mHour);
        dest.writeInt(mMin);
    }
}
