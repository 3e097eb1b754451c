/*
 * Orders hosts so that those with a non-null HmSubDeviceBean come before those without one; hosts
 * without a bean sort by host type and then host id, and hosts with one sort by the bean's device
 * type and then its index.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class LightSmartComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    //按照类型排序
    if (one.getHmSubDeviceBean() == null && two.getHmSubDeviceBean() == null) {
      if (one.getHostType() > two.getHostType()) {
        return 1;
      } else if (one.getHostType() < two.getHostType()) {
        return -1;
      } else {
        if (one.getHostId() > two.getHostId()) {
          return 1;
        } else if (one.getHostId() < two.getHostId()) {
          return -1;
        }
        return 0;
      }
    } else if (one.getHmSubDeviceBean() != null && two.getHmSubDeviceBean() == null) {
      return -1;
    } else if (one.getHmSubDeviceBean() == null && two.getHmSubDeviceBean() != null) {
      return 1;
    } else {
      if (one.getHmSubDeviceBean().getDeviceType() > two.getHmSubDeviceBean().getDeviceType()) {
        return 1;
      } else if (one.getHmSubDeviceBean().getDeviceType() < two.getHmSubDeviceBean()
          .getDeviceType()) {
        return -1;
      } else {
        // Example: beans of the same device type with indexes 5 and 1 return 1, so index 1 sorts
        // first.
        if (one.getHmSubDeviceBean().getIndex() > two.getHmSubDeviceBean().getIndex()) {
          return 1;
        } else if (one.getHmSubDeviceBean().getIndex() < two.getHmSubDeviceBean().getIndex()) {
          return -1;
        }
        return 0;
      }
    }
  }
}
