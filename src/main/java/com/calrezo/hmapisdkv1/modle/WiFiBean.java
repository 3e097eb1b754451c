/*
 * Holds a WiFi configuration as DBM and ISP ints and a WN string, with plain accessors and Java
 * defaults of 0 and null.
 */
package com.calrezo.hmapisdkv1.modle;

/**
 * WiFi配置
 */

public class WiFiBean {
    private int DBM;
    private int ISP;
    private String WN;

    public int getDBM() {
        return DBM;
    }

    public int getISP() {
        return ISP;
    }

    public String getWN() {
        return WN;
    }

    public void setDBM(int DBM) {
        this.DBM = DBM;
    }

    public void setISP(int ISP) {
        this.ISP = ISP;
    }

    public void setWN(String WN) {
        this.WN = WN;
    }
}
