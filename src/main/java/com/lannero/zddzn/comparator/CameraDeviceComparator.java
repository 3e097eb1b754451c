package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

/**
 * Orders hosts by camera add time, oldest first; entries with a null host or null device info
 * sort after all others.
 */
public class CameraDeviceComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    if (one == null || one.getEzDeviceInfo() == null) {
      return (two == null || two.getEzDeviceInfo() == null) ? 0 : 1;
    } else if (two == null || two.getEzDeviceInfo() == null) {
      return -1;
    } else {
      // Equal add times return 0.
      if (one.getEzDeviceInfo().getAddTime() > two.getEzDeviceInfo().getAddTime()) {
        return 1;
      } else if (one.getEzDeviceInfo().getAddTime() < two.getEzDeviceInfo().getAddTime()) {
        return -1;
      } else {
        return 0;
      }
    }
  }
}
