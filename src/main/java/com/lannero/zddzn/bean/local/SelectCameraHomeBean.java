/*
 * Bundles a list of HomeListBean entries with one EZDeviceInfo so both travel as a single object.
 * The constructor and setters store the given references as they are, and either may be null.
 */
package com.lannero.zddzn.bean.local;

import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

public class SelectCameraHomeBean {

    private List<HomeListBean> mHomeList;//家庭列表
    private EZDeviceInfo mCameraInfo;//新加设备信息


    public SelectCameraHomeBean(List<HomeListBean> homeList, EZDeviceInfo cameraInfo) {
        mHomeList = homeList;
        mCameraInfo = cameraInfo;
    }

    public List<HomeListBean> getHomeList() {
        return mHomeList;
    }

    public void setHomeList(List<HomeListBean> homeList) {
        mHomeList = homeList;
    }

    public EZDeviceInfo getCameraInfo() {
        return mCameraInfo;
    }

    public void setCameraInfo(EZDeviceInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }
}
