/*
 * Describes the connection state of one smart-home link: a title, a connect state, a device type
 * and an optional device MAC. The constants give the defined codes, but nothing here checks that a
 * field holds one of them.
 */
package com.lannero.zddzn.bean.local;

public class SmartHomeStateBean {

    /**
     * Device type codes run from 0x03 to 0x06 as plain ints, so the constructors and setDeviceType
     * accept any other int too.
     */
    public static final int TYPE_SOCKET = 0x03;
    public static final int TYPE_MQTT = 0x04;
    public static final int TYPE_CAN = 0x05;
    public static final int TYPE_ZIGBEE = 0x06;
    /**
     * CONNECTED is 1 and DISCONNECT is 2, the two codes named beside mConnectState.
     */
    public static final int CONNECTED = 1;
    public static final int DISCONNECT = 2;

    private String mTitle;
    private int mConnectState; // 1、连接中，2、未连接
    private int mDeviceType;
    private String mDeviceMac;

    /**
     * Leaves mDeviceMac null; use the four-argument form when a MAC is known.
     */
    public SmartHomeStateBean(String title, int connectState, int deviceType) {
        mTitle = title;
        mConnectState = connectState;
        mDeviceType = deviceType;
    }

    public SmartHomeStateBean(String title, int connectState, int deviceType, String deviceMac) {
        mTitle = title;
        mConnectState = connectState;
        mDeviceType = deviceType;
        mDeviceMac = deviceMac;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getConnectState() {
        return mConnectState;
    }

    public void setConnectState(int connectState) {
        mConnectState = connectState;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        mDeviceMac = deviceMac;
    }
}
