/*
 * Keeps a camera's verification code with its serial number as a greenDAO row. delete, refresh and
 * update work only once __setDaoSession has attached the entity, and throw DaoException otherwise.
 */
package com.lannero.zddzn.bean.local;

import com.greendao.gen.CameraBeanDao;
import com.greendao.gen.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * A camera's verification code, kept by serial number.
 */
public class CameraBean {
    /**
     * Row key; null until the row is inserted.
     */
    private Long Id;
    private String DeviceSerial;
    private String YsCode;

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public void setDeviceSerial(String DeviceSerial) {
        this.DeviceSerial = DeviceSerial;
    }

    public String getYsCode() {
        return YsCode;
    }

    public void setYsCode(String YsCode) {
        this.YsCode = YsCode;
    }

    public CameraBean() {
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CameraBeanDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes by this entity's key, so Id must already be set.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Replaces this object's fields with what the row holds, losing any changes not yet
        // written by update.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes every field to the row with this Id.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so the three methods throw.
        myDao = daoSession != null ? daoSession.getCameraBeanDao() : null;
    }
}
