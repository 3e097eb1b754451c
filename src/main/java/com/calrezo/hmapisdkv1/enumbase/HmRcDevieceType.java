/*
 * Lists the virtual appliance types an infrared remote can control, each with its integer code,
 * and converts a code back to a constant through getHmDeviceType. Codes are sparse and not in
 * declaration order: 3 and 4 are unused, and VDEVICE_FAN (68) is declared after codes that run up
 * to 82.
 */
package com.calrezo.hmapisdkv1.enumbase;

/**
 * CALREZO 红外遥控器虚拟设备类型
 */
public enum HmRcDevieceType {
    VDEVICE_AC(0), //空调
    VDEVICE_TV(1), //电视
    VDEVICE_VRC(2), //机顶盒
    VDEVICE_DVD(5), //DVD
    VDEVICE_AUD(6), //音响
    VDEVICE_CD(7), //CD
    VDEVICE_OTHERS(8), //其他
    VDEVICE_AVR(9),//AV功放
    VDEVICE_TV_BOX(10),//电视盒子
    VDEVICE_MEDIA_BOX(11),//多媒体播放器
    VDEVICE_SAT_CBL(12),//卫星或有线
    VDEVICE_DVDBR(13),//BLUE-RAY DVD
    VDEVICE_LIGHTING(25),//Lighting
    VDEVICE_PROJ(36),// 投影仪
    VDEVICE_SOUNDBAR(72),// 条形音箱
    VDEVICE_TV_DISCRETE(91),// TV DISCRETE
    VDEVICE_SAT_DISCRETE(93),// SAT DISCRETE
    VDEVICE_AUD_DISCRETE(96),// AUD DISCRETE
    VDEVICE_AC_WINDOW_LCD(78),//窗式空调(LCD)
    VDEVICE_AC_SPLIT(79),//分体机空调(无红外发送)WIFI
    VDEVICE_AC_CEILING(80),//天花机空调(无红外发送)
    VDEVICE_AC_TOWER_LCD(81),//塔机空调(LCD)
    VDEVICE_AC_PORTABLE_LCD(82),//便携机空调(LCD)
    VDEVICE_FAN(68),//风扇
    VDEVICE_AC2_NO_LCND(71),//空调(无LCD(支持数字+号))
    VDEVICE_AIR_PURIFIER(73),//空气净化器
    VDEVICE_DEHUMIDIFIER(74),//除湿机
    VDEVICE_HUMIDIFIER(75),//加湿器
    VDEVICE_FAN_HEATER(76),//风扇暖风机
    VDEVICE_WINDOW_NO_LCD(83),//窗式空调(WIFI)
    VDEVICE_TOWER_NO_LCD(84),//塔机空调(WIFI)
    VDEVICE_PORTABLE_NP_LCD(85),//便携式空调(WIFI)
    VDEVICE_CUSTOM(0x63);


    /**
     * Stores the code in value. The field is declared further down, but that is legal because
     * fields exist with default values before any constructor body runs.
     */
    HmRcDevieceType(int value) {
        this.value = value;
    }

    /**
     * This is an instance method even though it takes the code as an argument, so it is called on
     * any constant; for example, VDEVICE_AC.getHmDeviceType(36) returns VDEVICE_PROJ. Each
     * declared code has its own case returning the constant that carries it.
     */
    public HmRcDevieceType getHmDeviceType(int rcType) {
        switch (rcType) {
            case 0:
                return VDEVICE_AC;
            case 1:
                return VDEVICE_TV;
            case 2:
                return VDEVICE_VRC;
            case 5:
                return VDEVICE_DVD;
            case 6:
                return VDEVICE_AUD;
            case 7:
                return VDEVICE_CD;
            case 8:
                return VDEVICE_OTHERS;
            case 9:
                return VDEVICE_AVR;
            case 10:
                return VDEVICE_TV_BOX;
            case 11:
                return VDEVICE_MEDIA_BOX;
            case 12:
                return VDEVICE_SAT_CBL;
            case 13:
                return VDEVICE_DVDBR;
            case 25:
                return VDEVICE_LIGHTING;
            case 36:
                return VDEVICE_PROJ;
            case 72:
                return VDEVICE_SOUNDBAR;
            case 91:
                return VDEVICE_TV_DISCRETE;
            case 93:
                return VDEVICE_SAT_DISCRETE;
            case 96:
                return VDEVICE_AUD_DISCRETE;
            case 78:
                return VDEVICE_AC_WINDOW_LCD;
            case 79:
                return VDEVICE_AC_SPLIT;
            case 80:
                return VDEVICE_AC_CEILING;
            case 81:
                return VDEVICE_AC_TOWER_LCD;
            case 82:
                return VDEVICE_AC_PORTABLE_LCD;
            case 68:
                return VDEVICE_FAN;
            case 71:
                return VDEVICE_AC2_NO_LCND;
            case 73:
                return VDEVICE_AIR_PURIFIER;
            case 74:
                return VDEVICE_DEHUMIDIFIER;
            case 75:
                return VDEVICE_HUMIDIFIER;
            case 76:
                return VDEVICE_FAN_HEATER;
            case 83:
                return VDEVICE_WINDOW_NO_LCD;
            case 84:
                return VDEVICE_TOWER_NO_LCD;
            case 85:
                return VDEVICE_PORTABLE_NP_LCD;
            // 99 is 0x63, the code declared for VDEVICE_CUSTOM.
            case 99:
                return VDEVICE_CUSTOM;

        }
        // Unlisted codes such as 3, 4 or 100 also return VDEVICE_CUSTOM, so that result alone does
        // not distinguish a custom device from an unknown code. The method never returns null.
        return VDEVICE_CUSTOM;
    }

    /**
     * Assigned once per constant in the constructor and read through getValue.
     */
    int value;


    public int getValue() {
        return value;
    }
}
