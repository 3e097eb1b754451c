/*
 * Runs background work on one cached thread pool and keeps a list of submitted
 * WorkSchedulersRunable items, so each can be found by id, flagged as removed or submitted again.
 * addWork numbers each new item and submits it. cancelWork and cancelAllWork only flag items and
 * drop them from the list. stopAllWork and cancelAllWork shut the pool down, and after that
 * addWork returns -1. getHandler fetches the Handler of the main activity held by BaseApp.
 */
package com.lannero.zddzn.base;

import android.os.Handler;

import com.lannero.zddzn.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 调度线程工具
 */
public class WorkSchedulers implements WorkSchedulersImpl {

    /**
     * A shared instance is created lazily by getInstance(); the public constructor still allows
     * separate instances, each with its own pool and list.
     */
    private static WorkSchedulers mInstance = null;

    private ExecutorService mService;

    /**
     * Items are kept in the order they were added; each item's id is its index at the moment it
     * was added.
     */
    private List<WorkSchedulersRunable> mWorkList;

    public WorkSchedulers() {
        mService = Executors.newCachedThreadPool();
        mWorkList = new ArrayList<>();
    }

    public static WorkSchedulers getInstance() {
        if (mInstance == null) {
            synchronized (WorkSchedulers.class) {
                if (mInstance == null) {
                    synchronized (WorkSchedulers.class) {
                        mInstance = new WorkSchedulers();
                    }
                }
            }
        }
        return mInstance;
    }

    @Override
    public int addWork(WorkSchedulersRunable runable) {
        if (runable != null && mService != null
                && !mService.isShutdown() && mWorkList != null) {
            // indexOf uses equals(), which is identity unless a subclass overrides it, so adding
            // the same object twice returns its existing id without a second submit; for example,
            // with two items listed, a new one gets id 2.
            int index = mWorkList.indexOf(runable);
            if (index > -1) {
                return runable.getId();
            }
            // The id is the list size at submit time; the work is then added to mWorkList.
            runable.setId(mWorkList.size());
            mWorkList.add(runable);
            mService.submit(runable);
            return runable.getId();
        }
        return -1;
    }

    @Override
    public void cancelWork(int id) {
        // Only the first item with a matching id is dropped, and its task is not interrupted, so
        // run() must check isRemoved() to stop early.
        if (mWorkList != null && mWorkList.size() > 0) {
            Iterator<WorkSchedulersRunable> iterator = mWorkList.iterator();
            while (iterator.hasNext()) {
                WorkSchedulersRunable runable = iterator.next();
                if (runable.getId() == id) {
                    runable.setId(id);
                    runable.setRemoved(true);
                    iterator.remove();
                    return;
                }
            }
        }
    }

    @Override
    public void cancelAllWork() {
        if (mWorkList != null && mWorkList.size() > 0) {
            for (WorkSchedulersRunable runable : mWorkList) {
                runable.setRemoved(true);
            }
            mWorkList.clear();
        }
        if (mService != null && !mService.isShutdown()) {
            mService.shutdown();
        }
    }

    @Override
    public void stopAllWork() {
        // shutdown() lets queued and running tasks finish and leaves mWorkList intact.
        if (mService != null && !mService.isShutdown()) {
            mService.shutdown();
        }
    }

    @Override
    public void startAllWork() {
        if (mWorkList != null && mWorkList.size() > 0) {
            for (WorkSchedulersRunable runable : mWorkList) {
                mService.submit(runable);
            }
        }
    }

    @Override
    public Handler getHandler() {
        MainActivity mainActivity = BaseApp.getApp().getMainActivity();
        return mainActivity != null ? mainActivity.getHandler() : null;
    }

    public static abstract class WorkSchedulersRunable implements Runnable {

        private int mId;

        private boolean mRemoved = false;

        public int getId() {
            return this.mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public boolean isRemoved() {
            return mRemoved;
        }

        public void setRemoved(boolean removed) {
            mRemoved = removed;
        }
    }
}
