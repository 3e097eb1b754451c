/*
 * Holds one picture URL that Gson maps from the JSON key picUrl.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.annotations.SerializedName;

public class CaptureBean {

    @SerializedName("picUrl")
    private String mPicUrl;

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }
}
