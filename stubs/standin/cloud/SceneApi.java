// Part of the cloud stand-in (see CloudServer): the times at which a wired host's scenes run, kept
// for each scene as the app sets them.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
