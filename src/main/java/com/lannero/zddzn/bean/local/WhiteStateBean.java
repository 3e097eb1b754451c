/*
 * Pairs a MAC string with a checked flag; both are set at construction, can be changed through
 * setters, and have no JSON mapping.
 */
package com.lannero.zddzn.bean.local;

public class WhiteStateBean {

    private String mMac;
    private boolean mChecked;

    public WhiteStateBean(String mac, boolean checked) {
        mMac = mac;
        mChecked = checked;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
