/*
 * Stores a callback, a text, an SSBean, a string array and an int, so that a later run() on any
 * thread can call HmDecode._lambda$decodeMessage$55 with them.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

public final class HmDecodeSSBeanRunnable implements Runnable {
    private final MyHmDeviceCallback mCallback;
    private final String mText;
    private final SSBean mBean;
    private final String[] mValues;
    private final int mGid;

    public HmDecodeSSBeanRunnable(MyHmDeviceCallback callback, String text, SSBean bean, String[] values, int gid) {
        this.mCallback = callback;
        this.mText = text;
        this.mBean = bean;
        this.mValues = values;
        this.mGid = gid;
    }

    @Override
    public final void run() {
        // No null checks happen here; whatever was passed to the constructor reaches the call
        // unchanged.
        HmDecode._lambda$decodeMessage$55(this.mCallback, this.mText, this.mBean, this.mValues, this.mGid);
    }
}
