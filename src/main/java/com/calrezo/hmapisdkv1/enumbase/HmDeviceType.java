/*
 * Pairs each supported device kind with the integer type code used for it, and converts in both
 * directions: getValue reads a constant's code, and the static getHmDeviceType finds the constant
 * for a code. Codes are not in declaration order, so ordinal() and getValue() differ. For example,
 * DEVICE_ZIGBEE_RGBW is declared second but carries 0x0C. Zigbee kinds use codes from 0x01 to
 * 0x47, and Wi-Fi kinds use 0x64 and above.
 */
package com.calrezo.hmapisdkv1.enumbase;

/**
 * 设备类型
 */
public enum HmDeviceType {
    /**
     * RGB灯
     */
    DEVICE_ZIGBEE_RGB(0x01),

    /**
     * RGBW灯
     */

    DEVICE_ZIGBEE_RGBW(0x0C),

    /**
     * 一位开关
     */
    DEVICE_ZIGBEE_ONE_ONOFF(0X02),
    /**
     * 两位开关
     */
    DEVICE_ZIGBEE_TWO_ONOFF(0X03),
    /**
     * 三位开关
     */
    DEVICE_ZIGBEE_THREE_ONOFF(0X04),

    /**
     * 遥控器
     */
    DEVICE_ZIGBEE_RC(0X05),

    /**
     * 继电器
     */
    DEVICE_ZIGBEE_RELAY(0X06),

    /**
     * 调光开关
     */
    DEVICE_ZIGBEE_DIMIMMER_SWITCH(0X07),

    /**
     * 灯头
     */
    DEVICE_ZIGBEE_LAMP_HOLDER(0X08),

    /**
     * 场景开关
     */
    DEVICE_ZIGBEE_SITUATION_SWITCH(0X09),

    /**
     * 灯泡
     */
    DEVICE_ZIGBEE_FOUR_LIGHT(0X0A),

    /**
     * 变色灯
     */
    DEVICE_ZIGBEE_COLOR_TEMP(0X0B),

    /**
     * 门磁
     */
    DEVICE_ZIGBEE_DOORS(0x11),
    /**
     * 水感
     */
    DEVICE_ZIGBEE_WATER(0x12),
    /**
     * 人体红外
     */
    DEVICE_ZIGBEE_PIR(0x13),
    /**
     * 烟感
     */
    DEVICE_ZIGBEE_SMOKE(0x14),
    /**
     * 温湿度
     */
    DEVICE_ZIGBEE_THP(0x15),
    /**
     * 气感
     */
    DEVICE_ZIGBEE_GAS(0x16),
    /**
     * 二合一
     */
    DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM(0x17),
    /**
     * co
     */
    DEVICE_ZIGBEE_CO(0x18),
    /**
     * 光照
     */
    DEVICE_ZIGBEE_ILLUMINANCE(0x19),
    /**
     * 空气
     */
    DEVICE_ZIGBEE_AIR(0x1A),
    /**
     * 温控器
     */
    DEVICE_ZIGBEE_THERMOSTAT(0x1B),

    /**
     * 振动开关
     */
    DEVICE_ZIGBEE_SHOCK(0x1C),

    /**
     * SOS紧急按钮
     */
    DEVICE_ZIGBEE_SOS(0x31),
    /**
     * 窗帘轨道开关
     */
    DEVICE_ZIGBEE_SW(0x32),
    /**
     * Zigbee 智能插座
     */
    DEVICE_ZIGBEE_PLUGIN(0x43),

    /**
     * Zigbee 智能测量插座
     */
    DEVICE_ZIGBEE_METRTING_PLUGIN(0x44),
    /**
     * Zigbee 智能控制测量插座
     */
    DEVICE_ZIGBEE_METOPE_PLUGIN(0x47),
    /**
     * zigbee窗帘控制器
     */
    DEVICE_ZIGBEE_CURTAIN_CONTROLLER(0x45),
    /**
     * Zigbee智能门锁
     */
    DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK(0x46),

    /**
     * wifi 红外遥控器
     */
    DEVICE_WIFI_RC(0x64),

    /**
     * HS1GW
     */
    DEVICE_WIFI_GATEWAY(0x301),

    /**
     * 新HS1GW
     */
    DEVICE_WIFI_GATEWAY_HS1GW_NEW(0x302),
    /**
     * HS2GW
     */
    DEVICE_WIFI_GATEWAY_HS2GW(0x303),

    /**
     * wifi智能插座
     */
    DEVICE_WIFI_PLUGIN(0x411),

    /**
     * wifi智能测量插座
     */
    DEVICE_WIFI_METRTING_PLUGIN(0x412),

    /**
     * 温湿度
     */
    DEVICE_WIFI_AIR(0x413),
    /**
     * 可燃气体
     */
    DEVICE_WIFI_GAS(0x414),
    /**
     * HS2CAMERA
     */
    DEVICE_WIFI_IPC(0x801);


    /**
     * Holds the code given to the constructor. Every constant carries a different value, and each
     * value appears as exactly one case in getHmDeviceType, so getHmDeviceType(x.getValue())
     * returns x for every constant x.
     */
    int value;

    HmDeviceType(int value) {
        this.value = value;
    }

    /**
     * Looks up the constant for a raw type code with a switch whose cases repeat the declared
     * codes, grouped Wi-Fi first and Zigbee second. Case order has no effect because every case
     * returns. For example, 0x15 (21) matches the case returning DEVICE_ZIGBEE_THP, and 0x303
     * returns DEVICE_WIFI_GATEWAY_HS2GW. A new constant also needs a case here, or its code will
     * reach the fallback below.
     */
    public static HmDeviceType getHmDeviceType(int calrezoDeviceType) {
        switch (calrezoDeviceType) {
            //wifi 设备
            case 0x64:
                return DEVICE_WIFI_RC;
            case 0x301:
                return DEVICE_WIFI_GATEWAY;
            case 0x302:
                return DEVICE_WIFI_GATEWAY_HS1GW_NEW;
            case 0x303:
                return DEVICE_WIFI_GATEWAY_HS2GW;
            case 0x414:
                return DEVICE_WIFI_GAS;
            case 0x413:
                return DEVICE_WIFI_AIR;
            case 0x412:
                return DEVICE_WIFI_METRTING_PLUGIN;
            case 0x411:
                return DEVICE_WIFI_PLUGIN;
            case 0x801:
                return DEVICE_WIFI_IPC;
            //zigbee 设备
            case 1:
                // The Zigbee cases are written partly in decimal and partly in hex, but each
                // equals the declared code; for example, case 2 is 0X02 and case 0xC is the 0x0C
                // of DEVICE_ZIGBEE_RGBW.
                return DEVICE_ZIGBEE_RGB;
            case 2:
                return DEVICE_ZIGBEE_ONE_ONOFF;
            case 3:
                return DEVICE_ZIGBEE_TWO_ONOFF;
            case 4:
                return DEVICE_ZIGBEE_THREE_ONOFF;
            case 5:
                return DEVICE_ZIGBEE_RC;
            case 6:
                return DEVICE_ZIGBEE_RELAY;
            case 7:
                return DEVICE_ZIGBEE_DIMIMMER_SWITCH;
            case 8:
                return DEVICE_ZIGBEE_LAMP_HOLDER;
            case 9:
                return DEVICE_ZIGBEE_SITUATION_SWITCH;
            case 0xA:
                return DEVICE_ZIGBEE_FOUR_LIGHT;
            case 0xB:
                return DEVICE_ZIGBEE_COLOR_TEMP;
            case 0xC:
                return DEVICE_ZIGBEE_RGBW;
            case 0x11:
                return DEVICE_ZIGBEE_DOORS;
            //水感
            case 0x12:
                return DEVICE_ZIGBEE_WATER;
            //人体红外
            case 0x13:
                return DEVICE_ZIGBEE_PIR;
            //烟感
            case 0x14:
                return DEVICE_ZIGBEE_SMOKE;
            //温湿度
            case 0x15:
                return DEVICE_ZIGBEE_THP;
            //气感
            case 0x16:
                return DEVICE_ZIGBEE_GAS;
            // 二合一
            case 0x17:
                return DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM;
            //co
            case 0x18:
                return DEVICE_ZIGBEE_CO;
            //光照
            case 0x19:
                return DEVICE_ZIGBEE_ILLUMINANCE;
            //空气盒子
            case 0x1A:
                return DEVICE_ZIGBEE_AIR;
            //温控器
            case 0x1B:
                return DEVICE_ZIGBEE_THERMOSTAT;
            //振动开关
            case 0x1C:
                return DEVICE_ZIGBEE_SHOCK;
            case 0x31:
                //求救按钮
                return DEVICE_ZIGBEE_SOS;
            case 0x32:
                //窗帘轨道开关
                return DEVICE_ZIGBEE_SW;
            case 0x43:
                //智能插座
                return DEVICE_ZIGBEE_PLUGIN;
            case 0x44:
                // 智能测量插座
                return DEVICE_ZIGBEE_METRTING_PLUGIN;
            case 0x47:
                // 控制测量插座
                return DEVICE_ZIGBEE_METOPE_PLUGIN;
            case 0x45:
                //窗帘控制器
                return DEVICE_ZIGBEE_CURTAIN_CONTROLLER;
            case 0x46:
                //智能门锁
                return DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK;
        }
        // Any code with no case, such as 0, 0x10 or a negative number, falls through to
        // DEVICE_WIFI_AIR. That is the same result as for 0x413, so this return value alone does
        // not show that the input was a listed code. The method never returns null.
        return HmDeviceType.DEVICE_WIFI_AIR;
    }


    /**
     * Returns the stored code, which getHmDeviceType maps back to this same constant. Use it
     * rather than ordinal() wherever a numeric type code is expected.
     */
    public int getValue() {

        return value;
    }
}
