// Stand-in for the product's cloud (accounts, homes, rooms, members, devices, scenes), which can't
// be had here. An HTTP server on this machine that answers the paths the app calls, in the form
// the app's listeners read: {"status":200,"msg":..,"data":..}. What the app posts is kept in
// memory, so what one call adds the next one lists; every answer is worked out from the request
// and that state. SMS codes are sent nowhere: each code is printed to the log.
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import standin.gateway.WiredGateway;
import standin.gateway.ZigBeeGateway;

public class CloudServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** The stored state: users by phone, homes and rooms by id, SMS codes by phone, uploads by path. */
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Home> homes = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Devices by kind and home ("extend_device/3"), each by its key (a MAC, say). */
    final Map<String, Map<String, JsonObject>> devices = new HashMap<>();
    /** Wired hosts by id, as get_host_id.php gives them; a bound one is also its home's "host" device. */
    final Map<Integer, JsonObject> hosts = new LinkedHashMap<>();
    /** Each wired host's scenes by id, with the host's id and the scene's actions. */
    final Map<Integer, JsonObject> scenes = new LinkedHashMap<>();
    /** The times the scenes run at, by id, each with its scene's id. */
    final Map<Integer, JsonObject> timings = new LinkedHashMap<>();
    /** The automations' rows (see SceneApi), each with its owner's phone. */
    final List<JsonObject> automations = new ArrayList<>();
    /** The 485 configurations saved for scenes, by id. */
    final Map<Integer, JsonObject> hostConfigs = new LinkedHashMap<>();
    /** Cameras by serial; the camera cloud's accounts by token, and its sub-accounts by "account/name". */
    final Map<String, JsonObject> cameras = new LinkedHashMap<>();
    final Map<String, String> cameraTokens = new HashMap<>();
    final Map<String, JsonObject> cameraAccounts = new HashMap<>();
    /** The app's install reports, each as posted. */
    final List<Map<String, String>> appReports = new ArrayList<>();
    /** Metering plugs' daily energy records (see recordPower). */
    final List<JsonObject> powerRecords = new ArrayList<>();
    /** The readings and events logged from ZigBee sub-devices' reports, oldest first. */
    final List<JsonObject> triggerLogs = new ArrayList<>();
    /** The wired gateways' socket server whose state the device status path reports, or null. */
    WiredGateway gateway;
    /** Weather reports by city code, as the weather service's "data" object. */
    final Map<String, JsonObject> weather = new HashMap<>();
    /** WeChat's sign-in: the WeChat accounts (union id, nickname) by the codes given for them, then by access token. */
    final Map<String, String[]> wxCodes = new HashMap<>();
    private int nextId = 1;
    private final String socketHost;
    private final int socketPort;

    /** A failed request: its status (400 for the app's "data error") and message. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply whose message, not its data, carries the answer. */
    static class Message {
        final String text;

        Message(String text) {
            this.text = text;
        }
    }

    static class User {
        String uid;
        String phone;
        String password;
        String token;
        String nickName = "";
        String icon = "";
        String wx = "";
    }

    static class Home {
        int homeId;
        String homeName;
        String homeIcon = "";
        String address = "";
        String owner;
        int lock;
        final Map<String, Integer> members = new LinkedHashMap<>();
        /** The temporary members among them, with when their time ends (epoch ms). */
        final Map<String, Long> temporary = new HashMap<>();
    }

    static class Room {
        int roomId;
        int homeId;
        int areaId;
        String roomName;
    }

    /** A request's path and its form fields (and files). */
    static class Request {
        final String path;
        final Map<String, String> fields;
        final Map<String, byte[]> files;

        Request(String path, Map<String, String> fields, Map<String, byte[]> files) {
            this.path = path;
            this.fields = fields;
            this.files = files;
        }

        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        String need(String key) {
            String value = fields.get(key);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, "missing " + key);
            }
            return value;
        }

        int getInt(String key) {
            try {
                return Integer.parseInt(need(key));
            } catch (NumberFormatException e) {
                throw new Failure(400, "bad " + key);
            }
        }
    }

    /** Serves on the port (0: any free one); the wired gateways' TCP server is named in login replies. */
    public CloudServer(int port, String socketHost, int socketPort) throws IOException {
        this.socketHost = socketHost;
        this.socketPort = socketPort;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        UserApi.register(this);
        HomeApi.register(this);
        DeviceApi.register(this);
        HostApi.register(this);
        SceneApi.register(this);
        CameraApi.register(this);
        route("/api/weather/city/", r -> {
            JsonObject report = weather.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (report == null) {
                throw new Failure(404, "no weather for this city");
            }
            return report;
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base address the app is to use, "http://127.0.0.1:port/". */
    public String getBase() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The SMS code last sent to the phone and not yet used, or null. */
    public synchronized String sentSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Adds a user, logged in, whose password is already in the form the app sends (see UserApi.hash). */
    public synchronized String addUser(String phone, String passwordHash) {
        User user = new User();
        user.uid = String.valueOf(newId());
        user.phone = phone;
        user.password = passwordHash;
        user.token = newToken();
        users.put(phone, user);
        return user.uid;
    }

    /** Adds a home that the user owns, and gives its id. */
    public synchronized int addHome(String ownerPhone, String homeName) {
        Home home = new Home();
        home.homeId = newId();
        home.homeName = homeName;
        home.owner = ownerPhone;
        home.members.put(ownerPhone, HomeApi.CREATOR);
        homes.put(home.homeId, home);
        return home.homeId;
    }

    /** Adds a room to the home, and gives its id. */
    public synchronized int addRoom(int homeId, String roomName) {
        Room room = new Room();
        room.roomId = newId();
        room.homeId = homeId;
        room.roomName = roomName;
        rooms.put(room.roomId, room);
        return room.roomId;
    }

    /** Keeps a device of the kind ("extend_device" for a ZigBee gateway, say) in the home, as its JSON record. */
    public synchronized void putDevice(String kind, int homeId, String key, String recordJson) {
        DeviceApi.put(this, kind, homeId, key, gson.fromJson(recordJson, JsonObject.class));
    }

    /**
     * Makes a wired host known by its MAC, bound to no one yet, with a scene for each name given;
     * gives its id.
     */
    public synchronized int addHost(String mac, String hostName, int hostType, int nodeId, String... sceneNames) {
        JsonObject host = new JsonObject();
        host.addProperty("hostId", newId());
        host.addProperty("hostName", hostName);
        host.addProperty("hostMac", mac);
        host.addProperty("hostType", hostType);
        host.addProperty("nodeId", nodeId);
        host.addProperty("userName", "");
        hosts.put(host.get("hostId").getAsInt(), host);
        for (int i = 0; i < sceneNames.length; i++) {
            JsonObject scene = new JsonObject();
            scene.addProperty("sceneId", newId());
            scene.addProperty("hostId", host.get("hostId").getAsInt());
            scene.addProperty("sceneName", sceneNames[i]);
            scene.addProperty("icon", "");
            scene.addProperty("button_id", i + 1);
            scene.addProperty("configed", 0);
            scene.addProperty("isShow", 1);
            scene.add("actionList", new JsonArray());
            scenes.put(scene.get("sceneId").getAsInt(), scene);
        }
        return host.get("hostId").getAsInt();
    }

    /** Makes a wired router (host type 2) known by its MAC with its buttons (ids from 1), bound to no one yet; gives its id. */
    public synchronized int addRouter(String mac, String hostName, int nodeId, int buttons) {
        int hostId = addHost(mac, hostName, 2, nodeId);
        JsonArray list = new JsonArray();
        for (int id = 1; id <= buttons; id++) {
            JsonObject button = new JsonObject();
            button.addProperty("buttonId", id);
            list.add(button);
        }
        hosts.get(hostId).add("buttonList", list);
        return hostId;
    }

    /** The terminals (their host ids) that the router's buttons act on, in button order. */
    public synchronized List<Integer> routerTerminalsOf(int routerId) {
        List<Integer> terminals = new ArrayList<>();
        JsonObject router = hosts.get(routerId);
        for (JsonElement button : router != null && router.has("buttonList") ? router.getAsJsonArray("buttonList") : new JsonArray()) {
            if (button.getAsJsonObject().has("terminalInfo")) {
                terminals.add(button.getAsJsonObject().getAsJsonObject("terminalInfo").get("hostId").getAsInt());
            }
        }
        return terminals;
    }

    /**
     * Binds the host to the home, owned by the home's owner, as the socket server does when the
     * app asks. A terminal hangs on the home's gateway, which is bound first.
     */
    public synchronized void bindHost(int hostId, int homeId) {
        JsonObject host = hosts.get(hostId);
        Home home = homes.get(homeId);
        if (host != null && home != null) {
            // A terminal hangs on the home's gateway (bound before it); a gateway on itself.
            host.addProperty("gatewayId", hostId);
            for (JsonObject other : devices.getOrDefault("host/" + homeId, new HashMap<>()).values()) {
                if (java.util.Arrays.asList(0, 1, 240).contains(other.get("hostType").getAsInt())) {
                    host.add("gatewayId", other.get("hostId"));
                }
            }
            host.addProperty("homeId", homeId);
            host.addProperty("userName", home.owner);
            DeviceApi.put(this, "host", homeId, String.valueOf(hostId), host);
        }
    }

    /** Serves with the wired gateways' socket server: hosts it binds join their home, and it reports their devices. */
    public synchronized void attach(WiredGateway gateway) {
        this.gateway = gateway;
        gateway.onBind(this::bindHost);
        gateway.onCurtain(hostId -> {
            synchronized (this) {
                JsonObject host = hosts.get(hostId);
                return host != null && java.util.Arrays.asList(8, 9, 10).contains(host.get("hostType").getAsInt());
            }
        });
        gateway.onRouter(routerId -> {
            List<int[]> nodes = new ArrayList<>();
            synchronized (this) {
                for (int terminalId : routerTerminalsOf(routerId)) {
                    JsonObject terminal = hosts.get(terminalId);
                    nodes.add(new int[]{terminalId, terminal.get("gatewayId").getAsInt(), terminal.get("nodeId").getAsInt()});
                }
            }
            return nodes;
        }, routerId -> {
            synchronized (this) {
                JsonObject router = hosts.get(routerId);
                if (router != null && router.has("homeId")) {
                    devices.getOrDefault("host/" + router.get("homeId").getAsInt(), new HashMap<>()).remove(String.valueOf(routerId));
                    router.remove("homeId");
                    router.addProperty("userName", "");
                }
            }
        });
    }

    /**
     * Listens to a ZigBee gateway, as the product's cloud hears its reports: a temperature and
     * humidity reading is logged (type 10006, the temperature and humidity as its data), a door
     * sensor's (type 17) opening or closing (its OF as the action, under its type), and a metering
     * plug's energy reading (ET, cumulative) kept as the day's and the hour's.
     */
    public synchronized void attach(ZigBeeGateway gateway) {
        String mac = gateway.getMac().replaceAll("(..)(?!$)", "$1:");
        gateway.onReport((index, state) -> {
            if (state.has("ET")) {
                recordPower(mac, index, state);
            }
            boolean door = Integer.valueOf(17).equals(gateway.typeOf(index)) && state.has("OF");
            if (state.has("TP") && state.has("HY") || door) {
                JsonObject entry = new JsonObject();
                entry.addProperty("mac", mac);
                entry.addProperty("deviceId", index);
                entry.addProperty("triggerType", door ? 17 : 10006);
                entry.addProperty("triggerAction", door ? state.optInt("OF") : 0);
                entry.addProperty("triggerSuccess", 1);
                entry.addProperty("triggerTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                entry.addProperty("triggerData1", state.optString("TP"));
                entry.addProperty("triggerData2", state.optString("HY"));
                synchronized (this) {
                    triggerLogs.add(entry);
                }
            }
        });
    }

    /** Keeps a metering plug's energy reading as its day's (with its power) and its hour's. */
    private synchronized void recordPower(String mac, int index, org.json.JSONObject state) {
        java.util.Date now = new java.util.Date();
        String date = new java.text.SimpleDateFormat("yyyyMMdd").format(now);
        JsonObject day = null;
        for (JsonObject record : powerRecords) {
            if (record.get("mac").getAsString().equals(mac) && record.get("deviceId").getAsInt() == index
                    && record.get("date").getAsString().equals(date)) {
                day = record;
            }
        }
        if (day == null) {
            day = new JsonObject();
            day.addProperty("mac", mac);
            day.addProperty("deviceId", index);
            day.addProperty("date", date);
            powerRecords.add(day);
        }
        day.addProperty("ET", String.valueOf(state.optInt("ET")));
        day.addProperty("PW", String.valueOf(state.optInt("PW")));
        day.addProperty("hour" + new java.text.SimpleDateFormat("H").format(now), String.valueOf(state.optInt("ET")));
    }

    /** The id of the host's scene of the name, or -1. */
    public synchronized int sceneOf(int hostId, String sceneName) {
        for (JsonObject scene : scenes.values()) {
            if (scene.get("hostId").getAsInt() == hostId && scene.get("sceneName").getAsString().equals(sceneName)) {
                return scene.get("sceneId").getAsInt();
            }
        }
        return -1;
    }

    /**
     * Makes a camera known to the camera cloud by its serial and verification code, online (on a
     * network already) or not, and added by no one.
     */
    public synchronized void addCamera(String serial, String validateCode, String name, boolean online) {
        JsonObject camera = new JsonObject();
        camera.addProperty("deviceSerial", serial);
        camera.addProperty("validateCode", validateCode);
        camera.addProperty("deviceName", name);
        camera.addProperty("status", online ? 1 : 0);
        camera.addProperty("defence", 0);
        camera.addProperty("cameraNum", 1);
        camera.addProperty("supportUpgrade", true);
        cameras.put(serial, camera);
    }

    /** The camera's SD card takes the status (0 working, 1 medium error, 2 uninitialised). */
    public synchronized void putStorage(String serial, int status) {
        cameras.get(serial).addProperty("storageStatus", status);
    }

    /**
     * The camera raises an alarm of the type (such as 10000, motion) at the time ("yyyy-MM-dd
     * HH:mm:ss"), with the picture it took (null for none), which is served at the alarm's address.
     */
    public synchronized void putAlarm(String serial, int alarmType, String time, byte[] picture) {
        JsonObject camera = cameras.get(serial);
        if (!camera.has("alarms")) {
            camera.add("alarms", new JsonArray());
        }
        JsonObject alarm = new JsonObject();
        String alarmId = String.valueOf(newId());
        alarm.addProperty("alarmId", alarmId);
        alarm.add("deviceSerial", camera.get("deviceSerial"));
        alarm.add("deviceName", camera.get("deviceName"));
        alarm.add("alarmName", camera.get("deviceName"));
        alarm.addProperty("alarmType", alarmType);
        alarm.addProperty("alarmStartTime", time);
        alarm.addProperty("alarmPicUrl", picture == null ? "" : getBase() + "alarms/" + alarmId + ".jpg");
        if (picture != null) {
            uploads.put("alarms/" + alarmId + ".jpg", picture);
        }
        camera.getAsJsonArray("alarms").add(alarm);
    }

    /** The camera records on its storage from start to end ("yyyy-MM-dd HH:mm:ss"). */
    public synchronized void putRecording(String serial, String start, String end) throws java.text.ParseException {
        JsonObject camera = cameras.get(serial);
        if (!camera.has("videos")) {
            camera.add("videos", new JsonArray());
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject video = new JsonObject();
        video.addProperty("startTime", format.parse(start).getTime());
        video.addProperty("endTime", format.parse(end).getTime());
        camera.getAsJsonArray("videos").add(video);
    }

    /** Publishes a newer firmware for the camera, which it can then be upgraded to. */
    public synchronized void putFirmware(String serial, String version) {
        cameras.get(serial).addProperty("newVersion", version);
    }

    /** The user's current token, or null. */
    public synchronized String tokenOf(String phone) {
        User user = users.get(phone);
        return user == null ? null : user.token;
    }

    /** Makes WeChat's sign-in answer the code, as WeChat gives it to the app, for the account with that union id. */
    public synchronized void putWxCode(String code, String unionId, String nickname) {
        String[] account = {unionId, nickname};
        wxCodes.put(code, account);
    }

    /** Keeps a weather report for the city code, which /api/weather/city/<code> then answers with. */
    public synchronized void putWeather(String cityCode, String reportJson) {
        weather.put(cityCode, gson.fromJson(reportJson, JsonObject.class));
    }

    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    synchronized int newId() {
        return nextId++;
    }

    String newSmsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("CloudServer: SMS code for " + phone + " is " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to the phone. */
    void checkSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Failure(400, "verification code is wrong");
        }
        smsCodes.remove(phone);
    }

    /** The user whose uid and token the request carries. */
    User auth(Request request) {
        for (User user : users.values()) {
            if (user.uid.equals(request.get("uid"))) {
                if (user.token != null && user.token.equals(request.get("token"))) {
                    return user;
                }
                break;
            }
        }
        throw new Failure(400, "token invalid");
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    JsonObject loginReply(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.uid);
        data.addProperty("token", user.token);
        data.addProperty("user_name", user.phone);
        data.addProperty("nick_name", user.nickName);
        data.addProperty("user_icon", user.icon);
        data.addProperty("bind_name", user.phone);
        JsonObject tcp = new JsonObject();
        tcp.addProperty("ip", socketHost);
        tcp.addProperty("port", socketPort);
        tcp.addProperty("ip2", socketHost);
        tcp.addProperty("port2", socketPort);
        data.add("server", tcp);
        data.add("cdn", tcp);
        return data;
    }

    JsonElement toJson(Object value) {
        return gson.toJsonTree(value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Each upload, and each alarm's picture, is served at its path.
        byte[] upload;
        synchronized (this) {
            upload = uploads.get(exchange.getRequestURI().getPath().substring(1));
        }
        if (upload != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, upload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload);
            }
            return;
        }
        JsonObject reply = new JsonObject();
        // The camera cloud's paths report their status under "code".
        String statusKey = exchange.getRequestURI().getPath().startsWith(CameraApi.PREFIX) ? "code" : "status";
        try {
            Request request = parse(exchange);
            Function<Request, Object> handler;
            synchronized (this) {
                handler = routes.get(request.path);
                if (handler == null) {
                    handler = routes.get(request.path.substring(0, request.path.lastIndexOf('/') + 1));
                }
            }
            if (handler == null) {
                throw new Failure(404, "no such path: " + request.path);
            }
            Object data;
            synchronized (this) {
                data = handler.apply(request);
            }
            if (request.path.startsWith(UserApi.WECHAT)) {
                // WeChat's sign-in answers its object as it is.
                reply = (JsonObject) data;
            } else {
                reply.addProperty(statusKey, 200);
                reply.addProperty("msg", data instanceof Message ? ((Message) data).text : "ok");
                data = data instanceof Message ? "" : data;
                reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data == null ? "" : data));
            }
        } catch (Failure f) {
            reply.addProperty(statusKey, f.status);
            // The weather service gives its text under "message".
            reply.addProperty(exchange.getRequestURI().getPath().startsWith("/api/weather/") ? "message" : "msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty(statusKey, 500);
            reply.addProperty("msg", String.valueOf(e.getMessage()));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, fields);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        return new Request(exchange.getRequestURI().getPath(), fields, files);
    }

    private static void parseForm(String form, Map<String, String> fields) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                files.put(name, bytes);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the stand-in with the wired gateways' socket server: arguments are the port, and the
     * socket server's host (for login replies) and port.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int socketPort = args.length > 2 ? Integer.parseInt(args[2]) : 8091;
        CloudServer cloud = new CloudServer(port, args.length > 1 ? args[1] : "localhost", socketPort);
        cloud.start();
        // The wired gateways' socket server runs with it, so that the hosts it binds join their homes.
        WiredGateway gateway = new WiredGateway(socketPort);
        gateway.start();
        cloud.attach(gateway);
        System.out.println("CloudServer: serving " + cloud.getBase() + ", socket server on " + socketPort);
    }
}
