/*
 * Describes each CAN device kind with a type code, a drawable, a display name and a flag for
 * whether it carries controllable lights. The flag is true only for the four switching terminals,
 * the two curtain controllers and the projector, which are types 4 through 10.
 */
package com.lannero.zddzn.enums;

import com.lannero.zddzn.R;

/**
 * CAN设备类型
 */

public enum CanDeviceTypeEnum {
    PANEL(-1, R.drawable.panel, "超级面板", false),
    GATEWAY(0, R.drawable.gateway, "CanBee无线网关", false),
    DEFAULT_GATEWAY(1, R.drawable.gateway, "CanBee无线网关", false),
    WIRED_GATEWAY(0xF0, R.drawable.gateway, "有线网关", false),
    ROUTER_K24(2, R.drawable.route_24_selecter, "K24路由", false),
    ROUTER_K60(3, R.drawable.route_60_selecter, "K60路由", false),
    TERMINAL_K3(4, R.drawable.switch_3, "三路终端", true),
    TERMINAL_K4(5, R.drawable.switch_4, "四路终端", true),
    TERMINAL_K1(6, R.drawable.switch_1, "一路终端", true),
    TERMINAL_K2(7, R.drawable.switch_2, "二路终端", true),
    CURTAIN_1(8, R.drawable.curtain_1, "1路窗帘", true),
    CURTAIN_2(9, R.drawable.curtain_2, "2路窗帘", true),
    PROJECTOR_1(10, R.drawable.projector_1, "1路投影", true),
    SINGLE_K6_GATEWAY(12, R.drawable.gateway, "6路独立场景面板", false),
    SINGLE_K3_GATEWAY(13, R.drawable.pannel_k3, "3路独立场景面板", false),
    CAN_485(0x41, R.drawable.can_485_panel, "CAN-485面板", false),
    AJUST_LIGHT_PANNEL(18, R.drawable.device_ajust_light, "调光面板", false),
    AJUST_COLOR_PANNEL(19, R.drawable.device_ajust_light, "调色面板", false)

    ;

    /**
     * Type codes are all distinct, from -1 for PANEL to 0xF0 (240) for WIRED_GATEWAY. A code
     * therefore maps to at most one constant, even though GATEWAY and DEFAULT_GATEWAY share a name
     * and an icon.
     */
    private int mType;
    private int mIcon;
    private String mName;
    private boolean mHasLight;

    CanDeviceTypeEnum(int type, int icon, String name, boolean hasLight) {
        mType = type;
        mIcon = icon;
        mName = name;
        mHasLight = hasLight;
    }

    public int getType() {
        return mType;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public boolean isHasLight() {
        return mHasLight;
    }
}
