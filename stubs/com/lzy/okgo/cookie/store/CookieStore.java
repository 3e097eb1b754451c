// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Where a CookieJarImpl keeps its cookies. */
public interface CookieStore {
    /**
     * OkGo's store can also list and remove cookies.
     */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);
}
