/*
 * Pairs raw command bytes with the time the object was created or re-stamped. isTimeOut reports
 * whether more than TIMEOUT milliseconds have passed since then.
 */
package com.lannero.zddzn.bean.local;

public class CanBeeCmdBean {
    public static final int TIMEOUT=10000;//发送超时时间ms
    private byte[] mCustomCmd;
    private long mSendTime;
    public CanBeeCmdBean(byte[] customCmd){
        mCustomCmd = customCmd;
        // The clock starts at construction, not at an actual send. setSendTime restarts it.
        mSendTime = System.currentTimeMillis();
    }

    public byte[] getCustomCmd() {
        return mCustomCmd;
    }

    public void setCustomCmd(byte[] customCmd) {
        mCustomCmd = customCmd;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setSendTime(long sendTime) {
        mSendTime = sendTime;
    }

    public  boolean isTimeOut(){
        // A strict comparison: if sent at t=1000, the command is not timed out at t=11000 but is
        // at t=11001.
        return System.currentTimeMillis() - mSendTime > TIMEOUT;

    }
}
