// Part of the cloud stand-in (see CloudServer): the times at which a wired host's scenes run, kept
// for each scene as the app sets them, and the automations: timed or triggered by devices, each
// running a scene or device actions. An automation is kept as rows, one for each trigger and
// action, sharing its id (timer_id for a timed one, eventId for a triggered one).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class SceneApi {
    static void register(CloudServer cloud) {
        cloud.route("/get_scene_timing_list.php", r -> timings(cloud, HostApi.scene(cloud, r)));
        // A new timing, or with timingId the one to change.
        cloud.route("/add_scene_timing.php", r -> {
            JsonObject scene = HostApi.scene(cloud, r);
            JsonObject timing = new JsonObject();
            if (r.fields.containsKey("timingId")) {
                timing = timing(cloud, r);
            } else {
                timing.addProperty("id", cloud.newId());
                timing.add("sceneId", scene.get("sceneId"));
                cloud.timings.put(timing.get("id").getAsInt(), timing);
            }
            timing.addProperty("hour", r.getInt("hour"));
            timing.addProperty("min", r.getInt("min"));
            timing.addProperty("dayList", r.need("dayList"));
            timing.addProperty("enable", r.getInt("enable"));
            return timings(cloud, scene);
        });
        cloud.route("/deletet_scene_timing.php", r -> {
            JsonObject timing = timing(cloud, r);
            cloud.timings.remove(timing.get("id").getAsInt());
            return timings(cloud, cloud.scenes.get(timing.get("sceneId").getAsInt()));
        });
        registerAutomations(cloud);
    }

    private static void registerAutomations(CloudServer cloud) {
        cloud.route("/set_timing_trigger.php", r -> {
            CloudServer.User user = cloud.auth(r);
            int timerId = r.fields.containsKey("timerId") ? r.getInt("timerId") : cloud.newId();
            cloud.automations.removeIf(row -> row.has("timer_id") && row.get("timer_id").getAsInt() == timerId);
            JsonObject row = new JsonObject();
            row.addProperty("owner", user.phone);
            row.addProperty("timer_id", timerId);
            row.addProperty("homeId", r.getInt("home_id"));
            row.addProperty("enable", r.getInt("enableTimer"));
            row.addProperty("week", r.get("timingWeek"));
            row.addProperty("start_hour", r.getInt("timingHour"));
            row.addProperty("start_min", r.getInt("timingMin"));
            row.addProperty("name", r.need("name"));
            row.addProperty("multipleCondition", r.getInt("multipleConditionEnable"));
            row.addProperty("triggeringConditions", r.get("triggerActionData"));
            addRows(cloud, row, r);
            return "";
        });
        cloud.route("/get_timing_trigger_list.php", r -> rows(cloud, cloud.auth(r), "timer_id"));
        cloud.route("/delete_timing_trigger.php", r -> delete(cloud, cloud.auth(r), "timer_id", r.getInt("timerId")));
        // Each trigger device is kept with the home of its gateway.
        cloud.route("/set_scene_trigger_dev_list.php", r -> {
            CloudServer.User user = cloud.auth(r);
            int eventId = r.fields.containsKey("eventId") ? r.getInt("eventId") : cloud.newId();
            cloud.automations.removeIf(row -> row.has("eventId") && row.get("eventId").getAsInt() == eventId);
            for (JsonElement item : JsonParser.parseString(r.need("triggerDeviceList")).getAsJsonArray()) {
                JsonObject trigger = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("owner", user.phone);
                row.addProperty("id", cloud.newId());
                row.addProperty("eventId", eventId);
                CloudServer.Home home = DeviceApi.homeOfGateway(cloud, trigger.get("triggerDeviceMac").getAsString());
                row.addProperty("homeId", home == null ? 0 : home.homeId);
                row.addProperty("triggerType", trigger.get("triggerDeviceType").getAsInt());
                row.add("triggerDeviceId", trigger.get("triggerDeviceId"));
                row.add("triggerDeviceMac", trigger.get("triggerDeviceMac"));
                row.add("triggerDeviceButtonId", trigger.get("triggerDeviceBtnId"));
                row.add("enable", trigger.get("enable"));
                row.add("week", trigger.get("week"));
                row.add("start_hour", trigger.get("startHour"));
                row.add("start_min", trigger.get("startMin"));
                row.add("end_hour", trigger.get("endHour"));
                row.add("end_min", trigger.get("endMin"));
                row.addProperty("conditions", String.valueOf(trigger.get("triggerActionData")));
                row.addProperty("name", r.need("name"));
                addRows(cloud, row, r);
            }
            return "";
        });
        cloud.route("/get_scene_trigger_list.php", r -> rows(cloud, cloud.auth(r), "eventId"));
        cloud.route("/delete_scene_trigger.php", r -> delete(cloud, cloud.auth(r), "eventId", r.getInt("eventId")));
    }

    /** Keeps the automation's row once for each action: the scene it runs, or each device action. */
    private static void addRows(CloudServer cloud, JsonObject row, CloudServer.Request r) {
        if (r.fields.containsKey("execSceneId")) {
            row.addProperty("execSceneId", r.getInt("execSceneId"));
            cloud.automations.add(row);
            return;
        }
        for (JsonElement action : JsonParser.parseString(r.need("execDeviceList")).getAsJsonArray()) {
            JsonObject copy = row.deepCopy();
            action.getAsJsonObject().entrySet().forEach(field -> copy.add(field.getKey(), field.getValue()));
            copy.addProperty("execSceneId", 0);
            cloud.automations.add(copy);
        }
    }

    /** The rows of the user's automations of the kind (timed: timer_id; triggered: eventId). */
    private static JsonArray rows(CloudServer cloud, CloudServer.User user, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject row : cloud.automations) {
            if (row.has(kind) && row.get("owner").getAsString().equals(user.phone)) {
                list.add(row);
            }
        }
        return list;
    }

    private static Object delete(CloudServer cloud, CloudServer.User user, String kind, int id) {
        if (!cloud.automations.removeIf(row -> row.has(kind) && row.get(kind).getAsInt() == id
                && row.get("owner").getAsString().equals(user.phone))) {
            throw new CloudServer.Failure(404, "no such automation");
        }
        return "";
    }

    static JsonArray timings(CloudServer cloud, JsonObject scene) {
        JsonArray list = new JsonArray();
        for (JsonObject timing : cloud.timings.values()) {
            if (timing.get("sceneId").equals(scene.get("sceneId"))) {
                list.add(timing);
            }
        }
        return list;
    }

    /** The request's timing, of a scene on a host in one of the user's homes. */
    static JsonObject timing(CloudServer cloud, CloudServer.Request r) {
        JsonObject timing = cloud.timings.get(r.getInt("timingId"));
        if (timing == null) {
            throw new CloudServer.Failure(404, "no such timing");
        }
        HostApi.bound(cloud, cloud.auth(r), cloud.scenes.get(timing.get("sceneId").getAsInt()).get("hostId").getAsInt());
        return timing;
    }
}
