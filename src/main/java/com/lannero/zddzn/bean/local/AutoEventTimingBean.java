/*
 * Holds one timed event setting (an hour, a minute, an on/off flag and a list of day numbers) and
 * moves it between Android components through Parcel. The Parcel constructor must read the three
 * ints and the list in exactly the order writeToParcel writes them, and CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AutoEventTimingBean implements Parcelable {
    /**
     * These are the intended values for mEnableTiming, but the constructor and setter accept any
     * int and nothing here checks against them.
     */
    public static final int ENABLE = 1;
    public static final int DISABLE = 0;

    private int mHour;
    private int mMin;
    private int mEnableTiming;
    private List<Integer> mDayList;

    public AutoEventTimingBean(int hour, int min, int enabletiming, List<Integer> dayList) {
        mHour = hour;
        mMin = min;
        mEnableTiming = enabletiming;
        // The list is stored by reference, not copied, so later changes made by the caller also
        // change this bean and what it parcels.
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

    public int getEnableTiming() {
        return mEnableTiming;
    }

    public void setEnableTiming(int enabletiming) {
        this.mEnableTiming = enabletiming;
    }

    public List<Integer> getDayList() {
        return mDayList;
    }

    public void setDayList(List<Integer> dayList) {
        this.mDayList = dayList;
    }

    protected AutoEventTimingBean(Parcel in) {
        mHour = in.readInt();
        mMin = in.readInt();
        mEnableTiming = in.readInt();
        if (mDayList == null) {
            mDayList = new ArrayList<>();
        } else {
            mDayList.clear();
        }
        // The list is filled in place from the parcel and has to come last, because writeToParcel
        // writes it after the three ints.
        in.readList(mDayList, ClassLoader.getSystemClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mHour);
        dest.writeInt(mMin);
        dest.writeInt(mEnableTiming);
        dest.writeList(mDayList);
    }

    public static final Creator<AutoEventTimingBean> CREATOR = new Creator<AutoEventTimingBean>() {
        @Override
        public AutoEventTimingBean createFromParcel(Parcel in) {
            return new AutoEventTimingBean(in);
        }

        @Override
        public AutoEventTimingBean[] newArray(int size) {
            return new AutoEventTimingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
