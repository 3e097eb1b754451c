/*
 * Orders security entries through a chain of tests: titled entries first, then entries with zigbee
 * gate info ordered by its host id, then entries with a camera ordered by ascending add time, then
 * by HmSubDevice index when both entries have one. At each test, an entry that passes sorts before
 * one that does not.
 */
package com.lannero.zddzn.comparator;

import android.text.TextUtils;

import com.lannero.zddzn.bean.local.SecurityBean;

import java.util.Comparator;

/**
 * A non-empty title on the first argument returns -1 when the second one is untitled; two titled
 * entries fall through to the remaining comparisons.
 */
public class SecurityComparator implements Comparator<SecurityBean> {
  @Override
  public int compare(SecurityBean one, SecurityBean two) {
    // Both ids stay 0 unless a branch sets them, so the final return gives 0 for entries that
    // match none of the tests, including when only one entry has an HmSubDevice.
    int oneOrderId = 0;
    int twoOrderId = 0;
    if (!TextUtils.isEmpty(one.getTitle()) && TextUtils.isEmpty(two.getTitle())) {
      return -1;
    } else if (TextUtils.isEmpty(one.getTitle()) && !TextUtils.isEmpty(two.getTitle())) {
      return 1;
    } else if (one.getZigBeeGateInfo() != null && two.getZigBeeGateInfo() == null) {
      return -1;
    } else if (one.getZigBeeGateInfo() == null && two.getZigBeeGateInfo() != null) {
      return 1;
    } else if (one.getZigBeeGateInfo() != null && two.getZigBeeGateInfo() != null) {
      // Example: host ids 3 and 7 return -4, so host id 3 sorts first.
      oneOrderId = one.getZigBeeGateInfo().getHostId();
      twoOrderId = two.getZigBeeGateInfo().getHostId();
      return (oneOrderId - twoOrderId);
    } else if (one.getCamera() != null && two.getCamera() == null) {
      return -1;
    } else if (one.getCamera() == null && two.getCamera() != null) {
      return 1;
    } else if (one.getCamera() != null && two.getCamera() != null) {
      // Equal camera add times give 0.
      return (one.getCamera().getAddTime() - two.getCamera().getAddTime()) > 0 ? 1
          : ((one.getCamera().getAddTime() - two.getCamera().getAddTime()) < 0 ? -1 : 0);
    } else if (one.getHmSubDevice() != null && two.getHmSubDevice() != null) {
      oneOrderId = one.getHmSubDevice().getIndex();
      twoOrderId = two.getHmSubDevice().getIndex();
      return (oneOrderId - twoOrderId);
    }
    return (oneOrderId - twoOrderId);
  }
}
