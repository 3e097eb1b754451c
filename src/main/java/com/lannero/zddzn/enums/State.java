/*
 * Three bare constants, two open directions and closed, with no attached data.
 */
package com.lannero.zddzn.enums;

public enum State {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
