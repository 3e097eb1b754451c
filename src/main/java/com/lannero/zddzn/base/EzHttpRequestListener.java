/*
 * Adapts SimpleHttpRequestListener for requests whose responses carry their status under the key
 * "code". The constructors only forward to the superclass, and getPreloadParams returns null
 * instead of preset parameters.
 */
package com.lannero.zddzn.base;

import java.util.Map;

public abstract class EzHttpRequestListener<T> extends SimpleHttpRequestListener<T> {


    public EzHttpRequestListener() {
        super();
    }

    public EzHttpRequestListener(BaseActivity mAct) {
        super(mAct);
    }

    public EzHttpRequestListener(BaseActivity mAct, boolean cancelable, boolean canceledOnTouchOutside, boolean isMessage) {
        super(mAct, cancelable, canceledOnTouchOutside, isMessage);
    }

    @Override
    public String getStatusKey() {
        return "code";
    }

    @Override
    public Map<String, String> getPreloadParams() {
        return null;
    }
}
