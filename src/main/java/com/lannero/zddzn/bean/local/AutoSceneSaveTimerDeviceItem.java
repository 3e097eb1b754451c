/*
 * Holds the execution target of a timed scene (device id, type, MAC, button id, action type and
 * action data) as a plain Gson-mapped object with no Parcel support. It uses the same JSON keys
 * that AutoSceneItemBean uses for its execution fields, but here each numeric value is a long
 * rather than an int. All state is set through the six-argument constructor or through the
 * individual setters.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class AutoSceneSaveTimerDeviceItem {

    /**
     * Allows building an empty item and filling it through setters, and Gson uses a no-argument
     * constructor like this one when it deserializes.
     */
    public AutoSceneSaveTimerDeviceItem() {
    }

    public AutoSceneSaveTimerDeviceItem(long execDeviceId, long execDeviceType, String execDeviceMac, long execDeviceBtnId, long execActionType, long execActionData) {
        mExecDeviceId = execDeviceId;
        mExecDeviceType = execDeviceType;
        mExecDeviceMac = execDeviceMac;
        mExecDeviceBtnId = execDeviceBtnId;
        mExecActionType = execActionType;
        mExecActionData = execActionData;
    }

    /**
     * The fields are declared after the constructors; that source order has no effect on the JSON
     * keys, which come only from the annotations.
     */
    @SerializedName("execDeviceId")
    private long mExecDeviceId;
    @SerializedName("execDeviceType")
    private long mExecDeviceType;
    @SerializedName("execDeviceMac")
    private String mExecDeviceMac;
    @SerializedName("execDeviceBtnId")
    private long mExecDeviceBtnId;
    @SerializedName("execActionType")
    private long mExecActionType;
    @SerializedName("execActionData")
    private long mExecActionData;

    public long getExecDeviceId() {
        return mExecDeviceId;
    }

    public void setExecDeviceId(long execDeviceId) {
        mExecDeviceId = execDeviceId;
    }

    public long getExecDeviceType() {
        return mExecDeviceType;
    }

    public void setExecDeviceType(long execDeviceType) {
        mExecDeviceType = execDeviceType;
    }

    public String getExecDeviceMac() {
        return mExecDeviceMac;
    }

    public void setExecDeviceMac(String execDeviceMac) {
        mExecDeviceMac = execDeviceMac;
    }

    public long getExecDeviceBtnId() {
        return mExecDeviceBtnId;
    }

    public void setExecDeviceBtnId(long execDeviceBtnId) {
        mExecDeviceBtnId = execDeviceBtnId;
    }

    public long getExecActionType() {
        return mExecActionType;
    }

    public void setExecActionType(long execActionType) {
        mExecActionType = execActionType;
    }

    public long getExecActionData() {
        return mExecActionData;
    }

    public void setExecActionData(long execActionData) {
        mExecActionData = execActionData;
    }
}
