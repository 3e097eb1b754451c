/*
 * Pairs a single-byte code with a string value, with no conversion or checks on either.
 */
package com.lannero.zddzn.bean.local;

public class CanBeeControlBean {
    private byte mCode;
    private String mValue;

    public CanBeeControlBean(byte code, String value) {
        mCode = code;
        mValue = value;
    }

    public byte getCode() {
        return mCode;
    }

    public void setCode(byte code) {
        mCode = code;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
