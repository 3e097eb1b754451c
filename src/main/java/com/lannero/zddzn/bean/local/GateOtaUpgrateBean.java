/*
 * Row holder for one device's upgrade entry: a type code, device id, room name, current and new
 * version strings, device name and a selection flag. Fields are only stored and returned; any
 * version comparison is left to callers.
 */
package com.lannero.zddzn.bean.local;

public class GateOtaUpgrateBean {
    /**
     * Type codes 0 to 2. setType does not check against them, and since a fresh bean's mType is 0,
     * it reads as CAN_MCU until set.
     */
    public static final int CAN_MCU = 0;
    public static final int CAN_NET = 1;
    public static final int ZIGBEE = 2;

    private int mType;
    private String mDeviceId;
    private String mRoomName;
    private String mCurrentVersion;
    private String mNewVersion;
    private String mDeviceName;
    private boolean mIsChoose;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public String getNewVersion() {
        return mNewVersion;
    }

    public void setNewVersion(String newVersion) {
        mNewVersion = newVersion;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public boolean isChoose() {
        return mIsChoose;
    }

    public void setChoose(boolean choose) {
        mIsChoose = choose;
    }
}
