/*
 * Sends Wi-Fi settings to a module by repeating one UDP datagram and waiting for its reply. The
 * shared instance from a() holds the SSID and password given to a(ssid, pwd, context). a(callback,
 * timeout) binds the listening socket on the calling thread, then a worker thread alternates one
 * send with one receive of up to 200 ms. The loop ends on a reply, on the deadline, or when b()
 * clears the running flag. Callbacks run on that worker thread.
 */
package com.calrezo.hmapisdkv1.smartlink;

import android.content.Context;

import com.calrezo.hmapisdkv1.modle.ModuleInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Wi-Fi provisioning by broadcast: a(ssid, pwd, context) takes the settings, a(callback) sends
 * them as UDP datagrams "ssid\0pwd" to port 49999 every 200 ms, b() stops. A module that joined
 * answers on port 48899 with "mac,mid"; the answer's source is its address. The datagrams go to the
 * broadcast address, or to the host the system property calrezo.smartlink.host names. It gives up
 * after the time its caller gives.
 */
public class SmartLinkManipulator {
    public static final int TARGET_PORT = 49999;
    public static final int LISTEN_PORT = 48899;
    /**
     * Created lazily by a() and shared by every caller, so settings stored by one caller are the
     * ones the next run sends.
     */
    private static SmartLinkManipulator instance;

    private String ssid = "";
    private String pwd = "";
    /**
     * Volatile because b() writes it from another thread than the worker loop that reads it.
     */
    private volatile boolean running;

    /**
     * Each run ends in either onConnectTimeOut or onConnectOk followed by onConnect, all on the
     * worker thread; a run stopped by b() ends with no callback.
     */
    public interface ConnectCallBack {
        void onConnect(ModuleInfo moduleInfo);

        void onConnectOk();

        void onConnectTimeOut();
    }

    public static synchronized SmartLinkManipulator a() {
        if (instance == null) {
            instance = new SmartLinkManipulator();
        }
        return instance;
    }

    public void a(String ssid, String pwd, Context context) {
        // Null becomes an empty string, so the payload never carries the text "null".
        this.ssid = ssid == null ? "" : ssid;
        this.pwd = pwd == null ? "" : pwd;
    }

    /** Sends until a module answers or timeoutMillis have passed. */
    public void a(final ConnectCallBack callBack, final int timeoutMillis) throws Exception {
        // Bound before the thread starts, so a port already in use throws from this method instead
        // of inside the worker; the worker's finally closes it.
        final DatagramSocket receiver = new DatagramSocket(LISTEN_PORT);
        // This wait sets the resend pace: each loop sends once, then waits up to 200 ms for an
        // answer.
        receiver.setSoTimeout(200);
        // Set on the caller's thread before start, so a b() issued right after this call is not
        // overwritten by the worker.
        running = true;
        new Thread(() -> {
            // Built once per run, so a later a(ssid, pwd, context) does not change a run in
            // progress; ssid "home" and pwd "1234" give 9 bytes, 4 + NUL + 4.
            byte[] payload = (ssid + "\0" + pwd).getBytes(StandardCharsets.UTF_8);
            long end = System.currentTimeMillis() + timeoutMillis;
            try (DatagramSocket sender = new DatagramSocket()) {
                sender.setBroadcast(true);
                InetAddress target = InetAddress.getByName(System.getProperty("calrezo.smartlink.host", "255.255.255.255"));
                byte[] buf = new byte[256];
                while (running) {
                    // The deadline is checked once per loop, so the time-out can be reported up to
                    // one receive wait after it passes.
                    if (System.currentTimeMillis() > end) {
                        callBack.onConnectTimeOut();
                        break;
                    }
                    sender.send(new DatagramPacket(payload, payload.length, target, TARGET_PORT));
                    try {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        receiver.receive(packet);
                        // Only the received length is decoded and trimmed; a reply with no comma
                        // yields one part, so mid becomes "".
                        String[] parts = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8).trim().split(",");
                        ModuleInfo info = new ModuleInfo();
                        info.setMac(parts[0]);
                        info.setMid(parts.length > 1 ? parts[1] : "");
                        info.setModuleIP(packet.getAddress().getHostAddress());
                        // onConnectOk comes first, then onConnect with the parsed module, and the
                        // loop ends after one reply.
                        callBack.onConnectOk();
                        callBack.onConnect(info);
                        break;
                    } catch (SocketTimeoutException e) {
                        // no module has answered yet
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as a send error or an unknown host, is reported as a
                // time-out too.
                callBack.onConnectTimeOut();
            } finally {
                // Resetting the flag and closing the receiver here frees LISTEN_PORT for the next
                // run on every exit path.
                running = false;
                receiver.close();
            }
        }).start();
    }

    public void b() {
        // The worker sees this only after its current receive wait ends, up to 200 ms later.
        running = false;
    }
}
