/*
 * Extends the base key and open state with four mutable int settings, which the field comments
 * name as run mode, temperature, fan speed and fan direction. The constructor uses its first
 * argument as the base key and sets all six values at once. The setters change the four extras
 * later without any range checks.
 */
package com.lannero.zddzn.bean.local;

public class AddSceneCloundConfig extends AddSceneBaseConfig {
    //模式
    private int mRunMode;
    //温度
    private int mTemp;
    //风速
    private int mSpeed;
    //风向
    private int mCloundAnger;

    public AddSceneCloundConfig(int multiwayIndex, int open, int runMode, int temp, int speed, int cloundAnger) {
        super(multiwayIndex, open);
        mRunMode = runMode;
        mTemp = temp;
        mSpeed = speed;
        mCloundAnger = cloundAnger;
    }

    public int getRunMode() {
        return mRunMode;
    }

    public void setRunMode(int mode) {
        this.mRunMode = mode;
    }

    public int getTemp() {
        return mTemp;
    }

    public void setTemp(int temp) {
        this.mTemp = temp;
    }

    public int getCloundAnger() {
        return mCloundAnger;
    }

    public void setCloundAnger(int cloundAnger) {
        this.mCloundAnger = cloundAnger;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }
}
