/*
 * Int codes for device types, one constant per type. All twenty-one values are distinct, so they
 * can be case labels in one switch without clashing. Every value is written in hex and fits in one
 * byte.
 */
package com.lannero.zddzn.constant;

public class ZigBeeDeviceType {
    public static final int TYPE_GAS = 0x16;
    public static final int TYPE_LIGHT_SOUND = 0x17;
    public static final int TYPE_CO = 0x18;
    public static final int TYPE_SOS = 0x31;
    public static final int TYPE_SMOKE = 0x14;
    public static final int TYPE_TEM_SHIDU = 0x15;
    public static final int TYPE_METOPE_PLUGIN = 0x47;
    public static final int TYPE_INTELLIGENT_DOOR_LOCK = 0x46;
    public static final int TYPE_METRTING_PLUGIN = 0x44;
    public static final int TYPE_REMOTE = 0x49;
    /**
     * TYPE_WATER2 and TYPE_WATER carry different codes.
     */
    public static final int TYPE_WATER2 = 0x48;
    public static final int TYPE_WATER = 0x12;
    public static final int TYPE_SMART_SCENE_SWITCH = 0x0F;
    public static final int TYPE_SW = 0x32;
    public static final int TYPE_RGB = 0x0C;
    public static final int TYPE_PIR = 0x13;
    public static final int TYPE_SHOCK = 0x1C;
    public static final int TYPE_DOORS = 0x11;
    public static final int TYPE_ONE_ONOFF = 0x02;
    public static final int TYPE_TWO_ONOFF = 0x03;
    public static final int TYPE_THREE_ONOFF = 0x04;
}
