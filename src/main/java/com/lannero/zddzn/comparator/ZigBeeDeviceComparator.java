/*
 * Orders hosts by HmSubDeviceBean device type and then by its index, both ascending through
 * subtraction; if either host or either bean is null, the pair compares as 0.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class ZigBeeDeviceComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    if (one == null || one.getHmSubDeviceBean() == null || two == null
        || two.getHmSubDeviceBean() == null) {
      return 0;
    } else {
      int oneOrderId = 0;
      int twoOrderId = 0;
      // Example: device types 8 and 3 give 5, so type 3 sorts first; when the types are equal, the
      // indexes decide.
      if (one.getHmSubDeviceBean().getDeviceType() != two.getHmSubDeviceBean().getDeviceType()) {
        oneOrderId = one.getHmSubDeviceBean().getDeviceType();
        twoOrderId = two.getHmSubDeviceBean().getDeviceType();
      } else {
        oneOrderId = one.getHmSubDeviceBean().getIndex();
        twoOrderId = two.getHmSubDeviceBean().getIndex();
      }
      return oneOrderId - twoOrderId;
    }
  }
}
