/*
 * A generic response envelope with a status code, a message and a typed data payload. All three
 * values are set only in the constructor or by Gson, since there are no setters.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

/**
 * Gson转换基类
 *
 */

public class BaseBean<T> {
    @SerializedName("status")
    private int mStatus;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("data")
    private T mData;

    public BaseBean(int mStatus, String mMsg, T mData) {
        this.mStatus = mStatus;
        this.mMsg = mMsg;
        this.mData = mData;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    public T getData() {
        return mData;
    }

    @Override
    public String toString() {
        // The data part is printed through its own toString.
        return "BaseBean{" +
                "mStatus=" + mStatus +
                ", mMsg='" + mMsg + '\'' +
                ", mData=" + (mData == null ? null : mData.toString() + "}");
    }
}
