// Part of the cloud stand-in (see CloudServer): wired hosts (gateways and the terminals behind
// them), known by their MAC before anyone binds them to a home, and the scenes each keeps, with the
// actions the app saves into them.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class HostApi {
    static void register(CloudServer cloud) {
        cloud.route("/get_host_id.php", r -> {
            cloud.auth(r);
            String mac = r.need("mac");
            for (JsonObject host : cloud.hosts.values()) {
                if (host.get("hostMac").getAsString().equalsIgnoreCase(mac)) {
                    return host;
                }
            }
            throw new CloudServer.Failure(404, "no host with this MAC");
        });
        cloud.route("/bind_host_to_room", r -> {
            placeInRoom(cloud, bound(cloud, cloud.auth(r), r.getInt("hostId")), r);
            return "";
        });
        cloud.route("/change_host_name.php", r -> {
            bound(cloud, cloud.auth(r), r.getInt("hostId")).addProperty("hostName", r.need("hostName"));
            return "";
        });
        cloud.route("/save_terminal_configuration.php", r -> {
            JsonObject record = bound(cloud, cloud.auth(r), r.getInt("hostId"));
            if (r.fields.containsKey("roomId")) {
                placeInRoom(cloud, record, r);
            }
            if (r.fields.containsKey("hostName")) {
                record.addProperty("hostName", r.need("hostName"));
            }
            if (r.fields.containsKey("lightList")) {
                record.add("lightList", JsonParser.parseString(r.need("lightList")));
            }
            return "";
        });
        // A host replaced by another device: the record takes the new MAC.
        cloud.route("/change_host_mac.php", r -> {
            bound(cloud, cloud.auth(r), r.getInt("hostId")).addProperty("hostMac", r.need("mac"));
            return "";
        });
        // A router's buttons, each acting on a terminal: the buttons posted (buttonId, hostId) take
        // that terminal, the others keep theirs; an empty room or name leaves those as they are.
        cloud.route("/save_router_configuration.php", r -> {
            CloudServer.User user = cloud.auth(r);
            JsonObject record = bound(cloud, user, r.getInt("hostId"));
            if (!r.get("roomId").isEmpty()) {
                placeInRoom(cloud, record, r);
            }
            if (!r.get("hostName").isEmpty()) {
                record.addProperty("hostName", r.get("hostName"));
            }
            for (com.google.gson.JsonElement posted : JsonParser.parseString(r.need("buttonList")).getAsJsonArray()) {
                JsonObject terminal = bound(cloud, user, posted.getAsJsonObject().get("hostId").getAsInt());
                for (com.google.gson.JsonElement button : record.getAsJsonArray("buttonList")) {
                    if (button.getAsJsonObject().get("buttonId").getAsString().equals(posted.getAsJsonObject().get("buttonId").getAsString())) {
                        JsonObject info = new JsonObject();
                        for (String field : new String[]{"hostId", "hostName", "hostType", "gatewayId", "nodeId", "roomId", "roomName", "lightList"}) {
                            if (terminal.has(field)) {
                                info.add(field, terminal.get(field));
                            }
                        }
                        button.getAsJsonObject().add("terminalInfo", info);
                    }
                }
            }
            return "";
        });
        // The hosts in a room of one of the user's homes.
        cloud.route("/get_terminal_list.php", r -> {
            CloudServer.Room room = cloud.rooms.get(r.getInt("roomId"));
            CloudServer.Home home = HomeApi.home(cloud, cloud.auth(r), room == null ? -1 : room.homeId);
            JsonArray list = new JsonArray();
            for (JsonObject host : cloud.devices.getOrDefault("host/" + home.homeId, new java.util.HashMap<>()).values()) {
                if (host.has("roomId") && host.get("roomId").getAsInt() == room.roomId) {
                    list.add(host);
                }
            }
            return list;
        });
        cloud.route("/delete_host.php", r -> {
            JsonObject host = bound(cloud, cloud.auth(r), r.getInt("hostId"));
            cloud.devices.get("host/" + host.remove("homeId").getAsInt()).remove(host.get("hostId").getAsString());
            host.addProperty("userName", "");
            return "";
        });
        // The gateway's devices as the socket server last heard them: each host of the home by
        // its node, with its outputs. None while no gateway is attached, which the app reads as
        // offline.
        cloud.route("/all_device_status", r -> {
            cloud.auth(r);
            int gatewayId = r.getInt("hostId");
            JsonArray list = new JsonArray();
            JsonObject gateway = cloud.hosts.get(gatewayId);
            if (cloud.gateway == null || gateway == null || !gateway.has("homeId")) {
                return list;
            }
            for (JsonObject host : cloud.devices.get("host/" + gateway.get("homeId").getAsInt()).values()) {
                JsonObject status = new JsonObject();
                int node = host.get("nodeId").getAsInt();
                status.addProperty("addr", node);
                status.addProperty("b1", cloud.gateway.outputsOf(host.get("hostId").getAsInt(), gatewayId, node));
                list.add(status);
            }
            return list;
        });
        cloud.route("/scene_list.php", r -> {
            int hostId = bound(cloud, cloud.auth(r), r.getInt("hostId")).get("hostId").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject scene : cloud.scenes.values()) {
                if (scene.get("hostId").getAsInt() == hostId) {
                    JsonObject item = scene.deepCopy();
                    item.remove("actionList");
                    list.add(item);
                }
            }
            return list;
        });
        cloud.route("/scene_details.php", r -> {
            JsonObject scene = scene(cloud, r);
            JsonObject details = new JsonObject();
            details.add("sceneName", scene.get("sceneName"));
            details.add("icon", scene.get("icon"));
            details.add("actionList", scene.get("actionList"));
            details.add("zigbeeList", new JsonArray());
            return details;
        });
        // The actions come as host, description and commands; each is kept with the host's
        // record as the scene's details give it back.
        cloud.route("/save_gateway_scene.php", r -> {
            JsonObject scene = scene(cloud, r);
            JsonObject host = cloud.hosts.get(scene.get("hostId").getAsInt());
            JsonArray actions = new JsonArray();
            for (JsonElement item : JsonParser.parseString(r.need("actionList")).getAsJsonArray()) {
                JsonObject posted = item.getAsJsonObject();
                JsonObject terminal = cloud.hosts.get(posted.get("hostId").getAsInt());
                if (terminal == null || !host.get("homeId").equals(terminal.get("homeId"))) {
                    throw new CloudServer.Failure(400, "no such host in the home");
                }
                JsonObject action = new JsonObject();
                action.addProperty("actionId", cloud.newId());
                action.add("desc", posted.get("desc"));
                action.add("terminalInfo", terminal);
                action.add("command", posted.has("command") ? posted.get("command") : new JsonArray());
                actions.add(action);
            }
            if (r.fields.containsKey("sceneName")) {
                scene.addProperty("sceneName", r.need("sceneName"));
            }
            scene.addProperty("icon", r.get("icon"));
            scene.add("actionList", actions);
            scene.addProperty("configed", 1);
            return "";
        });
        // With a sceneId alone, every action of the scene is deleted.
        cloud.route("/delete_scene_action.php", r -> {
            cloud.auth(r);
            if (!r.fields.containsKey("actionId")) {
                scene(cloud, r).add("actionList", new JsonArray());
                return "";
            }
            int actionId = r.getInt("actionId");
            for (JsonObject scene : cloud.scenes.values()) {
                JsonArray actions = scene.getAsJsonArray("actionList");
                for (int i = 0; i < actions.size(); i++) {
                    if (actions.get(i).getAsJsonObject().get("actionId").getAsInt() == actionId) {
                        actions.remove(i);
                        return "";
                    }
                }
            }
            throw new CloudServer.Failure(404, "no such action");
        });
        cloud.route("/save_host_config_data.php", r -> {
            cloud.auth(r);
            for (JsonElement item : JsonParser.parseString(r.need("configData")).getAsJsonArray()) {
                JsonObject config = item.getAsJsonObject();
                config.addProperty("id", cloud.newId());
                config.addProperty("hostId", r.getInt("hostId"));
                config.addProperty("sceneId", r.getInt("sceneId"));
                cloud.hostConfigs.put(config.get("id").getAsInt(), config);
            }
            return "";
        });
        cloud.route("/get_host_config_data.php", r -> {
            cloud.auth(r);
            JsonArray list = new JsonArray();
            for (JsonObject config : cloud.hostConfigs.values()) {
                if (config.get("hostId").getAsInt() == r.getInt("hostId") && config.get("sceneId").getAsInt() == r.getInt("sceneId")) {
                    list.add(config);
                }
            }
            return list;
        });
        cloud.route("/delete_host_config_data.php", r -> {
            cloud.auth(r);
            String key = r.fields.containsKey("id") ? "id" : "sceneId";
            int value = r.getInt(key);
            cloud.hostConfigs.values().removeIf(config -> config.get(key).getAsInt() == value);
            return "";
        });
    }

    /** The host, which must be bound to a home of the user. */
    static JsonObject bound(CloudServer cloud, CloudServer.User user, int hostId) {
        JsonObject host = cloud.hosts.get(hostId);
        HomeApi.home(cloud, user, host == null || !host.has("homeId") ? -1 : host.get("homeId").getAsInt());
        return host;
    }

    /** Puts the host in the request's room (roomId), one of its home's. */
    static void placeInRoom(CloudServer cloud, JsonObject host, CloudServer.Request r) {
        CloudServer.Room room = HomeApi.room(cloud, cloud.homes.get(host.get("homeId").getAsInt()), r);
        host.addProperty("roomId", room.roomId);
        host.addProperty("roomName", room.roomName);
    }

    /** The request's scene, on a host bound to a home of the user. */
    static JsonObject scene(CloudServer cloud, CloudServer.Request r) {
        JsonObject scene = cloud.scenes.get(r.getInt("sceneId"));
        if (scene == null) {
            throw new CloudServer.Failure(404, "no such scene");
        }
        bound(cloud, cloud.auth(r), scene.get("hostId").getAsInt());
        return scene;
    }
}
