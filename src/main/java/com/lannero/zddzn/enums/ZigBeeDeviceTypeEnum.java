/*
 * Catalogues the ZigBee device models, pairing each hardware type code with a display name, a
 * drawable, two help page addresses, a category code, a host type code, a light flag and text
 * describing what triggers a scene. AutoSceneEnum reads its icons from these constants. Enum
 * serialization writes only the constant name, so the fields are rebuilt from this declaration
 * when read back, and renaming a constant breaks data serialized earlier.
 */
package com.lannero.zddzn.enums;

import com.lannero.zddzn.R;

import java.io.Serializable;

/**
 * ZigBee 设备类型
 */

public enum ZigBeeDeviceTypeEnum implements Serializable {
    DEVICE_ZIGBEE_ONE_ONOFF(2, "一路开关", R.drawable.hs2swa1l, "http://io.heimantech.com:8080/steps/device_1sw_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2SWA_ZH.html", 11, 0x85, true, "按下开关触发场景"),
    DEVICE_ZIGBEE_TWO_ONOFF(3, "二路开关", R.drawable.hs2swa2l, "http://io.heimantech.com:8080/steps/device_2sw_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2SWA_ZH.html", 11, 0x86, true, "按下开关触发场景"),
    DEVICE_ZIGBEE_THREE_ONOFF(4, "三路开关", R.drawable.hs2swa3l, "http://io.heimantech.com:8080/steps/device_3sw_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2SWA_ZH.html", 11, 0x87, true, "按下开关触发场景"),
    DEVICE_ZIGBEE_METRTING_PLUGIN(0x44, "智能计量插座", R.drawable.hs2sk, "http://io.heimantech.com:8080/steps/device_wifi_e_plug_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2SK_ZH.html", 12, 0x88, true, "插上插座触发场景"),
    DEVICE_ZIGBEE_METOPE_PLUGIN(0x47, "墙壁插座", R.drawable.hs2esk, "http://io.heimantech.com:8080/steps/device_me_plug_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2ESK_ZH.html", 12, 0x89, true, "插上插座触发场景"),

    DEVICE_ZIGBEE_DOORS(0x11, "门磁探测器", R.drawable.hs1ds, "http://io.heimantech.com:8080/steps/device_door_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1DS_ZH.html", 15, 0x8A, false, "开门触发场景"),
    DEVICE_ZIGBEE_WATER(0x12, "水浸传感器", R.drawable.hws1wl, "http://io.heimantech.com:8080/steps/device_water_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1WL_ZH.html", 15, 0x8B, false, "接触水触发场景"),
    /**
     * Shares its name, icon and both pages with DEVICE_ZIGBEE_WATER, so the two water sensor codes
     * 0x12 and 0x48 look the same on screen and differ only in their type and host type codes.
     */
    DEVICE_ZIGBEE_WATER2(0x48, "水浸传感器", R.drawable.hws1wl, "http://io.heimantech.com:8080/steps/device_water_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1WL_ZH.html", 15, 0x8C, false, "接触水触发场景"),
    DEVICE_ZIGBEE_PIR(0x13, "人体红外探测器", R.drawable.hs1ms, "http://io.heimantech.com:8080/steps/device_pir_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1MS_ZH.html", 15, 0x8D, false, "人体感应触发场景"),
    DEVICE_ZIGBEE_SMOKE(0x14, "烟雾报警器", R.drawable.hs1sa, "http://io.heimantech.com:8080/steps/device_smorke_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1SA_ZH.html", 15, 0x8E, false, "烟雾触发场景"),
    DEVICE_ZIGBEE_TEM_SHIDU(0x15, "温湿度探测器", R.drawable.zigbee_wenshidu, "http://io.heimantech.com:8080/steps/device_temp_hum_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1HT_ZH.html", 16, 0x8F, false, "温湿度触发场景"),
    DEVICE_ZIGBEE_GAS(0x16, "可燃气体报警器", R.drawable.hs1cg, "http://io.heimantech.com:8080/steps/device_gas_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1CG_ZH.html", 15, 0x90, false, "可燃气体触发场景"),
    DEVICE_ZIGBEE_LIGHT_SOUND(0x17, "声光报警器", R.drawable.light_sound_alarm, "http://io.heimantech.com:8080/steps/device_light_alarm_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2WD_ZH.html", 15, 0x91, false, "声光触发场景"),
    DEVICE_ZIGBEE_CO(0x18, "一氧化碳报警器", R.drawable.hs1ca, "http://io.heimantech.com:8080/steps/device_co_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1CA_ZH.html", 15, 0x92, false, "一氧化碳触发场景"),
    DEVICE_ZIGBEE_SHOCK(0x1C, "震动探测器", R.drawable.hs1vs, "http://io.heimantech.com:8080/steps/device_sc_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1VS_ZH.html", 15, 0x93, false, "震动触发场景"),
    DEVICE_ZIGBEE_SOS(0x31, "紧急按钮", R.drawable.hs1eb, "http://io.heimantech.com:8080/steps/device_sos_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1EB_ZH.html", 15, 0x94, false, "紧急触发场景"),
    DEVICE_ZIGBEE_SW(0x32, "安防遥控", R.drawable.hs1rc, "http://io.heimantech.com:8080/steps/device_sw_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1RC_ZH.html", 15, 0x95, false, "安防触发场景"),
    DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK(0x46, "指纹门锁", R.drawable.zigbee_door, "http://io.heimantech.com:8080/steps/device_idl_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS2DL_ZH.html", 14, 0x96, false, "开锁触发场景"),
    DEVICE_ZIGBEE_REMOTE(0x49, "智能遥控器", R.drawable.ws2irc, "http://io.heimantech.com:8080/steps/device_irc_zh.html", "http://io.heimantech.com:8080/miscellaneous/productManuals/HS1RC_ZH.html", 15, 0x97, false, "智能遥控触发场景"),
    /**
     * Reuses the remote's icon and help pages, and is the only entry with category code 10.
     */
    DEVICE_SMART_SCENE_SWITCH(0x0F,"智能情景开关",R.drawable.ws2irc,"http://io.heimantech.com:8080/steps/device_irc_zh.html","http://io.heimantech.com:8080/miscellaneous/productManuals/HS1RC_ZH.html",10,0x97,false,"智能情景开关触发场景"),

    /**
     * Colour lamp with lights, in category 11 alongside the three switches.
     */
    DEVICE_ZIGBEE_RGB(0x0C,"彩灯",R.drawable.hs1rgb,"http://io.heimantech.com:8080/steps/device_rgb_zh.html","http://io.heimantech.com:8080/miscellaneous/productManuals/HS1RGB_ZH.html",11, 0x98,true,"");

    /**
     * Hardware type codes are all distinct, so each code identifies one constant.
     */
    private int mType;
    private String mName;
    private int mIcon;
    /**
     * Despite the name, each value is an HTTP address of an HTML page, not an image file.
     */
    private String mGifUrl;
    /**
     * HTTP address of a product manual page; several constants share one, such as the three
     * switches.
     */
    private String mDesUrl;
    /**
     * Category code. Every value used here (10, 11, 12, 14, 15, 16) is a code that
     * LevelTitleEnum.getEnumByType resolves, for example 15 gives SECURITY and 11 gives
     * LIGHT_SMART.
     */
    private int mUseType;
    /**
     * Separate from mType and numbered differently; for example, the wall socket has type 0x47 but
     * host type 0x89.
     */
    private int mHostType;
    /**
     * True only for the three switches, the two sockets and the colour lamp; every sensor and
     * alarm is false.
     */
    private boolean mHasLight;

    public String getActionDesc() {
        return mActionDesc;
    }

    /**
     * Scene trigger text; the three switches share one text and the two sockets share another.
     */
    private String mActionDesc;

    ZigBeeDeviceTypeEnum(int type, String name, int icon, String gifUrl, String desUrl, int useType, int hostType, boolean hasLight, String actionDesc) {
        mType = type;
        mName = name;
        mIcon = icon;
        mGifUrl = gifUrl;
        mDesUrl = desUrl;
        mUseType = useType;
        mHostType = hostType;
        mHasLight = hasLight;
        mActionDesc = actionDesc;
    }

    public int getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getGifUrl() {
        return mGifUrl;
    }

    public String getDesUrl() {
        return mDesUrl;
    }

    public int getUseType() {
        return mUseType;
    }

    public int getHostType() {
        return mHostType;
    }

    public boolean isHasLight() {
        return mHasLight;
    }

}
