package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.annotations.Expose;

public class HomeListBean implements Parcelable {
    /**
     * Values the lock field is compared against.
     */
    public final static int UNLOCK = 0;
    public final static int LOCK = 1;
    private int homeId;
    private String homeName;
    private String homeIcon;
    private String address;
    private String userName;

    /**
     * Kept out of JSON but written to the Parcel, so a selection survives passing the bean between
     * components.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean choose;

    private int lock;

    public HomeListBean() {
    }


    /**
     * Reads fields in the same order writeToParcel writes them, with choose as a 1/0 byte; both
     * sides must change together.
     */
    protected HomeListBean(Parcel in) {
        homeId = in.readInt();
        homeName = in.readString();
        homeIcon = in.readString();
        address = in.readString();
        userName = in.readString();
        choose = in.readByte() != 0;
        lock = in.readInt();
    }

    public static final Creator<HomeListBean> CREATOR = new Creator<HomeListBean>() {
        @Override
        public HomeListBean createFromParcel(Parcel in) {
            return new HomeListBean(in);
        }

        @Override
        public HomeListBean[] newArray(int size) {
            return new HomeListBean[size];
        }
    };

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(homeId);
        dest.writeString(homeName);
        dest.writeString(homeIcon);
        dest.writeString(address);
        dest.writeString(userName);
        dest.writeByte((byte) (choose ? 1 : 0));
        dest.writeInt(lock);
    }

    @Override
    public String toString() {
        // Reads the stored current user name on every call. The result is the home name alone when
        // userName is empty or exactly equals the current user, with a case-sensitive match, and
        // "homeName-userName" otherwise. For example, home "H" owned by "u1" shows "H" to u1, and
        // shows "H-u1" to anyone else or when no current user is stored.
        String currentUserName = SPHelper.getString("user_name", null);
        if (TextUtils.isEmpty(currentUserName)) {
            if (TextUtils.isEmpty(userName)) {
                return homeName;
            } else {
                return String.format("%s-%s", homeName, userName);
            }
        } else {
            if (!TextUtils.isEmpty(userName) && currentUserName.contentEquals(userName)) {
                return homeName;
            } else {
                if (!TextUtils.isEmpty(userName)) {
                    return String.format("%s-%s", homeName, userName);
                } else {
                    return homeName;
                }
            }
        }
    }

}
