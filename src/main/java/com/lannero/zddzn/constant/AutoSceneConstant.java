/*
 * Holds integer codes with no logic: numbered two-value groups from 0x0001 to 0x0016 and DEVICE_*
 * codes in the 0x27xx range. Values repeat across names, so a code alone does not say which
 * constant it came from.
 */
package com.lannero.zddzn.constant;

public class AutoSceneConstant {

    //设备分隔
    public static final int POWER_ON = 0x0001;
    public static final int POWER_OFF = 0x0002;
    public static final int DEVICE_CONTROL_POWER = 0x0001;
    public static final int DEVICE_OPEN_DEFENSE1 = 0x0003;
    public static final int DEVICE_CLOSE_DEFENSE = 0x0002;
    public static final int DEVICE_OPEN_DEFENSE2 = 0x0004;

    /**
     * From here, each group's first value is odd and its second is the next even value, running
     * from 0x0003 to 0x0016.
     */
    public static final int VIBRATION_ON = 0x0003;
    public static final int VIBRATION_OFF= 0x0004;
    public static final int DEVICE_VIBRATION_TRIGGER = 0x2711;//震动传感器

    public static final int INFRARED_ON = 0x0005;
    public static final int INFRARED_OFF= 0x0006;
    public static final int DEVICE_INFRARED_TRIGGER = 0x2712;//入侵传感器

    public static final int DOOR_MAGNET_ON = 0x0007;
    public static final int DOOR_MAGNET_OFF= 0x0008;
    public static final int DEVICE_DOOR_MAGNET_TRIGGER = 0x2713;//门磁

    public static final int DOOR_LOCK_ON = 0x0009;
    public static final int DOOR_LOCK_OFF= 0x000A;
    public static final int DEVICE_DOOR_LOCK_TRIGGER = 0x2714;//门锁




    public static final int WATER_SENSOR_ON = 0x000B;
    public static final int WATER_SENSOR_OFF= 0x000C;
    public static final int DEVICE_WATER_REPORT = 0x2717;

    public static final int SMOKE_SENSOR_ON = 0x000D;
    public static final int SMOKE_SENSOR_OFF= 0x000E;
    public static final int DEVICE_SMOKE_REPORT = 0x2718;

    public static final int GAS_SENSOR_ON = 0x000F;
    public static final int GAS_SENSOR_OFF= 0x0010;
    public static final int DEVICE_GAS_REPORT = 0x2719;

    public static final int CO_SENSOR_ON = 0x0011;
    public static final int CO_SENSOR_OFF= 0x0012;
    public static final int DEVICE_CO_REPORT = 0x271A;

    public static final int TMP_HIGH = 0x0013;
    public static final int TMP_LOW= 0x0014;
    /**
     * Temperature and humidity each take two DEVICE_* codes, one for the high trigger and one for
     * the low.
     */
    public static final int DEVICE_TEMP_TRIGGER_HIGH = 0x271B;
    public static final int DEVICE_TEMP_TRIGGER_LOW= 0x271C;

    public static final int SHIDU_HIGH = 0x0015;
    public static final int SHIDU_LOW= 0x0016;
    public static final int DEVICE_HUDIMY_TRIGGER_HIGH = 0x271D;
    public static final int DEVICE_HUDIMY_TRIGGER_LOW= 0x271E;





    public static final int DEVICE_POWER_REPORT = 0x2715;//电源

}
