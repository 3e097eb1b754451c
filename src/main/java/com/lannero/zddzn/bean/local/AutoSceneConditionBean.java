/*
 * Describes one condition of an automatic scene as a type, an action and an associated id, with a
 * name kept alongside. Gson maps the first three to the JSON keys assId, type and action. Parcel
 * carries all four in the order type, action, name, assId, and the Parcel constructor must match
 * that order.
 */
package com.lannero.zddzn.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoSceneConditionBean implements Parcelable {
    @SerializedName("assId")
    private int mAssId = 0;

    @SerializedName("type")
    private int mType;

    @SerializedName("action")
    private int mAction;

    //define condition name
    @Expose(serialize = false, deserialize = false)
    private String mName;

    public AutoSceneConditionBean(int type, int action, String name) {
        this.mType = type;
        this.mAction = action;
        this.mName = name;
    }

    public AutoSceneConditionBean(int type, int action, int assId, String name) {
        this.mType = type;
        this.mAction = action;
        this.mAssId = assId;
        this.mName = name;
    }

    protected AutoSceneConditionBean(Parcel in) {
        mType = in.readInt();
        mAction = in.readInt();
        mName = in.readString();
        // Read last because writeToParcel writes mAssId after the name.
        mAssId = in.readInt();
    }

    public static final Creator<AutoSceneConditionBean> CREATOR = new Creator<AutoSceneConditionBean>() {
        @Override
        public AutoSceneConditionBean createFromParcel(Parcel in) {
            return new AutoSceneConditionBean(in);
        }

        @Override
        public AutoSceneConditionBean[] newArray(int size) {
            return new AutoSceneConditionBean[size];
        }
    };

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int action) {
        this.mAction = action;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getAssId() {
        return mAssId;
    }

    public void setAssId(int assId) {
        this.mAssId = assId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeInt(mAction);
        dest.writeString(mName);
        dest.writeInt(mAssId);
    }
}
