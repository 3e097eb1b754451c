// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Headers added to a request. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
