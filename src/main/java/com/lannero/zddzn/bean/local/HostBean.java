/*
 * Holds one device entry together with its room, gateway, node, address and version details, plus
 * lists of light channels and custom buttons. The entry is either built empty or wraps one
 * EZCameraBean, HmSubDeviceBean or ZigBeeGateInfo object. Every constructor stamps UpdateTime with
 * the current time, and updateTime can be called again later to refresh it. Once __setDaoSession
 * has bound the entity to a greenDAO session, delete, refresh and update forward to that session's
 * HostBeanDao. clone builds a new, unattached instance and copies only part of the fields across.
 */
package com.lannero.zddzn.bean.local;

import com.lannero.zddzn.enums.LevelTitleEnum;
import com.lannero.zddzn.utils.CalendarUtil;
import com.google.gson.annotations.Expose;
import com.greendao.gen.DaoSession;
import com.greendao.gen.HostBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class HostBean implements Cloneable {
    @Expose(serialize = false,deserialize = false)
    private Long id;

    @Expose(serialize = false,deserialize = false)
    private int HomeId;
    private int hostId;

    private boolean online;


    private boolean light;

    private boolean choose;

    /**
     * Starts at Integer.MAX_VALUE, the largest int, so any order value set later is less than or
     * equal to this default.
     */
    @Expose(serialize = false,deserialize = false)
    private int Order = Integer.MAX_VALUE;

    @Expose(serialize = false,deserialize = false)
    private String UpdateTime;



    private int compareValue;

    private String hostName;

    private int hostType;

    /**
     * Even the no-argument constructor sets UpdateTime, so a fresh bean, including one made by
     * clone, carries its own creation time rather than a copied one.
     */
    public HostBean() {
        updateTime();
    }

    /**
     * Only the camera reference is filled; the other three device references stay null until their
     * setters are called.
     */
    public HostBean(EZCameraBean ezDeviceInfo){
        this.ezDeviceInfo = ezDeviceInfo;
        updateTime();
    }

    public HostBean(HmSubDeviceBean bean) {
        hmSubDeviceBean = bean;
        updateTime();
    }


    public HostBean(ZigBeeGateInfo bean){
        zigbeeGateInfo = bean;
        updateTime();
    }

    /**
     * Formats the current moment with toLocaleString, so the stored text follows the device's
     * default locale and replaces any earlier value.
     */
    public void updateTime(){
        this.UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }



    /**
     * A constructor fills at most one of these four references, while the setters can fill any of
     * them independently.
     */
    private EZCameraBean ezDeviceInfo;
    private ZigBeeGateInfo zigbeeGateInfo;
    private ExtendSubDeviceBean subDevice;
    private HmSubDeviceBean hmSubDeviceBean;

    private int roomId;
    private String roomName;

    private int gatewayId;

    private int nodeId;

    private int deviceType;

    private int deviceBrand;

    /**
     * 当前窗口类型（见：枚举LevelTitleEnum）
     */
    private LevelTitleEnum titleEnum;

    /**
     * 当前网关标识
     */
    private String mac;

    /**
     * 设备序列号
     */
    private String sn;


    private String hdVer;

    private String sfVer;

    private List<HostLightListBean> lightList;

    private List<HostLightListBean> lightList2;

    /**
     * 自定义按钮list
     */
    private List<HostButtonListBean> buttonList;

    private int outAddress;

    private int innerAddress;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getHostType() {
        return hostType;
    }

    public void setHostType(int hostType) {
        this.hostType = hostType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public LevelTitleEnum getTitleEnum() {
        return titleEnum;
    }

    public void setTitleEnum(LevelTitleEnum titleEnum) {
        this.titleEnum = titleEnum;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public int getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(int compareValue) {
        this.compareValue = compareValue;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public EZCameraBean getEzDeviceInfo() {
        return ezDeviceInfo;
    }

    public void setEzDeviceInfo(EZCameraBean ezDeviceInfo) {
        this.ezDeviceInfo = ezDeviceInfo;
    }

    public ZigBeeGateInfo getZigbeeGateInfo() {
        return zigbeeGateInfo;
    }

    public void setZigbeeGateInfo(ZigBeeGateInfo zigbeeGateInfo) {
        this.zigbeeGateInfo = zigbeeGateInfo;
    }

    public ExtendSubDeviceBean getSubDevice() {
        return subDevice;
    }

    public void setSubDevice(ExtendSubDeviceBean subDevice) {
        this.subDevice = subDevice;
    }

    public HmSubDeviceBean getHmSubDeviceBean() {
        return hmSubDeviceBean;
    }

    public void setHmSubDeviceBean(HmSubDeviceBean hmSubDeviceBean) {
        this.hmSubDeviceBean = hmSubDeviceBean;
    }


    public boolean getOnline() {
        return this.online;
    }


    public boolean getLight() {
        return this.light;
    }






    public boolean getChoose() {
        return this.choose;
    }


    public String getHdVer() {
        return hdVer;
    }

    public void setHdVer(String hdVer) {
        this.hdVer = hdVer;
    }

    public String getSfVer() {
        return sfVer;
    }

    public void setSfVer(String sfVer) {
        this.sfVer = sfVer;
    }

    public List<HostLightListBean> getLightList() {
        return lightList;
    }

    public void setLightList(List<HostLightListBean> lightList) {
        this.lightList = lightList;
    }

    public List<HostLightListBean> getLightList2() {
        return lightList2;
    }

    public void setLightList2(List<HostLightListBean> lightList2) {
        this.lightList2 = lightList2;
    }

    public List<HostButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<HostButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

    public int getOutAddress() {
        return outAddress;
    }

    public void setOutAddress(int outAddress) {
        this.outAddress = outAddress;
    }

    public int getInnerAddress() {
        return innerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        this.innerAddress = innerAddress;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(int deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    /**
     * Both fields are transient, so Java serialization and Gson's default settings skip them; they
     * only link the entity to its database session.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HostBeanDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession has received a non-null session, so a bean
        // created with new or clone throws here until it is attached.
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
        // refresh overwrites this bean's fields with the stored row, so changes made through the
        // setters and not yet saved are lost.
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
        // Writes the current field values back to the stored row identified by the entity's key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session detaches the entity, and delete, refresh and update throw
        // DaoException again.
        myDao = daoSession != null ? daoSession.getHostBeanDao() : null;
    }

    @Override
    public HostBean clone() {
        // Built through the no-argument constructor, so the copy gets a new UpdateTime and no DAO
        // session. The four device objects, both light lists, the button list, outAddress,
        // innerAddress, deviceType and deviceBrand are not copied, so they keep their defaults of
        // null or 0.
        HostBean bean = new HostBean();
        // The copy shares id with the original, so once attached, update or delete on it acts on
        // the same stored row.
        bean.setId(this.getId());
        bean.setChoose(this.getChoose());
        bean.setRoomName(this.getRoomName());
        bean.setRoomId(this.getRoomId());
        bean.setHostName(this.getHostName());
        bean.setTitleEnum(this.getTitleEnum());
        bean.setOrder(this.getOrder());
        bean.setHostType(this.getHostType());
        bean.setOnline(this.getOnline());
        bean.setHomeId(this.getHomeId());
        bean.setCompareValue(this.getCompareValue());
        bean.setGatewayId(this.getGatewayId());
        bean.setHdVer(this.getHdVer());
        bean.setHostId(this.getHostId());
        bean.setLight(this.getLight());
        bean.setMac(this.getMac());
        bean.setNodeId(this.getNodeId());
        bean.setSfVer(this.getSfVer());
        bean.setSn(this.getSn());
        return bean;
    }
}
