/*
 * Writes app log messages under a single tag, gated by a global flag that starts off. Empty
 * messages and any message containing "mqtt.client" are dropped. Debug messages are split into
 * 100-character chunks, for example a 250-character message prints as 100, 100 and 50 characters
 * after a separator line.
 */
package com.lannero.zddzn.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    //log tag
    private static final String TAG = "AppLog";
    //flag of control log enable
    private static boolean mLogAble = false;

    public static void setIsLogAble(boolean isLogAble) {
        mLogAble = isLogAble;
    }

    public static void e(String message) {
        if (!mLogAble) {
            return;
        }
        if (!TextUtils.isEmpty(message) && !message.contains("mqtt.client")) {
            Log.e(TAG, message);
        }
    }

    public static void d(String message) {
        if (!mLogAble) {
            return;
        }
        if (!TextUtils.isEmpty(message) && !message.contains("mqtt.client")) {
            Log.d(TAG, "---------------------------------------------------------------");
            // A message of exactly 100 characters skips the loop and prints whole. Longer ones are
            // cut while more than 100 characters remain.
            if (message.length() > 100) {
                while (message.length() > 100) {
                    String substring = message.substring(0, 100);
                    message = message.substring(100);
                    Log.d(TAG, substring);
                }
                if (!TextUtils.isEmpty(message))
                    Log.d(TAG, message);
            } else
                Log.d(TAG, message);
        }
    }
}
