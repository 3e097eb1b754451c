// Stand-in for OkGo (com.lzy.okgo), not served by the registry: requests hand on to OkHttp 3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

/** A request being built; R is the concrete request type the setters return. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;
    protected Converter<T> converter;

    protected Request(String url) {
        // Unlike OkGo's Request, this one adds no global headers or params.
        this.url = redirect(url);
    }

    /**
     * With the setting cloud.redirect (such as http://127.0.0.1:8090), every request goes to that
     * server on this machine instead of the host its URL names; the path and query stay.
     */
    private static String redirect(String url) {
        String to = System.getProperty("cloud.redirect");
        int start = url.indexOf("://");
        if (to == null || start < 0) {
            return url;
        }
        int end = url.indexOf('/', start + 3);
        return to + (end < 0 ? "/" : url.substring(end));
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        for (Map.Entry<String, String> e : httpHeaders.headersMap.entrySet()) {
            headers.set(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.urlParamsMap.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.fileParamsMap.put(key, file);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map) {
        params.urlParamsMap.putAll(map);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp request that this one stands for. */
    protected abstract okhttp3.Request buildRequest();

    /** Sends the request and waits for the raw response. */
    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    /**
     * Sends the request on a worker thread; the callback's converter reads the response and the
     * outcome reaches it on the main thread.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Handler main = new Handler(Looper.getMainLooper());
        // One new thread per call, with no cache mode or retry, unlike OkGo.
        new Thread(() -> {
            T body = null;
            Throwable error = null;
            try (Response response = execute()) {
                body = callback.convertResponse(response);
            } catch (Throwable t) {
                error = t;
            }
            final com.lzy.okgo.model.Response<T> result = new com.lzy.okgo.model.Response<>(body, error);
            main.post(() -> {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            });
        }).start();
    }
}
