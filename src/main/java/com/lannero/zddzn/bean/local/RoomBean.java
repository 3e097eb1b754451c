/*
 * Represents a room record kept by greenDAO, parsed by Gson from homeId, roomId, areaId and
 * roomName, and passed between components as a Parcelable. The key Id and the selection flag
 * Choose stay out of JSON, and the public constructor stamps UpdateTime. getFloorName turns AreaId
 * into a Chinese floor label. delete, refresh and update work only after __setDaoSession has
 * attached a session.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.RoomBeanDao;

import org.greenrobot.greendao.DaoException;

public class RoomBean implements Parcelable {

    /**
     * A boxed Long so it can be null; the Parcel code carries that null with a presence byte.
     */
    @Expose(serialize = false, deserialize = false)
    private Long Id;

    @SerializedName("homeId")
    private int HomeId;

    @SerializedName("roomId")
    private int RoomId;

    @SerializedName(value = "areaId")
    private int AreaId;

    @SerializedName("roomName")
    private String RoomName;

    @Expose(serialize = false, deserialize = false)
    private boolean Choose;

    @Expose(serialize = false, deserialize = false)
    private String UpdateTime;

    /**
     * Stamps UpdateTime with the Date from CalendarUtil.getCurrent(), formatted by
     * Date.toLocaleString, so the text depends on the device locale. The Parcel constructor keeps
     * the sent value and does not restamp.
     */
    public RoomBean() {
        UpdateTime = CalendarUtil.getCurrent().getTime().toLocaleString();
    }

    protected RoomBean(Parcel in) {
        // A flag byte of 0 means Id was null when written; only a flag of 1 is followed by the
        // long.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        HomeId = in.readInt();
        RoomId = in.readInt();
        AreaId = in.readInt();
        RoomName = in.readString();
        Choose = in.readByte() != 0;
        UpdateTime = in.readString();
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public int getHomeId() {
        return HomeId;
    }

    public void setHomeId(int homeId) {
        HomeId = homeId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getAreaId() {
        return AreaId;
    }

    public void setAreaId(int areaId) {
        AreaId = areaId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public boolean isChoose() {
        return Choose;
    }

    public boolean getChoose() {
        return Choose;
    }

    public void setChoose(boolean choose) {
        Choose = choose;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getFloorName() {
        String floor;
        // The label number is AreaId + 1, so AreaId 0 gives floor 1. Any AreaId of 8 or less,
        // negatives included, takes the single-digit branch.
        int areaId = AreaId + 1;
        if (areaId < 10) {
            String num = DeviceLogicUtils.convertNumToEnglishNum(areaId);
            floor = String.format("%s层", num);
        } else if (areaId < 100) {
            // Splits two digits into tens and units: areaId 30 gives temp 3 and first 0, so the
            // label is the tens word followed by 十层, while exactly 10 gets the bare 十层.
            int temp = areaId / 10;
            int first = areaId % 10;
            if (first == 0) {
                if (temp == 1) {
                    floor = "十层";
                } else {
                    String num = DeviceLogicUtils.convertNumToEnglishNum(temp);
                    floor = num + "十层";
                }
            } else {
                String firstNum = DeviceLogicUtils.convertNumToEnglishNum(first);
                String tempNum = DeviceLogicUtils.convertNumToEnglishNum(temp);
                // With a nonzero unit the tens word is always written, so areaId 15 yields the
                // word for 1, then 十, then the word for 5, then 层.
                floor = String.format("%s层", tempNum + "十" + firstNum);
            }
        } else {
            // Three digits, for example areaId 105: temp 1, second 5, third 0, forth 5, giving the
            // word for 1, 百, 零, the word for 5 and 层. areaId 120 gives the word for 1, 百, the word
            // for 2, 十 and 层, with no unit word.
            int temp = areaId / 100;
            int second = areaId - 100 * temp;
            int third = second / 10;
            int forth = second - 10 * third;
            String num = DeviceLogicUtils.convertNumToEnglishNum(temp);
            floor = num + "百";
            switch (third) {
                case 0:
                    if (forth > 0) {
                        floor += "零";
                    }
                    break;
                default:
                    String thirdNum = DeviceLogicUtils.convertNumToEnglishNum(third);
                    floor += thirdNum + "十";
                    break;
            }
            if (forth != 0) {
                String forthNum = DeviceLogicUtils.convertNumToEnglishNum(forth);
                floor += forthNum;
            }
            floor = String.format("%s层", floor);
        }
        return floor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and the null flag must match the Parcel constructor exactly. Choose is
        // written as a single byte because the constructor reads it back with readByte.
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        dest.writeInt(HomeId);
        dest.writeInt(RoomId);
        dest.writeInt(AreaId);
        dest.writeString(RoomName);
        dest.writeByte((byte) (Choose ? 1 : 0));
        dest.writeString(UpdateTime);
    }


    public static final Parcelable.Creator<RoomBean> CREATOR = new Parcelable.Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RoomBeanDao myDao;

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
        // Passing null detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getRoomBeanDao() : null;
    }
}
