/*
 * Static helpers for the app. They convert big-endian byte arrays to and from int, short and long,
 * format arrays as hex for logs, and round-trip JSON through one shared Gson instance. They parse
 * numbers leniently with defaults, format dates and the time-zone offset, do AES encryption with
 * Base64 text, and translate between device alarm bitmasks and Chinese alarm labels. The weekday
 * constants form the bitmask that getWkString reads. getSoundAlarm and getSoundAlarmName use the
 * same bit positions in opposite directions, so a new alarm must be added to both. Every member is
 * static, and the only shared state is the Gson field.
 */
package com.lannero.zddzn.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Base64;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseApp;
import com.google.gson.Gson;
import com.calrezo.hmapisdkv1.enumbase.HmDeviceType;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 常用工具类
 */
public class UsefullUtill {
    /**
     * Weekday bitmask: Monday is bit 0 and each later day is the next bit, up to Sunday at bit 6.
     * Everyday is all seven day bits ORed together (0x7f); for example Monday|Friday is 0x11.
     * Period_Sign is bit 7, the first bit above every day, and getWkString uses it as its loop
     * bound, so that bit never adds a day name.
     */
    public final static int Monday = 0x01;
    public final static int Tuesday = 0x02;
    public final static int Wednesday = 0x04;
    public final static int Thursday = 0x08;
    public final static int Friday = 0x10;
    public final static int Saturday = 0x20;
    public final static int Sunday = 0x40;
    public final static int Everyday = 0x7f;
    public final static int Period_Sign = 0x80;

    /**
     * 字节数组转整型
     */
    public static int bytesToInt(byte[] bytes, int index) {
        // The byte at index is the most significant. Each byte is masked with 0xff before
        // shifting, so a negative byte cannot sign-extend over the higher bytes; without the mask,
        // 0x80 would become 0xffffff80. For example {0x00,0x00,0x01,0x02} gives 258. The caller
        // must supply index+3 within the array, or ArrayIndexOutOfBoundsException is thrown.
        return (bytes[index] & 0xff) << 24 | (bytes[index + 1] & 0xff) << 16 | (bytes[index + 2] & 0xff) << 8 | (bytes[index + 3] & 0xff);
    }

    /**
     * 字节数组转短整型
     */
    public static short bytesToShort(byte[] bytes, int index) {
        // Same big-endian read over two bytes. The final cast to short keeps the sign, so
        // {0xff,0xfe} gives -2 and {0x01,0x00} gives 256.
        return (short) ((bytes[index] & 0xff) << 8 | (bytes[index + 1] & 0xff));
    }

    /**
     * 字节数组转长整型
     */
    public static long bytesToLong(byte[] bytes, int index) {
        // Masking with 0xffL widens each byte to long before the shift. An int mask would shift an
        // int, and int shift counts use only the low five bits, so shifts of 32 or more would wrap
        // around. Eight bytes must be available from index onward.
        return (bytes[index] & 0xffL) << 56 | (bytes[index + 1] & 0xffL) << 48 | (bytes[index + 2] & 0xffL) << 40
                | (bytes[index + 3] & 0xffL) << 32 | (bytes[index + 4] & 0xffL) << 24 | (bytes[index + 5] & 0xffL) << 16
                | (bytes[index + 6] & 0xffL) << 8 | (bytes[index + 7] & 0xffL);
    }

    /**
     * 字符数据转十六进制字符串
     */
    public static String charsToHxString(char[] chars) {
        // Builds text such as "[0x41, 0x42]", with no separator before the first element, and an
        // empty array gives "[]". Values are not zero-padded, so a newline char prints as "0xa".
        String string = "[";
        for (int i = 0; i < chars.length; i++) {
            if (i == 0)
                string += "0x" + Integer.toHexString(chars[i]);
            else
                string += ", 0x" + Integer.toHexString(chars[i]);
        }
        return string + "]";
    }

    /**
     * 字符数据转十六进制字符串
     */
    public static String bytesToHxString(byte[] bytes) {
        // Each byte is placed as the low byte of a four-byte big-endian int, so it reads as
        // unsigned 0..255. Byte -1 prints as "0xff" rather than "0xffffffff". The separator here
        // is " ," with the space before the comma, unlike charsToHxString.
        String string = "[";
        for (int i = 0; i < bytes.length; i++) {
            if (i == 0)
                string += "0x" + Integer.toHexString(UsefullUtill.bytesToInt(new byte[]{0, 0, 0, bytes[i]}, 0));
            else
                string += " ,0x" + Integer.toHexString(UsefullUtill.bytesToInt(new byte[]{0, 0, 0, bytes[i]}, 0));
        }
        return string + "]";
    }

    /**
     * The single Gson instance is shared by getJSONStr and getModelFromJSONStr instead of being
     * built on each call.
     */
    private static Gson gson = new Gson();

    /**
     * 获取对象的JSON字符串
     */
    public static String getJSONStr(Object pValue) {
        // Any serialization exception is logged and "" is returned instead of being thrown, so
        // callers cannot tell a failure from an empty result without checking the log.
        String json = "";
        try {
            json = gson.toJson(pValue);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return json;
    }

    /**
     * 通过字符串获取对象
     */
    public static <T> T getModelFromJSONStr(String pStr, Class<T> pClass) {
        // Any parse or type-mismatch exception is logged and null is returned, so callers must
        // null-check the result before using it.
        T model = null;
        try {
            model = gson.fromJson(pStr, pClass);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return model;
    }

    /**
     * 获取ip地址
     */
    public static String getIp(int ipAddress) {
        // Reads the int low byte first: the least significant byte becomes the first octet. For
        // example 0x0100A8C0 gives 192.168.0.1. The right shift is arithmetic, but the & 0xff
        // after each shift strips the copied sign bits, so even the top octet stays within 0..255.
        String ip = (ipAddress & 0xff)
                + "." + (ipAddress >> 8 & 0xff)
                + "." + (ipAddress >> 16 & 0xff)
                + "." + (ipAddress >> 24 & 0xff);
        LogUtil.e("ipAddress:" + ip);
        return ip;
    }

    /**
     * 获取当前连接的wifi的MAC地址
     */
    public static String getMacAddress(Context context) {
        // This twelve-zero default is returned when there is no WifiManager, no connection info,
        // an empty MAC, or any exception. Otherwise the colons are removed, so "aa:bb:cc:dd:ee:ff"
        // becomes "aabbccddeeff".
        String mac = "000000000000";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null && !TextUtils.isEmpty(info.getMacAddress())) {
                mac = info.getMacAddress().replace(":", "");
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return mac;
    }

    /**
     * 判断集合是否为null或者空
     */
    public static boolean isEmptyList(List pList) {
        // Takes a raw List so that a list of any element type can be passed without a cast.
        return pList == null || pList.isEmpty();
    }

    /**
     * 判断字符串是否为Null或者空字符串""
     */
    public static boolean isEmptyString(String str) {
        // A string of only whitespace also counts as empty here, because it is trimmed before its
        // length is checked.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 字符串转float类型
     */
    public static float stringToFloat(String s) {
        float f = 0;
        try {
            // The text is parsed as a double and then narrowed, so inputs such as " 2.5 " and
            // "1e3" are accepted. A null or unparsable string throws inside the try, and the
            // method logs it and returns 0. A value too large for float becomes Infinity.
            f = Double.valueOf(s).floatValue();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return f;
    }

    /**
     * 字符串转double类型
     */
    public static double stringToDouble(String s) {
        return stringToDouble(s, 0);
    }

    /**
     * 字符串转double类型,带默认值
     */
    public static double stringToDouble(String s, double cdefault) {
        // cdefault is returned unchanged whenever Double.valueOf throws, for example on null or
        // "abc". The failure is logged.
        double f = cdefault;
        try {
            f = Double.valueOf(s).doubleValue();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return f;
    }

    /**
     * 字符串转整型(四舍五入)
     */
    public static int stringToInt(String s) {
        return stringToInt(s, 0);
    }

    /**
     * 字符串转整型(四舍五入)，带默认值
     */
    public static int stringToInt(String s, int cdefault) {
        int i = cdefault;
        try {
            double f = Double.valueOf(s).doubleValue();
            // Rounds half away from zero: "2.5" gives 3, "-2.5" gives -3, and "-2.4" gives -2.9,
            // which the cast truncates to -2. The cast clamps huge values to Integer.MAX_VALUE or
            // MIN_VALUE and turns NaN into 0. Parse failures return cdefault without any log.
            i = (int) (f > 0 ? (f + 0.5) : (f - 0.5));
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * 字符串转长整型(四舍五入)
     */
    public static long stringToLong(String s) {
        long i = 0;
        try {
            double d = Double.valueOf(s).doubleValue();
            // Always adds 0.5 and then truncates toward zero. "2.5" gives 3, and "-2.6" gives
            // -2.1, which truncates to -2, whereas stringToInt gives -3 for the same text.
            // Failures return 0 silently.
            i = (long) (d + 0.5);
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * 生成6位随机数
     */
    public static int mgetSN() {
        // Math.random() is in [0,1). Multiplied by 9 and plus 1 it lies in [1,10), and times
        // 100000 in [100000,1000000). The truncation therefore always gives a number from 100000
        // to 999999, six digits.
        double multiple = (Math.random() * 9 + 1) * 100000;
        return (int) multiple;
    }

    /**
     * 字符串数组转字符串
     */
    public static String stringsToString(String[] strs) {
        // null gives "" while an empty array gives "[]". Elements are joined with ", ", and null
        // elements print as "null".
        if (strs == null) return "";
        StringBuffer string = new StringBuffer("[");
        for (int i = 0; i < strs.length; i++) {
            if (i == 0)
                string.append(strs[i]);
            else {
                string.append(", ").append(strs[i]);
            }
        }
        return string.append("]").toString();
    }

    /**
     * Turns a weekday bitmask into localized day names separated by spaces, in Monday-to-Sunday
     * order. Three exact combinations are then replaced by a single label. For example 0x03 gives
     * Monday and Tuesday, while 0 gives an empty string.
     */
    public static String getWkString(Context context, int repeat) {
        StringBuilder wkStringBuilder = new StringBuilder();
        // i takes the values 1, 2, 4 up to 64 and stops before Period_Sign, so only the seven day
        // bits are read. repeat & i is either 0, which matches no case, or i itself.
        for (int i = 1; i < Period_Sign; i <<= 1) {
            switch (repeat & i) {
                case Sunday:
                    wkStringBuilder.append(" ");
                    wkStringBuilder.append(context.getString(R.string.Sunday));
                    break;
                case Monday:
                    // Monday is visited first, while the builder is still empty, so replacing the
                    // builder gives a list without a leading space. Any list that starts with a
                    // later day begins with a space, because those cases append one first.
                    wkStringBuilder = new StringBuilder(context.getString(R.string.Monday));
                    break;
                case Tuesday:
                    wkStringBuilder.append(" ");
                    wkStringBuilder.append(context.getString(R.string.Tuesday));
                    break;
                case Wednesday:
                    wkStringBuilder.append(" ");
                    wkStringBuilder.append(context.getString(R.string.Wednesday));
                    break;
                case Thursday:
                    wkStringBuilder.append(" ");
                    wkStringBuilder.append(context.getString(R.string.Thursday));
                    break;
                case Friday:
                    wkStringBuilder.append(" ");
                    wkStringBuilder.append(context.getString(R.string.Friday));
                    break;
                case Saturday:
                    wkStringBuilder.append(" ");
                    wkStringBuilder.append(context.getString(R.string.Saturday));
                    break;
            }
        }
        String wkString = wkStringBuilder.toString();
        // The three reference strings are built from the same resources and with the same spacing
        // as the loop output. They therefore equal it exactly for masks 0x7f, 0x1f and 0x60.
        // WeekDayString starts with a space because a list without Monday does. Any other mask is
        // returned as the plain day list.
        String everyDayString = context.getString(R.string.Monday) + " " + context.getString(R.string.Tuesday) + " " +
                context.getString(R.string.Wednesday) + " " + context.getString(R.string.Thursday) + " " +
                context.getString(R.string.Friday) + " " + context.getString(R.string.Saturday) + " " +
                context.getString(R.string.Sunday);
        String DailyString = context.getString(R.string.Monday) + " " + context.getString(R.string.Tuesday) + " " +
                context.getString(R.string.Wednesday) + " " + context.getString(R.string.Thursday) + " " +
                context.getString(R.string.Friday);
        String WeekDayString = " " + context.getString(R.string.Saturday) + " " +
                context.getString(R.string.Sunday);
        if (wkString.equals(everyDayString)) {//0b01111111
            wkStringBuilder = new StringBuilder(context.getString(R.string.everyday));
        } else if (wkString.equals(DailyString)) {//0b00011111
            wkStringBuilder = new StringBuilder(context.getString(R.string.Daily));
        } else if (wkString.equals(WeekDayString)) {//0b01100000
            wkStringBuilder = new StringBuilder(context.getString(R.string.Weekdays));
        }
        return wkStringBuilder.toString();
    }

    /**
     * 设备类型change名字
     */

    public static String typeToNickName(int mDeviceType) {
        // Resolves the numeric type through HmDeviceType.getHmDeviceType and picks a localized
        // resource string. RGBW and RGB share one name, and types not listed return "". If the
        // lookup ever returns null, switching on it throws NullPointerException.
        String nickname = "";
        HmDeviceType type = HmDeviceType.getHmDeviceType(mDeviceType);
        switch (type) {
            case DEVICE_ZIGBEE_RGBW:
            case DEVICE_ZIGBEE_RGB:
                nickname = BaseApp.getApp().getString(R.string.device_name_rgb);
                break;
            case DEVICE_ZIGBEE_DOORS:
                nickname = BaseApp.getApp().getString(R.string.device_name_door);
                break;
            case DEVICE_ZIGBEE_WATER:
                nickname = BaseApp.getApp().getString(R.string.device_name_water);
                break;
            case DEVICE_ZIGBEE_PIR:
                nickname = BaseApp.getApp().getString(R.string.device_name_pir);
                break;
            case DEVICE_ZIGBEE_SMOKE:
                nickname = BaseApp.getApp().getString(R.string.device_name_smorke);
                break;
            case DEVICE_ZIGBEE_THP:
                nickname = BaseApp.getApp().getString(R.string.device_name_temp_hum);
                break;
            case DEVICE_ZIGBEE_GAS:
                nickname = BaseApp.getApp().getString(R.string.device_name_gas);
                break;
            case DEVICE_ZIGBEE_CO:
                nickname = BaseApp.getApp().getString(R.string.device_name_co);
                break;
            case DEVICE_ZIGBEE_SOS:
                nickname = BaseApp.getApp().getString(R.string.device_name_sos);
                break;
            case DEVICE_ZIGBEE_SW:
                nickname = BaseApp.getApp().getString(R.string.device_name_sw);
                break;
            case DEVICE_ZIGBEE_PLUGIN:
                nickname = BaseApp.getApp().getString(R.string.device_name_plug);
                break;
            case DEVICE_ZIGBEE_METRTING_PLUGIN:
                nickname = BaseApp.getApp().getString(R.string.device_name_e_plug);
                break;
            case DEVICE_ZIGBEE_ONE_ONOFF:
                nickname = BaseApp.getApp().getString(R.string.device_name_one_onoff);
                break;
            case DEVICE_ZIGBEE_TWO_ONOFF:
                nickname = BaseApp.getApp().getString(R.string.device_name_two_onoff);
                break;
            case DEVICE_ZIGBEE_THREE_ONOFF:
                nickname = BaseApp.getApp().getString(R.string.device_name_three_onoff);
                break;
            case DEVICE_ZIGBEE_RC:
                nickname = BaseApp.getApp().getString(R.string.device_name_rc);
                break;
            case DEVICE_ZIGBEE_RELAY:
                nickname = BaseApp.getApp().getString(R.string.device_name_relay);
                break;
            case DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM:
                nickname = BaseApp.getApp().getString(R.string.device_name_sound_light_alarm);
                break;
            case DEVICE_ZIGBEE_ILLUMINANCE:  //光照
                nickname = BaseApp.getApp().getString(R.string.device_name_Illuminance);
                break;
            case DEVICE_ZIGBEE_AIR: //空气盒子
                nickname = BaseApp.getApp().getString(R.string.device_name_air);
                break;
            case DEVICE_ZIGBEE_THERMOSTAT: //调温器
                nickname = BaseApp.getApp().getString(R.string.device_name_temp_k);
                break;
            case DEVICE_ZIGBEE_DIMIMMER_SWITCH: //调光开关
                nickname = BaseApp.getApp().getString(R.string.device_name_dimimmer_switch);
                break;
            case DEVICE_ZIGBEE_LAMP_HOLDER: //灯头
                nickname = BaseApp.getApp().getString(R.string.device_name_lamp_holder);
                break;
            case DEVICE_ZIGBEE_SITUATION_SWITCH: //情景开关
                nickname = BaseApp.getApp().getString(R.string.device_name_situation_switch);
                break;
            case DEVICE_ZIGBEE_FOUR_LIGHT: //四路灯
                nickname = BaseApp.getApp().getString(R.string.device_name_four_light);
                break;
            case DEVICE_ZIGBEE_COLOR_TEMP: //色温灯
                nickname = BaseApp.getApp().getString(R.string.device_name_color_temp_light);
                break;
            case DEVICE_ZIGBEE_SHOCK: //震动
                nickname = BaseApp.getApp().getString(R.string.device_name_shock);
                break;
            case DEVICE_ZIGBEE_CURTAIN_CONTROLLER: //窗帘
                nickname = BaseApp.getApp().getString(R.string.device_name_curtain_controller);
                break;
            case DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK: //智能门锁
                nickname = BaseApp.getApp().getString(R.string.device_name_intelligent_door_lock);
                break;
            case DEVICE_ZIGBEE_METOPE_PLUGIN: //智能挂墙插座
                nickname = BaseApp.getApp().getString(R.string.device_name_metope_plug);
                break;
        }
        return nickname;
    }

    /**
     * 和日期有关的方法
     */

    /**
     * 把日期转为字符串
     */
    public static String dateToString(Date date, String format) {
        // A null date gives "". A new SimpleDateFormat is created on every call, using the default
        // locale and time zone, because one SimpleDateFormat instance must not be shared between
        // threads.
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 把字符串转为日期
     */
    public static Date stringToDate(String dateString, String format) throws ParseException {
        // Throws ParseException when the text does not match the pattern, and the caller must
        // handle it. The result is read in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.parse(dateString);
    }

    /**
     * 把long转换为日期
     */
    public static Date longToDate(long l, String format) throws ParseException {
        // Formatting and then parsing with the same pattern drops every field the pattern lacks.
        // For example, with "yyyy-MM-dd" the result is local midnight of that day.
        return stringToDate(dateToString(new Date(l), format), format);
    }

    /**
     * 获取当前时区偏移，格式：+08.00 -08.00
     */
    public static String getTimeZone() {
        // The "Z" pattern gives an offset such as "+0800". The formatter uses the default time
        // zone, so the GMT calendar only supplies the current instant, and the offset is the
        // device's own, including daylight saving.
        SimpleDateFormat formatter = new SimpleDateFormat("Z");
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        String offset = formatter.format(calendar.getTime());
        // Splits "+0800" into "+08" and "00" to give "+08.00", and "-0530" gives "-05.30". The
        // part after the dot stays in minutes, not a decimal fraction of an hour.
        String timeZone = offset.substring(0, 3) + "." + offset.substring(3, 5);
        return timeZone;
    }

    /**
     * 根据报警类型获取报警掩码
     */
    public static int getSoundAlarm(int deviceType, String type) {
        // Maps an exact Chinese alarm label to its bit for the given device type; unknown labels
        // give 0. Bit 0 marks a clear or closed state, bit 1 an alarm or open state, and bits 2
        // and 3 the removed variants. Bits 4-7 are temperature and humidity limits, bits 20-23
        // plug limits, bit 24 offline, and bits 25-26 door-lock alarms. A null label throws
        // NullPointerException.
        int interval = 0;
        HmDeviceType mDeviceType = HmDeviceType.getHmDeviceType(deviceType);
        switch (mDeviceType) {
            case DEVICE_ZIGBEE_DOORS:
                if (type.contentEquals("关闭")) {
                    interval = 1;
                } else if (type.contentEquals("打开")) {
                    interval = 2;
                } else if (type.contentEquals("打开(已拆下)")) {
                    // 2*4 is 8 (bit 3) for the open-and-removed label, and 2*2 is 4 (bit 2) for
                    // closed-and-removed. getSoundAlarmName reads the same two bits back to the
                    // same labels.
                    interval = 2 * 4;
                } else if (type.contentEquals("关闭(已拆下)")) {
                    interval = 2 * 2;
                }
                break;
            case DEVICE_ZIGBEE_WATER:
                if (type.contentEquals("警告解除")) {
                    interval = 1;
                } else if (type.contentEquals("水泄漏报警")) {
                    interval = 2;
                } else if (type.contentEquals("水泄漏报警(已拆下)")) {
                    interval = 2 * 4;
                } else if (type.contentEquals("无水泄漏(已拆下)")) {
                    interval = 2 * 2;
                }
                break;
            case DEVICE_ZIGBEE_PIR:
                if (type.contentEquals("无人移动")) {
                    interval = 1;
                } else if (type.contentEquals("有人移动")) {
                    interval = 2;
                } else if (type.contentEquals("有人移动(已拆下)")) {
                    interval = 2 * 4;
                } else if (type.contentEquals("无人移动(已拆下)")) {
                    interval = 2 * 2;
                }
                break;
            case DEVICE_ZIGBEE_SMOKE:
                if (type.contentEquals("警告解除")) {
                    interval = 1;
                } else if (type.contentEquals("烟雾报警")) {
                    interval = 2;
                }
                break;
            case DEVICE_ZIGBEE_GAS:
                if (type.contentEquals("警告解除")) {
                    interval = 1;
                } else if (type.contentEquals("燃气泄露报警")) {
                    interval = 2;
                }
                break;
            case DEVICE_ZIGBEE_CO:
                if (type.contentEquals("警告解除")) {
                    interval = 1;
                } else if (type.contentEquals("一氧化碳报警")) {
                    interval = 2;
                }
                break;
            case DEVICE_ZIGBEE_SHOCK:
                if (type.contentEquals("警告解除")) {
                    interval = 1;
                } else if (type.contentEquals("振动报警")) {
                    interval = 2;
                } else if (type.contentEquals("振动报警(已拆下)")) {
                    interval = 2 * 4;
                } else if (type.contentEquals("警告解除(已拆下)")) {
                    interval = 2 * 2;
                }
                break;
            case DEVICE_ZIGBEE_SOS:
                if (type.contentEquals("紧急按钮报警")) {
                    interval = 2;
                }
                break;
            case DEVICE_ZIGBEE_SW:
                if (type.contentEquals("遥控器报警")) {
                    interval = 2;
                }
                break;
            case DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK:
                if (type.contentEquals("(已拆下)")) {
                    interval = 2 * 4;
                } else if (type.contentEquals("(已拆下)")) {
                    interval = 2 * 2;
                } else if (type.contentEquals("挟持报警")) {
                    // 1024*1024*32 is 1<<25 (33554432) and 1024*1024*64 is 1<<26. These are the
                    // highest bits that getSoundAlarmName visits.
                    interval = 1024 * 1024 * 32;
                } else if (type.contentEquals("假锁报警")) {
                    interval = 1024 * 1024 * 64;
                }
                break;
            case DEVICE_WIFI_GATEWAY_HS2GW:
                if (type.contentEquals("报警(已拆下)")) {
                    interval = 2 * 4;
                } else if (type.contentEquals("报警(已拆下)")) {
                    interval = 2 * 2;
                }
                break;
            case DEVICE_ZIGBEE_METOPE_PLUGIN:
            case DEVICE_ZIGBEE_METRTING_PLUGIN:
                if (type.contentEquals("功率过高")) {
                    // The four plug limits take bits 20 to 23: 1048576, 2097152, 4194304 and
                    // 8388608.
                    interval = 1024 * 1024;
                } else if (type.contentEquals("电流过高")) {
                    interval = 1024 * 1024 * 2;
                } else if (type.contentEquals("电压过高")) {
                    interval = 1024 * 1024 * 4;
                } else if (type.contentEquals("设备温度过高")) {
                    interval = 1024 * 1024 * 8;
                }
                break;
            case DEVICE_ZIGBEE_THP:
                if (type.contentEquals("温度过高报警")) {
                    // 2 multiplied four to seven times gives 16, 32, 64 and 128, which are bits 4
                    // to 7.
                    interval = 2 * 2 * 2 * 2;
                } else if (type.contentEquals("温度过低报警")) {
                    interval = 2 * 2 * 2 * 2 * 2;
                } else if (type.contentEquals("湿度过高报警")) {
                    interval = 2 * 2 * 2 * 2 * 2 * 2;
                } else if (type.contentEquals("湿度过低报警")) {
                    interval = 2 * 2 * 2 * 2 * 2 * 2 * 2;
                }
                break;
            default:
                break;
        }
        // Checked after the switch and for every device type, so these two labels replace anything
        // the switch set. Offline is 1<<24 (16777216) and low battery is 1024*512, or 1<<19.
        if (type.contentEquals("设备离线")) {
            interval = 1024 * 1024 * 16;
        } else if (type.contentEquals("电量过低")) {
            interval = 1024 * 512;
        }
        return interval;
    }

    /**
     * 根据报警掩码获取报警类型名称
     */
    public static String getSoundAlarmName(int deviceType, int mask) {
        // The inverse of getSoundAlarm. For each set bit that has a label for this device type, it
        // appends "|" and the label. Set bits with no label for the device add nothing, and labels
        // come out in ascending bit order.
        StringBuilder stringBuilder = new StringBuilder();
        // The bound is 2^27-1 (134217727), so i visits bits 0 through 26 and stops once it reaches
        // 1<<27. Any higher bits in mask are ignored.
        for (int i = 1; i < 4096 * 32 * 1024 - 1; i <<= 1) {
            // mask & i is 0 or exactly i, and 0 matches no case, so the order of the case labels
            // below does not matter.
            switch (mask & i) {
                case 1:
                    HmDeviceType mDeviceType = HmDeviceType.getHmDeviceType(deviceType);
                    switch (mDeviceType) {
                        case DEVICE_ZIGBEE_DOORS:
                            stringBuilder.append("|").append("关闭");
                            break;
                        case DEVICE_ZIGBEE_WATER:
                            stringBuilder.append("|").append("警告解除");
                            break;
                        case DEVICE_ZIGBEE_PIR:
                            stringBuilder.append("|").append("无人移动");
                            break;
                        case DEVICE_ZIGBEE_SMOKE:
                            stringBuilder.append("|").append("警告解除");
                            break;
                        case DEVICE_ZIGBEE_GAS:
                            stringBuilder.append("|").append("警告解除");
                            break;
                        case DEVICE_ZIGBEE_CO:
                            stringBuilder.append("|").append("警告解除");
                            break;
                        case DEVICE_ZIGBEE_SHOCK:
                            stringBuilder.append("|").append("警告解除");
                            break;
                    }
                    break;
                case 1 << 1:
                    HmDeviceType type = HmDeviceType.getHmDeviceType(deviceType);
                    switch (type) {
                        case DEVICE_ZIGBEE_DOORS:
                            stringBuilder.append("|").append("打开");
                            break;
                        case DEVICE_ZIGBEE_WATER:
                            stringBuilder.append("|").append("水泄漏报警");
                            break;
                        case DEVICE_ZIGBEE_PIR:
                            stringBuilder.append("|").append("有人移动");
                            break;
                        case DEVICE_ZIGBEE_SMOKE:
                            stringBuilder.append("|").append("烟雾报警");
                            break;
                        case DEVICE_ZIGBEE_GAS:
                            stringBuilder.append("|").append("燃气泄露报警");
                            break;
                        case DEVICE_ZIGBEE_CO:
                            stringBuilder.append("|").append("一氧化碳报警");
                            break;
                        case DEVICE_ZIGBEE_SHOCK:
                            stringBuilder.append("|").append("振动报警");
                            break;
                        case DEVICE_ZIGBEE_SOS:
                            stringBuilder.append("|").append("紧急按钮报警");
                            break;
                        case DEVICE_ZIGBEE_SW:
                            stringBuilder.append("|").append("遥控器报警");
                            break;
                    }
                    break;
                case (1 << 1 << 1):
                    HmDeviceType deviceType1 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType1) {
                        case DEVICE_ZIGBEE_DOORS:
                            stringBuilder.append("|").append("关闭(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_WATER:
                            stringBuilder.append("|").append("无水泄漏(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_PIR:
                            stringBuilder.append("|").append("无人移动(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_SHOCK:
                            stringBuilder.append("|").append("警告解除(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK:
                            stringBuilder.append("|").append("(已拆下)");
                            break;
                        case DEVICE_WIFI_GATEWAY_HS2GW:
                            stringBuilder.append("|").append("报警(已拆下)");
                            break;
                    }
                    break;
                case 1 << 1 << 1 << 1:
                    HmDeviceType deviceType2 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType2) {
                        case DEVICE_ZIGBEE_DOORS:
                            stringBuilder.append("|").append("打开(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_WATER:
                            stringBuilder.append("|").append("水泄漏报警(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_PIR:
                            stringBuilder.append("|").append("有人移动(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_SHOCK:
                            stringBuilder.append("|").append("振动报警(已拆下)");
                            break;
                        case DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK:
                            stringBuilder.append("|").append("(已拆下)");
                            break;
                        case DEVICE_WIFI_GATEWAY_HS2GW:
                            stringBuilder.append("|").append("报警(已拆下)");
                            break;
                    }
                    break;
                case 1 << 19:
                    stringBuilder.append("|").append("电量过低");
                    break;
                case 1 << 20:
                    HmDeviceType deviceType3 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType3) {
                        case DEVICE_ZIGBEE_METOPE_PLUGIN:
                        case DEVICE_ZIGBEE_METRTING_PLUGIN:
                            stringBuilder.append("|").append("功率过高");
                            break;
                    }
                    break;
                case 1 << 21:
                    HmDeviceType deviceType4 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType4) {
                        case DEVICE_ZIGBEE_METOPE_PLUGIN:
                        case DEVICE_ZIGBEE_METRTING_PLUGIN:
                            stringBuilder.append("|").append("电流过高");
                            break;
                    }
                    break;
                case 1 << 22:
                    HmDeviceType deviceType5 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType5) {
                        case DEVICE_ZIGBEE_METOPE_PLUGIN:
                        case DEVICE_ZIGBEE_METRTING_PLUGIN:
                            stringBuilder.append("|").append("电压过高");
                            break;
                    }
                    break;
                case 1 << 23:
                    HmDeviceType deviceType6 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType6) {
                        case DEVICE_ZIGBEE_METOPE_PLUGIN:
                        case DEVICE_ZIGBEE_METRTING_PLUGIN:
                            stringBuilder.append("|").append("设备温度过高");
                            break;
                    }
                    break;
                case 1 << 24:
                    stringBuilder.append("|").append("设备离线");
                    break;
                case 1 << 25:
                    stringBuilder.append("|").append("挟持报警");
                    break;
                case 1 << 26:
                    stringBuilder.append("|").append("假锁报警");
                    break;
                case 1 << 4:
                    HmDeviceType deviceType7 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType7) {
                        case DEVICE_ZIGBEE_THP:
                            stringBuilder.append("|").append("温度过高报警");
                            break;
                    }
                    break;
                case 1 << 5:
                    HmDeviceType deviceType8 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType8) {
                        case DEVICE_ZIGBEE_THP:
                            stringBuilder.append("|").append("温度过低报警");
                            break;
                    }
                    break;
                case 1 << 6:
                    HmDeviceType deviceType9 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType9) {
                        case DEVICE_ZIGBEE_THP:
                            stringBuilder.append("|").append("湿度过高报警");
                            break;
                    }
                    break;
                case 1 << 7:
                    HmDeviceType deviceType10 = HmDeviceType.getHmDeviceType(deviceType);
                    switch (deviceType10) {
                        case DEVICE_ZIGBEE_THP:
                            stringBuilder.append("|").append("湿度过低报警");
                            break;
                    }
                    break;
            }
        }
        // If only one label was appended, its "|" sits at index 0 and is removed: mask 2 for a
        // door sensor gives "打开". With two or more labels the leading "|" stays, so mask 3 gives
        // "|关闭|打开". An empty builder has no "|" and returns "".
        if (stringBuilder.lastIndexOf("|") == 0)
            return stringBuilder.substring(1, stringBuilder.length());
        else return stringBuilder.toString();
    }

    /**
     * Returns Base64 text of the AES ciphertext, or null if the key is null or not 16 characters,
     * or if any step throws. The length test counts chars, but the key bytes are UTF-8. The key is
     * therefore 16 bytes only when all its characters are ASCII.
     */
    public static String EncryptByAes(String content, String AES_KEY) {
        String result = null;
        // AES秘钥
        if (AES_KEY == null) {
            LogUtil.d("Key为null");
            return null;
        }
        // 判断Key是否为16位
        if (AES_KEY.length() != 16) {
            LogUtil.d("key长度必须是16位");
            return null;
        }
        try {

            // 转码
            byte[] raw = AES_KEY.getBytes(StandardCharsets.UTF_8);

            // 算法
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // ECB mode takes no IV, so init needs only the key. DecryptByAes must use this same
            // transformation string and key to read the result back.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            // 加密模式
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            // 加密
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // PKCS5 padding brings the length up to the next multiple of 16, adding a full block
            // when the input is already aligned. For example, 5 bytes of content give 16 cipher
            // bytes and 24 Base64 characters. Base64.DEFAULT also wraps lines and ends the text
            // with a newline.
            result = Base64.encodeToString(encrypted, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("AES加密出错!");
        }
        return result;
    }

    /**
     * Reverses EncryptByAes with the same key checks. It returns null for a null or wrong-length
     * key, for invalid Base64, and for a failed decrypt. Base64.DEFAULT decoding accepts the line
     * breaks that the encoder adds.
     */
    public static String DecryptByAes(String encryptStr, String AES_KEY) {
        try {
            if (AES_KEY == null) {
                LogUtil.d("Key为null");
                return null;
            }
            // 判断Key是否为16位
            if (AES_KEY.length() != 16) {
                LogUtil.d("key长度必须是16位");
                return null;
            }
            // 转码
            byte[] raw = AES_KEY.getBytes(StandardCharsets.UTF_8);
            // 算法
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // 解密模式
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // 先用base64解码
            byte[] encrypted1 = Base64.decode(encryptStr, Base64.DEFAULT);
            // The inner try handles failures of doFinal itself, such as bad padding from a wrong
            // key or altered data, and logs them separately. The outer try handles setup and
            // Base64 errors.
            try {
                // 解密
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d("AES解密出错!");
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println(ex.toString());
            return null;
        }
    }

    //整型转字节数组
    public static byte[] intToBytes(int i) {
        // Inverse of bytesToInt, big-endian: 258 gives {0,0,1,2}, and bytesToInt(intToBytes(x), 0)
        // returns x for every int.
        byte[] abyte0 = new byte[4];
        abyte0[0] = (byte) (i >> 24 & 0xff);
        abyte0[1] = (byte) (i >> 16 & 0xff);
        abyte0[2] = (byte) (i >> 8 & 0xff);
        abyte0[3] = (byte) (i & 0xff);
        return abyte0;
    }

    //long类型转换为byte数组
    public static byte[] longToBytes(long longValue) {
        // Inverse of bytesToLong: the most significant byte comes first. Each masked value is cast
        // through int to byte, which keeps only the low eight bits.
        byte abyte0[] = new byte[8];
        abyte0[0] = (byte) (int) (longValue >> 56 & 255L);
        abyte0[1] = (byte) (int) (longValue >> 48 & 255L);
        abyte0[2] = (byte) (int) (longValue >> 40 & 255L);
        abyte0[3] = (byte) (int) (longValue >> 32 & 255L);
        abyte0[4] = (byte) (int) (longValue >> 24 & 255L);
        abyte0[5] = (byte) (int) (longValue >> 16 & 255L);
        abyte0[6] = (byte) (int) (longValue >> 8 & 255L);
        abyte0[7] = (byte) (int) (longValue & 255L);

        return abyte0;
    }

    public static byte[] shortToBytes(short s) {
        // s is promoted to int with sign extension, but & 0xff keeps only the wanted byte. So -2
        // gives {0xff,0xfe}, which bytesToShort reads back as -2.
        byte[] asbyte = new byte[2];
        asbyte[0] = (byte) (s >> 8 & 0xff);
        asbyte[1] = (byte) (s & 0xff);
        return asbyte;
    }
}
