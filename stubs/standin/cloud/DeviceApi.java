// Part of the cloud stand-in (see CloudServer): the devices kept for each home (ZigBee gateways,
// their sub-devices, wired hosts, cameras), each stored as the fields the app posted for it.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.Map;

class DeviceApi {
    static void register(CloudServer cloud) {
        records(cloud, "extend_device", "mac", "/save_extend_device.php", "/get_extend_device.php", "/delete_extend_device.php");
        records(cloud, "extend_sub_device", "mac", "/save_extend_sub_device.php", "/get_extend_sub_device.php",
                "/delete_extend_sub_device.php");
        records(cloud, "host", "hostId", null, "/get_host_list.php", null);
        cloud.route("/save_camera_data.php", r -> {
            CloudServer.Home home = HomeApi.home(cloud, cloud.auth(r), r);
            placeCamera(cloud, home.homeId, r.need("SN"), r.get("PWD"), String.valueOf(HomeApi.room(cloud, home, r).roomId));
            return "";
        });
        // Cameras each put in a home (of the user's), in no room yet.
        cloud.route("/save_camera_list.php", r -> {
            CloudServer.User user = cloud.auth(r);
            for (JsonElement item : JsonParser.parseString(r.need("cameraList")).getAsJsonArray()) {
                JsonObject posted = item.getAsJsonObject();
                CloudServer.Home home = HomeApi.home(cloud, user, posted.get("homeId").getAsInt());
                placeCamera(cloud, home.homeId, posted.get("SN").getAsString(), posted.get("PWD").getAsString(),
                        posted.get("roomId").getAsString());
            }
            return "";
        });
        // One camera by its SN; else those of the home given; else those of all the user's homes.
        cloud.route("/get_camera_data.php", r -> {
            CloudServer.User user = cloud.auth(r);
            Integer only = r.fields.containsKey("homeId") ? HomeApi.home(cloud, user, r).homeId : null;
            JsonArray list = new JsonArray();
            for (CloudServer.Home home : cloud.homes.values()) {
                if (home.members.containsKey(user.phone) && (only == null || only == home.homeId)) {
                    cloud.devices.getOrDefault("camera/" + home.homeId, new java.util.HashMap<>()).values().forEach(list::add);
                }
            }
            if (r.fields.containsKey("SN")) {
                for (JsonElement camera : list) {
                    if (camera.getAsJsonObject().get("sn").getAsString().equals(r.get("SN"))) {
                        return camera;
                    }
                }
                throw new CloudServer.Failure(404, "no such camera");
            }
            return list;
        });
        // A ZigBee gateway's log for one sub-device, newest first, for the days from startTime to
        // endTime (yyyyMMdd), twenty to a page.
        cloud.route("/get_trigger_log.php", r -> {
            ownGateway(cloud, r);
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonObject entry : cloud.triggerLogs) {
                if (ofDevice(r, entry, entry.get("triggerTime").getAsString().substring(0, 10).replace("-", ""))) {
                    found.add(0, entry);
                }
            }
            int page = r.getInt("page");
            JsonArray list = new JsonArray();
            found.stream().skip((page - 1) * 20L).limit(20).forEach(list::add);
            JsonObject log = new JsonObject();
            log.addProperty("page", page);
            log.addProperty("totalPage", Math.max(1, (found.size() + 19) / 20));
            log.add("listData", list);
            return log;
        });
        // A metering plug's daily energy records for the days from startTime to endTime (yyyyMMdd).
        cloud.route("/query_power.php", r -> {
            ownGateway(cloud, r);
            JsonArray list = new JsonArray();
            for (JsonObject day : cloud.powerRecords) {
                if (ofDevice(r, day, day.get("date").getAsString())) {
                    list.add(day);
                }
            }
            return list;
        });
        // Who a ZigBee gateway is bound to: the owner of the home that keeps it, or no one.
        cloud.route("/get_extend_device_data.php", r -> {
            cloud.auth(r);
            CloudServer.Home keeper = homeOfGateway(cloud, r.need("mac"));
            JsonObject owner = new JsonObject();
            owner.addProperty("userName", keeper == null ? "" : keeper.owner);
            return owner;
        });
        // Each device names its home, which must be one of the user's.
        cloud.route("/save_all_extend_sub_device.php", r -> {
            CloudServer.User user = cloud.auth(r);
            for (JsonElement item : JsonParser.parseString(r.need("deviceList")).getAsJsonArray()) {
                JsonObject record = item.getAsJsonObject();
                CloudServer.Home home = HomeApi.home(cloud, user, record.get("homeId").getAsInt());
                put(cloud, "extend_sub_device", home.homeId, record.get("mac").getAsString(), record);
            }
            return "";
        });
    }

    /** Save, list and delete paths (any may be null) for one kind of record, keyed within a home. */
    private static void records(CloudServer cloud, String kind, String keyField, String save, String list, String delete) {
        if (save != null) {
            cloud.route(save, r -> {
                int homeId = HomeApi.home(cloud, cloud.auth(r), r).homeId;
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> field : r.fields.entrySet()) {
                    if (!field.getKey().equals("uid") && !field.getKey().equals("token")) {
                        record.addProperty(field.getKey(), field.getValue());
                    }
                }
                put(cloud, kind, homeId, r.need(keyField), record);
                return "";
            });
        }
        // A list asked for by a ZigBee gateway's MAC (gatewayMac, no homeId) is that gateway's, in its home.
        cloud.route(list, r -> {
            CloudServer.User user = cloud.auth(r);
            String gateway = r.fields.containsKey("homeId") ? null : r.get("gatewayMac");
            CloudServer.Home keeper = gateway == null ? null : homeOfGateway(cloud, gateway);
            int homeId = HomeApi.home(cloud, user, gateway == null ? r.getInt("homeId") : keeper == null ? -1 : keeper.homeId).homeId;
            JsonArray out = new JsonArray();
            cloud.devices.getOrDefault(kind + "/" + homeId, new java.util.LinkedHashMap<>()).values().stream()
                    .filter(record -> gateway == null || record.has("gatewayMac") && gateway.equals(record.get("gatewayMac").getAsString()))
                    .forEach(out::add);
            return out;
        });
        if (delete != null) {
            cloud.route(delete, r -> {
                cloud.auth(r);
                String key = r.need(keyField);
                for (Iterator<Map.Entry<String, Map<String, JsonObject>>> it = cloud.devices.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Map<String, JsonObject>> home = it.next();
                    if (home.getKey().startsWith(kind + "/")) {
                        home.getValue().remove(key);
                    }
                }
                return "";
            });
        }
    }

    /** The home that keeps the ZigBee gateway of the MAC, or null. */
    static CloudServer.Home homeOfGateway(CloudServer cloud, String mac) {
        for (Map.Entry<String, Map<String, JsonObject>> home : cloud.devices.entrySet()) {
            if (home.getKey().startsWith("extend_device/") && home.getValue().containsKey(mac)) {
                return cloud.homes.get(Integer.parseInt(home.getKey().substring(14)));
            }
        }
        return null;
    }

    /** Checks that the request's ZigBee gateway (mac) is in one of the user's homes. */
    static void ownGateway(CloudServer cloud, CloudServer.Request r) {
        CloudServer.Home home = homeOfGateway(cloud, r.need("mac"));
        HomeApi.home(cloud, cloud.auth(r), home == null ? -1 : home.homeId);
    }

    /** Whether the logged entry, of the day (yyyyMMdd), is of the request's sub-device (mac, deviceId) and days. */
    static boolean ofDevice(CloudServer.Request r, JsonObject entry, String day) {
        int date = Integer.parseInt(day);
        return entry.get("mac").getAsString().equals(r.need("mac")) && entry.get("deviceId").getAsInt() == r.getInt("deviceId")
                && date >= r.getInt("startTime") && date <= r.getInt("endTime");
    }

    /** Keeps the camera in the home, and out of any other, as sn, pwd, home_id and room_id. */
    static void placeCamera(CloudServer cloud, int homeId, String sn, String pwd, String roomId) {
        JsonObject camera = new JsonObject();
        camera.addProperty("sn", sn);
        camera.addProperty("pwd", pwd);
        camera.addProperty("home_id", String.valueOf(homeId));
        camera.addProperty("room_id", roomId);
        cloud.devices.forEach((kind, records) -> records.remove(kind.startsWith("camera/") ? sn : ""));
        put(cloud, "camera", homeId, sn, camera);
    }

    static void put(CloudServer cloud, String kind, int homeId, String key, JsonObject record) {
        cloud.devices.computeIfAbsent(kind + "/" + homeId, k -> new java.util.LinkedHashMap<>()).merge(key, record, (old, now) -> {
            now.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            return old;
        });
    }
}
