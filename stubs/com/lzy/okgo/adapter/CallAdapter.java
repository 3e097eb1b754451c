// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

/** Turns a request into the form its caller runs it in (an Observable, say). */
public interface CallAdapter<T, R> {
    /**
     * Takes the request itself, where OkGo's adapter takes a Call and an AdapterParam.
     */
    R adapt(Request<T, ?> request);
}
