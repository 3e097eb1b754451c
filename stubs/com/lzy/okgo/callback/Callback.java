// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** What Request.execute reports to: start on the caller's thread, the rest on the main thread. */
public interface Callback<T> extends Converter<T> {
    /**
     * Unlike OkGo's, there are no cache or progress hooks.
     */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
