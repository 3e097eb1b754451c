// Stand-in for a ZigBee gateway, a device that can't be had here. It answers discovery datagrams
// (FIND_GATEWAY on UDP port 48899) with its MAC, joins the MQTT broker as the gateway with that
// MAC, answers the app's commands in the device SDK's message form (plain for the key request,
// AES with its key after that) and keeps the state the commands set: its sub-devices and the
// settings written to each, reported back as the sub-device's state.
package standin.gateway;

import com.calrezo.hmapisdkv1.utils.AesCipher;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ZigBeeGateway implements MqttCallback {
    /** The OIDs of the gateway's own settings, of its joining window, and of a join's report. */
    private static final String BASIC = "2.1.1.255.0.1";
    private static final String JOIN = "2.1.1.255.0.6";
    private static final String JOINED = "2.1.1.255.0.7";
    private static final String NETWORK = "2.1.1.255.0.8";
    private final String mac;
    private final String key;
    private final MqttAsyncClient client;
    /** Sub-devices by index: their type and the settings written to them. */
    private final Map<Integer, Integer> types = new TreeMap<>();
    private final Map<Integer, JSONObject> states = new TreeMap<>();
    /** Each sub-device's links, as written to it. */
    private final Map<Integer, JSONObject> links = new TreeMap<>();
    /** The gateway's own settings (arm mode AT, alarm and sound levels), as written to it. */
    private final JSONObject settings = new JSONObject();
    /** Whether sub-devices may join ("join": 1), as the app last set it. */
    private final JSONObject joining = new JSONObject();
    /** The gateway's network settings (Wi-Fi SSIDs SD1.. and passwords PS1..), as written to it. */
    private final JSONObject network = new JSONObject();
    /** Told of each sub-device's report: its index and its state. */
    private volatile java.util.function.BiConsumer<Integer, JSONObject> reporter = (index, state) -> { };
    /** Where the app last listened for this gateway's replies, which also takes its reports. */
    private volatile String reportTopic;
    private DatagramSocket discovery;

    /** A gateway with the MAC (12 hex digits, no colons) on the broker at brokerUri. */
    public ZigBeeGateway(String brokerUri, String mac) throws MqttException {
        this.mac = mac.replace(":", "").toUpperCase();
        SecureRandom random = new SecureRandom();
        StringBuilder k = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            k.append(Character.forDigit(random.nextInt(16), 16));
        }
        key = k.toString();
        client = new MqttAsyncClient(brokerUri, "gateway-" + this.mac, new MemoryPersistence());
        client.setCallback(this);
        try {
            // A new gateway is disarmed, with its alarm and sound volumes at half.
            settings.put("AT", 0).put("AL", 50).put("SL", 50);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() throws MqttException, SocketException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options).waitForCompletion(10000);
        client.subscribe("1000/+/+/" + mac, 1).waitForCompletion(10000);
        discovery = new DatagramSocket(null);
        discovery.setReuseAddress(true);
        discovery.bind(new InetSocketAddress(48899));
        Thread answer = new Thread(this::answerDiscovery, "ZigBeeGateway-discovery");
        answer.setDaemon(true);
        answer.start();
    }

    public void stop() throws MqttException {
        discovery.close();
        client.disconnect().waitForCompletion(5000);
        client.close();
    }

    /** Answers each FIND_GATEWAY datagram with the gateway's MAC. */
    private void answerDiscovery() {
        byte[] buf = new byte[256];
        while (!discovery.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                discovery.receive(packet);
                if ("FIND_GATEWAY".equals(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim())) {
                    byte[] reply = new JSONObject().put("MAC", mac).toString().getBytes(StandardCharsets.UTF_8);
                    discovery.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException | JSONException e) {
                return;
            }
        }
    }

    /** Joins a sub-device of the type (such as 0x03, a two-way switch) at the index. */
    public synchronized void addSubDevice(int type, int index) throws JSONException {
        types.put(index, type);
        // It is online (OL) as it joins; a one-, two- or three-way switch (types 2 to 4) reports its outputs off.
        JSONObject state = new JSONObject().put("OL", 1);
        for (int output = 1; type >= 2 && type <= 4 && output <= type - 1; output++) {
            state.put("OF" + output, 0);
        }
        states.put(index, state);
    }

    /**
     * A sub-device of the type pairs at the index, as when its button is pressed: it joins and is
     * reported if the app has opened the gateway for joining. Gives whether it joined.
     */
    public synchronized boolean joinSubDevice(int type, int index) throws Exception {
        if (joining.optInt("join") != 1 || reportTopic == null) {
            return false;
        }
        addSubDevice(type, index);
        JSONObject sub = new JSONObject().put("ZX", index).put("ZT", type).put("ZM", String.format("%s%04X", mac, index))
                .put("ZN", "").put("SS", states.get(index));
        client.publish(reportTopic, new MqttMessage(reply(0, 30031, new JSONObject().put(JOINED, sub)).getBytes(StandardCharsets.UTF_8)));
        return true;
    }

    /** The MAC, 12 hex digits without colons. */
    public String getMac() {
        return mac;
    }

    public void onReport(java.util.function.BiConsumer<Integer, JSONObject> reporter) {
        this.reporter = reporter;
    }

    /**
     * The sub-device at the index reports new readings or state (a sensor's TP and HY, say): they
     * are kept, reported to the app, and told to whoever listens (the cloud, which logs them).
     */
    public synchronized void report(int index, JSONObject fields) throws Exception {
        merge(states.get(index), fields);
        JSONObject state = new JSONObject(states.get(index).toString());
        if (reportTopic != null) {
            JSONObject pl = new JSONObject().put("2.1.1.0.1.1." + index, new JSONObject().put("SS", state));
            client.publish(reportTopic, new MqttMessage(reply(0, 30031, pl).getBytes(StandardCharsets.UTF_8)));
        }
        reporter.accept(index, state);
    }

    /** The gateway's own settings as written to it (AT: 0 disarmed, 1 armed away, 2 armed at home). */
    public synchronized JSONObject settings() {
        return settings;
    }

    /** The links last written to the sub-device, or null. */
    public synchronized JSONObject linksOf(int index) {
        return links.get(index);
    }

    /** The network settings as written to the gateway (SD1 its Wi-Fi's SSID, PS1 the password). */
    public synchronized JSONObject network() {
        return network;
    }

    /** The type of the sub-device at the index, or null. */
    public synchronized Integer typeOf(int index) {
        return types.get(index);
    }

    /** The settings last written to the sub-device, or null. */
    public synchronized JSONObject stateOf(int index) {
        return states.get(index);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String[] parts = topic.split("/");
        String replyTopic = "1000/" + parts[1] + "/" + mac + "/" + parts[2];
        reportTopic = replyTopic;
        String text = new String(message.getPayload(), StandardCharsets.UTF_8);
        try {
            JSONObject command;
            boolean plain = text.trim().startsWith("{");
            command = new JSONObject(plain ? text : AesCipher.decrypt(text, key));
            for (String reply : answer(command, plain)) {
                client.publish(replyTopic, new MqttMessage(reply.getBytes(StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            System.out.println("ZigBeeGateway: command not understood: " + e);
        }
    }

    /** A reply carries its command's CID plus one: a set's 30011 becomes 30012, a get's 30021 30022. */
    private synchronized java.util.List<String> answer(JSONObject command, boolean plain) throws Exception {
        java.util.List<String> replies = new java.util.ArrayList<>();
        int sn = command.getInt("SN");
        int cid = command.getInt("CID");
        JSONObject pl = command.getJSONObject("PL");
        if (cid == 30021) {
            JSONArray oids = pl.getJSONArray("OID");
            for (int i = 0; i < oids.length(); i++) {
                String oid = oids.getString(i);
                if (oid.equals("2.1.1.1.1")) {
                    // The key goes out encrypted under the reply's own first 16 bytes.
                    String head = "{\"SN\":" + sn + ",\"CID\":" + (cid + 1) + ",\"RC\":1,\"PL\":{\"2.1.1.1.1\":{\"key\":\"";
                    replies.add(head + AesCipher.encrypt(key, head) + "\"}}}");
                } else if (!plain) {
                    replies.add(reply(sn, cid + 1, get(oid)));
                }
            }
        } else if (!plain) {
            JSONObject result = new JSONObject();
            for (Iterator<String> it = pl.keys(); it.hasNext(); ) {
                String oid = it.next();
                if (oid.equals(BASIC) || oid.equals(JOIN) || oid.equals(NETWORK)) {
                    JSONObject own = oid.equals(BASIC) ? settings : oid.equals(JOIN) ? joining : network;
                    merge(own, pl.getJSONObject(oid));
                    result.put(oid, new JSONObject(own.toString()));
                    continue;
                }
                String[] path = oid.split("\\.");
                int index = path.length == 8 ? Integer.parseInt(path[6]) : -1;
                JSONObject state = states.get(index);
                if (state != null && "41".equals(path[7])) {
                    // The sub-device's links (a light-and-sound alarm's devices to sound for), replaced.
                    links.put(index, pl.getJSONObject(oid));
                    result.put(oid, pl.getJSONObject(oid));
                    continue;
                }
                if (state == null || !"32".equals(path[7])) {
                    continue;
                }
                merge(state, pl.getJSONObject(oid));
                result.put(oid, new JSONObject(state.toString()));
                // The new state is reported too, as a sub-device's status report.
                replies.add(reply(0, 30031, new JSONObject().put(oid.substring(0, oid.length() - 2) + "31",
                        new JSONObject(state.toString()))));
            }
            replies.add(0, reply(sn, cid + 1, result));
        }
        return replies;
    }

    private static void merge(JSONObject into, JSONObject fields) throws JSONException {
        for (Iterator<String> f = fields.keys(); f.hasNext(); ) {
            String field = f.next();
            into.put(field, fields.get(field));
        }
    }

    /** What the gateway holds under the OID: its sub-devices, their states, or one sub-device's state. */
    private JSONObject get(String oid) throws JSONException {
        JSONObject out = new JSONObject();
        if (oid.equals(BASIC) || oid.equals(NETWORK)) {
            out.put(oid, new JSONObject((oid.equals(BASIC) ? settings : network).toString()));
        } else if (oid.equals("2.1.1.0") || oid.equals("2.1.1.0.252")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, Integer> sub : types.entrySet()) {
                JSONObject item = new JSONObject().put("ZX", sub.getKey());
                if (oid.equals("2.1.1.0")) {
                    item.put("ZM", String.format("%s%04X", mac, sub.getKey())).put("ZT", sub.getValue()).put("ZV", "1.0");
                } else {
                    item.put("SS", states.get(sub.getKey()));
                }
                list.put(item);
            }
            out.put(oid, new JSONObject().put(oid.equals("2.1.1.0") ? "SUB" : "DEV", list)
                    .put("PG", 1).put("NU", list.length()));
        } else {
            String[] path = oid.split("\\.");
            if (path.length == 8 && "41".equals(path[7])) {
                // Until set, a sub-device's links are switched on, with no device linked.
                out.put(oid, links.getOrDefault(Integer.parseInt(path[6]), new JSONObject().put("EB", 1).put("DS", new JSONArray())));
            } else if (path.length >= 7 && states.containsKey(Integer.parseInt(path[6]))) {
                String base = String.join(".", java.util.Arrays.copyOf(path, 7));
                out.put(base + ".31", states.get(Integer.parseInt(path[6])));
            }
        }
        return out;
    }

    private String reply(int sn, int cid, JSONObject pl) throws Exception {
        JSONObject reply = new JSONObject().put("SN", sn).put("CID", cid).put("RC", 1).put("PL", pl);
        return AesCipher.encrypt(reply.toString(), key);
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /** Runs the stand-in: arguments are the broker's URI, then the MAC, then sub-devices as type:index. */
    public static void main(String[] args) throws MqttException, SocketException, JSONException {
        ZigBeeGateway gateway = new ZigBeeGateway(args[0], args[1]);
        for (int i = 2; i < args.length; i++) {
            String[] sub = args[i].split(":");
            gateway.addSubDevice(Integer.decode(sub[0]), Integer.parseInt(sub[1]));
        }
        gateway.start();
        System.out.println("ZigBeeGateway: " + gateway.mac + " on " + args[0]);
    }
}
