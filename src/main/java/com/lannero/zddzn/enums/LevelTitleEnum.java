/*
 * Names the top-level device categories shown as section titles, each with a numeric code, a title
 * and a drawable. It also turns a stored code back into its category.
 */
package com.lannero.zddzn.enums;

import com.lannero.zddzn.R;

public enum LevelTitleEnum {
    INTERACTION(10, "智控中心", R.drawable.title_interaction),
    LIGHT_SMART(11, "智能照明", R.drawable.type_smart_light),
    SMART_SWITCH(12, "智能插座", R.drawable.swith_pannel),
    CAMERA(13, "视频监控", R.drawable.type_camera),
    SMART_DOOR(14, "智能门锁", R.drawable.type_smart_door),
    SECURITY(15, "安防消防", R.drawable.type_security),
    ENVIROMENT(16, "环境监测", R.drawable.type_enviroment),
    CURTAIN(17, "门窗遮阳", R.drawable.title_curtain),
    HVAC(18, "暖通舒适", R.drawable.type_hvac),
    CLOTHES_HANGER(19, "智能晾衣架", R.drawable.type_clothes_hander),
    SMART_SOUND_CONTROL(20, "智能语控", R.drawable.type_enviroment)
    ;

    private int mCode;
    private String mTitle;
    private int mIcon;

    LevelTitleEnum(int code, String title, int icon) {
        mCode = code;
        mTitle = title;
        mIcon = icon;
    }

    public int getCode() {
        return mCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    /**
     * Maps codes 10 through 20 with a hand-written switch rather than by reading mCode, so adding
     * a constant also needs a new case here. Any other code, such as 9 or 21, falls through and
     * returns null, which callers must check.
     */
    public static LevelTitleEnum getEnumByType(int type) {
        switch (type) {
            case 10:
                return INTERACTION;
            case 11:
                return LIGHT_SMART;
            case 12:
                return SMART_SWITCH;
            case 13:
                return CAMERA;
            case 14:
                return SMART_DOOR;
            case 15:
                return SECURITY;
            case 16:
                return ENVIROMENT;
            case 17:
                return CURTAIN;
            case 18:
                return HVAC;
            case 19:
                return CLOTHES_HANGER;
            case 20:
                return SMART_SOUND_CONTROL;
        }
        return null;
    }
}
