// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.cookie.store;

import android.content.Context;

/** The device SDK's own cookie store, kept apart from the app's. */
public class DBCookieStore extends SPCookieStore {
    public DBCookieStore(Context context) {
        // Kept in SharedPreferences, not in a database as OkGo's is.
        super(context, "okgo_cookie_db");
    }
}
