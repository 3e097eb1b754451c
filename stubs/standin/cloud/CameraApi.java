// Part of the cloud stand-in (see CloudServer): the camera cloud's /api/lapp/ paths, which the
// app and the camera SDK's stand-in call. Each app key is an account whose token sees the cameras
// added under it (sub-accounts too); a camera must be known by its serial and verification code
// (addCamera, as its maker registers it) before it can be added. Replies use "code", not "status".
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class CameraApi {
    static final String PREFIX = "/api/lapp/";

    static void register(CloudServer cloud) {
        cloud.route(PREFIX + "token/get", r -> token(cloud, r.need("appKey") + "/" + r.need("appSecret")));
        cloud.route(PREFIX + "ram/account/get", r -> {
            JsonObject account = cloud.cameraAccounts.get(account(cloud, r) + "/" + r.need("accountName"));
            if (account == null) {
                throw new CloudServer.Failure(10032, "sub-account does not exist");
            }
            return account;
        });
        cloud.route(PREFIX + "ram/account/create", r -> {
            JsonObject account = new JsonObject();
            account.addProperty("accountId", String.valueOf(cloud.newId()));
            cloud.cameraAccounts.put(account(cloud, r) + "/" + r.need("accountName"), account);
            return account;
        });
        // What a sub-account may do with cameras, kept with it.
        cloud.route(PREFIX + "ram/statement/add", r -> {
            String account = account(cloud, r);
            for (java.util.Map.Entry<String, JsonObject> sub : cloud.cameraAccounts.entrySet()) {
                if (sub.getKey().startsWith(account + "/") && sub.getValue().get("accountId").getAsString().equals(r.get("accountId"))) {
                    if (!sub.getValue().has("statements")) {
                        sub.getValue().add("statements", new JsonArray());
                    }
                    sub.getValue().getAsJsonArray("statements").add(JsonParser.parseString(r.need("statement")));
                    return "";
                }
            }
            throw new CloudServer.Failure(10032, "sub-account does not exist");
        });
        // A sub-account's token sees its main account's cameras.
        cloud.route(PREFIX + "ram/token/get", r -> token(cloud, account(cloud, r)));
        cloud.route(PREFIX + "device/list", r -> {
            String account = account(cloud, r);
            JsonArray list = new JsonArray();
            for (JsonObject camera : cloud.cameras.values()) {
                if (account.equals(camera.has("account") ? camera.get("account").getAsString() : null)) {
                    list.add(info(camera));
                }
            }
            return list;
        });
        cloud.route(PREFIX + "device/add", r -> {
            String account = account(cloud, r);
            JsonObject camera = known(cloud, r);
            if (camera.has("account")) {
                throw new CloudServer.Failure(account.equals(camera.get("account").getAsString()) ? 20017 : 20010,
                        "the camera is added already");
            }
            camera.addProperty("account", account);
            return "";
        });
        // A camera looked up by its serial before it is added: online or not (status), added or
        // not (added: 0 by no one, 1 by this account, 2 by another), and the ways it joins Wi-Fi.
        cloud.route(PREFIX + "device/search", r -> {
            String account = account(cloud, r);
            JsonObject camera = cloud.cameras.get(r.need("deviceSerial"));
            if (camera == null) {
                throw new CloudServer.Failure(20020, "no camera with this serial");
            }
            JsonObject found = new JsonObject();
            found.add("deviceSerial", camera.get("deviceSerial"));
            found.add("status", camera.get("status"));
            found.addProperty("added", !camera.has("account") ? 0 : account.equals(camera.get("account").getAsString()) ? 1 : 2);
            // Every camera here reports the same three ways of joining Wi-Fi, whatever it is. On
            // the camera cloud these flags come from each camera's own model.
            found.addProperty("supportWifi", 1);
            found.addProperty("supportAp", 1);
            found.addProperty("supportSoundWave", 0);
            return found;
        });
        // The camera's state: one SD card, working (diskState "0"), and no cloud storage opened (-1).
        cloud.route(PREFIX + "device/status/get", r -> {
            JsonObject camera = camera(cloud, r);
            JsonObject status = new JsonObject();
            // The disk count, disk state, cloud status and privacy status are the same fixed
            // values for every camera in this stub, and only alarmSoundMode follows what was set.
            // On the camera cloud each of these is the camera's own reported state.
            status.addProperty("diskNum", 1);
            status.addProperty("diskState", "0");
            status.addProperty("cloudStatus", -1);
            status.addProperty("privacyStatus", 0);
            status.addProperty("alarmSoundMode", camera.has("alarmSoundMode") ? camera.get("alarmSoundMode").getAsInt() : 0);
            return status;
        });
        // The camera's alarms (putAlarm) from startTime to endTime (ms), newest first.
        cloud.route(PREFIX + "alarm/device/list", r -> {
            JsonObject camera = camera(cloud, r);
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement alarm : camera.has("alarms") ? camera.getAsJsonArray("alarms") : new JsonArray()) {
                try {
                    long at = format.parse(alarm.getAsJsonObject().get("alarmStartTime").getAsString()).getTime();
                    if (at >= Long.parseLong(r.need("startTime")) && at <= Long.parseLong(r.need("endTime"))) {
                        list.add(alarm);
                    }
                } catch (java.text.ParseException e) {
                    throw new CloudServer.Failure(500, e.getMessage());
                }
            }
            // Newest first: "yyyy-MM-dd HH:mm:ss" sorts as its text does.
            list.asList().sort(java.util.Comparator.comparing((com.google.gson.JsonElement alarm) ->
                    alarm.getAsJsonObject().get("alarmStartTime").getAsString()).reversed());
            return list;
        });
        // The camera's recordings (putRecording) that overlap startTime to endTime (ms), oldest first.
        cloud.route(PREFIX + "video/by/time", r -> {
            JsonObject camera = camera(cloud, r);
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement video : camera.has("videos") ? camera.getAsJsonArray("videos") : new JsonArray()) {
                JsonObject record = video.getAsJsonObject();
                if (record.get("endTime").getAsLong() >= Long.parseLong(r.need("startTime"))
                        && record.get("startTime").getAsLong() <= Long.parseLong(r.need("endTime"))) {
                    list.add(record);
                }
            }
            return list;
        });
        cloud.route(PREFIX + "device/delete", r -> {
            camera(cloud, r).remove("account");
            return "";
        });
        cloud.route(PREFIX + "device/info", r -> info(camera(cloud, r)));
        cloud.route(PREFIX + "device/name/update", r -> {
            camera(cloud, r).addProperty("deviceName", r.need("deviceName"));
            return "";
        });
        cloud.route(PREFIX + "device/defence/set", r -> {
            camera(cloud, r).addProperty("defence", r.getInt("isDefence"));
            return "";
        });
        // Switches and settings kept as set: each group's set path stores the fields posted, and its
        // status (or get) path gives them back, off until set.
        for (String group : new String[]{"device/mobile/status", "device/scene/switch", "device/light/switch",
                "device/fullday/record/switch", "device/algorithm/config"}) {
            cloud.route(PREFIX + group + "/set", r -> {
                JsonObject settings = settings(camera(cloud, r), group);
                r.fields.forEach((key, value) -> settings.addProperty(key, value));
                settings.remove("accessToken");
                return "";
            });
            java.util.function.Function<CloudServer.Request, Object> get = r -> settings(camera(cloud, r), group);
            cloud.route(PREFIX + group + "/status", get);
            cloud.route(PREFIX + group + "/get", get);
        }
        // The detection sensitivity comes as a list of configurations, one for motion (type 0),
        // at the middle value (3) until set.
        cloud.route(PREFIX + "device/algorithm/config/get", r -> {
            JsonObject config = settings(camera(cloud, r), "device/algorithm/config");
            if (!config.has("value")) {
                config.addProperty("type", "0");
                config.addProperty("value", "3");
            }
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            list.add(config);
            return list;
        });
        cloud.route(PREFIX + "device/encrypt/on", r -> {
            camera(cloud, r).addProperty("isEncrypt", 1);
            return "";
        });
        cloud.route(PREFIX + "device/encrypt/off", r -> {
            JsonObject camera = camera(cloud, r);
            if (!camera.get("validateCode").getAsString().equals(r.get("validateCode"))) {
                throw new CloudServer.Failure(20010, "verification code is wrong");
            }
            camera.addProperty("isEncrypt", 0);
            return "";
        });
        cloud.route(PREFIX + "device/alarm/sound/set", r -> {
            camera(cloud, r).addProperty("alarmSoundMode", r.getInt("type"));
            return "";
        });
        // The camera's firmware: the one it runs, and the newest published for it (putFirmware).
        cloud.route(PREFIX + "device/version/info", r -> {
            JsonObject camera = camera(cloud, r);
            JsonObject version = new JsonObject();
            version.addProperty("currentVersion", camera.has("version") ? camera.get("version").getAsString() : "V1.0.0");
            version.add("latestVersion", camera.has("newVersion") ? camera.get("newVersion") : version.get("currentVersion"));
            version.addProperty("isNeedUpgrade", version.get("latestVersion").equals(version.get("currentVersion")) ? 0 : 1);
            // In this stub nothing is ever mid-upgrade, because device/upgrade switches the
            // version at once. On the camera cloud an upgrade takes time, and this flag is set
            // while it runs.
            version.addProperty("isUpgrading", 0);
            return version;
        });
        // An upgrade to the newest firmware, which the camera has taken by the time it is asked
        // how it goes (status 2, done).
        cloud.route(PREFIX + "device/upgrade", r -> {
            JsonObject camera = camera(cloud, r);
            if (!camera.has("newVersion")) {
                throw new CloudServer.Failure(20025, "no newer firmware");
            }
            camera.add("version", camera.get("newVersion"));
            return "";
        });
        cloud.route(PREFIX + "device/upgrade/status", r -> {
            camera(cloud, r);
            JsonObject status = new JsonObject();
            // Any camera under the account gets a finished upgrade at 100 here, even one that was
            // never upgraded. The camera cloud reports an upgrade's actual progress instead.
            status.addProperty("progress", 100);
            status.addProperty("status", 2);
            return status;
        });
        // The camera's verification code is its password.
        cloud.route(PREFIX + "device/password/update", r -> {
            JsonObject camera = camera(cloud, r);
            if (!camera.get("validateCode").getAsString().equals(r.get("oldPassword"))) {
                throw new CloudServer.Failure(20010, "the old password is wrong");
            }
            camera.addProperty("validateCode", r.need("newPassword"));
            return "";
        });
        // A picture flipped: each command toggles it.
        cloud.route(PREFIX + "device/ptz/mirror", r -> {
            JsonObject camera = camera(cloud, r);
            camera.addProperty("mirror", camera.has("mirror") ? 1 - camera.get("mirror").getAsInt() : 1);
            return "";
        });
        // The camera's one SD card, in the state putStorage gave it (working, 0, until then).
        // Formatting it (3) gets half way further at each look, and then it works.
        cloud.route(PREFIX + "device/storage/status", r -> {
            JsonObject camera = camera(cloud, r);
            int status = camera.has("storageStatus") ? camera.get("storageStatus").getAsInt() : 0;
            int rate = camera.has("formatRate") ? camera.get("formatRate").getAsInt() : 0;
            if (status == 3) {
                rate += 50;
                if (rate >= 100) {
                    status = 0;
                    rate = 0;
                }
                camera.addProperty("storageStatus", status);
                camera.addProperty("formatRate", rate);
            }
            JsonObject card = new JsonObject();
            card.addProperty("index", 0);
            card.addProperty("name", "SD card");
            card.addProperty("status", status);
            card.addProperty("formatRate", rate);
            JsonArray cards = new JsonArray();
            cards.add(card);
            return cards;
        });
        cloud.route(PREFIX + "device/storage/format", r -> {
            JsonObject camera = camera(cloud, r);
            camera.addProperty("storageStatus", 3);
            camera.addProperty("formatRate", 0);
            return "";
        });
        cloud.route(PREFIX + "cloud/storage/device/info", r -> {
            JsonObject camera = camera(cloud, r);
            JsonObject info = new JsonObject();
            info.add("deviceSerial", camera.get("deviceSerial"));
            info.addProperty("channelNo", 1);
            info.addProperty("status", -1);
            info.addProperty("validDays", 0);
            return info;
        });
        // Cloud storage is a paid service: no camera here has it, and it can't be opened or tried.
        for (String path : new String[]{"cloud/storage/open", "cloud/storage/trial", "cloud/storage/enable"}) {
            cloud.route(PREFIX + path, r -> {
                camera(cloud, r);
                throw new CloudServer.Failure(60020, "cloud storage is not available");
            });
        }
        // The camera joins the network it is given and comes online.
        cloud.route(PREFIX + "device/wifi/config", r -> {
            JsonObject camera = known(cloud, r);
            camera.addProperty("ssid", r.need("ssid"));
            // The camera is online as soon as this call returns. A real camera comes online only
            // after it has joined the network on its own.
            camera.addProperty("status", 1);
            return "";
        });
    }

    /** A new token for the account, valid for a week. */
    static JsonObject token(CloudServer cloud, String account) {
        String token = cloud.newToken();
        cloud.cameraTokens.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        return data;
    }

    /** The account whose token the request carries. */
    static String account(CloudServer cloud, CloudServer.Request r) {
        String account = cloud.cameraTokens.get(r.get("accessToken"));
        if (account == null) {
            throw new CloudServer.Failure(10002, "accessToken invalid");
        }
        return account;
    }

    /** The camera of the request's serial and verification code, whoever added it. */
    static JsonObject known(CloudServer cloud, CloudServer.Request r) {
        JsonObject camera = cloud.cameras.get(r.need("deviceSerial"));
        if (camera == null || !camera.get("validateCode").getAsString().equals(r.get("validateCode"))) {
            throw new CloudServer.Failure(20002, "no camera with this serial and code");
        }
        return camera;
    }

    /** The request's camera, added under the token's account. */
    static JsonObject camera(CloudServer cloud, CloudServer.Request r) {
        String account = account(cloud, r);
        JsonObject camera = cloud.cameras.get(r.need("deviceSerial"));
        if (camera == null || !camera.has("account") || !account.equals(camera.get("account").getAsString())) {
            throw new CloudServer.Failure(20018, "the camera is not under this account");
        }
        return camera;
    }

    /** The camera's settings of the group, as set so far. */
    static JsonObject settings(JsonObject camera, String group) {
        if (!camera.has("settings")) {
            camera.add("settings", new JsonObject());
        }
        JsonObject settings = camera.getAsJsonObject("settings");
        if (!settings.has(group)) {
            JsonObject fresh = new JsonObject();
            fresh.add("deviceSerial", camera.get("deviceSerial"));
            fresh.addProperty("channelNo", 1);
            fresh.addProperty("enable", 0);
            settings.add(group, fresh);
        }
        return settings.getAsJsonObject(group);
    }

    /** The camera as the cloud describes it, without its code or account. */
    static JsonObject info(JsonObject camera) {
        JsonObject info = camera.deepCopy();
        info.remove("validateCode");
        info.remove("account");
        info.remove("ssid");
        info.remove("settings");
        info.remove("statements");
        JsonArray channels = new JsonArray();
        for (int no = 1; no <= camera.get("cameraNum").getAsInt(); no++) {
            JsonObject channel = new JsonObject();
            channel.add("deviceSerial", camera.get("deviceSerial"));
            channel.addProperty("cameraNo", no);
            channel.add("cameraName", camera.get("deviceName"));
            channels.add(channel);
        }
        info.add("cameraInfoList", channels);
        return info;
    }
}
