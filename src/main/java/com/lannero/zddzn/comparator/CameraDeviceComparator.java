package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

/**
 * Orders hosts by camera add time, oldest first; an entry with a null host or null device info
 * compares equal to anything.
 */
public class CameraDeviceComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    if (one == null || one.getEzDeviceInfo() == null || two == null
        || two.getEzDeviceInfo() == null) {
      return 0;
    } else {
      // Equal add times return -1 rather than 0.
      if (one.getEzDeviceInfo().getAddTime() > two.getEzDeviceInfo().getAddTime()) {
        return 1;
      } else {
        return -1;
      }
    }
  }
}
