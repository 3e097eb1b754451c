/*
 * Holds the camera-cloud sub-account id for the user, with a plain getter and setter.
 */
package com.lannero.zddzn.bean.ez;



/**
 * The camera-cloud sub-account of the user.
 */
public class EZSubAccountInfo {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
