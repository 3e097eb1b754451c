// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/** The form fields and files of a request. */
public class HttpParams {
    /**
     * One value per key, so repeating a key replaces it; OkGo keeps a list per key.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    @Override
    public String toString() {
        return "{fields=" + urlParamsMap + ", files=" + fileParamsMap.keySet() + "}";
    }
}
