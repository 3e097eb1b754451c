/*
 * Holds one home, its name, icon and members, as a greenDAO entity whose member list lives in a
 * single text column. MemberListConverter turns that list into JSON on write and back into beans
 * on read. The DAO session handed in through __setDaoSession is what delete, refresh and update
 * act through. An instance must therefore be attached by its DAO before any of those three calls
 * works.
 */
package com.lannero.zddzn.bean.local;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.greendao.gen.DaoSession;
import com.greendao.gen.HomeDetailBeanDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A home with its members, as home_details.php gives it; one row a home.
 */
public class HomeDetailBean {
    @Expose(serialize = false, deserialize = false)
    private Long Id;
    @Expose
    @SerializedName("homeId")
    private int HomeId;
    @Expose
    @SerializedName("homeName")
    private String HomeName;
    @Expose
    @SerializedName("homeIcon")
    private String HomeIcon;
    /**
     * Stays null when the JSON lacks "memberList"; the converter then stores a null column.
     */
    @Expose
    @SerializedName("memberList")
    private List<HomeMemberListBean> MemberList;

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public int getHomeId() {
        return HomeId;
    }

    public void setHomeId(int HomeId) {
        this.HomeId = HomeId;
    }

    public String getHomeName() {
        return HomeName;
    }

    public void setHomeName(String HomeName) {
        this.HomeName = HomeName;
    }

    public String getHomeIcon() {
        return HomeIcon;
    }

    public void setHomeIcon(String HomeIcon) {
        this.HomeIcon = HomeIcon;
    }

    public List<HomeMemberListBean> getMemberList() {
        return MemberList;
    }

    public void setMemberList(List<HomeMemberListBean> MemberList) {
        this.MemberList = MemberList;
    }

    /** Keeps the list in its column as the JSON the cloud sent. */
    public static class MemberListConverter implements PropertyConverter<List<HomeMemberListBean>, String> {
        @Override
        public List<HomeMemberListBean> convertToEntityProperty(String databaseValue) {
            // A null column reads back as null rather than an empty list. A fresh Gson per call
            // and the TypeToken keep the element type, so items come back as HomeMemberListBean
            // and not as maps.
            return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<HomeMemberListBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<HomeMemberListBean> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HomeDetailBeanDao myDao;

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
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update then throw DaoException
        // instead of touching the database.
        myDao = daoSession != null ? daoSession.getHomeDetailBeanDao() : null;
    }
}
