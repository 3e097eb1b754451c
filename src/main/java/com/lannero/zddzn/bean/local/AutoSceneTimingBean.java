/*
 * Holds a start time as an hour and a minute plus a week string. It parcels these three fields in
 * the order hour, minute, week and formats them as text in toString.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoSceneTimingBean implements Parcelable{
    private int mStartHour;
    private int mStartMin;
    /**
     * The week string is stored and parcelled exactly as given; nothing in this class parses it or
     * checks its contents.
     */
    private String mWeek;

public AutoSceneTimingBean(int startHour, int startMin, String week) {
    this.mStartHour = startHour;
    this.mStartMin = startMin;
    this.mWeek = week;
}

    public int getStartHour() {
        return mStartHour;
    }

    public void setStartHour(int startHour) {
        this.mStartHour = startHour;
    }

    public int getStartMin() {
        return mStartMin;
    }

    public void setStartMin(int startMin) {
        this.mStartMin = startMin;
    }

    public String getWeek() {
        return mWeek;
    }

    public void setWeek(String week) {
        this.mWeek = week;
    }

    /**
     * Must read in the same order writeToParcel writes, with the week string last.
     */
    protected AutoSceneTimingBean(Parcel in) {
        mStartHour = in.readInt();
        mStartMin = in.readInt();
        mWeek = in.readString();
    }

    public static final Creator<AutoSceneTimingBean> CREATOR = new Creator<AutoSceneTimingBean>() {
        @Override
        public AutoSceneTimingBean createFromParcel(Parcel in) {
            return new AutoSceneTimingBean(in);
        }

        @Override
        public AutoSceneTimingBean[] newArray(int size) {
            return new AutoSceneTimingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStartHour);
        dest.writeInt(mStartMin);
        dest.writeString(mWeek);
    }

    @Override
    public String toString() {
        // With hour 8, minute 30 and a null week this returns AutoSceneTimingBean{mStartHour=8,
        // mStartMin=30, mWeek='null'}, because string concatenation turns null into the text null.
        return "AutoSceneTimingBean{" +
                "mStartHour=" + mStartHour +
                ", mStartMin=" + mStartMin +
                ", mWeek='" + mWeek + '\'' +
                '}';
    }
}
