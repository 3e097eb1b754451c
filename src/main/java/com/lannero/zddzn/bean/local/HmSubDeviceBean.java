/*
 * Holds one sub-device record as a greenDAO entity that Gson maps from JSON and that can pass
 * through a Parcel. Fields are filled either by Gson, by setters, or by the two copyFrom methods,
 * which fill separate field groups and each restamp UpdateTime. compareTo sorts devices by type
 * and then index. The active-entity methods delete, refresh and update work only after
 * __setDaoSession has attached a DAO; beans from the constructor, Gson or a Parcel start detached.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.HmSubDeviceBeanDao;
import com.calrezo.hmapisdkv1.modle.subDevice.SubDeviceBean;

import org.greenrobot.greendao.DaoException;

/**
 * 云端的子设备信息对应的本地数据库实体
 */

public class HmSubDeviceBean implements Parcelable, Comparable<HmSubDeviceBean> {

    @Expose(serialize = false, deserialize = false)
    private Long Id;

    @SerializedName(value = "index")
    private int Index;
    @SerializedName(value = "deviceType")
    private int DeviceType;
    @SerializedName(value = "deviceMac")
    private String DeviceMac;
    @SerializedName(value = "deviceName")
    private String DeviceName;
    @SerializedName(value = "roomId")
    private int RoomId;
    @Expose(serialize = false, deserialize = false)
    private int HomeId;
    @SerializedName(value = "roomName")
    private String RoomName;
    @SerializedName("zigbeeSoftwareVersion")
    private String ZigbeeSoftwareVersion;
    @SerializedName(value = "gateMac")
    private String GateMac;
    private boolean Online = true;
    /**
     * Defaults to true, so JSON without an inWhite key leaves the device in the white list when
     * Gson builds it through the no-arg constructor.
     */
    @SerializedName("inWhite")
    private boolean InWhite = true;
    @Expose(serialize = false, deserialize = false)
    private String UpdateTime;

    /**
     * Stamps UpdateTime at creation, so beans made here, including by Gson, which uses a no-arg
     * constructor when one exists, start with the current time.
     */
    public HmSubDeviceBean() {
        updateTime();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added to one side
     * must be added at the same position on the other. UpdateTime keeps the parceled value because
     * updateTime is not called here.
     */
    protected HmSubDeviceBean(Parcel in) {
        // A leading 0 byte marks a null Id, and a 1 byte is followed by the long value.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        Index = in.readInt();
        DeviceType = in.readInt();
        DeviceMac = in.readString();
        DeviceName = in.readString();
        RoomId = in.readInt();
        HomeId = in.readInt();
        RoomName = in.readString();
        ZigbeeSoftwareVersion = in.readString();
        GateMac = in.readString();
        InWhite = in.readByte() != 0;
        UpdateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeInt(Index);
        dest.writeInt(DeviceType);
        dest.writeString(DeviceMac);
        dest.writeString(DeviceName);
        dest.writeInt(RoomId);
        dest.writeInt(HomeId);
        dest.writeString(RoomName);
        dest.writeString(ZigbeeSoftwareVersion);
        dest.writeString(GateMac);
        // The boolean travels as a byte, 1 or 0, and is read back as "not zero".
        dest.writeByte((byte) (InWhite ? 1 : 0));
        dest.writeString(UpdateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmSubDeviceBean> CREATOR = new Creator<HmSubDeviceBean>() {
        @Override
        public HmSubDeviceBean createFromParcel(Parcel in) {
            return new HmSubDeviceBean(in);
        }

        @Override
        public HmSubDeviceBean[] newArray(int size) {
            return new HmSubDeviceBean[size];
        }
    };

    /**
     * Formats the CalendarUtil time with Date.toLocaleString, so UpdateTime is a display string in
     * the device locale rather than a numeric timestamp.
     */
    public void updateTime() {
        UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getIndex() {
        return Index;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceMac() {
        return DeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        DeviceMac = deviceMac;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getZigbeeSoftwareVersion() {
        return ZigbeeSoftwareVersion;
    }

    public void setZigbeeSoftwareVersion(String zigbeeSoftwareVersion) {
        ZigbeeSoftwareVersion = zigbeeSoftwareVersion;
    }

    public String getGateMac() {
        return GateMac;
    }

    public void setGateMac(String gateMac) {
        GateMac = gateMac;
    }

    /**
     * isInWhite and getInWhite return the same field.
     */
    public boolean isInWhite() {
        return InWhite;
    }

    public boolean getInWhite() {
        return InWhite;
    }

    public void setInWhite(boolean inWhite) {
        InWhite = inWhite;
    }

    public int getHomeId() {
        return HomeId;
    }

    public void setHomeId(int homeId) {
        HomeId = homeId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * Takes only the identity fields from the SDK bean: MAC, index, type and Zigbee version. Name,
     * room and gateway stay as they were. The MAC is passed through addColon so it is stored in
     * the same form as GateMac.
     */
    public void copyFromSubDeviceBean(SubDeviceBean sub) {
        this.DeviceMac = DeviceLogicUtils.addColon(sub.getDeviceMac());
        this.Index = sub.getIndex();
        this.DeviceType = sub.getDeviceType();
        this.ZigbeeSoftwareVersion = sub.getZigbeeSoftwareVersion();
        updateTime();
    }

    /**
     * Fills the fields that copyFromSubDeviceBean leaves alone: name, gateway MAC (colon form),
     * room id and room name. Calling both methods gives a complete record, and each call restamps
     * UpdateTime.
     */
    public void copyFromSubInfo(ExtendSubDeviceBean info) {
        this.DeviceName = info.getDeviceName();
        this.GateMac = DeviceLogicUtils.addColon(info.getGateMac());
        this.RoomId = info.getRoomId();
        this.RoomName = info.getRoomName();
        updateTime();
    }

    /**
     * Orders by DeviceType ascending, then by Index. For example, type 3 index 5 against type 3
     * index 2 gives 1, and type 2 against type 3 gives -1 whatever the indexes are. Two beans with
     * equal type and index compare as 0 even when their MACs differ. A null argument puts this
     * bean after it.
     */
    @Override
    public int compareTo(HmSubDeviceBean o) {
        if (o == null) {
            return 1;
        }
        if (this.getDeviceType() > o.getDeviceType()) {
            return 1;
        } else if (this.getDeviceType() < o.getDeviceType()) {
            return -1;
        } else if (this.getIndex() > o.getIndex()) {
            return 1;
        } else if (this.getIndex() < o.getIndex()) {
            return -1;
        } else {
            return 0;
        }
    }


    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so every bean built by a constructor, Gson or the
        // Parcel creator throws here until it is attached.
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the bean, and later delete, refresh and update calls then throw.
        myDao = daoSession != null ? daoSession.getHmSubDeviceBeanDao() : null;
    }

    /**
     * Used to resolve relations
     */
    transient private DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    transient private HmSubDeviceBeanDao myDao;

    public boolean getOnline() {
        return this.Online;
    }

    public void setOnline(boolean Online) {
        this.Online = Online;
    }

    @Override
    public String toString() {
        // Lists every field, including Online, which the Parcel format does not carry.
        return "HmSubDeviceBean{" +
                "Id=" + Id +
                ", Index=" + Index +
                ", DeviceType=" + DeviceType +
                ", DeviceMac='" + DeviceMac + '\'' +
                ", DeviceName='" + DeviceName + '\'' +
                ", RoomId=" + RoomId +
                ", HomeId=" + HomeId +
                ", RoomName='" + RoomName + '\'' +
                ", ZigbeeSoftwareVersion='" + ZigbeeSoftwareVersion + '\'' +
                ", GateMac='" + GateMac + '\'' +
                ", Online=" + Online +
                ", InWhite=" + InWhite +
                ", UpdateTime='" + UpdateTime + '\'' +
                '}';
    }
}
