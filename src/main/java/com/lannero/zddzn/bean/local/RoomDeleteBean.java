/*
 * Names the one device a room deletion concerns: a sub-device, a host or a gateway. Each
 * constructor fills one reference and leaves the other two null, so readers check which getter
 * returns non-null.
 */
package com.lannero.zddzn.bean.local;

public class RoomDeleteBean {
    private HmSubDeviceBean mSubDeviceBean;
    private HostBean mHostBean;
    private ZigBeeGateInfo mGateInfo;

    public RoomDeleteBean(HmSubDeviceBean subDeviceBean) {
        mSubDeviceBean = subDeviceBean;
    }

    public RoomDeleteBean(HostBean hostBean) {
        mHostBean = hostBean;
    }

    public RoomDeleteBean(ZigBeeGateInfo gateInfo) {
        mGateInfo = gateInfo;
    }

    public HmSubDeviceBean getSubDeviceBean() {
        return mSubDeviceBean;
    }

    /**
     * The setters can fill more than one reference, and then a reader's null checks decide which
     * one it acts on.
     */
    public void setSubDeviceBean(HmSubDeviceBean subDeviceBean) {
        mSubDeviceBean = subDeviceBean;
    }

    public HostBean getHostBean() {
        return mHostBean;
    }

    public void setHostBean(HostBean hostBean) {
        mHostBean = hostBean;
    }

    public ZigBeeGateInfo getGateInfo() {
        return mGateInfo;
    }

    public void setGateInfo(ZigBeeGateInfo gateInfo) {
        mGateInfo = gateInfo;
    }
}
