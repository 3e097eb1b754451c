/*
 * Orders hosts so that type -1 comes first and type 129 next, ordered by its zigbee gate device
 * index, then all other types ascending by host type and then host id.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class InteractionComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    // A first argument of type -1 returns -1 before the second argument's type is looked at.
    if (one.getHostType() == -1) {
      return -1;
    } else if (two.getHostType() == -1) {
      return 1;
    } else {
      if (one.getHostType() == 129) {
        if (two.getHostType() == 129) {
          // Type 129 hosts need non-null zigbee gate info, because its device index is read
          // without a check.
          if (one.getZigbeeGateInfo().getDeviceIndex()
              > two.getZigbeeGateInfo().getDeviceIndex()) {
            return 1;
          } else if (one.getZigbeeGateInfo().getDeviceIndex()
              < two.getZigbeeGateInfo().getDeviceIndex()) {
            return -1;
          } else {
            return 0;
          }
        } else {
          return -1;
        }
      } else {
        if (two.getHostType() == 129) {
          return 1;
        } else {
          //按照类型排序
          if (one.getHostType() > two.getHostType()) {
            return 1;
          } else if (one.getHostType() < two.getHostType()) {
            return -1;
          } else {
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
  }
}
