/*
 * Holds one camera device for local storage and for passing between Android components. One
 * constructor copies device fields from an EZDeviceInfo; writeToParcel and the Parcel constructor
 * carry every persistent field across a parcel; the DAO methods act on the entity once a
 * DaoSession is attached. Room and home fields never come from the device info, only from setters
 * or a parcel. Both public constructors stamp UpdateTime with the current time, while the parcel
 * constructor keeps the value that was sent.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannero.zddzn.utils.CalendarUtil;
import com.greendao.gen.DaoSession;
import com.greendao.gen.EZCameraBeanDao;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class EZCameraBean implements Parcelable {
    /**
     * Named values for Status; nothing in this class checks Status against them.
     */
    public static final int ONLINE = 1;
    public static final int OFFLINE = 2;
    /**
     * Nullable key; a parcel carries null as a lone 0 byte, so null comes back as null and not as
     * 0.
     */
    private Long Id;
    /**
     * RoomId, RoomName and HomeId are not filled from EZDeviceInfo; they stay 0 or null until a
     * setter or the parcel constructor sets them.
     */
    private int RoomId;
    private String RoomName;
    private int HomeId;

    private String DeviceSerial;
    private String DeviceName;
    private String DeviceType;
    private String Category;
    private long AddTime;

    private int Status;       // on-line 1, off-line 2
    private int isEncrypt;    // support encrypt; 0-not support
    private int Defence;
    private String DeviceVersion;
    private String DeviceCover;

    private int CameraNum;        // camera number
    private int DetectorNum;      // host detector number
    private int SupportChannelNums;   // support channel number
    private boolean SupportDefence;       // support defence
    private boolean SupportUpgrade;       // support upgrade
    private boolean SupportPTZ;           // support PTZ
    private boolean SupportZoom;          // support digital camera zoom
    private EZConstants.EZTalkbackCapability SupportTalk;// support talking, support semi-duplex, support full-duplex

    /**
     * May be null; writeTypedList writes a null list as a -1 count and createTypedArrayList reads
     * that back as null.
     */
    private List<EZCameraInfo> CameraInfoList;
    /**
     * Text produced by Date.toLocaleString in updateTime(), so its format follows the device
     * locale rather than a fixed pattern.
     */
    private String UpdateTime;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient EZCameraBeanDao myDao;

    /**
     * With a null deviceInfo every device field keeps its default value and UpdateTime is the only
     * field set.
     */
    public EZCameraBean(EZDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            setDeviceSerial(deviceInfo.getDeviceSerial());
            setDeviceName(deviceInfo.getDeviceName());
            setDeviceType(deviceInfo.getDeviceType());
            setCategory(deviceInfo.getCategory());
            setAddTime(deviceInfo.getAddTime());

            setStatus(deviceInfo.getStatus());
            setIsEncrypt(deviceInfo.getIsEncrypt());
            setDefence(deviceInfo.getDefence());
            setDeviceVersion(deviceInfo.getDeviceVersion());
            setDeviceCover(deviceInfo.getDeviceCover());
            setCameraNum(deviceInfo.getCameraNum());
            setDetectorNum(deviceInfo.getDetectorNum());
            setSupportChannelNums(deviceInfo.getSupportChannelNums());
            setSupportDefence(deviceInfo.isSupportDefence());
            setSupportUpgrade(deviceInfo.isSupportUpgrade());
            setSupportPTZ(deviceInfo.isSupportPTZ());
            setSupportZoom(deviceInfo.isSupportZoom());
            // SupportTalk is written to the parcel along with the other capabilities.
            setSupportTalk(deviceInfo.isSupportTalk());
            setCameraInfoList(deviceInfo.getCameraInfoList());
        }
        updateTime();
    }

    public EZCameraBean() {
        updateTime();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side only shifts every later read. For example, a first byte of 1 means a long
     * Id follows, while 0 leaves Id null and the next value read is RoomId.
     */
    protected EZCameraBean(Parcel in) {
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        RoomId = in.readInt();
        RoomName = in.readString();
        HomeId = in.readInt();
        DeviceSerial = in.readString();
        DeviceName = in.readString();
        DeviceType = in.readString();
        Category = in.readString();
        AddTime = in.readLong();
        Status = in.readInt();
        isEncrypt = in.readInt();
        Defence = in.readInt();
        DeviceVersion = in.readString();
        DeviceCover = in.readString();
        CameraNum = in.readInt();
        DetectorNum = in.readInt();
        SupportChannelNums = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        SupportDefence = in.readByte() != 0;
        SupportUpgrade = in.readByte() != 0;
        SupportPTZ = in.readByte() != 0;
        SupportZoom = in.readByte() != 0;
        // Gives back the enum that writeSerializable wrote, or null if SupportTalk was null when
        // written.
        SupportTalk = (EZConstants.EZTalkbackCapability) in.readSerializable();
        CameraInfoList = in.createTypedArrayList(EZCameraInfo.CREATOR);
        // Keeps the sender's UpdateTime; unlike the public constructors this one does not call
        // updateTime().
        UpdateTime = in.readString();
    }

    /**
     * Overwrites UpdateTime with the Date from CalendarUtil.getCurrent(), formatted by
     * toLocaleString; the public constructors call it, and it can be called again to restamp.
     */
    public void updateTime() {
        this.UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte that the Parcel constructor branches on: 0 for a null Id, or 1 followed by
        // the long value.
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeInt(RoomId);
        dest.writeString(RoomName);
        dest.writeInt(HomeId);
        dest.writeString(DeviceSerial);
        dest.writeString(DeviceName);
        dest.writeString(DeviceType);
        dest.writeString(Category);
        dest.writeLong(AddTime);
        dest.writeInt(Status);
        dest.writeInt(isEncrypt);
        dest.writeInt(Defence);
        dest.writeString(DeviceVersion);
        dest.writeString(DeviceCover);
        dest.writeInt(CameraNum);
        dest.writeInt(DetectorNum);
        dest.writeInt(SupportChannelNums);
        // Booleans are written as 1 or 0 and read back with a != 0 test.
        dest.writeByte((byte) (SupportDefence ? 1 : 0));
        dest.writeByte((byte) (SupportUpgrade ? 1 : 0));
        dest.writeByte((byte) (SupportPTZ ? 1 : 0));
        dest.writeByte((byte) (SupportZoom ? 1 : 0));
        // The enum goes through Java serialization, so its constant name is what gets written.
        dest.writeSerializable(SupportTalk);
        dest.writeTypedList(CameraInfoList);
        dest.writeString(UpdateTime);
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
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

    public int getHomeId() {
        return HomeId;
    }

    public void setHomeId(int homeId) {
        HomeId = homeId;
    }

    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        DeviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long addTime) {
        AddTime = addTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getDefence() {
        return Defence;
    }

    public void setDefence(int defence) {
        Defence = defence;
    }

    public String getDeviceVersion() {
        return DeviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        DeviceVersion = deviceVersion;
    }

    public String getDeviceCover() {
        return DeviceCover;
    }

    public void setDeviceCover(String deviceCover) {
        DeviceCover = deviceCover;
    }

    public int getCameraNum() {
        return CameraNum;
    }

    public void setCameraNum(int cameraNum) {
        CameraNum = cameraNum;
    }

    public int getDetectorNum() {
        return DetectorNum;
    }

    public void setDetectorNum(int detectorNum) {
        DetectorNum = detectorNum;
    }

    public int getSupportChannelNums() {
        return SupportChannelNums;
    }

    public void setSupportChannelNums(int supportChannelNums) {
        SupportChannelNums = supportChannelNums;
    }

    public boolean getSupportDefence() {
        return this.SupportDefence;
    }

    public void setSupportDefence(boolean supportDefence) {
        this.SupportDefence = supportDefence;
    }

    public boolean getSupportUpgrade() {
        return this.SupportUpgrade;
    }

    public void setSupportUpgrade(boolean supportUpgrade) {
        this.SupportUpgrade = supportUpgrade;
    }

    public boolean getSupportPTZ() {
        return this.SupportPTZ;
    }

    public void setSupportPTZ(boolean supportPTZ) {
        this.SupportPTZ = supportPTZ;
    }

    public boolean getSupportZoom() {
        return this.SupportZoom;
    }

    public void setSupportZoom(boolean supportZoom) {
        this.SupportZoom = supportZoom;
    }

    public EZConstants.EZTalkbackCapability getSupportTalk() {
        return SupportTalk;
    }

    public void setSupportTalk(EZConstants.EZTalkbackCapability supportTalk) {
        SupportTalk = supportTalk;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return CameraInfoList;
    }

    public void setCameraInfoList(List<EZCameraInfo> cameraInfoList) {
        CameraInfoList = cameraInfoList;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * Required by Parcelable; createFromParcel hands the parcel to the protected constructor,
     * which must read in writeToParcel's order.
     */
    public static final Creator<EZCameraBean> CREATOR = new Creator<EZCameraBean>() {
        @Override
        public EZCameraBean createFromParcel(Parcel in) {
            return new EZCameraBean(in);
        }

        @Override
        public EZCameraBean[] newArray(int size) {
            return new EZCameraBean[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEZCameraBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The same guard in delete, refresh and update fails with a DaoException carrying a clear
        // message instead of a NullPointerException when no DAO is attached.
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
}
