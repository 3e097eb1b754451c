/*
 * Gson-mapped wrapper around a single account id String, which is null when the "accountId" key is
 * absent.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

public class EZSubAccount {

    @SerializedName("accountId")
    private String mAccountId;

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }
}
