/*
 * Holds one editable action item (position index, name, chosen flag, progress and several further
 * int and boolean settings) and lets it travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same nine fields in the same order. clone
 * must also copy every field, so a new field has to be added in all three places. Sorting uses the
 * index alone, while equals compares index, progress and the chosen flag.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

public class EditActionItemBean implements Comparable<EditActionItemBean>, Parcelable, Cloneable {
    private int mIndex;
    private String mName;
    private boolean mChoose;
    private int mProgress;
    private boolean mColdProtectEnable = false;
    private int mTemp;

    public static final Creator<EditActionItemBean> CREATOR = new Creator<EditActionItemBean>() {
        @Override
        public EditActionItemBean createFromParcel(Parcel in) {
            return new EditActionItemBean(in);
        }

        @Override
        public EditActionItemBean[] newArray(int size) {
            return new EditActionItemBean[size];
        }
    };

    public EditActionItemBean() {
    }

    public EditActionItemBean(int index, String name, boolean choose) {
        this.mIndex = index;
        this.mName = name;
        this.mChoose = choose;
    }

    public EditActionItemBean(int index, String name, boolean choose, int progress) {
        this.mIndex = index;
        this.mName = name;
        this.mChoose = choose;
        this.mProgress = progress;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: index, name, chosen byte,
     * progress, mRunMode, mSpeed, mCloundAnger, the flag byte, mTemp. One step out of order shifts
     * every later read.
     */
    protected EditActionItemBean(Parcel in) {
        mIndex = in.readInt();
        mName = in.readString();
        // Booleans travel as a byte, and any nonzero byte reads back as true.
        mChoose = in.readByte() != 0;
        mProgress = in.readInt();
        mRunMode = in.readInt();
        mSpeed = in.readInt();
        mCloundAnger = in.readInt();
        mColdProtectEnable = in.readByte() != 0;
        mTemp = in.readInt();
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isChoose() {
        return mChoose;
    }

    public void setChoose(boolean choose) {
        this.mChoose = choose;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    public int getTemp() {
        return mTemp;
    }

    public void setTemp(int temp) {
        this.mTemp = temp;
    }

    private int mRunMode;

    public int getRunMode() {
        return mRunMode;
    }

    public void setRunMode(int runMode) {
        mRunMode = runMode;
    }

    private int mSpeed;

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    private int mCloundAnger;

    public int getCloundAnger() {
        return mCloundAnger;
    }

    public void setCloundAnger(int cloundAnger) {
        mCloundAnger = cloundAnger;
    }

    public boolean isColdProtectEnable() {
        return mColdProtectEnable;
    }

    public void setColdProtectEnable(boolean coldProtectEnable) {
        mColdProtectEnable = coldProtectEnable;
    }

    @Override
    public EditActionItemBean clone() {
        // Builds the copy through the no-arg constructor and setters instead of super.clone(), so
        // no CloneNotSupportedException can arise. The name String reference is shared, which does
        // no harm since Strings are immutable.
        EditActionItemBean copy = new EditActionItemBean();
        copy.setChoose(isChoose());
        copy.setIndex(getIndex());
        copy.setProgress(getProgress());
        copy.setName(getName());
        copy.setRunMode(getRunMode());
        copy.setSpeed(getSpeed());
        copy.setCloundAnger(getCloundAnger());
        copy.setColdProtectEnable(isColdProtectEnable());
        copy.setTemp(getTemp());
        return copy;
    }

    /**
     * Only index, progress and the chosen flag count, so items that differ just in name or other
     * settings are equal. A null or foreign object fails the instanceof check and gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EditActionItemBean)) {
            return false;
        }
        EditActionItemBean item = (EditActionItemBean) obj;
        return item.getIndex() == getIndex()
                && item.getProgress() == getProgress()
                && item.isChoose() == isChoose();
    }

    @Override
    public int compareTo(EditActionItemBean another) {
        // Orders ascending by index: an item with index 2 compared with one at index 5 yields -3,
        // so it sorts first.
        return mIndex - another.mIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIndex);
        dest.writeString(mName);
        dest.writeByte((byte) (mChoose ? 1 : 0));
        dest.writeInt(mProgress);
        dest.writeInt(mRunMode);
        dest.writeInt(mSpeed);
        dest.writeInt(mCloundAnger);
        dest.writeByte((byte) (mColdProtectEnable ? 1 : 0));
        dest.writeInt(mTemp);
    }
}
