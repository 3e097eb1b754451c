package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.SceneBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class SceneBean implements Parcelable {

    public static final int CONFIG = 1;

    @Keep
    public SceneBean() {
    }

    @Expose(deserialize = false, serialize = false)
    @Id(autoincrement = true)
    private Long Id;
    @Expose(deserialize = false, serialize = false)
    private int HomeId;
    @SerializedName("sceneId")
    private int SceneId;

    @SerializedName("sceneName")
    private String SceneName;

    @SerializedName("icon")
    private String Icon;

    @SerializedName("button_id")
    private int BtnId;

    @SerializedName("configed")
    private int Configed;

    @SerializedName("isShow")
    private int Show;

    @Expose(deserialize = false, serialize = false)
    @Transient
    private boolean Choose;

    protected SceneBean(Parcel in) {
        HomeId = in.readInt();
        SceneId = in.readInt();
        SceneName = in.readString();
        Icon = in.readString();
        BtnId = in.readInt();
        Configed = in.readInt();
        Show = in.readInt();
        Choose = in.readByte() != 0;
    }

    public static final Creator<SceneBean> CREATOR = new Creator<SceneBean>() {
        @Override
        public SceneBean createFromParcel(Parcel in) {
            return new SceneBean(in);
        }

        @Override
        public SceneBean[] newArray(int size) {
            return new SceneBean[size];
        }
    };

    public int getSceneId() {
        return SceneId;
    }

    public void setSceneId(int sceneId) {
        SceneId = sceneId;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getBtnId() {
        return BtnId;
    }

    public void setBtnId(int btnId) {
        BtnId = btnId;
    }

    public int getConfiged() {
        return Configed;
    }

    public void setConfiged(int configed) {
        Configed = configed;
    }

    public int getShow() {
        return Show;
    }

    public void setShow(int show) {
        Show = show;
    }

    public boolean getChoose() {
        return this.Choose;
    }

    public boolean isChoose() {
        return Choose;
    }

    public void setChoose(boolean choose) {
        Choose = choose;
    }

    public int getHomeId() {
        return this.HomeId;
    }

    public void setHomeId(int HomeId) {
        this.HomeId = HomeId;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(HomeId);
        dest.writeInt(SceneId);
        dest.writeString(SceneName);
        dest.writeString(Icon);
        dest.writeInt(BtnId);
        dest.writeInt(Configed);
        dest.writeInt(Show);
        dest.writeByte((byte) (Choose ? 1 : 0));
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1122543916)
    private transient SceneBeanDao myDao;

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 128553479)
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
    @Generated(hash = 1942392019)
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
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 370442828)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSceneBeanDao() : null;
    }

}
