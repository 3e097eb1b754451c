/*
 * Wraps one call to HmDecode._lambda$decodeMessage$46 as a Runnable, keeping its callback, two
 * strings, a string array and an int in final fields until run().
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;

public final class HmDecodeStringsRunnable implements Runnable {
    private final MyHmDeviceCallback mCallback;
    private final String[] mDecode;
    private final String mHttp;
    private final String mExt;
    private final int mDid;

    public HmDecodeStringsRunnable(MyHmDeviceCallback callback, String http, String ext, String[] decode, int did) {
        this.mCallback = callback;
        this.mHttp = http;
        this.mExt = ext;
        this.mDecode = decode;
        this.mDid = did;
    }

    @Override
    public final void run() {
        // Arguments go in constructor order: callback, http, ext, decode, did.
        HmDecode._lambda$decodeMessage$46(this.mCallback, this.mHttp, this.mExt, this.mDecode, this.mDid);
    }
}
