/*
 * Keeps the whole homes list in one greenDAO row. HomeListConverter turns the list into a JSON
 * string for its column and back again when read, while Gson fills the list from the cloud's
 * "homeList" key. delete, refresh and update need a session from __setDaoSession and throw
 * DaoException without one.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.DaoSession;
import com.greendao.gen.HomeBeanDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * The user's homes as home_list.php gives them; one row holds the whole list.
 */
public class HomeBean {
    @Expose(serialize = false, deserialize = false)
    private Long Id;
    /**
     * Read from and written under the JSON key "homeList".
     */
    @Expose
    @SerializedName("homeList")
    private List<HomeListBean> HomeList;

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public List<HomeListBean> getHomeList() {
        return HomeList;
    }

    public void setHomeList(List<HomeListBean> HomeList) {
        this.HomeList = HomeList;
    }

    /** Keeps the list in its column as the JSON the cloud sent. */
    public static class HomeListConverter implements PropertyConverter<List<HomeListBean>, String> {
        @Override
        public List<HomeListBean> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps the element type, so entries come back as HomeListBean objects
            // rather than maps; a null column stays a null list.
            return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<HomeListBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<HomeListBean> entityProperty) {
            // A null list stores null and an empty list stores "[]"; a plain Gson here writes
            // every field of each HomeListBean.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HomeBeanDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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
        // Writes the list back through the converter, replacing the whole stored JSON at once.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which the three methods throw.
        myDao = daoSession != null ? daoSession.getHomeBeanDao() : null;
    }
}
