/*
 * Three int action codes, consecutive from 0x02 through 0x04.
 */
package com.lannero.zddzn.constant;

public class ZigBeeGateAction {
    public static final int ACTION_DISMISS = 0x02;//撤防
    public static final int ACTION_OUT = 0x03;//布防
    public static final int ACTION_HOME = 0x04;//居家布防
}
