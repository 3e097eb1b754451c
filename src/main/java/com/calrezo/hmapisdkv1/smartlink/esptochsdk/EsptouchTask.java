/*
 * Encodes Wi-Fi settings into the lengths of UDP datagrams and waits for a device to confirm them.
 * executeForResult blocks its caller: it opens both sockets, builds the data once with encode,
 * then per loop sends one full round and waits 100 ms for a reply. interrupt() from another thread
 * ends the loop at its next check. A matching reply becomes a Result, which goes to the listener
 * before the method returns it.
 */
package com.calrezo.hmapisdkv1.smartlink.esptochsdk;

import android.content.Context;

import com.calrezo.hmapisdkv1.smartlink.esptochsdk.util.CRC8;
import com.calrezo.hmapisdkv1.smartlink.esptochsdk.util.EspNetUtil;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Wi-Fi provisioning for a device that can only see the lengths of the datagrams around it. The
 * data (SSID and password lengths, their checks, this phone's IP, the password and the SSID, then
 * a CRC8 of all) goes out as UDP datagrams to port 7001, one per byte, whose length is
 * 40 + (index << 8 | byte). A device that decoded it answers on port 18266 with 11 bytes: the
 * data's first byte plus 9, its BSSID and its IP. The datagrams go to the broadcast address, or
 * to the host the system property calrezo.smartlink.host names.
 */
public class EsptouchTask {
    public static final int TARGET_PORT = 7001;
    public static final int LISTEN_PORT = 18266;

    private final String ssid;
    private final String bssid;
    private final String pwd;
    private final int timeoutMillis;
    /**
     * May be null; it is only used to look up this phone's address.
     */
    private final Context context;
    private IEsptouchListener listener;
    /**
     * Volatile so interrupt() from another thread is seen by the send loop.
     */
    private volatile boolean interrupted;

    public EsptouchTask(String ssid, String bssid, String pwd, boolean isSsidHidden, int timeoutMillis,
                        Context context) {
        this.ssid = ssid == null ? "" : ssid;
        this.bssid = bssid;
        this.pwd = pwd == null ? "" : pwd;
        this.timeoutMillis = timeoutMillis;
        this.context = context;
    }

    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    public void interrupt() {
        interrupted = true;
    }

    /** The bytes the device is to decode. */
    byte[] encode(InetAddress localAddress) {
        byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write(int) keeps only the low 8 bits, so each length takes exactly one byte.
        out.write(ssidBytes.length);
        out.write(pwdBytes.length);
        out.write(crc(ssidBytes));
        // Without a BSSID the check byte is 0.
        out.write(bssid == null ? 0 : crc(EspNetUtil.parseBssid2bytes(bssid)));
        // Only the first four address bytes are written.
        out.write(localAddress.getAddress(), 0, 4);
        out.write(pwdBytes, 0, pwdBytes.length);
        out.write(ssidBytes, 0, ssidBytes.length);
        // Snapshot of everything so far; its CRC8 becomes the last byte. SSID "ab" and password
        // "1234" give 1+1+1+1+4+4+2 = 14 bytes, plus the CRC makes 15.
        byte[] data = out.toByteArray();
        out.write(crc(data));
        return out.toByteArray();
    }

    private static int crc(byte[] bytes) {
        CRC8 crc8 = new CRC8();
        crc8.update(bytes);
        // The cast value is written through write(int), which keeps its low 8 bits.
        return (int) crc8.getValue();
    }

    /** Sends the data round after round until a device answers, the time runs out or interrupt(). */
    public IEsptouchResult executeForResult() {
        Result result = new Result(false, null, null);
        // Try-with-resources closes both sockets on every exit, including a return from the catch.
        try (DatagramSocket sender = new DatagramSocket(); DatagramSocket receiver = new DatagramSocket(LISTEN_PORT)) {
            sender.setBroadcast(true);
            // The wait after each round; a shorter one resends sooner.
            receiver.setSoTimeout(100);
            InetAddress target = InetAddress.getByName(System.getProperty("calrezo.smartlink.host", "255.255.255.255"));
            InetAddress local = context == null ? null : EspNetUtil.getLocalInetAddress(context);
            // With no context or no local address found, the loopback address is encoded in its
            // place.
            byte[] data = encode(local == null ? InetAddress.getLoopbackAddress() : local);
            long end = System.currentTimeMillis() + timeoutMillis;
            byte[] reply = new byte[11];
            // A success also ends the loop, so at most one result is reported per call.
            while (!interrupted && System.currentTimeMillis() < end && !result.isSuc()) {
                for (int i = 0; i < data.length; i++) {
                    // Shift binds tighter than OR: index 2 with byte 0x05 gives 2<<8 | 5 = 517, so
                    // the datagram is 557 bytes; its content is all zeros, only the length carries
                    // data.
                    int length = 40 + (i << 8 | (data[i] & 0xFF));
                    sender.send(new DatagramPacket(new byte[length], length, target, TARGET_PORT));
                }
                try {
                    DatagramPacket packet = new DatagramPacket(reply, reply.length);
                    receiver.receive(packet);
                    // The device proves it decoded the data by echoing the first byte, the SSID
                    // length, plus 9: a 2-byte SSID expects 11.
                    if (packet.getLength() == 11 && (reply[0] & 0xFF) == (data[0] & 0xFF) + 9) {
                        StringBuilder mac = new StringBuilder();
                        for (int i = 1; i <= 6; i++) {
                            // Bytes 1 to 6 become lowercase hex without separators, for example
                            // "0a0b0c0d0e0f".
                            mac.append(String.format("%02x", reply[i] & 0xFF));
                        }
                        // Bytes 7 to 10 hold the device's IPv4 address.
                        result = new Result(true, mac.toString(), EspNetUtil.parseInetAddr(reply, 7, 4));
                        if (listener != null) {
                            listener.onEsptouchResultAdded(result);
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // no answer yet: send the next round
                }
            }
        } catch (Exception e) {
            // Any failure returns the current result, a failure unless a device had already
            // answered.
            return result;
        }
        return result;
    }

    /**
     * Immutable; a new instance replaces the old one on success.
     */
    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, String bssid, InetAddress address) {
            this.suc = suc;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }

        @Override
        public String toString() {
            return "[suc: " + suc + ", bssid: " + bssid + ", address: " + address + "]";
        }
    }
}
