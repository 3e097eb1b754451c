package com.lannero.zddzn.core;

import android.net.wifi.WifiManager;

import com.lannero.zddzn.interfaces.SearchZigbeeGatewayCallBack;
import com.lannero.zddzn.utils.LogUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Finds gateways on the local network: sendDeviceFindCmd broadcasts "FIND_GATEWAY" to UDP port
 * 48899 of the network's broadcast address (or of the host the system property udp.broadcast
 * names), and each gateway that hears it answers with a JSON object carrying its "MAC", handed to
 * the callback's onResult. The multicast lock is held while it runs.
 */
public class UdpClient {
    public static final int DISCOVERY_PORT = 48899;
    public static final String FIND_CMD = "FIND_GATEWAY";
    private final String mLocalIp;
    private final WifiManager.MulticastLock mLock;
    private final SearchZigbeeGatewayCallBack mCallBack;
    private volatile DatagramSocket mSocket;
    private volatile boolean mRunning;

    public UdpClient(String localIp, WifiManager.MulticastLock lock, SearchZigbeeGatewayCallBack callBack) {
        mLocalIp = localIp;
        mLock = lock;
        mCallBack = callBack;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public synchronized void startRunning() {
        if (mRunning) {
            return;
        }
        // If the socket cannot be opened, the lock is not taken, mRunning stays false and only
        // onError fires.
        try {
            mSocket = new DatagramSocket();
            mSocket.setBroadcast(true);
            // The 500 ms timeout lets the reader wake at least twice a second to see that mRunning
            // has been cleared.
            mSocket.setSoTimeout(500);
        } catch (SocketException e) {
            mCallBack.onError(SearchZigbeeGatewayCallBack.SEARCH_START_FAILED, e.getMessage());
            return;
        }
        if (mLock != null) {
            mLock.acquire();
        }
        mRunning = true;
        mCallBack.onSearchStart();
        new Thread(this::receive, "UdpClient").start();
    }

    private void receive() {
        // One buffer is reused for every packet, so a reply longer than 1024 bytes is cut to that
        // size.
        byte[] buf = new byte[1024];
        while (mRunning) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                mSocket.receive(packet);
                String reply = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
                // Only replies that look like a JSON object are passed on; any other datagram
                // reaching the socket is dropped.
                if (reply.startsWith("{")) {
                    mCallBack.onResult(reply);
                }
            } catch (SocketTimeoutException e) {
                // keep listening while running
            } catch (IOException e) {
                // After stopRunning closes the socket, receive throws. mRunning is already false
                // by then, so that expected error is not reported.
                if (mRunning) {
                    mCallBack.onError(SearchZigbeeGatewayCallBack.ERROR, e.getMessage());
                }
            }
        }
    }

    /** Asks every gateway on the network (broadcastIp) to answer. */
    public void sendDeviceFindCmd(final String broadcastIp) {
        new Thread(() -> {
            try {
                String host = System.getProperty("udp.broadcast", broadcastIp);
                byte[] data = FIND_CMD.getBytes(StandardCharsets.UTF_8);
                DatagramSocket socket = mSocket;
                // Before startRunning there is no socket, so nothing is sent or reported. After
                // stopRunning the socket is closed, so a send fails and is reported as ERROR.
                if (socket != null) {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), DISCOVERY_PORT));
                    mCallBack.onError(SearchZigbeeGatewayCallBack.ERR_SEND_BROADCAST_COMPLETE, "sent from " + mLocalIp);
                }
            } catch (IOException e) {
                LogUtil.e("UDP send failed: " + e.getMessage());
                mCallBack.onError(SearchZigbeeGatewayCallBack.ERROR, e.getMessage());
            }
        }).start();
    }

    public synchronized void stopRunning() {
        if (!mRunning) {
            return;
        }
        // Cleared before the close so the reader treats the resulting exception as a stop.
        mRunning = false;
        if (mSocket != null) {
            mSocket.close();
        }
        if (mLock != null && mLock.isHeld()) {
            mLock.release();
        }
        mCallBack.onSearchStop();
    }
}
