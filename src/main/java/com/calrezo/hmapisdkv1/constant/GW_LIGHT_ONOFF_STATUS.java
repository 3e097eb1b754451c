/*
 * Gateway light status values: 0 means off, 1 means on.
 */
package com.calrezo.hmapisdkv1.constant;

public class GW_LIGHT_ONOFF_STATUS {
    public static final int GW_LIGHT_STATUS_OFF = 0x00;
    public static final int GW_LIGHT_STATUS_ON  = 0x01;
}
