/*
 * Single-method listener with no arguments; the caller decides when to trigger it.
 */
package com.lannero.zddzn.interfaces;

/**
 * 接收到数据更新，回调
 */
public interface Refresh {

    public void startRefresh();
}
