/*
 * Gson-mapped token response read from the keys access_token, expires_in, refresh_token, openid,
 * scope and unionid; only expires_in is numeric. The no-arg constructor lets Gson build the
 * object, and missing keys leave fields null or 0.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class WxAccessTokenResp {

    @SerializedName("access_token")
    private String mAccessToken;

    /**
     * Stores the expires_in number as given. Nothing here converts it or records when the response
     * arrived.
     */
    @SerializedName("expires_in")
    private int mExpires;

    @SerializedName("refresh_token")
    private String mRefreshToken;

    @SerializedName("openid")
    private String mOpenid;

    @SerializedName("scope")
    private String mScope;

    @SerializedName("unionid")
    private String mUnionid;

    public WxAccessTokenResp() {
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public int getExpires() {
        return mExpires;
    }

    public void setExpires(int expires) {
        mExpires = expires;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String openid) {
        mOpenid = openid;
    }

    public String getScope() {
        return mScope;
    }

    public void setScope(String scope) {
        mScope = scope;
    }

    public String getUnionid() {
        return mUnionid;
    }

    public void setUnionid(String unionid) {
        mUnionid = unionid;
    }
}
