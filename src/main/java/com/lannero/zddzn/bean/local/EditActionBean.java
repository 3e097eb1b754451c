/*
 * Editable form of one host action within a scene: the host and device it targets, its room,
 * gateway MAC, inner and outer addresses, trigger order and the item commands it runs. It moves
 * between Android components as a Parcelable, so writeToParcel and the Parcel constructor must
 * keep the same field order. clone() builds a separate copy for editing that gets a new item list
 * filled through each item's own clone(), but shares the config object with the source.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditActionBean implements Parcelable, Cloneable {
    //参数
    private int mId = -1;
    private int mHostId;    //主机id
    private int mHostType;  //主机类型
    private String mHostName;    //主机名称
    private int mDeviceId;  //设备id
    private int mRoomId;       //房间id
    private String mRoomName;    //房间名
    private String mMac;    //mac
    private String mDesc;   //主机动作描述
    private int mSceneActionId = -1;   //主机动作id

    /**
     * Shared rather than copied by clone(); written last in the parcel through writeParcelable,
     * which records its class so it can be rebuilt.
     */
    private QueryHostConfigDataBean mConfig;   //主机配置
    private boolean mHasConfig;                 //包含动作配置
    private boolean mIsZigBeeDevice = false;    //是否是zigbee设备
    private String mGateMac;  //zigbee网关mac地址
    /**
     * May be null on a new bean; clone() always gives the copy a non-null list, which is empty
     * when this one is null or empty.
     */
    private ArrayList<EditActionItemBean> mActionList;    //所有执行的命令
    private boolean mIsNew;  //是否是新建的action

    private int mOrder;  //触发顺序

    private int mInnerAddress;  //内部地址

    private int mOuterAddress;  //外部地址

    public EditActionBean() {
    }

    /**
     * Must read in the same order as writeToParcel, field for field; mConfig comes last and is
     * read with this class's class loader so the nested Parcelable class can be found.
     */
    protected EditActionBean(Parcel in) {
        mId = in.readInt();
        mHostId = in.readInt();
        mHostType = in.readInt();
        mHostName = in.readString();
        mDeviceId = in.readInt();
        mRoomId = in.readInt();
        mRoomName = in.readString();
        mMac = in.readString();
        mDesc = in.readString();
        mSceneActionId = in.readInt();
        mHasConfig = in.readByte() != 0;
        mIsZigBeeDevice = in.readByte() != 0;
        mGateMac = in.readString();
        // A null list written by writeTypedList comes back here as null.
        mActionList = in.createTypedArrayList(EditActionItemBean.CREATOR);
        mIsNew = in.readByte() != 0;
        mOrder = in.readInt();
        mInnerAddress = in.readInt();
        mOuterAddress = in.readInt();
        mConfig = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<EditActionBean> CREATOR = new Creator<EditActionBean>() {
        @Override
        public EditActionBean createFromParcel(Parcel in) {
            return new EditActionBean(in);
        }

        @Override
        public EditActionBean[] newArray(int size) {
            return new EditActionBean[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getHostId() {
        return mHostId;
    }

    public void setHostId(int hostId) {
        mHostId = hostId;
    }

    public int getHostType() {
        return mHostType;
    }

    public void setHostType(int hostType) {
        mHostType = hostType;
    }

    public String getHostName() {
        return mHostName;
    }

    public void setHostName(String hostName) {
        mHostName = hostName;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public int getSceneActionId() {
        return mSceneActionId;
    }

    public void setSceneActionId(int sceneActionId) {
        mSceneActionId = sceneActionId;
    }

    public boolean isHasConfig() {
        return mHasConfig;
    }

    public void setHasConfig(boolean hasConfig) {
        mHasConfig = hasConfig;
    }

    public boolean isZigBeeDevice() {
        return mIsZigBeeDevice;
    }

    public void setZigBeeDevice(boolean zigBeeDevice) {
        mIsZigBeeDevice = zigBeeDevice;
    }

    public String getGateMac() {
        return mGateMac;
    }

    public void setGateMac(String gateMac) {
        mGateMac = gateMac;
    }

    public ArrayList<EditActionItemBean> getActionList() {
        return mActionList;
    }

    public void setActionList(ArrayList<EditActionItemBean> actionList) {
        mActionList = actionList;
    }

    public QueryHostConfigDataBean getConfig() {
        return mConfig;
    }

    public void setConfig(QueryHostConfigDataBean config) {
        mConfig = config;
    }

    public boolean isNew() {
        return mIsNew;
    }

    public void setNew(boolean aNew) {
        mIsNew = aNew;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public int getInnerAddress() {
        return mInnerAddress;
    }

    public void setInnerAddress(int innerAddress) {
        mInnerAddress = innerAddress;
    }

    public int getOuterAddress() {
        return mOuterAddress;
    }

    public void setOuterAddress(int outerAddress) {
        mOuterAddress = outerAddress;
    }

    /**
     * Builds a fresh instance through the no-arg constructor instead of calling super.clone(), so
     * there is no CloneNotSupportedException path, and every field is copied. Example: with two
     * items, the copy gets a new list holding the two results of EditActionItemBean.clone(), so
     * adding or removing items in the copy leaves this bean's list unchanged.
     */
    @Override
    public EditActionBean clone() {
        EditActionBean action = new EditActionBean();
        action.setDesc(getDesc());
        action.setOrder(getOrder());
        ArrayList<EditActionItemBean> actionList = getActionList();
        ArrayList<EditActionItemBean> actions = new ArrayList<>();
        if (actionList != null && actionList.size() > 0) {
            for (EditActionItemBean bean : actionList) {
                actions.add(bean.clone());
            }
        }
        action.setActionList(actions);

        action.setSceneActionId(getSceneActionId());
        action.setNew(isNew());
        action.setHostId(getHostId());
        action.setRoomId(getRoomId());
        action.setRoomName(getRoomName());
        action.setHostName(getHostName());
        action.setHasConfig(isHasConfig());
        action.setZigBeeDevice(isZigBeeDevice());
        action.setHostType(getHostType());
        action.setDeviceId(getDeviceId());
        action.setGateMac(getGateMac());
        action.setId(getId());
        action.setMac(getMac());
        // Same reference, not a copy: changes made through the copy's config also show up in this
        // bean.
        action.setConfig(getConfig());
        action.setInnerAddress(getInnerAddress());
        action.setOuterAddress(getOuterAddress());
        return action;
    }

    public static Creator<EditActionBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout the Parcel constructor reads back; booleans
        // go as single bytes and the item list as a typed list.
        dest.writeInt(mId);
        dest.writeInt(mHostId);
        dest.writeInt(mHostType);
        dest.writeString(mHostName);
        dest.writeInt(mDeviceId);
        dest.writeInt(mRoomId);
        dest.writeString(mRoomName);
        dest.writeString(mMac);
        dest.writeString(mDesc);
        dest.writeInt(mSceneActionId);
        dest.writeByte((byte) (mHasConfig ? 1 : 0));
        dest.writeByte((byte) (mIsZigBeeDevice ? 1 : 0));
        dest.writeString(mGateMac);
        dest.writeTypedList(mActionList);
        dest.writeByte((byte) (mIsNew ? 1 : 0));
        dest.writeInt(mOrder);
        dest.writeInt(mInnerAddress);
        dest.writeInt(mOuterAddress);
        // Config goes last, with flags value 1 passed on to its own writeToParcel; a null config
        // is written as a null marker and reads back as null.
        dest.writeParcelable(getConfig(), 1);
    }
}
