// Stand-in for the push service's SDK (com.tencent.android.tpush), which can't be had here.
package com.tencent.android.tpush;

/** Hears how a registration call went. */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
