/*
 * Carries the values entered for switching a device on or off through a 485 relay: the host id,
 * the device type, an outer and an inner address, and a host config bean. Either constructor can
 * be used, and every field can then be changed through its setter.
 */
package com.lannero.zddzn.bean.local;

/**
 * description：通过485继电器打开or关闭 所填的信息类
 */
public class AddActionCan485Bean {
    private int mHostId;
    private int mDeviceType;
    private int mOuterAddress;
    private int mInnerAddress;
    /**
     * The reference passed to the constructor or setter is stored as is, so later changes made to
     * that config object are seen through this bean.
     */
    private QueryHostConfigDataBean mConfig;

    public AddActionCan485Bean(int hostId, int deviceType, int outerAddress, int innerAddress, QueryHostConfigDataBean config) {
        mHostId = hostId;
        mDeviceType = deviceType;
        mOuterAddress = outerAddress;
        mInnerAddress = innerAddress;
        mConfig = config;
    }

    /**
     * Leaves both addresses at 0 until setOuterAddress and setInnerAddress are called.
     */
    public AddActionCan485Bean(int hostId, int deviceType, QueryHostConfigDataBean config) {
        mHostId = hostId;
        mDeviceType = deviceType;
        mConfig = config;

    }

    public int getHostId() {
        return mHostId;
    }

    public void setHostId(int hostId) {
        mHostId = hostId;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public int getInnerAddress() {
        return mInnerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        mInnerAddress = innerAddress;
    }

    public int getOuterAddress() {
        return mOuterAddress;
    }

    public void setOuterAddress(int outerAddress) {
        mOuterAddress = outerAddress;
    }

    public QueryHostConfigDataBean getConfig() {
        return mConfig;
    }

    public void setConfig(QueryHostConfigDataBean config) {
        mConfig = config;
    }
}
