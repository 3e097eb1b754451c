// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps each host's unexpired cookies in SharedPreferences, so they outlive the process. */
public class SPCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        this(context, "okgo_cookie");
    }

    protected SPCookieStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> all = loadCookie(url);
        for (Cookie c : cookies) {
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).name().equals(c.name()) && all.get(i).path().equals(c.path())) {
                    all.remove(i);
                }
            }
            if (c.expiresAt() > System.currentTimeMillis()) {
                all.add(c);
            }
        }
        Set<String> lines = new HashSet<>();
        for (Cookie c : all) {
            lines.add(c.toString());
        }
        // Rewrites the host's whole set on each save, and each load reads it back from
        // SharedPreferences, whereas OkGo's store also keeps an in-memory copy.
        prefs.edit().putStringSet(url.host(), lines).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : prefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie c = Cookie.parse(url, line);
            if (c != null && c.expiresAt() > System.currentTimeMillis()) {
                cookies.add(c);
            }
        }
        return cookies;
    }
}
