/*
 * Orders hosts ascending by host type, then by host id within the same type; a null argument sorts
 * after a non-null one.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class CanDeviceComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    if (one == null) {
      return 1;
    } else if (two == null) {
      return -1;
    } else if (one == null || two == null) {
      return 0;
    } else {
      if (one.getHostType() > two.getHostType()) {//还是按照类型排序
        return 1;
      } else if (one.getHostType() < two.getHostType()) {
        return -1;
      } else {
        // Example: two hosts of the same type with ids 7 and 2 return 1, so id 2 comes first.
        if (one.getHostId() > two.getHostId()) {
          return 1;
        } else if (one.getHostId() < two.getHostId()) {
          return -1;
        } else {
          return 0;
        }
      }
    }
  }
}
