// Stand-in for the location service's SDK (com.baidu.location), which can't be had here: the
// location it reports is the one the system properties location.city and location.address give
// (none, when location.city is not set: a device without a fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public synchronized void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the location once to every listener, on the main thread. */
    public void start() {
        started = true;
        main.post(() -> {
            String city = System.getProperty("location.city");
            BDLocation location = city == null ? null : new BDLocation(city,
                    option.isNeedAddress() ? System.getProperty("location.address", city) : null);
            List<BDAbstractLocationListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (BDAbstractLocationListener l : copy) {
                if (started) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
