// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on: 0 none, 1 mobile, 3 Wi-Fi. */
public class ConnectionDetector {
    public static final int NONE = 0;
    public static final int MOBILE = 1;
    public static final int WIFI = 3;

    public static int getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
