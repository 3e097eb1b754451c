/*
 * Orders hosts by node id, then out address, then inner address, each ascending.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;

import java.util.Comparator;

public class HavcComparator implements Comparator<HostBean> {
  @Override
  public int compare(HostBean one, HostBean two) {
    // Out and inner addresses only matter when node ids match; for example, node ids 4 and 2
    // return 1 at once, whatever the addresses are.
    if (one.getNodeId() == two.getNodeId()) {
      if (one.getOutAddress() > two.getOutAddress()) {
        return 1;
      } else if (one.getOutAddress() < two.getOutAddress()) {
        return -1;
      } else {
        // Equal inner addresses return 0, so two hosts that match on all three fields
        // compare as 0.
        if (one.getInnerAddress() > two.getInnerAddress()) {
          return 1;
        } else if (one.getInnerAddress() < two.getInnerAddress()) {
          return -1;
        } else {
          return 0;
        }
      }
    } else {
      if (one.getNodeId() > two.getNodeId()) {
        return 1;
      } else {
        return -1;
      }
    }
  }
}
