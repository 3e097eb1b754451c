// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** An OkHttp cookie jar over a CookieStore. */
public class CookieJarImpl implements CookieJar {
    private final CookieStore store;

    public CookieJarImpl(CookieStore cookieStore) {
        // A null store is kept here; OkGo's constructor throws IllegalArgumentException.
        store = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.loadCookie(url);
    }
}
