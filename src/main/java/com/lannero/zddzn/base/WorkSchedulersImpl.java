/*
 * Contract that WorkSchedulers implements: adding, cancelling, stopping and restarting work, and
 * fetching a Handler.
 */
package com.lannero.zddzn.base;

import android.os.Handler;

public interface WorkSchedulersImpl {
    Handler getHandler();

    int addWork(WorkSchedulers.WorkSchedulersRunable runable);

    void cancelWork(int id);

    void cancelAllWork();

    void stopAllWork();

    void startAllWork();
}
