/*
 * Static helpers that turn numeric device-type codes from two buses, ZigBee and CAN, into enums,
 * display names, status text and yes/no capability checks. Several methods read the cached ZigBee
 * sub-device status through GreenDaoUtil. Others read the current home id and user name that
 * SPHelper stores as preferences. The remaining methods are string helpers: MAC colon handling,
 * hex formatting, a numeral conversion, camera-line parsing and a phone-number check. The same
 * type codes are repeated across many switches and arrays, so a new device type has to be added to
 * each method that should know about it.
 */
package com.lannero.zddzn.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.lannero.zddzn.bean.local.AddLightSoundLinkConfigBean;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.constant.IConstant;
import com.lannero.zddzn.enums.CanDeviceTypeEnum;
import com.lannero.zddzn.enums.ZigBeeDeviceTypeEnum;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:创建一个类来实现一些逻辑判断的等.
 */
public class DeviceLogicUtils {

    /**
     * Reads the cached status of one ZigBee sub-device and reports whether it is on. The field
     * read depends on devTypeId: OF1 to OF3 for types 2 to 4, RO for types 68 and 71, and OF for
     * type 12. A field equal to Integer.MAX_VALUE is treated as not reported and counts as off. A
     * missing status, device bean or SS, or a type not listed, always gives false.
     */
    public static boolean light(String hmDevIID, int subDeviceID, int devTypeId) {
        ZigBeeStatusBean zigBeeStatusBean = GreenDaoUtil.getZigBeeStatus(hmDevIID, subDeviceID);
        if (zigBeeStatusBean != null && zigBeeStatusBean.getDevBean() != null && zigBeeStatusBean.getDevBean().getSS() != null) {
            SSBean ssBean = zigBeeStatusBean.getDevBean().getSS();
            switch (devTypeId) {
                case 2://一路开关
                    if (ssBean.getOF1() != Integer.MAX_VALUE) {
                        return (ssBean.getOF1() == 1);
                    }
                    return false;
                case 3://二路开关
                    // For multi-channel switches the result becomes true as soon as any reported
                    // channel equals 1. Later channels are read only while light is still false.
                    // Example: OF1=0 and OF2=1 gives true; OF1=Integer.MAX_VALUE and OF2=0 gives
                    // false.
                    boolean light = false;
                    if (ssBean.getOF1() != Integer.MAX_VALUE) {
                        light = (ssBean.getOF1() == 1);
                    }

                    if (!light && ssBean.getOF2() != Integer.MAX_VALUE) {
                        light = (ssBean.getOF2() == 1);
                    }
                    return light;
                case 4://三路开关
                    // light was declared in case 3 and is still in scope here, because all cases
                    // share the switch block. It is not definitely assigned when control jumps
                    // straight to case 4, so this assignment is required for the code to compile.
                    light = false;
                    if (ssBean.getOF1() != Integer.MAX_VALUE) {
                        light = (ssBean.getOF1() == 1);
                    }

                    if (!light && ssBean.getOF2() != Integer.MAX_VALUE) {
                        light = (ssBean.getOF2() == 1);
                    }

                    if (!light && ssBean.getOF3() != Integer.MAX_VALUE) {
                        light = (ssBean.getOF3() == 1);
                    }
                    return light;
                case 68://计量计电
                case 71:
                    if (ssBean.getRO() != Integer.MAX_VALUE) {
                        return (ssBean.getRO() == 1);
                    }
                    return false;
                case 12://RGB灯
                    if (ssBean.getOF() != Integer.MAX_VALUE) {
                        return (ssBean.getOF() == 1);
                    }
                    return false;
                default:
                    break;
            }

        }
        return false;
    }

    /**
     * 根据zigbee设备的状态得到对应的状态描述.
     */
    public static Pair<String, String> getZigBeeDeviceStateDesc(String hmDevIID, int subDeviceID, int zigBeeType) {
        // Returns a pair whose first element is the main status text. The second element is an
        // extra line, filled only for temperature/humidity and the metering types 68 and 71. Null
        // is returned for an empty hmDevIID, a missing cached status, or any type not handled
        // below.
        if (TextUtils.isEmpty(hmDevIID)) return null;
        ZigBeeStatusBean zigBeeStatusBean = GreenDaoUtil.getZigBeeStatus(hmDevIID, subDeviceID);
        if (zigBeeStatusBean == null || zigBeeStatusBean.getDevBean() == null || zigBeeStatusBean.getDevBean().getSS() == null) {
            return null;
        }
        SSBean ssBean = zigBeeStatusBean.getDevBean().getSS();
        Pair<String, String> pair = null;
        String desc;
        switch (zigBeeType) {
            case 17://门磁
                // For these four-state sensors, OF values 1 and 3 report the active state, and 2
                // and 3 add the removed marker. Every other value, including 0, falls to the
                // inactive default.
                switch (ssBean.getOF()) {
                    case 1:
                        desc = "打开";
                        break;
                    case 2:
                        desc = "关闭(已拆下)";
                        break;
                    case 3:
                        desc = "打开(已拆下)";
                        break;
                    default:
                        desc = "关闭";
                        break;
                }
                pair = new Pair<>(desc, null);
                break;
            case 18://水浸
                switch (ssBean.getOF()) {
                    case 1:
                        desc = "水泄漏报警";
                        break;
                    case 2:
                        desc = "无水泄漏(已拆下)";
                        break;
                    case 3:
                        desc = "水泄漏报警(已拆下)";
                        break;
                    default:
                        desc = "警告解除";
                        break;
                }
                pair = new Pair<>(desc, null);
                break;
            case 19://人体红外
                switch (ssBean.getOF()) {
                    case 1:
                        desc = "有人移动";
                        break;
                    case 2:
                        desc = "无人移动(已拆下)";
                        break;
                    case 3:
                        desc = "有人移动(已拆下)";
                        break;
                    default:
                        desc = "无人移动";
                        break;
                }
                pair = new Pair<>(desc, null);
                break;
            case 20://烟感
                // Only OF==1 counts as an alarm; any other value, including Integer.MAX_VALUE,
                // reads as cleared.
                pair = new Pair<>(ssBean.getOF() == 1 ? "烟雾报警" : "警告解除", null);
                break;
            case 21://温湿度
                // TP and HY are inserted with %s, so they appear exactly as their string form with
                // no scaling. %% yields a literal percent sign.
                pair = new Pair<>(String.format("温度:%s℃", ssBean.getTP()),
                        String.format("湿度:%s%%", ssBean.getHY()));
                break;
            case 22://可燃气体
                pair = new Pair<>(ssBean.getOF() == 1 ? "燃气泄露报警" : "警告解除", null);
                break;
            case 23://门烟
                // The test is written as != 1 rather than == 1, but the outcome matches the
                // neighbouring cases: only OF==1 reports an alarm.
                pair = new Pair<>(ssBean.getOF() != 1 ? "不报警" : "报警", null);
                break;
            case 24://一氧化碳
                pair = new Pair<>(ssBean.getOF() == 1 ? "报警" : "警告解除", null);
                break;
            case 28://震动
                switch (ssBean.getOF()) {
                    case 1:
                        desc = "振动报警";
                        break;
                    case 2:
                        desc = "警告解除(已拆下)";
                        break;
                    case 3:
                        desc = "振动报警(已拆下)";
                        break;
                    default:
                        desc = "警告解除";
                        break;
                }
                pair = new Pair<>(desc, null);
                break;
            case 50://安防开关
                switch (ssBean.getOF()) {
                    // Unlike the sensors above, 0 is a named state here. Any value outside 0 to 3
                    // yields an empty description rather than a fallback.
                    case 0:
                        desc = "撤防";
                        break;
                    case 1:
                        desc = "外出布防";
                        break;
                    case 2:
                        desc = "在家布防";
                        break;
                    case 3:
                        desc = "紧急按钮报警";
                        break;
                    default:
                        desc = "";
                        break;
                }
                pair = new Pair<>(desc, null);
                break;
            case 68://计量计电
            case 71:
                // ET is scaled by 0.0001 and PW by 0.1, then each is rounded to two decimals.
                // Example: ET=123456 gives "电量:12.35度" and PW=2355 gives "功率:235.50瓦".
                pair = new Pair<>(String.format("电量:%.2f度", ssBean.getET() * 0.0001),
                        String.format("功率:%.2f瓦", ssBean.getPW() * 0.1));
                break;
            default:
                break;
        }
        return pair;
    }

    /**
     * can设备控制的时候从byte[]得到设备对应的值来判断当前显示的时候亮还是灭.
     */
    public static boolean lightLogic(int canDeviceType, byte[] byteValue) {
        // byteValue must be long enough for the index read: at least 1 element for type 8, 2 for
        // type 9 and 3 for type 10, otherwise ArrayIndexOutOfBoundsException is thrown. A null
        // array throws NullPointerException for every listed type. Types not listed return false
        // without touching the array.
        boolean light = false;
        switch (canDeviceType) {
            case 4:
            case 5:
            case 6:
            case 7:
                boolean tempValue = false;
                // Types 4 to 7 are on when any byte equals exactly 1. Example: {0,0,1} gives true,
                // while {0,2,0} gives false.
                for (int i = 0; i < byteValue.length; i++) {
                    if (byteValue[i] == 1) {
                        tempValue = true;
                        break;
                    }
                }
                light = tempValue;
                break;
            case 8://单路窗帘
                if (byteValue[0] == 1) {//打开
                    light = true;
                } else {
                    light = false;
                }
                break;
            case 9://窗帘
                // Either of the first two bytes being 1 is enough; bytes from index 2 onward are
                // ignored.
                if (byteValue[1] == 1 || byteValue[0] == 1) {
                    light = true;
                }
                break;
            case 10://投影仪
                // Only the third byte is consulted for this type.
                if (byteValue[2] == 1) {
                    light = true;
                }
                break;
        }
        return light;
    }

    /**
     * 给MAC地址添加冒号.
     */
    public static String addColon(String str) {
        // Example: "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF". A null or empty input is returned
        // as is, and so is any input that already contains a colon.
        if (TextUtils.isEmpty(str)) return str;
        if (str.contains(":")) {//说明已经添加 就是正常的
            return str;
        }

        // With an odd length, the final substring(position, position + 2) would run past the end,
        // so such input is returned unchanged.
        if (str.length() % 2 != 0) return str;//说明不是双数 这种情况就不行的

        // A two-character string holds a single pair with nothing to separate, so it is also
        // returned unchanged.
        if (str.length() < 4) return str;
        int position = 0;
        StringBuilder stringBuilder = new StringBuilder();
        String tempStr = "";
        while (position < str.length()) {
            tempStr = str.substring(position, position + 2);
            // The last pair is appended without a colon, so n pairs produce n-1 colons.
            if (position == str.length() - 2) {//最后一个
                stringBuilder.append(tempStr);
            } else {
                stringBuilder.append(tempStr + ":");
            }
            position += 2;
        }
        return stringBuilder.toString();
    }

    /**
     * 去掉mac地址中的:
     */
    public static String removeColon(String str) {
        if (TextUtils.isEmpty(str)) return str;

        // replaceAll treats ":" as a regex, but a colon has no special meaning there, so every
        // colon is removed literally. Example: "AA:BB" becomes "AABB"; input without colons comes
        // back unchanged.
        str = str.replaceAll(":", "");
        return str;

    }

    /**
     * ZigBee基本类型对有名称设备的转化.
     */
    public static ZigBeeDeviceTypeEnum getZigBeeDeviceType(int type) {
        // Returns null for any code not listed; isSecurityDevice and getZigBeeDeviceInfoTitle
        // check for that null. getZigBeeLightNameList and isZigbeeDevice repeat many of these
        // codes and need the same changes when one is added.
        ZigBeeDeviceTypeEnum typeEnum = null;
        switch (type) {
            case 2:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_ONE_ONOFF;
                break;
            case 3:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_TWO_ONOFF;
                break;
            case 4:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_THREE_ONOFF;
                break;
            case 15:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_SMART_SCENE_SWITCH;
                break;
            case 12:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_RGB;
                break;
            case 17:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_DOORS;
                break;
            case 18:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_WATER;
                break;
            case 19:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_PIR;
                break;
            case 20:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SMOKE;
                break;
            case 21:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_TEM_SHIDU;
                break;
            case 22:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_GAS;
                break;
            case 23:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_LIGHT_SOUND;
                break;
            case 24:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_CO;
                break;
            case 28:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SHOCK;
                break;
            case 68:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METRTING_PLUGIN;
                break;
            case 49:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SOS;
                break;
            case 50:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SW;
                break;
            case 70:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK;
                break;
            case 71:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METOPE_PLUGIN;
                break;
            case 72:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_WATER2;
                break;
            case 73:
                typeEnum = ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_REMOTE;
                break;
        }

        return typeEnum;
    }

    /**
     * 拿到can0基本类型对有名称设备的转化.
     */
    public static CanDeviceTypeEnum getCanDeviceTypeEnum(int type) {
        // Returns null for codes not listed, for example 11 or 14 to 17. -1 is a valid input here
        // and maps to PANEL.
        CanDeviceTypeEnum typeEnum = null;
        switch (type) {
            case -1:
                typeEnum = CanDeviceTypeEnum.PANEL;
                break;
            case 0:
                typeEnum = CanDeviceTypeEnum.GATEWAY;
                break;
            case 1:
                typeEnum = CanDeviceTypeEnum.DEFAULT_GATEWAY;
                break;
            case 2:
                typeEnum = CanDeviceTypeEnum.ROUTER_K24;
                break;
            case 3:
                typeEnum = CanDeviceTypeEnum.ROUTER_K60;
                break;
            case 4:
                typeEnum = CanDeviceTypeEnum.TERMINAL_K3;
                break;
            case 5:
                typeEnum = CanDeviceTypeEnum.TERMINAL_K4;
                break;
            case 6:
                typeEnum = CanDeviceTypeEnum.TERMINAL_K1;
                break;
            case 7:
                typeEnum = CanDeviceTypeEnum.TERMINAL_K2;
                break;
            case 8:
                typeEnum = CanDeviceTypeEnum.CURTAIN_1;
                break;
            case 9:
                typeEnum = CanDeviceTypeEnum.CURTAIN_2;
                break;
            case 10:
                typeEnum = CanDeviceTypeEnum.PROJECTOR_1;
                break;
            case 12:
                typeEnum = CanDeviceTypeEnum.SINGLE_K6_GATEWAY;
                break;
            case 13:
                typeEnum = CanDeviceTypeEnum.SINGLE_K3_GATEWAY;
                break;
            case 18:
                typeEnum = CanDeviceTypeEnum.AJUST_LIGHT_PANNEL;
                break;
            case 19:
                typeEnum = CanDeviceTypeEnum.AJUST_COLOR_PANNEL;
                break;
            case 65:
                typeEnum = CanDeviceTypeEnum.CAN_485;
                break;
            case 240:
                typeEnum = CanDeviceTypeEnum.WIRED_GATEWAY;
                break;
        }
        return typeEnum;
    }

    /**
     * 拿到zigbee设备类型对应名称的集合(用于某些地方的区分灯具).
     */
    public static Map<Integer, String> getZigBeeLightNameList() {
        // A new HashMap is built on every call, so a caller may change it without affecting
        // others. Codes 2, 3 and 4 share one fixed label, and the rest take their enum names.
        // Codes absent here, such as 21 and 23, give null from get.
        Map<Integer, String> map = new HashMap<>();
        map.put(2, "灯");
        map.put(3, "灯");
        map.put(4, "灯");
        map.put(68, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METRTING_PLUGIN.getName());
        map.put(71, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_METOPE_PLUGIN.getName());
        map.put(17, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_DOORS.getName());
        map.put(18, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_WATER.getName());
        map.put(72, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_WATER2.getName());
        map.put(19, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_PIR.getName());
        map.put(20, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SMOKE.getName());
        map.put(22, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_GAS.getName());
        map.put(24, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_CO.getName());
        map.put(28, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SHOCK.getName());
        map.put(49, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SOS.getName());
        map.put(50, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_SW.getName());
        map.put(70, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK.getName());
        map.put(73, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_REMOTE.getName());
        map.put(12, ZigBeeDeviceTypeEnum.DEVICE_ZIGBEE_RGB.getName());
        return map;
    }

    /**
     * 得到格式化后的字符串（得到对应的中文）.
     */
    public static String formatString(int index) {

        // Negative values and any value below 100 (fewer than three digits) give an empty string.
        if (index < 0) return "";

        if (String.valueOf(index).length() < 3) return "";
        String str = String.valueOf(index).replaceAll(" ", "");
        //取最后三位并去掉前面的零
        String realStr = "";
        // Only the last three digits are kept. Up to three leading zeros are then stripped, and
        // each remaining digit is replaced by its Chinese numeral. Examples: 1203 becomes "203",
        // which is "二零三"; 1005 becomes "005", then "5", which is "五"; 2000 becomes "000", which is
        // stripped to "" and returned empty.
        realStr = str.substring(str.length() - 3);

        if (realStr.startsWith("0")) {
            realStr = realStr.substring(1);
        }
        if (realStr.startsWith("0")) {
            realStr = realStr.substring(1);
        }
        if (realStr.startsWith("0")) {
            realStr = realStr.substring(1);
        }
        // The order of these replacements does not matter, because no replacement text contains an
        // ASCII digit.
        realStr = realStr.replaceAll("1", "一");
        realStr = realStr.replaceAll("2", "二");
        realStr = realStr.replaceAll("3", "三");
        realStr = realStr.replaceAll("4", "四");
        realStr = realStr.replaceAll("5", "五");
        realStr = realStr.replaceAll("6", "六");
        realStr = realStr.replaceAll("7", "七");
        realStr = realStr.replaceAll("8", "八");
        realStr = realStr.replaceAll("9", "九");
        realStr = realStr.replaceAll("0", "零");
        return realStr;

    }

    /**
     * 是否是安全防护中显示的设备(安全防护/可联动设备).
     */
    public static boolean isSecurityDevice(int zigBeeType) {
        // A code counts as a security device only when it maps to an enum whose use type is 13,
        // 14, 15 or 16; codes with no enum give false.
        ZigBeeDeviceTypeEnum zigBeeDeviceTypeEnum = getZigBeeDeviceType(zigBeeType);
        if (zigBeeDeviceTypeEnum == null) return false;
        int useType = zigBeeDeviceTypeEnum.getUseType();
        return useType == 13 || useType == 14 || useType == 15 || useType == 16;
    }


    /**
     * 拿到声光联动配置的数据.
     */
    public static List<AddLightSoundLinkConfigBean> getLightSoundLinkConfigList(int zigBeeType, int hmSubDevIID) {
        // Each entry pairs a single-bit status value with its label and an initial false flag. The
        // values 1, 2, 4 and 8 follow the binary pattern in the line comments. Type 23 and any
        // type not listed return null, so callers must check for it. Each list is an anonymous
        // ArrayList subclass whose initializer block captures zigBeeType and hmSubDevIID.
        List<AddLightSoundLinkConfigBean> dataList = null;
        switch (zigBeeType) {
            case 17://门磁(设备状态值转换为十进制),例如对应二进制位是0011,则对应的值就是二进制下的0011转换为十进制的3
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "关闭", false));//0001
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "打开", false));//0010
                        add(new AddLightSoundLinkConfigBean(8, zigBeeType, hmSubDevIID, "打开(已拆下)", false));//1000
                        add(new AddLightSoundLinkConfigBean(4, zigBeeType, hmSubDevIID, "关闭(已拆下)", false));
                    }
                };
                break;
            case 18://水浸(设备状态值转换为十进制),
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "警告解除", false));//0001
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "水泄漏报警", false));//0010
                        add(new AddLightSoundLinkConfigBean(8, zigBeeType, hmSubDevIID, "水泄漏报警(已拆下)", false));//1000
                        add(new AddLightSoundLinkConfigBean(4, zigBeeType, hmSubDevIID, "无水泄漏(已拆下)", false));//100
                    }
                };
                break;
            case 72://水浸(设备状态值转换为十进制),
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "警告解除", false));//0001
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "水泄漏报警", false));//0010
                        add(new AddLightSoundLinkConfigBean(8, zigBeeType, hmSubDevIID, "水泄漏报警(已拆下)", false));//1000
                        add(new AddLightSoundLinkConfigBean(4, zigBeeType, hmSubDevIID, "无水泄漏(已拆下)", false));//100
                    }
                };
                break;
            case 19://人体红外
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "无人移动", false));//0001
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "有人移动", false));//0010
                        add(new AddLightSoundLinkConfigBean(8, zigBeeType, hmSubDevIID, "有人移动(已拆下)", false));//1000
                        add(new AddLightSoundLinkConfigBean(4, zigBeeType, hmSubDevIID, "无人移动(已拆下)", false));//100
                    }
                };
                break;
            case 20://烟感
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "警告解除", false));
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "烟雾报警", false));
                    }
                };
                break;
            case 21://温湿度
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        // Temperature and humidity use bits 4 to 7 (16, 32, 64, 128) instead of
                        // the low bits used by the other sensors.
                        add(new AddLightSoundLinkConfigBean(16, zigBeeType, hmSubDevIID, "温度过高报警", false));//0001 0000
                        add(new AddLightSoundLinkConfigBean(32, zigBeeType, hmSubDevIID, "温度过低报警", false));//0010 0000
                        add(new AddLightSoundLinkConfigBean(64, zigBeeType, hmSubDevIID, "湿度过高报警", false));//0100 0000
                        add(new AddLightSoundLinkConfigBean(128, zigBeeType, hmSubDevIID, "湿度过低报警", false));//1000 0000
                    }
                };
                break;
            case 22://可燃气体
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "警告解除", false));
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "燃气泄露报警", false));
                    }
                };
                break;
            case 23://门烟(不报警)

                break;
            case 24://一氧化碳
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "警告解除", false));
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "一氧化碳报警", false));
                    }
                };
                break;
            case 28://震动
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(1, zigBeeType, hmSubDevIID, "警告解除", false));
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "振动报警", false));
                        add(new AddLightSoundLinkConfigBean(8, zigBeeType, hmSubDevIID, "振动报警(已拆下)", false));
                        add(new AddLightSoundLinkConfigBean(4, zigBeeType, hmSubDevIID, "警告解除(已拆下)", false));
                    }
                };
                break;
            case 68://计量计电
            case 71:
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        // The metering types use four higher single bits, 2^20 through 2^23, one
                        // per fault.
                        add(new AddLightSoundLinkConfigBean(1048576, zigBeeType, hmSubDevIID, "功率过高", false));
                        add(new AddLightSoundLinkConfigBean(2097152, zigBeeType, hmSubDevIID, "电流过高", false));
                        add(new AddLightSoundLinkConfigBean(4194304, zigBeeType, hmSubDevIID, "电压过高", false));
                        add(new AddLightSoundLinkConfigBean(8388608, zigBeeType, hmSubDevIID, "设备温度过高", false));
                    }
                };
                break;
            case 49://一键报警
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "紧急按钮报警", false));
                    }
                };
                break;
            case 50://安防开关
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        add(new AddLightSoundLinkConfigBean(2, zigBeeType, hmSubDevIID, "遥控器报警", false));
                    }
                };
                break;
            case 70://超级智能门锁
                dataList = new ArrayList<AddLightSoundLinkConfigBean>() {
                    {
                        // A low bit (8) is mixed with two high single bits, 2^25 and 2^26.
                        add(new AddLightSoundLinkConfigBean(8, zigBeeType, hmSubDevIID, "已拆下", false));
                        add(new AddLightSoundLinkConfigBean(33554432, zigBeeType, hmSubDevIID, "挟持报警", false));
                        add(new AddLightSoundLinkConfigBean(67108864, zigBeeType, hmSubDevIID, "假锁报警", false));
                    }
                };
                break;
        }
        return dataList;
    }


    /**
     * 请求服务器的时候调用的密码(尽量不存储).
     */
    public static String requestPassword(String userName) {
        // The value is the MD5 result from Utils.md5 over AppKey, "#" and the user name,
        // lower-cased. The same user name always yields the same string, so it can be recomputed
        // on each request rather than kept.
        String password = Utils.md5(IConstant.AppKey + "#" + userName).toLowerCase();
        return password;
    }

    /**
     * 根据zigbee设备的类型判断是否显示亮灭状态.
     */
    public static boolean shouldShowLightByZigbeeType(int zigbeeType) {
        // This is the same six-code set as zigbeeLightOrPluginDevice, supportFixSceneConfig and
        // the false branch of shouldShowDeviceControl. Changing one of these sets usually means
        // changing the others too.
        boolean show = false;
        if (zigbeeType == 2 || zigbeeType == 3 || zigbeeType == 4 || zigbeeType == 12
                || zigbeeType == 71 || zigbeeType == 68) {
            show = true;
        } else {
            show = false;
        }
        return show;
    }

    /**
     * Same set as shouldShowLightByZigbeeType, written as a single expression.
     */
    public static boolean zigbeeLightOrPluginDevice(int zigbeeType) {
        return 2 == zigbeeType || 3 == zigbeeType ||
                4 == zigbeeType || 12 == zigbeeType ||
                68 == zigbeeType ||
                71 == zigbeeType;
    }


    /**
     * 是否显示设备的控制.
     */
    public static boolean shouldShowDeviceControl(boolean zigbeeOrCan, int zigbeeType) {
        // When zigbeeOrCan is true, CAN codes are tested, all of which getCanDeviceTypeEnum maps.
        // When it is false, ZigBee codes are tested. Code 4 appears in both lists with a different
        // device behind it, so the flag decides its meaning.
        if (zigbeeOrCan) {
            return (zigbeeType == 4 || zigbeeType == 5 || zigbeeType == 6 || zigbeeType == 7 || zigbeeType == 8 || zigbeeType == 9 || zigbeeType == 10
                    || zigbeeType == 18 || zigbeeType == 19 || zigbeeType == 65);
        } else {
            return (zigbeeType == 2 || zigbeeType == 3 || zigbeeType == 4 || zigbeeType == 12 || zigbeeType == 68 || zigbeeType == 71);
        }
    }

    /**
     * 当前可以显示设备的状态.
     */
    public static boolean shouldShowDeviceStatus(int zigBeeType) {
        // These twelve codes are exactly the ones for which getZigBeeDeviceStateDesc builds text.
        // A true result here therefore means that method returns a non-null pair whenever a status
        // is cached.
        return zigBeeType == 68 || zigBeeType == 71 || zigBeeType == 17 || zigBeeType == 21 || zigBeeType == 19 || zigBeeType == 18 ||
                zigBeeType == 20 || zigBeeType == 22 || zigBeeType == 23 || zigBeeType == 24 || zigBeeType == 28 || zigBeeType == 50;

    }

    /**
     * 是否支持联动设备后生成的设备自动创建对应的情景.
     */
    public static boolean supportAutoScene(int zigBeeType) {
        // Only door, vibration, door-lock and infrared codes (17, 28, 70, 19) qualify.
        return (zigBeeType == 17 || zigBeeType == 28 || zigBeeType == 70 || zigBeeType == 19);
    }

    /**
     * 创建的固定情景(主要是针对一些字典项固定的设备).
     */
    public static boolean supportFixSceneConfig(int controlType) {
        // Takes the same six codes as shouldShowLightByZigbeeType.
        return (controlType == 2 || controlType == 3 || controlType == 4 || controlType == 12 || controlType == 68
                || controlType == 71);
    }

    /**
     * 是否支持进行关联的设备(灵活联动)
     */
    public static boolean supportLink(int zigBeeType) {
        // Every code here also has a non-null list in getLightSoundLinkConfigList.
        return zigBeeType == 17 || zigBeeType == 18 || zigBeeType == 19 || zigBeeType == 20 || zigBeeType == 21 || zigBeeType == 22 || zigBeeType == 24
                || zigBeeType == 28 || zigBeeType == 72 || zigBeeType == 49 || zigBeeType == 50;
    }

    /**
     * 获取支持的情景数量(网关硬件版本不低于5.0时为30个,否则为3个).
     */
    public static int getSceneSupportCount(boolean checkGateWay) {
        // Passing false skips the gateway lookup and returns Integer.MAX_VALUE, meaning no limit.
        if (!checkGateWay) {
            return Integer.MAX_VALUE;
        }
        // The gateway is looked up for the home id stored under "currentHomeId", with -1 as the
        // default when none is stored.
        HostBean hostBean = GreenDaoUtil.getCanGateWayInfo(SPHelper.getInt("currentHomeId", -1));
        int count = 3;
        if (hostBean != null && !TextUtils.isEmpty(hostBean.getHdVer())) {
            try {
                // The test is written as not-below-5.0, so exactly "5.0" gives 30. Examples: "5.0"
                // gives 30, "4.9" gives 3, and "V5" throws NumberFormatException, which is caught,
                // leaving 3.
                if (!(Float.parseFloat(hostBean.getHdVer()) < 5.0F)) {
                    count = 30;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }


    /**
     * Returns true only if the first home entry whose id equals the stored current home id has a
     * non-empty userName equal to the stored "user_name". The break stops at that first match, so
     * later entries with the same id are never checked. No cached home, an empty list or no
     * matching id all give false.
     */
    public static boolean isHomeAdmin() {
        HomeBean homeBean = GreenDaoUtil.getHomeList();
        if (homeBean != null) {
            List<HomeListBean> dataList = homeBean.getHomeList();
            int currentHomeId = SPHelper.getInt("currentHomeId", -1);
            if (dataList != null && dataList.size() > 0) {
                for (HomeListBean homeListBean : dataList) {
                    if (homeListBean != null && homeListBean.getHomeId() == currentHomeId) {//只有当前的才可以就是当前用户的
                        if (!TextUtils.isEmpty(homeListBean.getUserName()) && homeListBean.getUserName().contentEquals(SPHelper.getString("user_name", ""))) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 查询子设备是否在线.
     */
    public static boolean queryHmSubdeviceStatus(String hmDeviceIID, int hmSubDeviceIID) {
        // The sub-device is online when the cached OL equals 1; a missing status reads as offline.
        ZigBeeStatusBean zigBeeStatusBean = GreenDaoUtil.getZigBeeStatus(hmDeviceIID, hmSubDeviceIID);
        if (zigBeeStatusBean != null && zigBeeStatusBean.getDevBean() != null && zigBeeStatusBean.getDevBean().getSS() != null) {
            return (zigBeeStatusBean.getDevBean().getSS().getOL() == 1);
        }
        return false;
    }

    /**
     * @param name       : 设备名称.
     * @param mean       : 备注(显示在[]中).
     * @param zigBeeType : 设备类型ZigBee.
     * @param zigBeeidx  : 附加的ID.
     * @desc : 没有名称时通过zigbee type去解析当前的设备的名称.
     * <p>
     * 都没有的时候就不显示.
     */
    public static String getZigBeeDeviceInfoTitle(String name, String mean, int zigBeeType, int zigBeeidx) {
        // Example: empty name, type 2, zigBeeidx 1002 and mean "A" give "[A]" followed by the enum
        // name and "二". When name is empty and the type has no enum, "" is returned whatever mean
        // holds.
        String tvDeviceNameText = "";
        if (TextUtils.isEmpty(name)) {//当没有名称的时候
            //根据出货的类型自己定义
            ZigBeeDeviceTypeEnum zigBeeDeviceTypeEnum = DeviceLogicUtils.getZigBeeDeviceType(zigBeeType);
            if (zigBeeDeviceTypeEnum != null) {
                //构造好后就是当前设备的名称在使用的时候
                tvDeviceNameText = zigBeeDeviceTypeEnum.getName() + DeviceLogicUtils.formatString(zigBeeidx);
            }
        } else {//有名称直接使用名称
            tvDeviceNameText = name;
        }

        if (TextUtils.isEmpty(tvDeviceNameText)) return "";
        //就是zigbee设备得到对应的名称
        if (TextUtils.isEmpty(mean)) {
            return tvDeviceNameText;
        } else {
            return String.format("[%s]%s", mean, tvDeviceNameText);
        }
    }

    /**
     * 得到can0设备的信息名称.
     */
    public static String getCanDeviceInfoTitle(String defaultName, String mean) {
        // An empty or null mean returns defaultName unchanged, even when it is null.
        if (TextUtils.isEmpty(mean)) {
            return defaultName;
        } else {
            return String.format("[%s]%s", mean, defaultName);
        }
    }


    /**
     * 解析摄像头的序列号和校验码然后组装成服务器解析的参数.
     * 一行数据按空白分隔成4个字段:
     * 1. 第二个字段是9位的序列号,第三个字段是校验码.
     * 2. 第四个字段按照"-"切割之后中间部分是品牌名称.
     */
    public static Map<String, String> resolveCameraInfo(String line) {
        if (TextUtils.isEmpty(line)) return null;
        Map<String, String> deviceMap = null;
        //统一分隔符
        line = line.replaceAll("\n\r", "~");
        line = line.replaceAll("\r\n", "~");
        line = line.replaceAll("\r", "~");
        line = line.replaceAll("\n", "~");
        line = line.replaceAll(" ", "~");
        String[] lineSplitArray = line.split("~");

        // String.split never returns null; an empty array comes back when the line holds only
        // separators, and that path returns null.
        if (lineSplitArray != null && lineSplitArray.length > 0) {
            List<String> lineSsplitList = new ArrayList<>();
            //过滤其中的空的
            for (String str : lineSplitArray) {
                if (!TextUtils.isEmpty(str)) {
                    lineSsplitList.add(str);
                }
            }

            // Exactly four non-empty fields are required; any other count returns null.
            if (lineSsplitList != null && lineSsplitList.size() == 4) {
                String line2 = lineSsplitList.get(3);//第四个字段
                String line3 = lineSsplitList.get(1);//第二个字段
                if (line2.contains("-") && line3.length() == 9) {//序列号必须是9位
                    try {
                        // The brand is the text between the first and last hyphen, so "ab-XYZ-cd"
                        // gives "XYZ". With a single hyphen the begin index passes the end index,
                        // substring throws, the exception is caught and null is returned. "a--b"
                        // yields an empty brand, which is logged instead.
                        line2 = line2.substring(line2.indexOf("-") + 1, line2.lastIndexOf("-"));
                        if (!TextUtils.isEmpty(line2)) {//说明正常
                            deviceMap = new HashMap<>();
                            deviceMap.put("device_serial", lineSsplitList.get(1));
                            deviceMap.put("device_code", lineSsplitList.get(2));
                            deviceMap.put("device_brand", line2);
                        } else {
                            LogUtil.d("摄像头品牌名称未知.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            return deviceMap;
        }
        return null;
    }


    /**
     * 判断手机号是否合法 只有手机号合法了才可以放开Button.
     */
    public static boolean isPhone(String str) {
        // Returns true only when the trimmed text contains no ASCII letter, starts with "1" and is
        // exactly 11 characters long. hasError ends up true exactly for the accepted case.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean hasError = false;
        str = str.trim();
        Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m = pattern.matcher(str);
        if (m.matches()) {
            hasError = false;
        } else if (str == null || !str.startsWith("1") || str.length() != 11) {
            hasError = false;
        } else {
            hasError = true;
        }
        return hasError;
    }

    /**
     * Example: {0x0A, (byte)0xFF} gives "0A:FF:". A null array returns null, and an empty array
     * returns "".
     */
    public static final String byte2hex(byte[] b) { // 字节数组转十六进制字符串
        if (b == null)
            return null;
        StringBuffer sb = new StringBuffer();
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF keeps negative bytes to two digits; without it (byte)0xFF would
            // become -1 and print as "ffffffff".
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append(((stmp.length() == 1) ? "0" + stmp : stmp).toUpperCase());
            // A colon follows every byte, including the last, so callers strip the trailing one,
            // as getAirConditionKeyMac does.
            sb.append(":");
        }
        return sb.toString();
    }

    /**
     * Each int is cast to a byte, keeping only its low 8 bits, and a zero byte is appended last.
     * Example: (1,2,3,4,5) gives "01:02:03:04:05:00", and 300 becomes 0x2C.
     */
    public static String getAirConditionKeyMac(int totalCurrentNum, int type, int onePlateInfoNum, int LRInfoNum, int valueNum, boolean mac) {
        String macAdress = "";
        if (mac) {
            byte[] macBuffer = new byte[]{
                    (byte) totalCurrentNum,
                    (byte) type,
                    (byte) onePlateInfoNum,
                    (byte) LRInfoNum,
                    (byte) valueNum,
                    (byte) 0x00
            };
            macAdress = byte2hex(macBuffer);
        } else {
            byte[] macBuffer = new byte[]{
                    (byte) totalCurrentNum,
                    (byte) type,
                    (byte) onePlateInfoNum,
                    (byte) LRInfoNum,
                    (byte) valueNum,
                    (byte) 0x00
            };
            macAdress = byte2hex(macBuffer);
        }
        // Drops the trailing colon from byte2hex. The six-byte buffer always gives 18 characters
        // here, so the string is never empty.
        macAdress = macAdress.substring(0, macAdress.length() - 1);
        return macAdress;
    }

    /**
     * 查询can设备的网关模块.
     */
    public static boolean canGateWayDevice(int canDeviceType) {
        //0 网关 1默认网关 240 有线网关
        int[] canGateWayArray = new int[]{
                0, 1, 240
        };
        // Same set as isCanGateDevice: 0, 1 and 240.
        boolean canGateWayDevice = false;
        for (int type : canGateWayArray) {
            if (canDeviceType == type) {
                canGateWayDevice = true;
                break;
            }
        }
        return canGateWayDevice;
    }

    /**
     * 将数字转化为中文的数字.
     */
    public static String convertNumToEnglishNum(int num) {
        // Returns null for anything outside 0 to 9, so a caller concatenating the result would see
        // "null".
        String numLetter = null;
        switch (num) {
            case 0:
                numLetter = "零";
                break;
            case 1:
                numLetter = "一";
                break;
            case 2:
                numLetter = "二";
                break;
            case 3:
                numLetter = "三";
                break;
            case 4:
                numLetter = "四";
                break;
            case 5:
                numLetter = "五";
                break;
            case 6:
                numLetter = "六";
                break;
            case 7:
                numLetter = "七";
                break;
            case 8:
                numLetter = "八";
                break;
            case 9:
                numLetter = "九";
                break;
        }
        return numLetter;
    }

    /**
     * 得到can0灯具的名称.
     */
    public static String getCanLightNameByType(int canLightType, int index) {
        // Types 4 to 7 are named by a fixed label. Types 8 to 10 take the open label only when
        // index is 1, and the close label for every other index. Unlisted types give "".
        String name = "";
        switch (canLightType) {
            case 4:
            case 5:
            case 6:
            case 7:
                //对应type 4 5 6 7 命名都是灯
                name = "灯";
                break;
            case 8:
            case 9:
            case 10:
                //投影仪 窗帘等命名就是打开或者关闭
                name = index == 1 ? "打开" : "关闭";
                break;
        }
        return name;
    }

    public static boolean isCanDevice(int deviceType) {
        // Codes 2, 3, 4 and 12 also appear in isZigbeeDevice, so a bare code cannot tell the two
        // buses apart; the caller must already know which bus the device is on. The gateway codes
        // 0, 1 and 240 are checked by isCanGateDevice, not here.
        int[] typeArray = new int[]{
                2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 18, 19, 65
        };

        boolean canDevice = false;
        for (int type : typeArray) {
            if (deviceType == type) {
                canDevice = true;
                break;
            }
        }
        return canDevice;
    }

    public static boolean isCanGateDevice(int deviceType) {
        int[] typeArray = new int[]{
                0, 1, 240
        };

        boolean canGateDevice = false;
        for (int type : typeArray) {
            if (deviceType == type) {
                canGateDevice = true;
                break;
            }
        }
        return canGateDevice;
    }


    /**
     * 是否是ZigBee设备.
     */
    public static boolean isZigbeeDevice(int deviceType) {
        // Contains every code that getZigBeeDeviceType maps except 15.
        int[] ZigBeeDeviceArray = new int[]{
                2, 3, 4, 12, 17, 18, 19, 20, 21, 22, 23, 24, 28, 49, 50, 68, 70, 71, 72, 73
        };
        boolean zigBeeDeviceGate = false;
        for (int deviceID : ZigBeeDeviceArray) {
            if (deviceType == deviceID) {
                zigBeeDeviceGate = true;
                break;
            }
        }
        return zigBeeDeviceGate;
    }
}
