/*
 * Adds a temperature and a cold-protection value to the base key and open state. The constructor
 * sets all four values, and the two extras can be changed later without range checks.
 */
package com.lannero.zddzn.bean.local;

public class AddSceneUnderFloorConfig extends AddSceneBaseConfig {
    private int mTemp;
    private int mColdProtect;

    public AddSceneUnderFloorConfig(int key, int open, int temp, int coldProtect) {
        super(key, open);
        this.mTemp = temp;
        this.mColdProtect = coldProtect;
    }

    public int getTemp() {
        return mTemp;
    }

    public void setTemp(int temp) {
        this.mTemp = temp;
    }

    public int getColdProtect() {
        return mColdProtect;
    }

    public void setColdProtect(int coldProtect) {
        this.mColdProtect = coldProtect;
    }
}
