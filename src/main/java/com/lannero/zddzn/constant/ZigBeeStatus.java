/*
 * Two int status codes; closed is 0x02, not zero.
 */
package com.lannero.zddzn.constant;

public class ZigBeeStatus {
    public static final int OPEN = 0x01;//开
    public static final int CLOSE = 0x02;//关
}
