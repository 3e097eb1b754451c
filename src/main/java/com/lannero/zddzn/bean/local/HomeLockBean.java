/*
 * Carries a home id and its lock value; both are 0 until set.
 */
package com.lannero.zddzn.bean.local;

/**
 * 家庭锁状态
 */
public class HomeLockBean {

    private int homeId;
    private int lock;

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }
}
