// Stand-in for the map service's SDK (com.baidu.mapapi), which can't be had here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context;
    }
}
