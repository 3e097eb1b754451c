/*
 * Holds a key, stored by the base config, together with a protect state that callers can read and
 * replace.
 */
package com.lannero.zddzn.bean.local;

public class AddSceneZigBeeGateConfig extends AddSceneBaseConfig {
    /**
     * Integer.MAX_VALUE is exposed as the default protect state.
     */
    public static final int PROTECT_STATE_DEFAULT = Integer.MAX_VALUE;
    private int mProtectState;

    public AddSceneZigBeeGateConfig(int key, int state) {
        super(key);
        mProtectState = state;
    }

    public int getProtectState() {
        return mProtectState;
    }

    public void setProtectState(int protectState) {
        mProtectState = protectState;
    }
}
