/*
 * Stores one flag, whether the install was reported to the cloud, as a greenDAO row. delete,
 * refresh and update work only after greenDAO attaches the entity through __setDaoSession, and
 * throw DaoException before that.
 */
package com.lannero.zddzn.bean.local;

import com.greendao.gen.AppInfoDao;
import com.greendao.gen.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * Whether the app's install has been reported to the cloud (one row).
 */
public class AppInfo {
    /**
     * Row key; null until the row is inserted and greenDAO assigns one.
     */
    private Long Id;
    /**
     * False unless set; the no-argument constructor leaves it false.
     */
    private boolean Init;

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public boolean getInit() {
        return Init;
    }

    public void setInit(boolean Init) {
        this.Init = Init;
    }

    public AppInfo() {
    }

    /**
     * Leaves Id null, so the row gets a key when inserted.
     */
    public AppInfo(boolean init) {
        this.Init = init;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AppInfoDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Reached by an entity made with new and never loaded or inserted through a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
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
        // Overwrites this object's fields with the stored row, discarding changes not yet written
        // by update.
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
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which the three methods throw again.
        myDao = daoSession != null ? daoSession.getAppInfoDao() : null;
    }
}
