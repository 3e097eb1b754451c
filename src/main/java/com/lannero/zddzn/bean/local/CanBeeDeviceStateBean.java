/*
 * A Parcelable snapshot of one 485 device's reported state, meant to be passed between Android
 * components. Most int fields start at -1, and the two booleans start at false.
 * mColdHotPermissionCode starts at 0 instead. The Parcel constructor and writeToParcel must list
 * the fields in the same order, since values are matched by position only.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Can485设备状态
 */

public class CanBeeDeviceStateBean implements Parcelable {

    //外网地址
    private int mOutAddress = -1;

    //内网地址
    private int mInnerAddress = -1;

    //在线还是离线
    private boolean mOnline = false;
    //运行状态（只针对风扇-运行或停止）
    private boolean mRunning = false;

    //设备当前温度
    private int mDeviceTemp = -1;

    //设备运行模式(只针对空调-送风，制冷，制热，自动，地暖除湿)
    private int mRunMode = -1;

    //云台转速
    private int mCloundSpeed = -1;

    //云台风向(自动，45度，90度，135度，180度)
    private int mCloundDirection = -1;

    //湿度(只针对风扇)
    private int mHumidity = -1;

    //净化状态(只针对风扇-关，自动，杀菌过氧，负离子)
    private int mClean = -1;


    //环境温度（只针对空调暖风机）
    private int mRoomTemp = -1;

    //防冷风(只针对空调)
    private int mColdProtect = -1;

    //错误代码（未知）
    private int mErrorCode = -1;

    //冷热权限码(只是获取设备的值)
    private int mColdHotPermissionCode;


    /**
     * Leaves every field at its declared default: -1 for most ints, false for the booleans, 0 for
     * mColdHotPermissionCode.
     */
    public CanBeeDeviceStateBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a mismatch shifts every later
     * value.
     */
    protected CanBeeDeviceStateBean(Parcel in) {
        mOutAddress = in.readInt();
        mInnerAddress = in.readInt();
        // Booleans travel as one byte each, and any non-zero byte reads back as true.
        mOnline = in.readByte() != 0;
        mRunning = in.readByte() != 0;
        mDeviceTemp = in.readInt();
        mRunMode = in.readInt();
        mCloundSpeed = in.readInt();
        mCloundDirection = in.readInt();
        mHumidity = in.readInt();
        mClean = in.readInt();
        mRoomTemp = in.readInt();
        mColdProtect = in.readInt();
        mErrorCode = in.readInt();
        mColdHotPermissionCode = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CanBeeDeviceStateBean> CREATOR = new Creator<CanBeeDeviceStateBean>() {
        @Override
        public CanBeeDeviceStateBean createFromParcel(Parcel in) {
            return new CanBeeDeviceStateBean(in);
        }

        @Override
        public CanBeeDeviceStateBean[] newArray(int size) {
            return new CanBeeDeviceStateBean[size];
        }
    };

    public int getOutAddress() {
        return mOutAddress;
    }

    public void setOutAddress(int outAddress) {
        mOutAddress = outAddress;
    }

    public int getInnerAddress() {
        return mInnerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        mInnerAddress = innerAddress;
    }

    /**
     * Stays false until set, so a fresh bean reads as offline.
     */
    public boolean isOnline() {
        return mOnline;
    }

    public void setOnline(boolean online) {
        mOnline = online;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void setRunning(boolean running) {
        mRunning = running;
    }

    public int getDeviceTemp() {
        return mDeviceTemp;
    }

    public void setDeviceTemp(int deviceTemp) {
        mDeviceTemp = deviceTemp;
    }

    public int getRunMode() {
        return mRunMode;
    }

    public void setRunMode(int runMode) {
        mRunMode = runMode;
    }

    public int getCloundSpeed() {
        return mCloundSpeed;
    }

    public void setCloundSpeed(int cloundSpeed) {
        mCloundSpeed = cloundSpeed;
    }

    public int getCloundDirection() {
        return mCloundDirection;
    }

    public void setCloundDirection(int cloundDirection) {
        mCloundDirection = cloundDirection;
    }

    public int getHumidity() {
        return mHumidity;
    }

    public void setHumidity(int humidity) {
        mHumidity = humidity;
    }

    public int getClean() {
        return mClean;
    }

    public void setClean(int clean) {
        mClean = clean;
    }

    public int getRoomTemp() {
        return mRoomTemp;
    }

    public void setRoomTemp(int roomTemp) {
        mRoomTemp = roomTemp;
    }

    /**
     * An int here, with -1 as its default, whereas CanBee485DeviceProperty stores cold protection
     * as a boolean.
     */
    public int getColdProtect() {
        return mColdProtect;
    }

    public void setColdProtect(int coldProtect) {
        mColdProtect = coldProtect;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * Unlike the other ints, this starts at 0, so 0 cannot be told apart from a value never set.
     */
    public int getColdHotPermissionCode() {
        return mColdHotPermissionCode;
    }

    public void setColdHotPermissionCode(int coldHotPermissionCode) {
        mColdHotPermissionCode = coldHotPermissionCode;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOutAddress);
        dest.writeInt(mInnerAddress);
        // Writes true as 1 and false as 0, matching the != 0 check in the Parcel constructor.
        dest.writeByte((byte) (mOnline ? 1 : 0));
        dest.writeByte((byte) (mRunning ? 1 : 0));
        dest.writeInt(mDeviceTemp);
        dest.writeInt(mRunMode);
        dest.writeInt(mCloundSpeed);
        dest.writeInt(mCloundDirection);
        dest.writeInt(mHumidity);
        dest.writeInt(mClean);
        dest.writeInt(mRoomTemp);
        dest.writeInt(mColdProtect);
        dest.writeInt(mErrorCode);
        // Written last, and read last by the constructor.
        dest.writeInt(mColdHotPermissionCode);
    }
}
