/*
 * Gson-mapped statement with one permission String and a list of resource Strings. The JSON keys
 * are capitalized, so the annotations must keep that exact case.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EzStatementBean {
    @SerializedName("Permission")
    private String mPermission;
    /**
     * Null when the key is absent. An empty JSON array gives an empty list instead, so callers
     * should handle both.
     */
    @SerializedName("Resource")
    private List<String> mResource;

    public String getPermission() {
        return mPermission;
    }

    public void setPermission(String permission) {
        this.mPermission = permission;
    }

    public List<String> getResource() {
        return mResource;
    }

    public void setResource(List<String> resource) {
        this.mResource = resource;
    }
}
