/*
 * Holds one device's address and first status value as plain ints, both 0 until set.
 */
package com.lannero.zddzn.bean.local;



/**
 * The state of a wired device: its address addr and its first status byte b1.
 */
public class DeviceStatusBean {
    private int addr;
    private int b1;

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public int getB1() {
        return b1;
    }

    public void setB1(int b1) {
        this.b1 = b1;
    }
}
