/*
 * Groups one host id and one scene id with the list of per-node configuration entries for that
 * scene. The list is stored by reference, so later changes the caller makes to it show up through
 * getConfigData.
 */
package com.lannero.zddzn.bean.local;

import java.util.List;

public class SaveHostConfigBean {

    private int mHostId;
    private int mSceneId;
    private List<SaveHostConfigData> mConfigData;
    public SaveHostConfigBean(){}
    public SaveHostConfigBean(int hostId, int sceneId, List<SaveHostConfigData> configData) {
        mHostId = hostId;
        mSceneId = sceneId;
        mConfigData = configData;
    }

    public int getHostId() {
        return mHostId;
    }

    public void setHostId(int hostId) {
        mHostId = hostId;
    }

    public int getSceneId() {
        return mSceneId;
    }

    public void setSceneId(int sceneId) {
        mSceneId = sceneId;
    }

    public List<SaveHostConfigData> getConfigData() {
        return mConfigData;
    }

    public void setConfigData(List<SaveHostConfigData> configData) {
        mConfigData = configData;
    }
}
