/*
 * Describes one ZigBee gateway in three forms at once: a greenDAO entity (the Long Id, the
 * transient session and DAO, and the delete, refresh and update calls), a Gson model (the
 * annotated fields), and an Android Parcelable passed between components through writeToParcel and
 * the Parcel constructor. The no-argument and full constructors stamp UpdateTime with the current
 * time, and the copy constructor does so when given a non-null source. The DAO calls work only
 * after a session has been attached through __setDaoSession; until then they throw DaoException.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannero.zddzn.utils.CalendarUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.ZigBeeGateInfoDao;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;

import org.greenrobot.greendao.DaoException;

public class ZigBeeGateInfo implements Parcelable {
    @Expose(deserialize = false, serialize = false)
    private Long Id;
    @SerializedName(value = "homeId")
    private int HomeId;
    @SerializedName(value = "roomId")
    private int RoomId;
    @SerializedName(value = "hostId")
    private int HostId;
    @SerializedName(value = "mac")
    private String Mac;
    @SerializedName(value = "deviceName")
    private String DeviceName;

    /**
     * AesKey and Success carry no Gson annotation, so under Gson's default naming policy their
     * JSON keys are the field names themselves.
     */
    private String AesKey;
    private boolean Success;

    @Expose(deserialize = false, serialize = false)
    private int ProtectState = -1;
    @Expose(deserialize = false, serialize = false)
    private String RoomName;//房间名称
    @Expose(deserialize = false, serialize = false)
    private int DeviceIndex;//所在网关中的序号
    @Expose(deserialize = false, serialize = false)
    private GwDeviceStatus DeviceStatus;//设备状态
    @Expose(deserialize = false, serialize = false)
    private String UpdateTime;
    @Expose(deserialize = false, serialize = false)
    private boolean Online;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ZigBeeGateInfoDao myDao;

    public ZigBeeGateInfo() {
        updateTime();
    }

    public ZigBeeGateInfo(int homeId, int roomId, int hostId, String mac, String deviceName, String aesKey, boolean success, String roomName) {
        HomeId = homeId;
        RoomId = roomId;
        HostId = hostId;
        Mac = mac;
        DeviceName = deviceName;
        AesKey = aesKey;
        Success = success;
        RoomName = roomName;
        updateTime();
    }

    /**
     * Copies every field except Id, UpdateTime and the DAO session, so the copy is detached, is
     * not tied to the source's row and gets a fresh timestamp. DeviceStatus is assigned by
     * reference, so both objects share one GwDeviceStatus. With a null source nothing is set:
     * ProtectState stays -1 and UpdateTime stays null.
     */
    public ZigBeeGateInfo(ZigBeeGateInfo info) {
        if (info != null) {
            HomeId = info.getHomeId();
            RoomId = info.getRoomId();
            HostId = info.getHostId();
            Mac = info.getMac();
            DeviceName = info.getDeviceName();
            AesKey = info.getAesKey();
            Success = info.getSuccess();
            ProtectState = info.getProtectState();
            RoomName = info.getRoomName();
            DeviceIndex = info.getDeviceIndex();
            DeviceStatus = info.getDeviceStatus();
            Online = info.getOnline();
            updateTime();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only misaligns every later read. DeviceStatus is never parcelled, so it
     * is null afterwards, and UpdateTime keeps the sent value instead of being restamped.
     */
    protected ZigBeeGateInfo(Parcel in) {
        // A leading byte of 0 marks a null Id; any other value means the long follows.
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
        AesKey = in.readString();
        Success = in.readByte() != 0;
        ProtectState = in.readInt();
        RoomName = in.readString();
        DeviceIndex = in.readInt();
        Online = in.readByte() != 0;
        UpdateTime = in.readString();
    }

    public void updateTime() {
        // The string comes from Date.toLocaleString(), so its format follows the device's default
        // locale.
        UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }

    public static final Creator<ZigBeeGateInfo> CREATOR = new Creator<ZigBeeGateInfo>() {
        @Override
        public ZigBeeGateInfo createFromParcel(Parcel in) {
            return new ZigBeeGateInfo(in);
        }

        @Override
        public ZigBeeGateInfo[] newArray(int size) {
            return new ZigBeeGateInfo[size];
        }
    };

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public int getHomeId() {
        return this.HomeId;
    }

    public void setHomeId(int HomeId) {
        this.HomeId = HomeId;
    }

    public int getRoomId() {
        return this.RoomId;
    }

    public void setRoomId(int RoomId) {
        this.RoomId = RoomId;
    }

    public int getHostId() {
        return this.HostId;
    }

    public void setHostId(int HostId) {
        this.HostId = HostId;
    }

    public String getMac() {
        return this.Mac;
    }

    public void setMac(String Mac) {
        this.Mac = Mac;
    }

    public String getDeviceName() {
        return this.DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getAesKey() {
        return this.AesKey;
    }

    public void setAesKey(String AesKey) {
        this.AesKey = AesKey;
    }

    public boolean isSuccess() {
        return Success;
    }

    public boolean getSuccess() {
        return this.Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getProtectState() {
        return this.ProtectState;
    }

    public void setProtectState(int ProtectState) {
        this.ProtectState = ProtectState;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public int getDeviceIndex() {
        return DeviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        DeviceIndex = deviceIndex;
    }

    public GwDeviceStatus getDeviceStatus() {
        return DeviceStatus;
    }

    public void setDeviceStatus(GwDeviceStatus deviceStatus) {
        DeviceStatus = deviceStatus;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * DeviceStatus, UpdateTime and Online are left out of this text.
     */
    @Override
    public String toString() {
        return "ZigBeeGateInfo{" +
                "Id=" + Id +
                ", HomeId=" + HomeId +
                ", RoomId=" + RoomId +
                ", HostId=" + HostId +
                ", Mac='" + Mac + '\'' +
                ", DeviceName='" + DeviceName + '\'' +
                ", AesKey='" + AesKey + '\'' +
                ", Success=" + Success +
                ", ProtectState=" + ProtectState +
                ", RoomName='" + RoomName + '\'' +
                ", DeviceIndex=" + DeviceIndex +
                '}';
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
        // Unlike ZigBeeStatusBean.update, this does not restamp UpdateTime before writing.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, so delete, refresh and update throw DaoException
        // afterwards.
        myDao = daoSession != null ? daoSession.getZigBeeGateInfoDao() : null;
    }

    public boolean getOnline() {
        return this.Online;
    }

    public void setOnline(boolean Online) {
        this.Online = Online;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence flag for the nullable Id is written as 0 for null, or as 1 followed by the
        // long, which is the form the Parcel constructor checks for.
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
        dest.writeString(AesKey);
        // Booleans travel as one byte, 1 or 0, and are read back as "not zero".
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeInt(ProtectState);
        dest.writeString(RoomName);
        dest.writeInt(DeviceIndex);
        dest.writeByte((byte) (Online ? 1 : 0));
        dest.writeString(UpdateTime);
    }
}
