// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.convert;

import okhttp3.Response;

/** Turns a raw OkHttp response into the value a request yields. */
public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
