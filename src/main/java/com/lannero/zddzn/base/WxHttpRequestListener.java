/*
 * Base listener for requests whose reply is plain text. It keeps the raw body string as both the
 * result and the body, sets status 200 whatever the HTTP code was, and supplies null for every key
 * and for the preload parameters.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.utils.LogUtil;

import java.util.Map;

import okhttp3.Response;

public abstract class WxHttpRequestListener extends SimpleHttpRequestListener<String> {

    public WxHttpRequestListener() {
        super();
    }

    public WxHttpRequestListener(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public WxHttpRequestListener(BaseActivity baseActivity, boolean showLoading, boolean cancelable, boolean backOnError) {
        super(baseActivity, showLoading, cancelable, backOnError);
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        // OkHttp lets a response body be read only once, so the text is kept in mResponse and
        // mBody for getBody() and the superclass to use.
        mResponse = response.body().string();
        mBody = mResponse;
        mStatus = 200;
        LogUtil.d("Response=" + mResponse);
        return mResponse;
    }

    @Override
    public String getBodyKey() {
        return null;
    }

    @Override
    public String getBody() {
        return mResponse;
    }

    @Override
    public String getStatusKey() {
        return null;
    }

    @Override
    public String getMessageKey() {
        return null;
    }

    @Override
    public Map<String, String> getPreloadParams() {
        return null;
    }
}
