/*
 * Pairs a gateway MAC address with one of the four ownership codes below and turns the pair into a
 * display title. The no-arg and MAC-only constructors both start the owner at NONE.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.utils.DeviceLogicUtils;

public class GateStatusBean {
    /**
     * 状态不清楚
     */
    public static final int UNKNOWN = 1;
    /**
     * 网关尚未被绑定
     */
    public static final int NONE = 2;
    /**
     * 网关已经被其它人绑定
     */
    public static final int OTHER = 3;
    /**
     * 网关已经被自己绑定
     */
    public static final int MINE = 4;

    private String mMac;
    private int mOwner;

    /**
     * Stores owner as given, without checking it against the constants.
     */
    public GateStatusBean(String mac, int owner) {
        mMac = mac;
        mOwner = owner;
    }

    public GateStatusBean() {
        mOwner = NONE;
    }

    public GateStatusBean(String mac) {
        mMac = mac;
        mOwner = NONE;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public int getOwner() {
        return mOwner;
    }

    public void setOwner(int owner) {
        mOwner = owner;
    }

    /**
     * NONE shows the MAC formatted by DeviceLogicUtils.addColon, OTHER and MINE append a
     * parenthesised ownership note, and UNKNOWN or any unlisted code gives an empty string.
     */
    public String getTitle() {
        switch (mOwner) {
            case NONE:
                return DeviceLogicUtils.addColon(mMac);
            case OTHER:
                return String.format("%s(%s)", DeviceLogicUtils.addColon(mMac), "已被别人绑定");
            case MINE:
                return String.format("%s(%s)", DeviceLogicUtils.addColon(mMac), "已被自己绑定");
            default:
                return "";
        }
    }

}
