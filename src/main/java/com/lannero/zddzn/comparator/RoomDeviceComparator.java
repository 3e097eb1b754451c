/*
 * Orders the devices of a room through a fixed chain of groups: gateway types as judged by
 * DeviceLogicUtils.canGateWayDevice first, then hosts with zigbee gate info, then hosts with EZ
 * device info, then CAN devices, and last the rest by HmSubDeviceBean. At each group check, a host
 * that belongs to the group sorts before one that does not. Only when both hosts fall in the same
 * group are their own fields compared. Most ties are settled by subtracting two int keys, so the
 * sign of the difference is the result. A null argument sorts after a non-null one.
 */
package com.lannero.zddzn.comparator;

import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.utils.DeviceLogicUtils;

import java.util.Comparator;

public class RoomDeviceComparator implements Comparator<HostBean> {

  @Override
  public int compare(HostBean one, HostBean two) {
    if (one == null) {
      return 1;
    } else if (two == null) {
      return -1;
    } else if (one == null || two == null) {
      return 0;
    } else {
      int oneOrderId = 0;
      int twoOrderId = 0;
      // The gateway check runs before every other group, so a gateway host that also has zigbee
      // gate info still sorts as a gateway.
      if (DeviceLogicUtils.canGateWayDevice(one.getHostType()) && !DeviceLogicUtils
          .canGateWayDevice(two.getHostType())) {
        return -1;
      } else if (!DeviceLogicUtils.canGateWayDevice(one.getHostType())
          && DeviceLogicUtils.canGateWayDevice(two.getHostType())) {
        return 1;
      } else if (DeviceLogicUtils.canGateWayDevice(one.getHostType())
          && DeviceLogicUtils.canGateWayDevice(two.getHostType())) {
        // The same gateway type compares host ids; different types compare the types themselves,
        // e.g. types 5 and 3 give 2, placing type 3 first.
        if (one.getHostType() == two.getHostType()) {
          oneOrderId = one.getHostId();
          twoOrderId = two.getHostId();
          return oneOrderId - twoOrderId;
        } else {
          oneOrderId = one.getHostType();
          twoOrderId = two.getHostType();
          return oneOrderId - twoOrderId;
        }
        //控制器设备排序，这里是zigbee设备
      } else if (one.getZigbeeGateInfo() != null && two.getZigbeeGateInfo() == null) {
        return -1;
      } else if (one.getZigbeeGateInfo() == null && two.getZigbeeGateInfo() != null) {
        return 1;
      } else if (one.getZigbeeGateInfo() != null && two.getZigbeeGateInfo() != null) {
        oneOrderId = one.getZigbeeGateInfo().getDeviceIndex();
        twoOrderId = two.getZigbeeGateInfo().getDeviceIndex();
        return oneOrderId - twoOrderId;
      } else if (one.getEzDeviceInfo() != null && two.getEzDeviceInfo() == null) {
        return -1;
      } else if (one.getEzDeviceInfo() == null && two.getEzDeviceInfo() != null) {
        return 1;
      } else if (one.getEzDeviceInfo() != null && two.getEzDeviceInfo() != null) {
        // Earlier add times sort first; equal add times give 0.
        return one.getEzDeviceInfo().getAddTime() > two.getEzDeviceInfo().getAddTime() ? 1
            : (one.getEzDeviceInfo().getAddTime() < two.getEzDeviceInfo().getAddTime() ? -1 : 0);
      } else if (DeviceLogicUtils.isCanDevice(one.getHostType()) && !DeviceLogicUtils
          .isCanDevice(two.getHostType())) {
        return -1;
      } else if (!DeviceLogicUtils.isCanDevice(one.getHostType()) && DeviceLogicUtils
          .isCanDevice(two.getHostType())) {
        return 1;
      } else if (DeviceLogicUtils.isCanDevice(one.getHostType()) && DeviceLogicUtils
          .isCanDevice(two.getHostType())) {
        //两个都是CAN总线设备,先按照情景排序，然后按照节点分别从小到大
        if (one.getHostType() == 65 || two.getHostType() == 65) {
          if (one.getHostType() != 65
              && two.getHostType() == 65) {
            return -1;
          } else if (one.getHostType() == 65
              && two.getHostType() != 65) {
            return 1;
          } else {//都是情景模式的
            if (one.getOutAddress() == two.getOutAddress()) {
              oneOrderId = one.getInnerAddress();
              twoOrderId = two.getInnerAddress();
              return oneOrderId - twoOrderId;
            } else {
              oneOrderId = one.getOutAddress();
              twoOrderId = two.getOutAddress();
              return oneOrderId - twoOrderId;
            }
          }
        } else if (one.getHostType() == two.getHostType()) {
          oneOrderId = one.getHostId();
          twoOrderId = two.getHostId();
          return oneOrderId - twoOrderId;
        } else if (one.getHostType() == 13) {
          return -1;
        } else {
          if (two.getHostType() == 13) {
            return 1;
          }
          if (one.getHostType() == 12) {
            return -1;
          } else if (two.getHostType() == 12) {
            return 1;
          }
          oneOrderId = one.getHostType();
          twoOrderId = two.getHostType();
          return oneOrderId - twoOrderId;
        }
      } else {
        // Reached for hosts that are neither gateway, zigbee gate, EZ nor CAN devices; hosts with
        // a sub device bean come first, and two hosts without one compare as 0.
        if (one.getHmSubDeviceBean() != null && two.getHmSubDeviceBean() == null) {
          return -1;
        } else if (one.getHmSubDeviceBean() == null && two.getHmSubDeviceBean() != null) {
          return 1;
        } else if (one.getHmSubDeviceBean() != null && two.getHmSubDeviceBean() != null) {
          // The same device type compares indexes; otherwise devices for which
          // zigbeeLightOrPluginDevice is true come first, and two devices on the same side of that
          // test compare by device type.
          if (one.getHmSubDeviceBean().getDeviceType() == two.getHmSubDeviceBean()
              .getDeviceType()) {
            oneOrderId = one.getHmSubDeviceBean().getIndex();
            twoOrderId = two.getHmSubDeviceBean().getIndex();
          } else if (DeviceLogicUtils
              .zigbeeLightOrPluginDevice(one.getHmSubDeviceBean().getDeviceType())
              && !DeviceLogicUtils
              .zigbeeLightOrPluginDevice(two.getHmSubDeviceBean().getDeviceType())) {
            return -1;
          } else if (!DeviceLogicUtils
              .zigbeeLightOrPluginDevice(one.getHmSubDeviceBean().getDeviceType())
              && DeviceLogicUtils
              .zigbeeLightOrPluginDevice(two.getHmSubDeviceBean().getDeviceType())) {
            return 1;
          } else if (DeviceLogicUtils
              .zigbeeLightOrPluginDevice(one.getHmSubDeviceBean().getDeviceType())
              && DeviceLogicUtils
              .zigbeeLightOrPluginDevice(two.getHmSubDeviceBean().getDeviceType())) {
            oneOrderId = one.getHmSubDeviceBean().getDeviceType();
            twoOrderId = two.getHmSubDeviceBean().getDeviceType();
          } else {
            oneOrderId = one.getHmSubDeviceBean().getDeviceType();
            twoOrderId = two.getHmSubDeviceBean().getDeviceType();
          }
          // Example: the same device type with indexes 3 and 8 gives -5, so index 3 sorts first.
          return oneOrderId - twoOrderId;
        } else {
          return 0;
        }
      }
    }
  }
}
