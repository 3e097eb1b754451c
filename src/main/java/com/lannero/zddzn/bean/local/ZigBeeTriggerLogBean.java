/*
 * Holds one page of trigger log entries parsed by Gson: the current page, the total page count and
 * the list of entries. Each ListDataBean keeps the raw fields of one trigger. Its compareTo orders
 * entries by triggerTime, parsed with the pattern yyyy-MM-dd HH:mm:ss, newest first, so sorting
 * the list in natural order puts recent entries ahead of older ones.
 */
package com.lannero.zddzn.bean.local;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.videogo.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 日志信息
 */
public class ZigBeeTriggerLogBean {

    @SerializedName("page")
    private int mPage;
    @SerializedName("totalPage")
    private int mTotalPage;
    /**
     * Gson leaves this null when listData is missing, so callers that sort or iterate it need a
     * null check.
     */
    @SerializedName("listData")
    private List<ListDataBean> mListData;

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    public List<ListDataBean> getListData() {
        return mListData;
    }

    public void setListData(List<ListDataBean> listData) {
        mListData = listData;
    }

    public static class ListDataBean implements Comparable<ListDataBean> {

        @SerializedName("triggerType")
        private int mTriggerType;
        @SerializedName("triggerAction")
        private int mTriggerAction;
        @SerializedName("triggerSuccess")
        private int mTriggerSuccess;
        @SerializedName("triggerTime")
        private String mTriggerTime;
        /**
         * The JSON keys end in digits while the fields spell out One and Two; the annotations
         * carry that mapping.
         */
        @SerializedName("triggerData1")
        private String mTriggerDataOne;
        @SerializedName("triggerData2")
        private String mTriggerDataTwo;

        public int getTriggerType() {
            return mTriggerType;
        }

        public void setTriggerType(int triggerType) {
            mTriggerType = triggerType;
        }

        public int getTriggerAction() {
            return mTriggerAction;
        }

        public void setTriggerAction(int triggerAction) {
            mTriggerAction = triggerAction;
        }

        public int getTriggerSuccess() {
            return mTriggerSuccess;
        }

        public void setTriggerSuccess(int triggerSuccess) {
            mTriggerSuccess = triggerSuccess;
        }

        public String getTriggerTime() {
            return mTriggerTime;
        }

        public void setTriggerTime(String triggerTime) {
            mTriggerTime = triggerTime;
        }

        public String getTriggerDataOne() {
            return mTriggerDataOne;
        }

        public void setTriggerDataOne(String triggerDataOne) {
            mTriggerDataOne = triggerDataOne;
        }

        public String getTriggerDataTwo() {
            return mTriggerDataTwo;
        }

        public void setTriggerDataTwo(String triggerDataTwo) {
            mTriggerDataTwo = triggerDataTwo;
        }

        @Override
        public int compareTo(ListDataBean o) {
            // Entries with a null or empty time sort after entries that have one. If both are
            // empty, they compare as equal.
            if (o != null && TextUtils.isEmpty(o.getTriggerTime()) && TextUtils.isEmpty(getTriggerTime())) {
                return 0;
            }
            // When the other entry is null or has no time, this returns 1 and places this entry
            // after it, so in an ascending sort untimed entries end up ahead of timed ones.
            if (o == null || TextUtils.isEmpty(o.getTriggerTime())) {
                return 1;
            }

            // This is the mirror case: only this entry lacks a time, so it is placed first.
            if (TextUtils.isEmpty(getTriggerTime())) {
                return -1;
            }

            try {

                Date srcTime = DateTimeUtil.parseStringToDate(getTriggerTime(), "yyyy-MM-dd HH:mm:ss");
                Date tarTime = DateTimeUtil.parseStringToDate(o.getTriggerTime(), "yyyy-MM-dd HH:mm:ss");

                // A parse that yields null counts as equal, and so does one that throws, through
                // the catch below.
                if (srcTime == null || tarTime == null) {
                    return 0;
                }

                //倒序
                if (srcTime.getTime() > tarTime.getTime()) {
                    return -1;
                }
                if (srcTime.getTime() < tarTime.getTime()) {
                    return 1;
                }

                return 0;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return 0;
        }
    }
}
