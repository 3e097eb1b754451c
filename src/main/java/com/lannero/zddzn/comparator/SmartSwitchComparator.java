/*
 * Orders hosts by host type and then host id when neither has an HmSubDeviceBean; otherwise by the
 * bean's device type and then its index, all ascending.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class SmartSwitchComparator implements Comparator<HostBean> {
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
    } else {
      // This branch is also reached when only one host has a bean, and the host without a bean
      // then sorts first.
      if (one.getHmSubDeviceBean() == null) {
        return -1;
      } else if (two.getHmSubDeviceBean() == null) {
        return 1;
      }
      if (one.getHmSubDeviceBean().getDeviceType()
          > two.getHmSubDeviceBean().getDeviceType()) {
        return 1;
      } else if (one.getHmSubDeviceBean().getDeviceType() < two.getHmSubDeviceBean()
          .getDeviceType()) {
        return -1;
      } else {
        // Example: equal device types with indexes 2 and 9 return -1, keeping index 2 first.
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
