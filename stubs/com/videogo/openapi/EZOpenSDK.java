// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
// Its calls go over HTTP to the camera cloud's stand-in, at the address the system property
// ezviz.api gives (the same one the app's own camera-cloud requests use), in the form
// {"code":"200","msg":..,"data":..}; another code becomes a BaseException.
package com.videogo.openapi;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.wificonfig.APWifiConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EZOpenSDK {
    private static EZOpenSDK instance;
    private static String appKey;
    private static boolean sdkLog;
    private static boolean p2p;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private String accessToken;
    private volatile boolean apConfigRunning;

    protected EZOpenSDK() {
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    /**
     * This only records the key and creates the instance, so it always returns true; the real SDK
     * can fail to initialise and return false.
     */
    public static boolean initLib(Application application, String key) {
        appKey = key;
        getInstance();
        return true;
    }

    /**
     * The flag is only kept in a field, and no logging changes, unlike the real SDK.
     */
    public static void showSDKLog(boolean show) {
        sdkLog = show;
    }

    /**
     * The flag is only kept in a field; the real SDK switches its peer-to-peer streaming on or
     * off.
     */
    public static void enableP2P(boolean enable) {
        p2p = enable;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    /** The cloud's base address: ezviz.api, else the cloud.redirect server's, else the real one. */
    static String base() {
        String redirect = System.getProperty("cloud.redirect");
        return System.getProperty("ezviz.api", redirect != null ? redirect + "/api/lapp/" : "https://open.ys7.com/api/lapp/");
    }

    /** Posts a form to the stand-in and returns the reply's data. */
    protected JsonElement post(String path, String... keyValues) throws BaseException {
        FormBody.Builder form = new FormBody.Builder().add("accessToken", accessToken == null ? "" : accessToken);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(base() + path).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            String code = reply.has("code") ? reply.get("code").getAsString() : "-1";
            if (!"200".equals(code)) {
                String msg = reply.has("msg") ? reply.get("msg").getAsString() : "error";
                throw new BaseException(msg, Integer.parseInt(code));
            }
            return reply.get("data");
        } catch (IOException | RuntimeException e) {
            throw new BaseException(e.getMessage(), 99999);
        }
    }

    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        JsonElement data = post("device/list", "pageStart", String.valueOf(pageIndex), "pageSize", String.valueOf(pageSize));
        return gson.fromJson(data, new TypeToken<List<EZDeviceInfo>>() {
        }.getType());
    }

    /** The camera's alarms from begin to end, newest first, a page at a time. */
    public List<com.videogo.openapi.bean.EZAlarmInfo> getAlarmList(String deviceSerial, int pageIndex, int pageSize,
                                                                    java.util.Calendar begin, java.util.Calendar end) throws BaseException {
        JsonElement data = post("alarm/device/list", "deviceSerial", deviceSerial, "pageStart", String.valueOf(pageIndex),
                "pageSize", String.valueOf(pageSize), "startTime", String.valueOf(begin.getTimeInMillis()),
                "endTime", String.valueOf(end.getTimeInMillis()));
        return gson.fromJson(data, new TypeToken<List<com.videogo.openapi.bean.EZAlarmInfo>>() {
        }.getType());
    }

    /** The recordings on the camera channel's storage from start to end. */
    public List<com.videogo.openapi.bean.EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
                                                                                      java.util.Calendar start, java.util.Calendar end) throws BaseException {
        JsonElement data = post("video/by/time", "deviceSerial", deviceSerial, "channelNo", String.valueOf(cameraNo),
                "startTime", String.valueOf(start.getTimeInMillis()), "endTime", String.valueOf(end.getTimeInMillis()));
        List<com.videogo.openapi.bean.EZDeviceRecordFile> files = new java.util.ArrayList<>();
        for (JsonElement item : data.getAsJsonArray()) {
            com.videogo.openapi.bean.EZDeviceRecordFile file = new com.videogo.openapi.bean.EZDeviceRecordFile();
            file.setStartTime(java.util.Calendar.getInstance());
            file.getStartTime().setTimeInMillis(item.getAsJsonObject().get("startTime").getAsLong());
            file.setStopTime(java.util.Calendar.getInstance());
            file.getStopTime().setTimeInMillis(item.getAsJsonObject().get("endTime").getAsLong());
            files.add(file);
        }
        return files;
    }

    /** A player for the camera's channel. */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public boolean addDevice(String deviceSerial, String verifyCode) throws BaseException {
        post("device/add", "deviceSerial", deviceSerial, "validateCode", verifyCode);
        return true;
    }

    public boolean setDeviceName(String deviceSerial, String deviceName) throws BaseException {
        post("device/name/update", "deviceSerial", deviceSerial, "deviceName", deviceName);
        return true;
    }

    public List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        JsonElement data = post("device/storage/status", "deviceSerial", deviceSerial);
        return gson.fromJson(data, new TypeToken<List<EZStorageStatus>>() {
        }.getType());
    }

    public boolean formatStorage(String deviceSerial, int partitionIndex) throws BaseException {
        post("device/storage/format", "deviceSerial", deviceSerial, "index", String.valueOf(partitionIndex));
        return true;
    }

    /**
     * Joins the camera to the Wi-Fi network through its own access point: the stand-in cloud is
     * told the camera's new network, and then reports it online. Runs on a worker thread.
     */
    public void startAPConfigWifiWithSsid(final String ssid, final String password, final String deviceSerial,
                                          final String verifyCode, final APWifiConfig.APConfigCallback callback) {
        apConfigRunning = true;
        new Thread(() -> {
            try {
                post("device/wifi/config", "deviceSerial", deviceSerial, "validateCode", verifyCode,
                        "ssid", ssid, "password", password);
                if (apConfigRunning) {
                    callback.onSuccess();
                }
            } catch (BaseException e) {
                if (apConfigRunning) {
                    callback.OnError(e.getErrorCode());
                }
            }
        }).start();
    }

    public void stopAPConfigWifiWithSsid() {
        // This only silences the callback, and the request already sent still runs; the real SDK
        // ends the configuration.
        apConfigRunning = false;
    }

    /** The cloud's own login page: there is no such page here. */
    public void openLoginPage() {
    }

    /** The cloud's storage-plan page for a device: there is no such page here. */
    public void openCloudPage(String deviceSerial) throws BaseException {
        post("device/info", "deviceSerial", deviceSerial);
    }
}
