/*
 * Orders cameras by add time, newest first, so a larger add time returns -1; a null argument sorts
 * after a non-null one.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.EZCameraBean;

import java.util.Comparator;

public class CameraComparator implements Comparator<EZCameraBean> {
  @Override
  public int compare(EZCameraBean one, EZCameraBean two) {
    if (one == null) {
      return 1;
    } else if (two == null) {
      return -1;
    } else if (one == null || two == null) {
      return 0;
    } else {
      // Example: add times 500 and 300 return -1, placing the 500 camera first.
      if (one.getAddTime() > two.getAddTime()) {
        return -1;
      } else if (one.getAddTime() < two.getAddTime()) {
        return 1;
      } else {
        return 0;
      }
    }
  }
}
