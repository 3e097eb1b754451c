/*
 * Captures a callback plus eight values at construction, and when run on whatever thread executes
 * it, hands them unchanged to HmDecode._lambda$decodeMessage$30; it holds no other logic or state.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.MyHmDeviceCallback;

public final class HmDecodeFieldsRunnable implements Runnable {
    private final String mHttp;
    private final MyHmDeviceCallback mCallback;
    private final String mDid;
    private final int mPush;
    private final String mExt;
    private final String mPid;
    private final String mApp;
    private final String mDecode;
    private final String mSrc;

    public HmDecodeFieldsRunnable(MyHmDeviceCallback callback, String http, String ext, String decode, String did, String src, String pid, String app, int push) {
        this.mCallback = callback;
        this.mHttp = http;
        this.mExt = ext;
        this.mDecode = decode;
        this.mDid = did;
        this.mSrc = src;
        this.mPid = pid;
        this.mApp = app;
        this.mPush = push;
    }

    @Override
    public final void run() {
        // Arguments follow the constructor's parameter order, not the order the fields are
        // declared in, so a new parameter must go into the same slot in both places.
        HmDecode._lambda$decodeMessage$30(this.mCallback, this.mHttp, this.mExt, this.mDecode, this.mDid, this.mSrc, this.mPid, this.mApp, this.mPush);
    }
}
