package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannero.zddzn.utils.CalendarUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.ExtendSubDeviceBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

@Entity
public class ExtendSubDeviceBean implements Parcelable {
    @Expose(serialize = false, deserialize = false)
    @Id
    private Long Id;
    @SerializedName("homeId")
    private int HomeId;
    @SerializedName("roomId")
    private int RoomId;
    @SerializedName("hostId")
    private int HostId;
    @SerializedName("mac")
    private String Mac;
    @SerializedName("deviceName")
    private String DeviceName;
    @SerializedName("deviceType")
    private int DeviceType;
    @SerializedName("gatewayMac")
    private String GateMac;
    @Expose(serialize = false, deserialize = false)
    private String RoomName;

    @Expose(serialize = false, deserialize = false)
    private int DeviceIndex;

    @Keep
    public ExtendSubDeviceBean() {
        updateTime();
    }

    public static final Creator<ExtendSubDeviceBean> CREATOR = new Creator<ExtendSubDeviceBean>() {
        @Override
        public ExtendSubDeviceBean createFromParcel(Parcel in) {
            return new ExtendSubDeviceBean(in);
        }

        @Override
        public ExtendSubDeviceBean[] newArray(int size) {
            return new ExtendSubDeviceBean[size];
        }
    };

    protected ExtendSubDeviceBean(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        HomeId = in.readInt();
        RoomId = in.readInt();
        HostId = in.readInt();
        Mac = in.readString();
        DeviceName = in.readString();
        DeviceType = in.readInt();
        GateMac = in.readString();
        RoomName = in.readString();
        DeviceIndex = in.readInt();
        UpdateTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeInt(HomeId);
        dest.writeInt(RoomId);
        dest.writeInt(HostId);
        dest.writeString(Mac);
        dest.writeString(DeviceName);
        dest.writeInt(DeviceType);
        dest.writeString(GateMac);
        dest.writeString(RoomName);
        dest.writeInt(DeviceIndex);
        dest.writeString(UpdateTime);
    }

    @Keep
    public void setId(Long id) {
        Id = id;
    }

    @Keep
    public Long getId() {
        return Id;
    }

    @Keep
    public int getHomeId() {
        return HomeId;
    }

    @Keep
    public void setHomeId(int homeId) {
        HomeId = homeId;
    }

    @Keep
    public int getRoomId() {
        return RoomId;
    }

    @Keep
    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @Keep
    public int getHostId() {
        return HostId;
    }

    @Keep
    public void setHostId(int hostId) {
        HostId = hostId;
    }

    @Keep
    public String getMac() {
        return Mac;
    }

    @Keep
    public void setMac(String mac) {
        Mac = mac;
    }

    @Keep
    public String getDeviceName() {
        return DeviceName;
    }

    @Keep
    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    @Keep
    public int getDeviceType() {
        return DeviceType;
    }

    @Keep
    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    @Keep
    public String getGateMac() {
        return GateMac;
    }

    @Keep
    public void setGateMac(String gateMac) {
        GateMac = gateMac;
    }

    @Keep
    public String getRoomName() {
        return RoomName;
    }

    @Keep
    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    @Keep
    public int getDeviceIndex() {
        return DeviceIndex;
    }

    @Keep
    public void setDeviceIndex(int deviceIndex) {
        DeviceIndex = deviceIndex;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    @Expose(serialize = false, deserialize = false)
    private String UpdateTime;

    public void updateTime() {
        this.UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }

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

    private transient DaoSession daoSession;

    @Generated(hash = 1693166190)
    private transient ExtendSubDeviceBeanDao myDao;

    @Generated(hash = 304845325)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExtendSubDeviceBeanDao() : null;
    }
}
