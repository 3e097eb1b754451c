/*
 * Adds a display name, fixed at construction, to the base key and open state for a child row.
 */
package com.lannero.zddzn.bean.local;

//zigbee下的子config
public class AddSceneZigBeeChildConfig extends AddSceneBaseConfig {
    private String mDisplayName;

    public AddSceneZigBeeChildConfig(int key, String displayName, int open) {
        super(key, open);
        this.mDisplayName = displayName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
