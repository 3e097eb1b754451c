/*
 * A greenDAO entity holding the last known state of one 485 device. It stores where the device
 * sits (home, host, node, inner and outer address), its type and brand, and its operating values.
 * It also keeps a failed code and a retry count for resending, and a locale-formatted update
 * timestamp. The timestamp is set at construction and again on each updateTime call. The delete,
 * refresh and update methods act through myDao, which exists only after __setDaoSession attaches a
 * session; before that they throw DaoException.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.utils.CalendarUtil;
import com.greendao.gen.CanBee485DevicePropertyDao;
import com.greendao.gen.DaoSession;

import org.greenrobot.greendao.DaoException;

public class CanBee485DeviceProperty {
    /**
     * A boxed Long so the key can be null before the row is first inserted.
     */
    private Long Id;
    private int HomeId;
    private int HostId;
    private int NodeId;
    private int InnerAddress;
    private int OuterAddress;
    private int DeviceType;
    private int DeviceBrand;

    private boolean PowerOn;
    private int Mode;
    private int Speed;
    private int DeviceTemp;

    private int RoomTemp;
    private int CloundDirection;// 云风向
    private boolean ColdProtectEnable;//防冷风

    private int ErrorCode;
    /**
     * Starts at -1, the value in place before any failed data is recorded.
     */
    private int FailedCode = -1;//失败代码(失败后需要重发的数据）
    /**
     * Starts at 0; only the setter changes it in this class.
     */
    private int RetryCount = 0;//需要重试的次数

    /**
     * A display string in the device's locale format, not a timestamp, so parsing or sorting it
     * depends on that locale.
     */
    private String UpdateTime;//最后一次更新的时间


    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CanBee485DevicePropertyDao myDao;

    /**
     * Each new instance carries its creation time until setUpdateTime or updateTime replaces it.
     */
    public CanBee485DeviceProperty() {
        updateTime();
    }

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

    public int getHostId() {
        return this.HostId;
    }

    public void setHostId(int HostId) {
        this.HostId = HostId;
    }

    public int getNodeId() {
        return this.NodeId;
    }

    public void setNodeId(int NodeId) {
        this.NodeId = NodeId;
    }

    public int getInnerAddress() {
        return this.InnerAddress;
    }

    public void setInnerAddress(int InnerAddress) {
        this.InnerAddress = InnerAddress;
    }

    public int getOuterAddress() {
        return this.OuterAddress;
    }

    public void setOuterAddress(int OuterAddress) {
        this.OuterAddress = OuterAddress;
    }

    public int getDeviceType() {
        return this.DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public boolean isPowerOn() {
        return this.PowerOn;
    }

    /**
     * Returns the same field as isPowerOn; both accessor forms exist side by side.
     */
    public boolean getPowerOn() {
        return this.PowerOn;
    }

    public void setPowerOn(boolean PowerOn) {
        this.PowerOn = PowerOn;
    }

    public int getMode() {
        return this.Mode;
    }

    public void setMode(int Mode) {
        this.Mode = Mode;
    }

    public int getSpeed() {
        return this.Speed;
    }

    public void setSpeed(int Speed) {
        this.Speed = Speed;
    }

    public int getDeviceTemp() {
        return this.DeviceTemp;
    }

    public void setDeviceTemp(int DeviceTemp) {
        this.DeviceTemp = DeviceTemp;
    }

    public int getRoomTemp() {
        return this.RoomTemp;
    }

    public void setRoomTemp(int RoomTemp) {
        this.RoomTemp = RoomTemp;
    }

    public int getErrorCode() {
        return this.ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }


    public int getFailedCode() {
        return FailedCode;
    }

    public void setFailedCode(int failedCode) {
        FailedCode = failedCode;
    }

    public int getDeviceBrand() {
        return this.DeviceBrand;
    }

    public void setDeviceBrand(int DeviceBrand) {
        this.DeviceBrand = DeviceBrand;
    }

    public int getRetryCount() {
        return RetryCount;
    }

    public void setRetryCount(int retryCount) {
        RetryCount = retryCount;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void updateTime() {
        // Date.toLocaleString formats the Calendar's time with the JVM default locale. The
        // result's shape therefore changes with the device language.
        UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }


    public int getCloundDirection() {
        return CloundDirection;
    }

    public void setCloundDirection(int cloundDirection) {
        CloundDirection = cloundDirection;
    }


    public boolean isColdProtectEnable() {
        return ColdProtectEnable;
    }

    /**
     * Same value as isColdProtectEnable, offered in the get- form as well.
     */
    public boolean getColdProtectEnable() {
        return ColdProtectEnable;
    }

    public void setColdProtectEnable(boolean coldProtectEnable) {
        ColdProtectEnable = coldProtectEnable;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Guards against calling delete on an entity never attached to, or detached from, a
        // session.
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
        // Passing null detaches the entity: myDao becomes null, so the next delete, refresh or
        // update throws.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCanBee485DevicePropertyDao()
                : null;
    }
}
