/*
 * Records the status of one sub-device under a gateway as a greenDAO entity: the gateway MAC, the
 * DEVBean holding the device's data, and the device's index within the gateway. The two-argument
 * constructor normalises the MAC through DeviceLogicUtils.addColon and takes the index from the
 * DEVBean. update() restamps UpdateTime before handing the row to the DAO. The DAO calls need a
 * session attached through __setDaoSession first.
 */
package com.lannero.zddzn.bean.local;

import android.text.TextUtils;

import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.google.gson.annotations.Expose;
import com.greendao.gen.DaoSession;
import com.greendao.gen.ZigBeeStatusBeanDao;
import com.calrezo.hmapisdkv1.modle.subDevice.DEVBean;

import org.greenrobot.greendao.DaoException;

public class ZigBeeStatusBean {
    public static final int ONLINE = 1;//在线状态
    public static final int OFFLINE = 0;//离线状态

    @Expose(deserialize = false, serialize = false)
    private Long Id;
    private String GateMac;//网关 MAC 地址
    private DEVBean DevBean;//设备信息
    private int DeviceIndex;//所在网关中的序号
    @Expose(deserialize = false, serialize = false)
    private String UpdateTime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ZigBeeStatusBeanDao myDao;

    public void updateTime() {
        UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }

    public ZigBeeStatusBean() {
        updateTime();
    }

    public ZigBeeStatusBean(String gateMac, DEVBean devBean) {
        this.GateMac = gateMac;
        this.DevBean = devBean;
        // Only a non-empty MAC is passed to addColon; a null or empty one is stored as given.
        if (!TextUtils.isEmpty(GateMac)) {
            GateMac = DeviceLogicUtils.addColon(GateMac);
        }
        // With a null devBean, DeviceIndex stays 0, which cannot be told apart from a device whose
        // getZX() returns 0.
        if (devBean != null) {
            DeviceIndex = devBean.getZX();
        }
        updateTime();
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getGateMac() {
        return this.GateMac;
    }

    public void setGateMac(String GateMac) {
        this.GateMac = GateMac;
    }

    public DEVBean getDevBean() {
        return this.DevBean;
    }

    public void setDevBean(DEVBean DevBean) {
        this.DevBean = DevBean;
    }

    public int getDeviceIndex() {
        return this.DeviceIndex;
    }

    public void setDeviceIndex(int DeviceIndex) {
        this.DeviceIndex = DeviceIndex;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The timestamp is set before the write so the stored row carries the time of this update;
        // a later refresh() replaces it with whatever the database holds.
        updateTime();
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getZigBeeStatusBeanDao() : null;
    }
}
