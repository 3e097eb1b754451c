/*
 * Four encryption modes as bare constants; ordinal() follows the order OPEN to WPA2.
 */
package com.lannero.zddzn.enums;

/**
 * 加密类型
 */

public enum SecurityModeEnum {
    OPEN, WEP, WPA, WPA2
}
