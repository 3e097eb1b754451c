// Stand-in for the wired (CAN/485) gateway's server, a device that can't be had here. It listens
// on a TCP port for the app's packets (AA 5A, length, seven-byte head, data, CRC-16/MODBUS),
// answers heartbeats, and keeps the outputs that terminal control packets switch, reporting each
// output's new state in the status report (command 0x11, 0x72) that the app reads.
package standin.gateway;

import com.lannero.zddzn.utils.SendDataUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WiredGateway {
    private static final byte[] HEARTBEAT = {(byte) 0xDD, 0x5D};
    private static final byte[] STATUS_HEAD = {0x00, 0x00, 0x00, 0x02, 0x11, 0x72, 0x01};
    private final ServerSocket server;
    /** Output states by "host/gateway/node/channel". */
    private final Map<String, Integer> outputs = new ConcurrentHashMap<>();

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
    }

    /** The state last set on the output, or null. */
    public Integer outputOf(int hostId, int gatewayId, int node, int channel) {
        return outputs.get(hostId + "/" + gatewayId + "/" + node + "/" + channel);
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
                byte[] body = new byte[((length[0] & 0xFF) << 8) | (length[1] & 0xFF)];
                in.readFully(body);
                byte[] crc = new byte[2];
                in.readFully(crc);
                byte[] head = Arrays.copyOf(body, 7);
                byte[] data = Arrays.copyOfRange(body, 7, body.length);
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

    /** A terminal control (0x11, 0x03: length, host, gateway, node, channel, on) sets the output and reports it. */
    private byte[] answer(byte[] head, byte[] data) {
        if (head[4] != 0x11 || head[5] != 0x03 || data.length < 12) {
            return null;
        }
        int host = SendDataUtils.gethostId(data, 1);
        int gateway = SendDataUtils.gethostId(data, 5);
        int node = data[9] & 0xFF;
        int channel = data[10] & 0xFF;
        int on = data[11];
        outputs.put(host + "/" + gateway + "/" + node + "/" + channel, on);
        // The report: length, host, gateway and node as sent, then the channel (byte 21 of the
        // packet) and its state (byte 22).
        byte[] status = Arrays.copyOf(data, 12);
        status[11] = (byte) on;
        return SendDataUtils.allData(STATUS_HEAD, status);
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
