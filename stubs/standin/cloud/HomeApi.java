// Part of the cloud stand-in (see CloudServer): homes, their members and rooms.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class HomeApi {
    /** A member's permission: 0 an ordinary user, 1 an administrator, 255 the home's creator. */
    static final int CREATOR = 255;

    static void register(CloudServer cloud) {
        cloud.route("/home_list.php", r -> homeList(cloud, cloud.auth(r)));
        cloud.route("/add_home.php", r -> {
            CloudServer.User user = cloud.auth(r);
            CloudServer.Home home = new CloudServer.Home();
            home.homeId = cloud.newId();
            home.homeName = r.need("homeName");
            home.address = r.get("address");
            home.owner = user.phone;
            home.members.put(user.phone, CREATOR);
            cloud.homes.put(home.homeId, home);
            return homeList(cloud, user);
        });
        cloud.route("/home_details.php", r -> {
            CloudServer.Home home = home(cloud, cloud.auth(r), r);
            JsonObject data = new JsonObject();
            data.addProperty("homeId", home.homeId);
            data.addProperty("homeName", home.homeName);
            data.addProperty("homeIcon", home.homeIcon);
            JsonArray members = new JsonArray();
            home.members.forEach((phone, permission) -> {
                CloudServer.User member = cloud.users.get(phone);
                JsonObject item = new JsonObject();
                item.addProperty("userId", Integer.parseInt(member.uid));
                item.addProperty("userName", phone);
                item.addProperty("nickName", member.nickName);
                item.addProperty("permission", permission);
                members.add(item);
            });
            data.add("memberList", members);
            return data;
        });
        cloud.route("/change_home_info.php", r -> {
            CloudServer.User user = cloud.auth(r);
            CloudServer.Home home = owned(cloud, user, r);
            if (r.fields.containsKey("nickName")) {
                home.homeName = r.need("nickName");
            }
            if (r.fields.containsKey("headPic")) {
                home.homeIcon = r.get("headPic");
            }
            if (r.fields.containsKey("address")) {
                home.address = r.get("address");
            }
            return homeList(cloud, user);
        });
        cloud.route("/delete_home.php", r -> {
            CloudServer.User user = cloud.auth(r);
            CloudServer.Home home = owned(cloud, user, r);
            cloud.homes.remove(home.homeId);
            cloud.rooms.values().removeIf(room -> room.homeId == home.homeId);
            return homeList(cloud, user);
        });
        cloud.route("/set_home_function_lock.php", r -> {
            CloudServer.Home home = owned(cloud, cloud.auth(r), r);
            home.lock = r.getInt("lock");
            JsonObject data = new JsonObject();
            data.addProperty("homeId", home.homeId);
            data.addProperty("lock", home.lock);
            return data;
        });
        cloud.route("/add_home_user", r -> {
            CloudServer.Home home = owned(cloud, cloud.auth(r), r);
            String phone = r.need("userName");
            if (!cloud.users.containsKey(phone)) {
                throw new CloudServer.Failure(400, "no such user");
            }
            home.members.put(phone, r.fields.containsKey("permission") ? r.getInt("permission") : 1);
            return "";
        });
        // The member of the name leaves the caller's home that has it (the app sends no home id).
        cloud.route("/delete_home_user", r -> {
            CloudServer.User user = cloud.auth(r);
            String phone = r.need("userName");
            for (CloudServer.Home home : cloud.homes.values()) {
                if (home.owner.equals(user.phone) && !phone.equals(user.phone) && home.members.remove(phone) != null) {
                    home.temporary.remove(phone);
                    return "";
                }
            }
            throw new CloudServer.Failure(400, "not a member");
        });
        // A temporary member, added from the home's temporary QR code (signed with its owner's
        // uid and token): an ordinary user of the home for 30 minutes.
        cloud.route("/api/experiencer/addByHome", r -> {
            CloudServer.Home home = owned(cloud, cloud.auth(r), r);
            String phone = r.need("userName");
            if (!cloud.users.containsKey(phone)) {
                throw new CloudServer.Failure(400, "no such user");
            }
            home.members.putIfAbsent(phone, 0);
            home.temporary.put(phone, System.currentTimeMillis() + 30 * 60 * 1000L);
            return "";
        });
        cloud.route("/room_list.php", r -> roomList(cloud, home(cloud, cloud.auth(r), r)));
        cloud.route("/add_room.php", r -> {
            CloudServer.Home home = home(cloud, cloud.auth(r), r);
            int areaId = r.fields.containsKey("areaId") ? r.getInt("areaId") : 0;
            cloud.rooms.get(cloud.addRoom(home.homeId, r.need("roomName"))).areaId = areaId;
            return roomList(cloud, home);
        });
        cloud.route("/change_room_name.php", r -> {
            CloudServer.Home home = home(cloud, cloud.auth(r), r);
            CloudServer.Room room = room(cloud, home, r);
            room.roomName = r.need("roomName");
            if (r.fields.containsKey("areaId")) {
                room.areaId = r.getInt("areaId");
            }
            return roomList(cloud, home);
        });
        cloud.route("/delete_room.php", r -> {
            CloudServer.Home home = home(cloud, cloud.auth(r), r);
            cloud.rooms.remove(room(cloud, home, r).roomId);
            return roomList(cloud, home);
        });
    }

    /** The homes the user belongs to, as {"homeList":[..]}. */
    static JsonObject homeList(CloudServer cloud, CloudServer.User user) {
        JsonArray list = new JsonArray();
        for (CloudServer.Home home : cloud.homes.values()) {
            if (home.members.containsKey(user.phone)) {
                JsonObject item = new JsonObject();
                item.addProperty("homeId", home.homeId);
                item.addProperty("homeName", home.homeName);
                item.addProperty("homeIcon", home.homeIcon);
                item.addProperty("address", home.address);
                item.addProperty("userName", home.owner);
                item.addProperty("lock", home.lock);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("homeList", list);
        return data;
    }

    static JsonArray roomList(CloudServer cloud, CloudServer.Home home) {
        JsonArray list = new JsonArray();
        for (CloudServer.Room room : cloud.rooms.values()) {
            if (room.homeId == home.homeId) {
                JsonObject item = new JsonObject();
                item.addProperty("homeId", room.homeId);
                item.addProperty("roomId", room.roomId);
                item.addProperty("areaId", room.areaId);
                item.addProperty("roomName", room.roomName);
                list.add(item);
            }
        }
        return list;
    }

    /** The request's home, which the user must belong to. */
    static CloudServer.Home home(CloudServer cloud, CloudServer.User user, CloudServer.Request r) {
        return home(cloud, user, r.getInt("homeId"));
    }

    /** The home of the id, which the user must belong to. */
    static CloudServer.Home home(CloudServer cloud, CloudServer.User user, int homeId) {
        CloudServer.Home home = cloud.homes.get(homeId);
        if (home != null && home.temporary.getOrDefault(user.phone, Long.MAX_VALUE) < System.currentTimeMillis()) {
            home.members.remove(user.phone);
            home.temporary.remove(user.phone);
        }
        if (home == null || !home.members.containsKey(user.phone)) {
            throw new CloudServer.Failure(400, "no such home");
        }
        return home;
    }

    /** The request's home, which the user must own. */
    static CloudServer.Home owned(CloudServer cloud, CloudServer.User user, CloudServer.Request r) {
        CloudServer.Home home = home(cloud, user, r);
        if (!home.owner.equals(user.phone)) {
            throw new CloudServer.Failure(403, "only the home's owner may do this");
        }
        return home;
    }

    static CloudServer.Room room(CloudServer cloud, CloudServer.Home home, CloudServer.Request r) {
        CloudServer.Room room = cloud.rooms.get(r.getInt("roomId"));
        if (room == null || room.homeId != home.homeId) {
            throw new CloudServer.Failure(400, "no such room");
        }
        return room;
    }
}
