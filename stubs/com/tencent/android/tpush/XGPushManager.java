// Stand-in for the push service's SDK (com.tencent.android.tpush), which can't be had here:
// registration binds the device's token to an account, here only in this process.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    private static String account;

    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }

    public static void registerPush(Context context, String newAccount, XGIOperateCallback callback) {
        account = newAccount;
        if (callback != null) {
            // This succeeds at once and never fails; the real SDK reports later, after it reaches
            // its server.
            callback.onSuccess(XGPushConfig.getToken(context), 0);
        }
    }

    public static void unregisterPush(Context context) {
        unregisterPush(context, null);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        account = null;
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    /** The account the device is registered under, or null. */
    public static String getAccount() {
        return account;
    }
}
