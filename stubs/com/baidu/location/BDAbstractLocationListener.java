// Stand-in for the location service's SDK (com.baidu.location), which can't be had here.
package com.baidu.location;

/** Hears the locations a LocationClient reports. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
