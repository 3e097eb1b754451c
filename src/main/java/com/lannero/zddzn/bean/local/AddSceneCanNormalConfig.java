/*
 * Adds a display name, fixed at construction, to the base key and open state for plain switchable
 * rows.
 */
package com.lannero.zddzn.bean.local;

//普通的config
public class AddSceneCanNormalConfig extends AddSceneBaseConfig {
    //显示名
    private String mDisplayName;

    public AddSceneCanNormalConfig(int key, String displayName, int open) {
        super(key, open);
        this.mDisplayName = displayName;
    }

    public String getDisplayName() {
        return this.mDisplayName;
    }
}
