/*
 * Carries one subscription request (MAC, QoS, topic type and product id) plus a result state that
 * is set afterwards through setState. toString prints all five fields for logging.
 */
package com.lannero.zddzn.bean.local;

public class SubcribeBean {
    /**
     * mState starts at 0, which equals SUCCESS, so a new bean reports success until
     * setState(FAILED) is called.
     */
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;

    private String mMac;
    private int mQos;
    private String mTopicType;
    private int mProductId;

    public SubcribeBean() {
    }

    /**
     * Declared between the constructors but, like the other fields, it is not set by either one,
     * so it keeps its default of 0.
     */
    private int mState;

    public SubcribeBean(String mac, int qos, String topicType, int productId) {
        mMac = mac;
        mQos = qos;
        mTopicType = topicType;
        mProductId = productId;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public int getQos() {
        return mQos;
    }

    public void setQos(int qos) {
        mQos = qos;
    }

    public String getTopicType() {
        return mTopicType;
    }

    public void setTopicType(String topicType) {
        mTopicType = topicType;
    }

    public int getProductId() {
        return mProductId;
    }

    public void setProductId(int productId) {
        mProductId = productId;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    @Override
    public String toString() {
        return "SubcribeBean{" +
                "mMac='" + mMac + '\'' +
                ", mQos=" + mQos +
                ", mTopicType='" + mTopicType + '\'' +
                ", mProductId=" + mProductId +
                ", mState=" + mState +
                '}';
    }
}
