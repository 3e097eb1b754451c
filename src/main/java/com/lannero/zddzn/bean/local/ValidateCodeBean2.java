/*
 * greenDAO entity holding a scanned code's sn, pwd, home_id and room_id, plus a local Id key and
 * an UpdateTime text. Gson fills the four keyed fields. delete, refresh and update pass the entity
 * to the ValidateCodeBean2Dao that __setDaoSession attached, and they throw DaoException while it
 * is detached.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.utils.CalendarUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.ValidateCodeBean2Dao;

import org.greenrobot.greendao.DaoException;

    /*
    扫码验证写入的信息
     */
public class ValidateCodeBean2 {

    /**
     * id,主键
     */

    @Expose(serialize = false,deserialize = false)
    private Long  Id;
    @SerializedName("sn")
    private String Sn;
    @SerializedName("pwd")
    private String Pwd;
    @SerializedName("home_id")
    private String HomeId;
    @SerializedName("room_id")
    private String RoomId;
    @Expose(serialize = false,deserialize = false)
    private String UpdateTime;

    public ValidateCodeBean2(){
        updateTime();
    }

    /**
     * Formats the Date from CalendarUtil.getCurrent() with Date.toLocaleString, so the text
     * follows the device's default locale. update() does not call this, so the stamp changes only
     * when a caller calls it first.
     */
    public void updateTime(){
        UpdateTime= CalendarUtil.getCurrent().getTime().toLocaleString();
    }
    public Long getId() {
        return Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public String getPwd() {
        return Pwd;
    }
    public void setPwd(String pwd) {
        Pwd = pwd;
    }
    public String getHomeId() {
        return HomeId;
    }
    public void setHomeId(String homeId) {
        HomeId = homeId;
    }
    public String getRoomId() {
        return RoomId;
    }
    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getSn() {
        return Sn;
    }

    public void setSn(String sn) {
        Sn = sn;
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
        // myDao stays null until __setDaoSession runs with a non-null session, for example for an
        // object built with new and never inserted or loaded.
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
        myDao.update(this);
    }

    /**
     * transient keeps both references out of Java serialization and out of Gson, which skips
     * transient fields by default.
     */
    private transient DaoSession daoSession;
    private transient ValidateCodeBean2Dao myDao;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getValidateCodeBean2Dao() : null;
    }


}
