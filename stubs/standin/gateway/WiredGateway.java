// Stand-in for the wired (CAN/485) gateway's server, a device that can't be had here. It listens on
// a TCP port for the app's packets (AA 5A, length, seven-byte head, data, CRC-16/MODBUS), answers
// heartbeats, and keeps the outputs that terminal control packets switch, reporting the node's
// outputs in the status report (command 0x11, 0x72) that the app reads. It binds gateways to homes
// (0xFF, 0x08), takes scenes' configurations (0x11, 0x06) and runs (0x11, 0x0A), answering each
// with the id it was given, keeps dimmers' five levels and PW ranges (saved with 0x11, 0x18, read
// with 0x11, 0x78), and takes a router's button configuration (0x11, 0x04), its unbinding (0xFF,
// 0x05) and its all-off (0x11, 0x0B), which switches off the terminals its buttons act on. A
// curtain (onCurtain) keeps on only the one of its open, stop and close last switched on. A
// terminal deleted (0xFF, 0x07) is forgotten, unbound from its home as a router is, and its
// deletion answered. A 485 panel keeps the type and brand configured on it (saved with 0x11, 0x14,
// read with 0x11, 0x17) and passes the frames sent to it (0x11, 0x15) to the climate units wired to
// it (add485Unit): a control sets the value on the units it names, or on all, and is reported back
// as sent; a query is answered with each unit's power or state. Both come back in a 0x11, 0x76
// report. A new gateway's access point (startAccessPoint) takes the home's Wi-Fi that the app sends
// it by UDP (0xF0, 0x01) and answers the phone's port 18899 with its MAC; once the app asks the
// server whether that MAC has joined (0xFF, 0x01), the gateway is bound to the home it was given
// and its id answered.
package standin.gateway;

import com.lannero.zddzn.utils.SendDataUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.concurrent.ConcurrentHashMap;

public class WiredGateway {
    private static final byte[] HEARTBEAT = {(byte) 0xDD, 0x5D};
    private static final byte[] STATUS_HEAD = {0x00, 0x00, 0x00, 0x02, 0x11, 0x72, 0x01};
    private static final byte[] REPORT_485_HEAD = {0x00, 0x00, 0x01, 0x02, 0x11, 0x76, 0x01};
    private final ServerSocket server;
    /** Each node's outputs as bits (output 1 lowest), by "host/gateway/node". */
    private final Map<String, Integer> outputs = new ConcurrentHashMap<>();
    /** Each dimmer's level (0 off), by "host/gateway/node". */
    private final Map<String, Integer> levels = new ConcurrentHashMap<>();
    /** Each dimmer's settings as saved (0x11, 0x18), by "host/gateway/node/kind": kind 1 its five levels, 2 its PW range. */
    private final Map<String, byte[]> dimmerSettings = new ConcurrentHashMap<>();
    /** Each 485 panel's type and brand as configured, by "host/gateway/node". */
    private final Map<String, byte[]> config485 = new ConcurrentHashMap<>();
    /**
     * The 485 units wired to each panel, by "host/gateway/node", each as its outer and inner
     * address, power, set temperature, mode, fan speed, room temperature and error code.
     */
    private final Map<String, List<byte[]>> units485 = new ConcurrentHashMap<>();
    /** The network each gateway's access point was given (Wi-Fi name, password, home id), by MAC in hex. */
    private final Map<String, String[]> networks = new ConcurrentHashMap<>();
    /** The gateways that have an access point, by MAC in hex: their ids. */
    private final Map<String, Integer> accessPoints = new ConcurrentHashMap<>();
    private final List<java.net.DatagramSocket> accessPointSockets = new CopyOnWriteArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** The scenes run, by id, in order. */
    private final List<Integer> scenesRun = new CopyOnWriteArrayList<>();
    /** Told of each binding: the host's id, then the home's. */
    private volatile BiConsumer<Integer, Integer> binder = (host, home) -> { };
    private volatile java.util.function.Function<Integer, List<int[]>> routerTerminals = router -> new java.util.ArrayList<>();
    private volatile java.util.function.Consumer<Integer> routerUnbinder = router -> { };
    /** Tells, by host id, whether the host is a curtain, whose motor goes one way at a time. */
    private volatile java.util.function.Predicate<Integer> curtain = host -> false;

    /** Listens on this machine on the port (0: any free one). */
    public WiredGateway(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void start() {
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    clients.add(client);
                    new Thread(() -> serve(client), "WiredGateway-client").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "WiredGateway");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        server.close();
        for (java.net.DatagramSocket socket : accessPointSockets) {
            socket.close();
        }
        for (Socket client : clients) {
            client.close();
        }
    }

    /** The state of the node's output (channel from 1), or null before any command reached the node. */
    public Integer outputOf(int hostId, int gatewayId, int node, int channel) {
        Integer mask = outputs.get(hostId + "/" + gatewayId + "/" + node);
        return mask == null ? null : (mask >> (channel - 1)) & 1;
    }

    /** All the node's outputs as bits, output 1 lowest (0 before any command). */
    public int outputsOf(int hostId, int gatewayId, int node) {
        return outputs.getOrDefault(hostId + "/" + gatewayId + "/" + node, 0);
    }

    /** The dimmer's level (0 off), or null before any command reached it. */
    public Integer levelOf(int hostId, int gatewayId, int node) {
        return levels.get(hostId + "/" + gatewayId + "/" + node);
    }

    /** Wires a climate unit to the 485 panel at the node: off, set to 26 degrees, cooling, fan low, in a 25-degree room. */
    public void add485Unit(int hostId, int gatewayId, int node, int outer, int inner) {
        units485.computeIfAbsent(hostId + "/" + gatewayId + "/" + node, key -> new CopyOnWriteArrayList<>())
                .add(new byte[]{(byte) outer, (byte) inner, 0, 26, 1, 4, 25, 0});
    }

    /** The 485 unit's state (as add485Unit lists it), or null if no such unit is wired. */
    public byte[] unit485(int hostId, int gatewayId, int node, int outer, int inner) {
        for (byte[] unit : units485.getOrDefault(hostId + "/" + gatewayId + "/" + node, List.of())) {
            if (unit[0] == (byte) outer && unit[1] == (byte) inner) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Opens the access point of the gateway (its id and MAC, twelve hex digits) on this machine;
     * gives its UDP port.
     */
    public int startAccessPoint(int hostId, String mac) throws IOException {
        java.net.DatagramSocket socket = new java.net.DatagramSocket(0, InetAddress.getLoopbackAddress());
        accessPoints.put(mac.toUpperCase(), hostId);
        accessPointSockets.add(socket);
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            while (!server.isClosed()) {
                try {
                    java.net.DatagramPacket packet = new java.net.DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    byte[] body = Arrays.copyOfRange(buffer, 4, packet.getLength() - 2);
                    if (body.length < 18 || body[4] != (byte) 0xF0 || body[5] != 0x01) {
                        continue;
                    }
                    // length, the ten fields' lengths, then Wi-Fi name, password, uid, token, the
                    // servers' addresses and ports, "zddzn" and the home's id
                    String[] fields = new String[10];
                    for (int i = 0, at = 18; i < 10; at += body[8 + i], i++) {
                        fields[i] = new String(body, at, body[8 + i], java.nio.charset.StandardCharsets.US_ASCII);
                    }
                    networks.put(mac.toUpperCase(), new String[]{fields[0], fields[1], fields[9]});
                    byte[] reply = SendDataUtils.addBytes(new byte[]{6}, hexBytes(mac));
                    byte[] answer = SendDataUtils.allData(Arrays.copyOf(body, 7), Arrays.copyOf(reply, 12));
                    socket.send(new java.net.DatagramPacket(answer, answer.length, packet.getAddress(), 18899));
                } catch (IOException e) {
                    return;
                }
            }
        }, "WiredGateway-access-point");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    /** The Wi-Fi name, password and home id the gateway's access point was given, or null. */
    public String[] networkOf(String mac) {
        return networks.get(mac.toUpperCase());
    }

    private static byte[] hexBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The ids of the scenes run, in order. */
    public List<Integer> scenesRun() {
        return scenesRun;
    }

    public void onBind(BiConsumer<Integer, Integer> binder) {
        this.binder = binder;
    }

    /**
     * Where the routers' buttons come from: the terminals (host, gateway, node) a router's buttons
     * act on, and what unbinding a router or deleting a terminal does.
     */
    public void onCurtain(java.util.function.Predicate<Integer> curtain) {
        this.curtain = curtain;
    }

    public void onRouter(java.util.function.Function<Integer, List<int[]>> terminals, java.util.function.Consumer<Integer> unbinder) {
        this.routerTerminals = terminals;
        this.routerUnbinder = unbinder;
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] start = new byte[2];
                in.readFully(start);
                if (Arrays.equals(start, HEARTBEAT)) {
                    out.write(HEARTBEAT);
                    continue;
                }
                byte[] length = new byte[2];
                in.readFully(length);
                byte[] head = new byte[7];
                in.readFully(head);
                byte[] data;
                byte[] crc;
                if (head[4] == (byte) 0xFF && head[5] == 0x01) {
                    // The network check comes in the configuration screens' own form: the CRC
                    // where the length goes, then head, data (count, MAC), the user's uid and
                    // zeros up to 100 bytes.
                    crc = length;
                    byte[] rest = new byte[100 - 11];
                    in.readFully(rest);
                    data = Arrays.copyOf(rest, 1 + rest[0]);
                } else {
                    data = new byte[(((length[0] & 0xFF) << 8) | (length[1] & 0xFF)) - 7];
                    in.readFully(data);
                    crc = new byte[2];
                    in.readFully(crc);
                }
                if (!Arrays.equals(crc, SendDataUtils.crc16(head, data))) {
                    continue;
                }
                byte[] reply = answer(head, data);
                if (reply != null) {
                    out.write(reply);
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /**
     * Replies carry twelve bytes of data at least, as the app reads up to the packet's byte 24.
     * A terminal control (0x11, 0x03: length, host, gateway, node, channel, on) switches the
     * node's output (channel from 1; 0 for all eight) and reports all its outputs as one byte,
     * output 1 in the lowest bit.
     */
    private byte[] answer(byte[] head, byte[] data) {
        if (head[4] == (byte) 0xFF && head[5] == 0x08 && data.length >= 9) {
            // length, host, home: the host is bound to the home and its id echoed
            binder.accept(SendDataUtils.gethostId(data, 1), SendDataUtils.gethostId(data, 5));
            return SendDataUtils.allData(head, Arrays.copyOf(data, 12));
        }
        if (head[4] == (byte) 0xFF && head[5] == 0x01) {
            // count, MAC: a gateway that its access point configured has joined; it is bound to
            // the home it was given, and its id answered
            StringBuilder mac = new StringBuilder();
            for (int i = 1; i < data.length; i++) {
                mac.append(String.format("%02X", data[i]));
            }
            String[] network = networks.get(mac.toString());
            if (network == null) {
                return null;
            }
            int hostId = accessPoints.get(mac.toString());
            binder.accept(hostId, Integer.parseInt(network[2]));
            return SendDataUtils.allData(head, Arrays.copyOf(SendDataUtils.addBytes(new byte[]{4}, SendDataUtils.intToBytes(hostId)), 12));
        }
        if (head[4] == 0x11 && head[5] == 0x0A && data.length >= 5) {
            // length, scene, gateway, node, position: the scene runs
            scenesRun.add(SendDataUtils.gethostId(data, 1));
            return SendDataUtils.allData(head, Arrays.copyOf(data, 12));
        }
        if (head[4] == 0x11 && head[5] == 0x06 && data.length >= 11) {
            // length, gateway, node, position, scene: the scene's new configuration is taken
            byte[] reply = {4, data[7], data[8], data[9], data[10], 0, 0, 0, 0, 0, 0, 0};
            return SendDataUtils.allData(head, reply);
        }
        if (head[4] == 0x11 && head[5] == 0x04 && data.length >= 7) {
            // length, gateway, node, button: the router's button takes its new terminal (kept by the cloud)
            return SendDataUtils.allData(head, Arrays.copyOf(data, 12));
        }
        if (head[4] == (byte) 0xFF && head[5] == 0x05 && data.length >= 10) {
            // length, host, gateway, node, button: the router is unbound from its home
            routerUnbinder.accept(SendDataUtils.gethostId(data, 1));
            return SendDataUtils.allData(head, Arrays.copyOf(data, 12));
        }
        if (head[4] == 0x11 && head[5] == 0x0B && data.length >= 10) {
            // length, host, gateway, node, type: every terminal the router's buttons act on goes
            // off, each reported as a terminal's status
            java.io.ByteArrayOutputStream reports = new java.io.ByteArrayOutputStream();
            for (int[] terminal : routerTerminals.apply(SendDataUtils.gethostId(data, 1))) {
                outputs.put(terminal[0] + "/" + terminal[1] + "/" + terminal[2], 0);
                byte[] status = SendDataUtils.addBytes(SendDataUtils.addBytes(new byte[]{11}, SendDataUtils.intToBytes(terminal[0])),
                        SendDataUtils.addBytes(SendDataUtils.intToBytes(terminal[1]), new byte[]{(byte) terminal[2], 0, 0}));
                reports.writeBytes(SendDataUtils.allData(STATUS_HEAD, status));
            }
            return reports.toByteArray();
        }
        if (head[4] == 0x11 && (head[5] == 0x18 || head[5] == 0x78) && data.length >= 12 && data[10] == 0x12) {
            // length, host, gateway, node, 0x12, kind, then (on a save) the values: a save keeps
            // them, and both answer with the values kept. Until saved, a dimmer's five levels are
            // 20 to 100 and its PW range 0 to 2000.
            String key = SendDataUtils.gethostId(data, 1) + "/" + SendDataUtils.gethostId(data, 5) + "/" + (data[9] & 0xFF) + "/" + data[11];
            if (head[5] == 0x18) {
                dimmerSettings.put(key, Arrays.copyOfRange(data, 12, data.length));
            }
            byte[] kept = dimmerSettings.getOrDefault(key, data[11] == 1 ? new byte[]{20, 40, 60, 80, 100} : new byte[]{0, 0, 0x07, (byte) 0xD0});
            byte[] reply = Arrays.copyOf(data, Math.max(17, 12 + kept.length));
            System.arraycopy(kept, 0, reply, 12, kept.length);
            reply[0] = (byte) (reply.length - 1);
            return SendDataUtils.allData(head, reply);
        }
        if (head[4] == 0x11 && (head[5] == 0x14 || head[5] == 0x17) && data.length >= 10) {
            // length, host, gateway, node (and on a save: 0, type, brand): a save keeps the
            // panel's type and brand; both answer with status 1, type and brand (0 until saved)
            String panel = SendDataUtils.gethostId(data, 1) + "/" + SendDataUtils.gethostId(data, 5) + "/" + (data[9] & 0xFF);
            if (head[5] == 0x14 && data.length >= 13) {
                config485.put(panel, new byte[]{data[11], data[12]});
            }
            byte[] config = config485.get(panel);
            byte[] reply = Arrays.copyOf(data, 14);
            reply[0] = 13;
            reply[10] = (byte) (config == null ? 0 : 1);
            reply[11] = 0;
            reply[12] = config == null ? 0 : config[0];
            reply[13] = config == null ? 0 : config[1];
            return SendDataUtils.allData(head, reply);
        }
        if (head[4] == 0x11 && head[5] == 0x15 && data.length >= 17) {
            // length, host, gateway, node, 0, type, brand, then the frame for the units
            String panel = SendDataUtils.gethostId(data, 1) + "/" + SendDataUtils.gethostId(data, 5) + "/" + (data[9] & 0xFF);
            byte[] frame = unitsAnswer(Arrays.copyOfRange(data, 13, data.length), units485.getOrDefault(panel, List.of()));
            byte[] report = SendDataUtils.addBytes(Arrays.copyOf(data, 13), frame);
            report[0] = (byte) (report.length - 1);
            report[10] = report[11] = report[12] = 0;
            return SendDataUtils.allData(REPORT_485_HEAD, report);
        }
        if (head[4] == (byte) 0xFF && head[5] == 0x07 && data.length >= 10) {
            // length, host, gateway, node: the terminal is deleted from the gateway, which forgets it
            // and has it unbound from its home
            routerUnbinder.accept(SendDataUtils.gethostId(data, 1));
            String node = SendDataUtils.gethostId(data, 1) + "/" + SendDataUtils.gethostId(data, 5) + "/" + (data[9] & 0xFF);
            outputs.remove(node);
            levels.remove(node);
            dimmerSettings.keySet().removeIf(key -> key.startsWith(node + "/"));
            config485.remove(node);
            units485.remove(node);
            return SendDataUtils.allData(head, Arrays.copyOf(data, 12));
        }
        if (head[4] != 0x11 || head[5] != 0x03 || data.length < 12) {
            return null;
        }
        String node = SendDataUtils.gethostId(data, 1) + "/" + SendDataUtils.gethostId(data, 5) + "/" + (data[9] & 0xFF);
        if (data[10] == 0x12) {
            // A dimmer's command: node, 0x12, 0, thirteen zeros, then its setting (1: the level).
            if (data[data.length - 2] == 1) {
                levels.put(node, data[data.length - 1] & 0xFF);
            }
            int level = levels.getOrDefault(node, 0);
            // Its report: power (0x40 in byte 22) and level (byte 24).
            byte[] status = Arrays.copyOf(data, 14);
            status[11] = (byte) (level > 0 ? 0x40 : 0);
            status[12] = 0;
            status[13] = (byte) level;
            return SendDataUtils.allData(STATUS_HEAD, status);
        }
        int channel = data[10] & 0xFF;
        int bits = channel == 0 ? 0xFF : 1 << (channel - 1);
        if (data[11] == 1 && channel > 0 && curtain.test(SendDataUtils.gethostId(data, 1))) {
            // A curtain's open, stop and close (each three channels) keep on only the one last switched on.
            int group = 7 << ((channel - 1) / 3 * 3);
            outputs.merge(node, 0, (old, none) -> old & ~group);
        }
        int mask = outputs.merge(node, data[11] == 1 ? bits : 0, (old, now) -> data[11] == 1 ? old | bits : old & ~bits);
        // The report: length, host, gateway and node as sent, the channel (byte 21 of the packet)
        // and the outputs (byte 22).
        byte[] status = Arrays.copyOf(data, 12);
        status[11] = (byte) mask;
        return SendDataUtils.allData(STATUS_HEAD, status);
    }

    /**
     * A frame for 485 units: the panel's address, a function, a command or value, then the count
     * of (outer, inner) addresses that follow (0xFF: all units), and a checksum. Functions 0x50 to
     * 0x52 query: command 0x02 is answered with each unit's address and power, any other with each
     * unit's state in ten bytes, headed 0x50. The others control: 1 to 4 in the low half of the
     * function set power, temperature, mode and fan speed (or another unit setting in that place)
     * to the value on the units named, and the frame is answered as sent.
     */
    private static byte[] unitsAnswer(byte[] frame, List<byte[]> units) {
        List<byte[]> named = new java.util.ArrayList<>();
        for (byte[] unit : units) {
            boolean all = frame[3] == (byte) 0xFF;
            for (int i = 0; !all && i < frame[3] && 5 + 2 * i < frame.length; i++) {
                all = frame[4 + 2 * i] == unit[0] && frame[5 + 2 * i] == unit[1];
            }
            if (all) {
                named.add(unit);
            }
        }
        int function = frame[1] & 0xFF;
        if (function < 0x50 || function > 0x52) {
            int field = (function & 0x0F) + 1;
            for (byte[] unit : named) {
                if (field >= 2 && field <= 5) {
                    unit[field] = frame[2];
                }
            }
            return frame;
        }
        int size = frame[2] == 0x02 ? 3 : 10;
        byte[] answer = new byte[5 + size * named.size()];
        answer[0] = frame[0];
        answer[1] = 0x50;
        answer[2] = frame[2];
        answer[3] = (byte) named.size();
        for (int i = 0; i < named.size(); i++) {
            System.arraycopy(named.get(i), 0, answer, 4 + size * i, Math.min(size, 8));
        }
        int sum = 0;
        for (int i = 0; i < answer.length - 1; i++) {
            sum += answer[i];
        }
        answer[answer.length - 1] = (byte) sum;
        return answer;
    }

    /** Runs the stand-in on the port given (8091 if none). */
    public static void main(String[] args) throws IOException {
        WiredGateway gateway = new WiredGateway(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        gateway.start();
        System.out.println("WiredGateway: listening on " + gateway.getPort());
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
