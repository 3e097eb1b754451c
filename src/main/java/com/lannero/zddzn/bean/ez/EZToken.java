/*
 * Holds a camera-cloud access token together with the time it expires.
 */
package com.lannero.zddzn.bean.ez;



/**
 * A camera-cloud access token and when it expires (ms since the epoch).
 */
public class EZToken {
    private String accessToken;
    /**
     * Milliseconds since the epoch; 0 until set.
     */
    private long expireTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
