/*
 * Wraps the app's default SharedPreferences with typed static getters and setters keyed by the
 * constants declared here. Every call looks up the preferences again through BaseApp.getApp(), so
 * the application object must exist before any method is used. Single-value writes use apply() and
 * are asynchronous, while remove() and clear() block with commit(). A change listener can be
 * registered to observe any of these writes.
 */
package com.lannero.zddzn.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lannero.zddzn.base.BaseApp;

public class SPHelper {

    /**
     * A value's type is fixed by the setter used to write it; reading a key with a getter of
     * another type makes SharedPreferences throw ClassCastException.
     */
    public static final String SOCKET_IP = "socket_ip";
    public static final String SOCKET_PORT = "socket_port";
    public static final String SOCKET_IP2 = "socket_ip2";
    public static final String SOCKET_PORT2 = "socket_port2";
    public static final String DEBUG = "debug";
    public static final String DEBUG_PERSON = "debug_person";
    /**
     * NetUtil.updateToken reads UID and USER_PASSWORD to fetch a new token and stores the result
     * under TOKEN.
     */
    public static final String UID = "uid";
    public static final String USER_PASSWORD = "password";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";
    public static final String REMEMBER_PASSWORD = "remember_password";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String USER_PICTURE = "user_picture";
    public static final String CURRENT_HOME = "currentHomeId";
    public static final String CURRENT_HOME_NAME = "currentHomeName";
    public static final String CURRENT_GATEWAY_NODE = "currentGatewayNodeId";
    public static final String HEI_MAN_LAST_TIME = "hei_man_last_time";
    public static final String CURRENT_GATEWAY = "currentGatewayId";
    public static final String DEVICE_ONLINE = "device_online";
    public static final String DEVICE_LOCK = "device_lock";
    public static final String DEVICE_CACHE_PREFIX = "DeviceStatusCachePrefix_";
    public static final String SCREEN_OFF_TIME = "screen_off_time";
    public static final String REPORT_APP_INFO = "report_app_info";
    public static final String LOGIN_PLAY = "login_play";
    public static final String WX_OPENID = "wx_openid";
    public static final String WX_ACCESS_TOKEN = "wx_access_token";
    public static final String WX_REFRESH_TOKEN = "wx_refresh_token";
    public static final String WX_EXPIRES = "wx_expires";
    public static final String WX_NICKNAME = "wx_nickname";
    public static final String WX_UNIONID = "unionid";

    public static final String EZ_ACCESS_TOKEN = "ez_access_token";
    public static final String EZ_ACCESS_SUB_TOKEN = "ez_access_sub_token";
    public static final String EZ_SUB_ACCOUNT_ID = "ez_sub_account_id"; //视频监控子账号id
    public static final String EXPIRE_TIME = "yingshi_expire_time";   //主账号Token的过期时间
    public static final String EXPIRE_SUB_TIME = "yingshi_expire_time"; //子账号Token的过期时间
    public static final String PHONE_REGISTER = "phone_register";
    public static final String PHONE = "phone";

    /**
     * Returns the given default when the key was never written or has been removed.
     */
    public static boolean getBoolean(String key, boolean b) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        return sp.getBoolean(key, b);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply();
    }

    public static int getInt(String key, int i) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        return sp.getInt(key, i);
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(String key, long l) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        return sp.getLong(key, l);
    }

    public static void putLong(String key, long value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * def may be null, as NetUtil passes it, in which case a missing key yields null.
     */
    public static String getString(String key, String def) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        return sp.getString(key, def);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void remove(String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        // commit() writes synchronously on the calling thread before returning; its success result
        // is ignored.
        edit.commit();
    }

    public static void clear() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
        SharedPreferences.Editor edit = sp.edit();
        // Removes every key in the default preferences, including login data and tokens, not just
        // the keys declared here.
        edit.clear();
        edit.commit();
    }

    /**
     * Exceptions are printed and swallowed, so a failed registration goes unnoticed.
     * SharedPreferences does not keep a strong reference to the listener, so the caller must hold
     * one for callbacks to keep arriving.
     */
    public static void registerOnPrefChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
            sp.registerOnSharedPreferenceChangeListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering a listener that was never registered has no effect, and exceptions are
     * swallowed the same way as in registration.
     */
    public static void unregisterOnPrefChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApp.getApp());
            sp.unregisterOnSharedPreferenceChangeListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
