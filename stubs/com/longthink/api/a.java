// Stand-in for the smart-config device SDK (com.longthink.api), not served by the registry: it
// needs no device. a().a(ssid, pwd, bssid, context) sends the password as one UDP datagram to port
// 8000 of the host the system property longthink.host names (the broadcast address by default);
// the device's answer reaches the caller's own listener on port 8001. c() stops.
package com.longthink.api;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class a {
    private static final a INSTANCE = new a();
    private volatile boolean sending;

    public static a a() {
        return INSTANCE;
    }

    public void a(String ssid, String pwd, String bssid, Context context) {
        sending = true;
        final byte[] payload = (pwd == null ? "" : pwd).getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setBroadcast(true);
                InetAddress target = InetAddress.getByName(System.getProperty("longthink.host", "255.255.255.255"));
                if (sending) {
                    socket.send(new DatagramPacket(payload, payload.length, target, 8000));
                }
            } catch (Exception ignored) {
                // nothing to report: the caller waits for the device's answer
            }
        }).start();
    }

    public void c() {
        sending = false;
    }
}
