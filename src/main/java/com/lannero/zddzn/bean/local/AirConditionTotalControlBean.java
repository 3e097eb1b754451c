/*
 * Holds the state of one air conditioner row in a total-control list: display icon and names,
 * room, two addresses, mode, fan speed, temperature, power and a checked flag. It is a plain
 * mutable holder with one getter and one setter per field and no checks or conversions. Any value
 * ranges come from whoever sets the fields.
 */
package com.lannero.zddzn.bean.local;

public class AirConditionTotalControlBean {
    /**
     * The icon is kept as an int, so callers store a reference to the image rather than the image
     * itself.
     */
    private int mDeviceIcon;
    private String mDeviceName;
    private String mRoomName;
    private int mRoomId;
    /**
     * The outer and inner addresses are stored as two separate ints; nothing here combines or
     * validates them.
     */
    private int mOuterAddress;
    private int mInnerAddress;

    /**
     * Mode, speed and temperature are raw ints whose coding is decided where they are set or read.
     */
    private int mMode;
    private int mSpeed;
    private int mTemp;

    private boolean mPowerOn;
    /**
     * The checked flag is separate from power, so a row can be checked while its unit is off.
     */
    private boolean mChecked;

    public int getDeviceIcon() {
        return mDeviceIcon;
    }

    public void setDeviceIcon(int deviceIcon) {
        mDeviceIcon = deviceIcon;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public int getOuterAddress() {
        return mOuterAddress;
    }

    public void setOuterAddress(int outerAddress) {
        mOuterAddress = outerAddress;
    }

    public int getInnerAddress() {
        return mInnerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        mInnerAddress = innerAddress;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public int getTemp() {
        return mTemp;
    }

    public void setTemp(int temp) {
        mTemp = temp;
    }

    public boolean isPowerOn() {
        return mPowerOn;
    }

    public void setPowerOn(boolean powerOn) {
        mPowerOn = powerOn;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
