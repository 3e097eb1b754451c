/*
 * Holds a time window (start and end hour and minute) together with an enable flag and a list of
 * day numbers, and passes it between Android components through Parcel. writeToParcel sends the
 * four time ints, then the flag, then the list, and the Parcel constructor reads them back in that
 * same order. The static getCREATOR returns the same CREATOR object that Android looks up by field
 * name.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AutoSceneTimeAreaBean implements Parcelable {
    private int mStartHour;
    private int mEndHour;
    private int mStartMin;
    private int mEndMin;
    private int mEnable = 1;
    private List<Integer> mDayList;

    /**
     * The arguments come as both hours and then both minutes, not start time then end time. For
     * example, (8, 17, 30, 0, days, 1) gives a window from 08:30 to 17:00 that is enabled.
     */
    public AutoSceneTimeAreaBean(int startHour, int endHour, int startMin, int endMin, List<Integer> dayList, int enable) {
        this.mStartHour = startHour;
        this.mEndHour = endHour;
        this.mStartMin = startMin;
        this.mEndMin = endMin;
        // The day list is kept by reference, so the caller and this bean share one list.
        this.mDayList = dayList;
        this.mEnable = enable;
    }

    public int getStartHour() {
        return mStartHour;
    }

    public void setStartHour(int startHour) {
        this.mStartHour = startHour;
    }

    public int getEndHour() {
        return mEndHour;
    }

    public void setEndHour(int endHour) {
        this.mEndHour = endHour;
    }

    public int getStartMin() {
        return mStartMin;
    }

    public void setStartMin(int startMin) {
        this.mStartMin = startMin;
    }

    public int getEndMin() {
        return mEndMin;
    }

    public void setEndMin(int endMin) {
        this.mEndMin = endMin;
    }

    public List<Integer> getDayList() {
        return mDayList;
    }

    public void setDayList(List<Integer> dayList) {
        this.mDayList = dayList;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    protected AutoSceneTimeAreaBean(Parcel in) {
        mStartHour = in.readInt();
        mEndHour = in.readInt();
        mStartMin = in.readInt();
        mEndMin = in.readInt();
        mEnable = in.readInt();
        if (mDayList == null) {
            mDayList = new ArrayList<>();
        } else {
            mDayList.clear();
        }
        // The list is read last, matching writeToParcel, and its Integer elements are restored
        // through the system class loader.
        in.readList(mDayList, ClassLoader.getSystemClassLoader());
    }

    public static final Creator<AutoSceneTimeAreaBean> CREATOR = new Creator<AutoSceneTimeAreaBean>() {
        @Override
        public AutoSceneTimeAreaBean createFromParcel(Parcel in) {
            return new AutoSceneTimeAreaBean(in);
        }

        @Override
        public AutoSceneTimeAreaBean[] newArray(int size) {
            return new AutoSceneTimeAreaBean[size];
        }
    };

    public static Creator<AutoSceneTimeAreaBean> getCREATOR() {
        return CREATOR;
    }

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
        dest.writeInt(mEnable);
        dest.writeList(mDayList);
    }
}
