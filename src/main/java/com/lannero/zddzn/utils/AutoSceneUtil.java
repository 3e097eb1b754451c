/*
 * Translates between three sets of integer codes used for automatic scenes: condition codes to
 * AutoSceneEnum constants, device types to the list of trigger conditions that device type offers,
 * and trigger types back to device types. getTriggerEventList builds AutoSceneConditionBean
 * entries. The first argument of each entry is a trigger type that getDeviceTypeByTriggerType maps
 * back to the same device type. The second argument is a condition code, and most of these codes
 * have a constant in getAutoSceneEnum. All three methods are stateless switches, and any code
 * without a case gives null or -1.
 */
package com.lannero.zddzn.utils;

import com.lannero.zddzn.bean.local.AutoSceneConditionBean;
import com.lannero.zddzn.enums.AutoSceneEnum;

import java.util.ArrayList;
import java.util.List;

public class AutoSceneUtil {

    /**
     * Maps a condition code from 1 to 18 to its AutoSceneEnum constant. Within each sensor pair,
     * the odd code is the ON constant and the next even code is the OFF constant, for example 7
     * gives DOOR_MAGNET_ON and 8 gives DOOR_MAGNET_OFF.
     */
    public static AutoSceneEnum getAutoSceneEnum(int value) {
        AutoSceneEnum autoScene = null;
        switch (value) {
            case 18:
                autoScene = AutoSceneEnum.CO_SENSOR_OFF;
                break;
            case 17:
                autoScene = AutoSceneEnum.CO_SENSOR_ON;
                break;
            case 16:
                autoScene = AutoSceneEnum.GAS_SENSOR_OFF;
                break;
            case 15:
                autoScene = AutoSceneEnum.GAS_SENSOR_ON;
                break;
            case 14:
                autoScene = AutoSceneEnum.SMOKE_SENSOR_OFF;
                break;
            case 13:
                autoScene = AutoSceneEnum.SMOKE_SENSOR_ON;
                break;
            case 12:
                autoScene = AutoSceneEnum.WATER_SENSOR_OFF;
                break;
            case 11:
                autoScene = AutoSceneEnum.WATER_SENSOR_ON;
                break;
            case 10:
                autoScene = AutoSceneEnum.DOOR_LOCK_OFF;
                break;
            case 9:
                autoScene = AutoSceneEnum.DOOR_LOCK_ON;
                break;
            case 8:
                autoScene = AutoSceneEnum.DOOR_MAGNET_OFF;
                break;
            case 7:
                autoScene = AutoSceneEnum.DOOR_MAGNET_ON;
                break;
            case 6:
                autoScene = AutoSceneEnum.INFRARED_OFF;
                break;
            case 5:
                autoScene = AutoSceneEnum.INFRARED_ON;
                break;
            case 4:
                autoScene = AutoSceneEnum.VIBRATION_OFF;
                break;
            case 3:
                autoScene = AutoSceneEnum.VIBRATION_ON;
                break;
            case 2:
                autoScene = AutoSceneEnum.POWER_OFF;
                break;
            case 1:
                autoScene = AutoSceneEnum.POWER_ON;
                break;
        }
        // Null for any code without a case, including 0, negative codes and the codes 19 to 22
        // used by device type 21.
        return autoScene;
    }

    /**
     * Returns a newly built list of trigger conditions for a device type, or null when the type
     * has no case. Each entry pairs a trigger type with a condition code and a display label. For
     * example, device type 28 yields trigger type 10001 with codes 3 and 4, which getAutoSceneEnum
     * turns into VIBRATION_ON and VIBRATION_OFF.
     */
    public static List<AutoSceneConditionBean> getTriggerEventList(int deviceType) {
        List<AutoSceneConditionBean> triggerEventList = null;
        switch (deviceType) {
            case 17: {
                // Double-brace initialisation creates an anonymous ArrayList subclass, so each
                // call returns a separate mutable list that callers can change without affecting
                // later calls.
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10003, 7, "打开"));
                        add(new AutoSceneConditionBean(10003, 8, "关闭"));
                    }
                };
                break;
            }
            case 24: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10010, 17, "告警"));
                        add(new AutoSceneConditionBean(10010, 18, "警报解除"));
                    }
                };
                break;
            }
            case 28: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10001, 3, "告警"));
                        add(new AutoSceneConditionBean(10001, 4, "警报解除"));
                    }
                };
                break;
            }
            case 20: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10008, 13, "有烟"));
                        add(new AutoSceneConditionBean(10008, 14, "无烟"));
                    }
                };
                break;
            }
            case 18: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10007, 11, "有水"));
                        add(new AutoSceneConditionBean(10007, 12, "无水"));
                    }
                };
                break;
            }
            case 22: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10009, 15, "告警"));
                        add(new AutoSceneConditionBean(10009, 16, "警报解除"));
                    }
                };
                break;
            }
            // Device type 70 offers only one condition, code 9, which maps to DOOR_LOCK_ON. Code
            // 10 has no entry here.
            case 70: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10004, 9, "打开"));
                    }
                };
                break;
            }
            case 19: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10002, 5, "有人移动"));
                        add(new AutoSceneConditionBean(10002, 6, "无人移动"));
                    }
                };
                break;
            }
            // Device type 21 is the only case whose entries carry different trigger types. Each of
            // 10011 to 10014 is its own condition, with codes 19 to 22. getAutoSceneEnum has no
            // constant for those codes, so callers that resolve the enum get null for this device.
            case 21: {
                triggerEventList = new ArrayList<AutoSceneConditionBean>() {
                    {
                        add(new AutoSceneConditionBean(10011, 19, "温度过高"));
                        add(new AutoSceneConditionBean(10012, 20, "温度过低"));
                        add(new AutoSceneConditionBean(10013, 21, "湿度过高"));
                        add(new AutoSceneConditionBean(10014, 22, "湿度过低"));
                    }
                };
                break;
            }
        }
        // Stays null when deviceType matched no case, so callers must check before iterating.
        return triggerEventList;
    }

    /**
     * Reverses the trigger-type column of getTriggerEventList, so for each case,
     * getTriggerEventList(getDeviceTypeByTriggerType(t)) contains an entry with trigger type t.
     * Unknown trigger types return -1.
     */
    public static int getDeviceTypeByTriggerType(int triggerType) {
        int result = -1;
        switch (triggerType) {
            case 10001: {
                result = 28;
                break;
            }
            case 10002: {
                result = 19;
                break;
            }
            case 10003: {
                result = 17;
                break;
            }
            case 10004: {
                result = 70;
                break;
            }
            case 10007: {
                result = 18;
                break;
            }
            case 10008: {
                result = 20;
                break;
            }
            case 10009: {
                result = 22;
                break;
            }
            case 10010: {
                result = 24;
                break;
            }
            // Four trigger types share device type 21 because that device's list contains one
            // entry for each of them.
            case 10011:
            case 10012:
            case 10013:
            case 10014: {
                result = 21;
                break;
            }
        }
        return result;
    }
}
