/*
 * Keeps one shared connection for the whole app and reports through a Handler. connect and
 * sendData both queue on one background thread, so sends run in order and never before a pending
 * connect finishes. receiveData starts a separate reader thread for each connection, which splits
 * the byte stream into packets. The expected order is connect, wait for message 0, then
 * receiveData. closeConnect clears the socket before closing it, so message 8 comes only when the
 * peer closes or a read fails.
 */
package com.lannero.zddzn.service;

import android.os.Handler;
import android.text.TextUtils;

import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The TCP connection that carries the wired (CAN/485) gateway packets, to the server the login
 * gave (SPHelper's socket_ip and socket_port). Its handler hears: 0 connected, 1 could not
 * connect, 3 a packet arrived (obj: its bytes), 6 sending failed, 8 closed. A packet is AA 5A,
 * a two-byte length and that many bytes plus two of CRC (see SendDataUtils); a heartbeat is DD 5D.
 * Every packet also goes to BaseApp.receiveData, by way of the handler's owner.
 */
public class MySocket {
    /**
     * connect waits up to ten seconds before giving up with message 1.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static MySocket instance;
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    private Handler mHandler;
    /**
     * Volatile because the caller, sender and reader threads all read it and may clear it; null
     * means there is no connection.
     */
    private volatile Socket mSocket;
    private Thread mReader;
    /**
     * The socket that already has a reader thread, compared by identity, so each new connection
     * gets its own reader.
     */
    private Socket mReading;

    private MySocket() {
    }

    public static synchronized MySocket getInstance() {
        if (instance == null) {
            instance = new MySocket();
        }
        return instance;
    }

    /**
     * Replaces the handler on every call, so only the most recent caller hears the messages.
     */
    public static synchronized MySocket getInstance(Handler handler) {
        MySocket socket = getInstance();
        socket.mHandler = handler;
        return socket;
    }

    /**
     * Posts to the handler's thread, so listeners run there and not on the socket threads. With no
     * handler, packets go straight to BaseApp and every other event is dropped.
     */
    private void notify(int what, Object obj) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        } else if (what == 3) {
            BaseApp.getApp().receiveData((byte[]) obj);
        }
    }

    public boolean isConnect() {
        Socket socket = mSocket;
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** Connects in the background; the handler hears 0 or 1. */
    public synchronized void connect() {
        if (isConnect()) {
            return;
        }
        // Read at call time, so a reconnect after a new login uses the newly saved address.
        final String ip = SPHelper.getString(SPHelper.SOCKET_IP, "");
        final int port = SPHelper.getInt(SPHelper.SOCKET_PORT, 0);
        mSender.execute(() -> {
            // A connect queued behind another one finds it made, and leaves it be.
            if (isConnect()) {
                return;
            }
            // No address saved: failure is reported without any attempt to connect.
            if (TextUtils.isEmpty(ip) || port <= 0) {
                notify(1, null);
                return;
            }
            try {
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
                // Published only after connect succeeds, so isConnect never sees a socket that is
                // still connecting.
                mSocket = socket;
                notify(0, null);
            } catch (IOException e) {
                LogUtil.e("socket connect failed: " + e.getMessage());
                notify(1, null);
            }
        });
    }

    public synchronized void reConnect() {
        // Closing first clears mSocket, so connect's isConnect check no longer returns early, and
        // the old reader ends without a message.
        closeConnect();
        connect();
    }

    public synchronized void closeConnect() {
        Socket socket = mSocket;
        // Cleared before close, so when the reader fails on this socket it no longer matches
        // mSocket and sends no message 8.
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    public void sendData(final byte[] data) {
        // Null is dropped without a message; any other data is queued behind any pending connect.
        if (data == null) {
            return;
        }
        mSender.execute(() -> {
            Socket socket = mSocket;
            try {
                // Raised as an IOException so that no connection and a failed write both end as
                // message 6.
                if (socket == null) {
                    throw new IOException("not connected");
                }
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
            } catch (IOException e) {
                LogUtil.e("socket send failed: " + e.getMessage());
                notify(6, null);
            }
        });
    }

    public void sendHeartBeat() {
        sendData(SocketPackConstant.HEART_BEAT_CODE);
    }

    /** Reads packets until the connection closes; each one goes to the handler as message 3. */
    public synchronized void receiveData() {
        final Socket socket = mSocket;
        // One reader a connection: a reader of an earlier, closed one ends by itself.
        if (socket == null || socket == mReading) {
            return;
        }
        mReading = socket;
        mReader = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // The loop normally ends by exception: readFully throws EOFException when the peer
                // closes, and a socket error when closeConnect closes the socket.
                while (!socket.isClosed()) {
                    byte[] packet = readPacket(in);
                    notify(3, packet);
                }
            } catch (IOException e) {
                // Only a loss of the current connection is reported; the reader of a socket
                // already replaced or closed ends silently.
                if (socket == mSocket) {
                    mSocket = null;
                    notify(8, null);
                }
            }
        }, "MySocket-reader");
        mReader.start();
    }

    /** One packet, whole: a heartbeat's two bytes, or header, length, body and CRC. */
    static byte[] readPacket(InputStream stream) throws IOException {
        DataInputStream in = stream instanceof DataInputStream ? (DataInputStream) stream : new DataInputStream(stream);
        byte[] head = new byte[2];
        in.readFully(head);
        // A heartbeat is matched before any length is read, since it carries none.
        if (Arrays.equals(head, SocketPackConstant.HEART_BEAT_CODE)) {
            return head;
        }
        byte[] length = new byte[2];
        in.readFully(length);
        // Big-endian: length bytes 01 02 give 258, so the packet is 4 + 258 + 2 = 264 bytes.
        int bodyLength = ((length[0] & 0xFF) << 8) | (length[1] & 0xFF);
        byte[] packet = new byte[4 + bodyLength + 2];
        // The header and length are copied into the result, so receivers get the frame exactly as
        // sent.
        packet[0] = head[0];
        packet[1] = head[1];
        packet[2] = length[0];
        packet[3] = length[1];
        // readFully blocks until the body and CRC have all arrived, so a packet split across TCP
        // segments still comes back whole.
        in.readFully(packet, 4, bodyLength + 2);
        return packet;
    }
}
