/*
 * Parcelable time window with a start hour, end hour, start minute and end minute, plus a week
 * description string, so it can be passed inside Intents and Bundles. The protected Parcel
 * constructor and writeToParcel must handle the fields in the same order: the four ints, then the
 * string.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定时区间 关联表定时时间段列表
 */
public class TimingAreaBean implements Parcelable{

    /**
     * Android looks up this public static CREATOR field to rebuild instances. newArray only sizes
     * the array and leaves its slots null.
     */
    public static final Creator<TimingAreaBean> CREATOR = new Creator<TimingAreaBean>() {
        @Override
        public TimingAreaBean createFromParcel(Parcel in) {
            return new TimingAreaBean(in);
        }

        @Override
        public TimingAreaBean[] newArray(int size) {
            return new TimingAreaBean[size];
        }
    };
    private int mStartHour;
    private int mEndHour;
    private int mStartMin;
    private int mEndMin;
    private String mWeekDesc;


    public TimingAreaBean() {
    }

    /**
     * The reads must follow writeToParcel exactly. For 08:30 to 17:45, the ints arrive as 8, 17,
     * 30, 45. Swapping two reads would silently swap values rather than fail.
     */
    protected TimingAreaBean(Parcel in) {
        mStartHour = in.readInt();
        mEndHour = in.readInt();
        mStartMin = in.readInt();
        mEndMin = in.readInt();
        mWeekDesc = in.readString();
    }

    public int getStartHour() {
        return mStartHour;
    }

    public void setStartHour(int startHour) {
        mStartHour = startHour;
    }

    public int getEndHour() {
        return mEndHour;
    }

    public void setEndHour(int endHour) {
        mEndHour = endHour;
    }

    public int getStartMin() {
        return mStartMin;
    }

    public void setStartMin(int startMin) {
        mStartMin = startMin;
    }

    public int getEndMin() {
        return mEndMin;
    }

    public void setEndMin(int endMin) {
        mEndMin = endMin;
    }

    public String getWeekDesc() {
        return mWeekDesc;
    }

    public void setWeekDesc(String weekDesc) {
        mWeekDesc = weekDesc;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStartHour);
        dest.writeInt(mEndHour);
        dest.writeInt(mStartMin);
        dest.writeInt(mEndMin);
        dest.writeString(mWeekDesc);
    }
}
