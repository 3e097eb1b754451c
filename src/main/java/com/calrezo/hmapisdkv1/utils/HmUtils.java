/*
 * Small static helpers for empty checks and for splitting a sub-device type byte into its two
 * nibbles.
 */
package com.calrezo.hmapisdkv1.utils;

import android.content.Context;

import java.util.List;

public class HmUtils {
    /** The application context given to HmAgent.init. */
    public static Context mContext;

    public static boolean isEmptyString(String s) {
        // Only null or length zero counts; "  " is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The class of a sub-device type, the y1 of its OID: the high nibble (0x11 gives 1). */
    public static int typeToY1(int type) {
        // Shift, then mask, so the result is always 0 to 15: 0x2A gives 2.
        return (type >> 4) & 0x0F;
    }

    /** The kind within its class, the y2 of its OID: the low nibble (0x11 gives 1). */
    public static int typeToY2(int type) {
        // 0x2A gives 10.
        return type & 0x0F;
    }
}
