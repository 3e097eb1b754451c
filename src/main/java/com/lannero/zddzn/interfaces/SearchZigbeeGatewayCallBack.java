/*
 * Reports a gateway search through start, stop, complete, each found uid, and errors with a code
 * and message.
 */
package com.lannero.zddzn.interfaces;

/**
 * Zigbee网关搜索配置回调
 */
public interface SearchZigbeeGatewayCallBack
{
    /**
     * Error codes 100 to 102 are declared beside onError, whose err argument is an int.
     */
    public static final int ERR_SEND_BROADCAST_COMPLETE = 100;
    public static final int SEARCH_START_FAILED = 101;
    public static final int ERROR = 102;

    public abstract void onSearchStart();
    public abstract void onSearchStop();
    public abstract void onSearchComplete();
    public abstract void onResult(String uid);
    public abstract void onError(int err, String msg);
}
