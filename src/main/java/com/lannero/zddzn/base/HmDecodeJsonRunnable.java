/*
 * Holds a callback, a string, a JSONObject, a string array and an int, then on run() passes them
 * as they are to HmDecode._lambda$decodeMessage$53.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;

import org.json.JSONObject;

public final class HmDecodeJsonRunnable implements Runnable {
    private final MyHmDeviceCallback mCallback;
    private final String[] mDecode;
    private final JSONObject mExt;
    private final String mHttp;
    private final int mDid;

    public HmDecodeJsonRunnable(MyHmDeviceCallback callback, String http, JSONObject ext, String[] decode, int did) {
        this.mCallback = callback;
        this.mHttp = http;
        this.mExt = ext;
        this.mDecode = decode;
        this.mDid = did;
    }

    @Override
    public final void run() {
        // The JSONObject and the array are the caller's own instances, so any change made to them
        // before run() is seen by this call.
        HmDecode._lambda$decodeMessage$53(this.mCallback, this.mHttp, this.mExt, this.mDecode, this.mDid);
    }
}
