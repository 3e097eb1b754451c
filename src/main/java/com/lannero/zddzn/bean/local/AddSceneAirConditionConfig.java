/*
 * Adds an air conditioner's run mode, temperature and fan speed to the device type and index kept
 * by AddSceneBaseConfig. The constructor passes the type and index to the base class and stores
 * the other three values as given, with no range check.
 */
package com.lannero.zddzn.bean.local;

/**
 * description：air condition config
 */
public class AddSceneAirConditionConfig extends AddSceneBaseConfig {

    private int mRunMode;
    private int mTemp;
    private int mSpeed;

    public AddSceneAirConditionConfig(int deviceType, int index, int runMode, int temp, int speed) {
        super(deviceType, index);
        mRunMode = runMode;
        mTemp = temp;
        mSpeed = speed;
    }

    public int getRunMode() {
        return mRunMode;
    }

    public void setRunMode(int runMode) {
        mRunMode = runMode;
    }

    public int getTemp() {
        return mTemp;
    }

    public void setTemp(int temp) {
        mTemp = temp;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }
}
