// Stand-in for the push service's SDK (com.tencent.android.tpush), which can't be had here.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The device's push token: made once and kept in SharedPreferences. */
public class XGPushConfig {
    private static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // The token is a random local UUID here; the real SDK's token comes from the push
            // server.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
