/*
 * Single no-argument method for listeners that are told to update.
 */
package com.lannero.zddzn.interfaces;

/**
 * 接收到数据更新，回调
 */
public interface Update
{

    public void update();
}
