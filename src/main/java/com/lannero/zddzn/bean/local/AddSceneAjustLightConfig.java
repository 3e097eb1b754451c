/*
 * Holds a dimmable light's display name and brightness progress on top of the device type and
 * index from AddSceneBaseConfig. The maximum starts at 100 and is changed only by setMaxProgress,
 * and setProgress does not clamp the value to that maximum.
 */
package com.lannero.zddzn.bean.local;

/**
 * description：adjust light config
 */
public class AddSceneAjustLightConfig extends AddSceneBaseConfig {

    private int mMaxProgress = 100;
    private String mDisplayName;
    private int mProgress;

    public AddSceneAjustLightConfig(int deviceType, String displayName, int index, int progress) {
        super(deviceType, index);
        mDisplayName = displayName;
        mProgress = progress;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }
}
