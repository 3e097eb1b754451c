/*
 * Reads the current router's BSSID from the system WifiManager and turns a MAC string into raw
 * bytes.
 */
package com.lannero.zddzn.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lannero.zddzn.base.BaseApp;

/** The Wi-Fi router the phone is on, by which the wired gateway knows the phone's network. */
public class WiFiUtils {

    /** The router's MAC (BSSID) as "aa:bb:cc:dd:ee:ff", or null when not on Wi-Fi. */
    public static String getRouterMac() {
        WifiManager wm = (WifiManager) BaseApp.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // A missing Wi-Fi service or missing connection info gives null, and the BSSID itself may
        // be null while not connected.
        return info == null ? null : info.getBSSID();
    }

    /** The six bytes of a MAC written with colons or dashes. */
    public static byte[] getMacBytes(String mac) {
        // "AA-BB-CC-DD-EE-FF" gives the bytes AA BB CC DD EE FF. The array is as long as the
        // number of parts; a null MAC throws NullPointerException, and a part that is not hex
        // throws NumberFormatException.
        String[] parts = mac.split("[:-]");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
