package com.lannero.zddzn.bean.local;

/**
 * Pairs a device serial with a picture URL string. It is a plain mutable holder; neither value is
 * checked or changed on the way in.
 */
public class CameraImageBean {
    private String mDeviceSerial;
    private String mPicUrl;

    public CameraImageBean(String deviceSerial, String picUrl) {
        mDeviceSerial = deviceSerial;
        mPicUrl = picUrl;
    }

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }
}
