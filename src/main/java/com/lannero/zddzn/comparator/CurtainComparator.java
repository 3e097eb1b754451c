/*
 * Orders hosts ascending by host type, breaking ties by ascending host id; both arguments must be
 * non-null because their getters are called without a check.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class CurtainComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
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
      }
      return 0;
    }
  }
}
