/*
 * Base for per-row scene configs: an integer key that identifies the row, and an open state of
 * OPEN, CLOSE or MODE_NONE. MODE_NONE is the default when the one-argument constructor is used.
 */
package com.lannero.zddzn.bean.local;

public class AddSceneBaseConfig {
    //打开或关闭
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
    public static final int MODE_NONE = -1;
    //主键
    public int mKey;
    private int mOpen = MODE_NONE;

    public AddSceneBaseConfig(int key) {
        this.mKey = key;
    }

    public AddSceneBaseConfig(int key, int open) {
        this.mKey = key;
        this.mOpen = open;
    }

    public int getKey() {
        return this.mKey;
    }

    public int getOpen() {
        return mOpen;
    }

    public void setOpen(int open) {
        this.mOpen = open;
    }
}
