/*
 * Defers one call: the constructor stores a callback, a string, a Link from the hmapisdkv1 model
 * and three ints, and run() forwards them to HmDecode._lambda$decodeMessage$39.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;
import com.calrezo.hmapisdkv1.modle.Link;

public final class HmDecodeLinkRunnable implements Runnable {
    private final String mHttp;
    private final MyHmDeviceCallback mCallback;
    private final Link mLink;
    private final int mExt;
    private final int mDecode;
    private final int mDid;

    public HmDecodeLinkRunnable(MyHmDeviceCallback callback, String http, Link link, int ext, int decode, int did) {
        this.mCallback = callback;
        this.mHttp = http;
        this.mLink = link;
        this.mExt = ext;
        this.mDecode = decode;
        this.mDid = did;
    }

    @Override
    public final void run() {
        // The order is callback, http, link, ext, decode, did, which matches the constructor
        // exactly.
        HmDecode._lambda$decodeMessage$39(this.mCallback, this.mHttp, this.mLink, this.mExt, this.mDecode, this.mDid);
    }
}
