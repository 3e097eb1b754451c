/*
 * Carries one home member between screens as a Parcelable; it is also what HomeDetailBean's member
 * list holds once Gson reads its JSON.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a home as home_details.php lists it. permission 255 marks the home's owner.
 */
public class HomeMemberListBean implements Parcelable {
    private int userId;
    private String userName;
    private String nickName;
    private int permission;

    /**
     * Lets Gson build an empty member and then fill its fields from JSON.
     */
    public HomeMemberListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, string, string, int.
     * Changing one method without the other shifts every later field.
     */
    protected HomeMemberListBean(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        nickName = in.readString();
        permission = in.readInt();
    }

    public static final Creator<HomeMemberListBean> CREATOR = new Creator<HomeMemberListBean>() {
        @Override
        public HomeMemberListBean createFromParcel(Parcel in) {
            return new HomeMemberListBean(in);
        }

        @Override
        public HomeMemberListBean[] newArray(int size) {
            return new HomeMemberListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeInt(permission);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPermission() {
        return permission;
    }
}
