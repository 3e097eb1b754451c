/*
 * Adds a run mode and a speed to the base key and open state. The constructor sets all four
 * values, using its first argument as the key, and both extras stay mutable without range checks.
 */
package com.lannero.zddzn.bean.local;

//新风config
public class AddSceneNewRiskConfig extends AddSceneBaseConfig {
    //模式
    private int mRunMode;
    //风速
    private int mSpeed;

    public AddSceneNewRiskConfig(int keyIndex, int open, int runMode, int speed) {
        super(keyIndex, open);
        mRunMode = runMode;
        mSpeed = speed;
    }

    public int getRunMode() {
        return mRunMode;
    }

    public void setRunMode(int runMode) {
        this.mRunMode = runMode;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }
}
