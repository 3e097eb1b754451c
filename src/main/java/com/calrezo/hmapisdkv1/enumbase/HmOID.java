/*
 * Maps dotted OID strings to named requests in both directions: getOid returns a constant's
 * string, and getHmOID matches a string back, defaulting to DEVICE_GET_BASIC_INFORMATION for any
 * unlisted string.
 */
package com.calrezo.hmapisdkv1.enumbase;

/**
 * OID
 */
public enum HmOID {
    /**
     * 获取室温
     */
    RC_GET_TEMP("2.1.1.255.3.3"),

    /**
     * 获取红外遥控器定时器
     */
    RC_GET_TIMER("2.1.1.255.3.30"),

    DEVICE_GET_BASIC_INFORMATION("2.1.1.1");


    String oid;

    HmOID(String oid) {
        this.oid = oid;
    }

    /**
     * This is an instance method, so any constant can serve as the receiver. A null oid throws
     * NullPointerException from the String switch.
     */
    public HmOID getHmOID(String oid) {
        HmOID hmOID;
        switch (oid) {
            case "2.1.1.255.3.3":
                hmOID = HmOID.RC_GET_TEMP;
                break;
            case "2.1.1.255.3.30":
                hmOID = HmOID.RC_GET_TIMER;
                break;
            case "2.1.1.1":
            default:
                hmOID = HmOID.DEVICE_GET_BASIC_INFORMATION;
                break;
        }
        return hmOID;
    }


    public String getOid() {
        return oid;
    }
}
