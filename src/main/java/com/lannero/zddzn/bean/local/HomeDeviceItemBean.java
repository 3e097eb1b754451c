/*
 * Pairs a level-title enum with the host list shown under it. The list is kept by reference, so
 * changes made to it elsewhere show up here.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.enums.LevelTitleEnum;

import java.util.List;

public class HomeDeviceItemBean {
    private LevelTitleEnum mTitleEnum;
    private List<HostBean> mHostList;

    public HomeDeviceItemBean(LevelTitleEnum titleEnum, List<HostBean> hostList) {
        this.mTitleEnum = titleEnum;
        this.mHostList = hostList;
    }

    public LevelTitleEnum getTitleEnum() {
        return mTitleEnum;
    }

    public void setTitleEnum(LevelTitleEnum titleEnum) {
        mTitleEnum = titleEnum;
    }

    public List<HostBean> getHostList() {
        return mHostList;
    }

    public void setHostList(List<HostBean> hostList) {
        mHostList = hostList;
    }
}
