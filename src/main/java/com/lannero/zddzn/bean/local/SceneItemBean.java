/*
 * Bundles a scene with its host, a position and a device info string, plus a name that only
 * setName sets.
 */
package com.lannero.zddzn.bean.local;

public class SceneItemBean {

    private SceneBean mSceneBean;
    private HostBean mHostBean;
    /**
     * Holds whatever int the caller supplies; no range check is made.
     */
    private int mScenePosition;
    private String mName;
    private String mDeviceInfo;

    /**
     * The nodePosition argument is stored as the scene position. The name is not set here and
     * stays null until setName is called.
     */
    public SceneItemBean(SceneBean sceneBean, HostBean hostBean,  int nodePosition, String deviceInfo){
        mSceneBean = sceneBean;
        mHostBean = hostBean;
        mScenePosition = nodePosition;
        mDeviceInfo = deviceInfo;
    }
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public SceneBean getSceneBean() {
        return mSceneBean;
    }

    public void setSceneBean(SceneBean sceneBean) {
        mSceneBean = sceneBean;
    }

    public HostBean getHostBean() {
        return mHostBean;
    }

    public void setHostBean(HostBean hostBean) {
        mHostBean = hostBean;
    }

    public int getScenePosition() {
        return mScenePosition;
    }

    public void setScenePosition(int scenePosition) {
        mScenePosition = scenePosition;
    }

    public String getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        mDeviceInfo = deviceInfo;
    }


}
