/*
 * Provisions a device, then waits for its reply over UDP. startConfig records a deadline and
 * starts a receiver thread on port 8001 before calling a.a().a with the password and context. The
 * thread polls the socket in one-second steps. It reports the sender address and a MAC from the
 * first usable datagram through onConfigSucceed, or reports onErr once the deadline passes.
 * stopConfig calls a.a().c() and asks the thread to stop.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

import android.content.Context;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.longthink.api.a;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class LTSmartlink implements Smartlink {

    private Context context;
    private ConfigCallback configCallback;

    private RecvThread mReceiver;

    private boolean isSmartLink = false;

    private long endTime;

    public LTSmartlink(Context context, ConfigCallback configCallback) {

        this.context = context;
        this.configCallback = configCallback;
    }

    @Override
    public void release() {
        this.configCallback = null;
        this.context = null;
    }

    @Override
    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void startConfig(String ssid, String bssid, String pwd, int timeOut) {

        //启动接收线程
        isSmartLink = false;
        // timeOut is read as milliseconds, so 60000 sets the deadline 60 seconds from now.
        endTime = System.currentTimeMillis() + timeOut;
        mReceiver = new RecvThread();
        mReceiver.start();

        a.a().a(null, pwd, null, context);

    }

    @Override
    public void stopConfig() {
        a.a().c();
        if (mReceiver != null) {
            mReceiver.runStop();
        }
    }

    private class RecvThread extends Thread {

        private DatagramSocket mSocket;
        private boolean threadFlag;

        @Override
        public void start() {
            threadFlag = true;
            if (mSocket == null) {
                try {
                    // If port 8001 cannot be bound, the error is logged and the thread is never
                    // started, so this attempt produces no callback.
                    mSocket = new DatagramSocket(8001);
                    // The one-second receive timeout lets the loop recheck threadFlag and the
                    // deadline instead of blocking indefinitely.
                    mSocket.setSoTimeout(1000);
                } catch (SocketException e) {
                    HmAgent.getLogger().e("TEST", e.getMessage());
                    e.printStackTrace();
                    return;
                }
            }
            super.start();
        }

        @Override
        public void run() {
            DatagramPacket packet;
            byte[] buf = new byte[1024];

            while (threadFlag) {
                try {
                    packet = new DatagramPacket(buf, buf.length);
                    mSocket.receive(packet);
                    if (!isSmartLink) {

                        String mac = "";
                        String dataStr = new String(packet.getData(), packet.getOffset(),
                                packet.getLength(), "UTF-8");
                        // A packet with no '&', or with '&' at index 0, is skipped and polling
                        // goes on.
                        int end = dataStr.indexOf("&");
                        if (end < 1) {
                            continue;
                        }
                        // Keeps the text from index 1 up to the first '&'; for
                        // X{"device":{"macAddress":"m"}}&t it parses
                        // {"device":{"macAddress":"m"}}.
                        dataStr = dataStr.substring(1, end);
                        try {
                            JSONObject jobj = new JSONObject(dataStr);
                            // If the device or macAddress key is missing, mac stays "" and the
                            // packet is still reported as a success.
                            if (jobj.has("device")) {
                                JSONObject macAddressObj = jobj.getJSONObject("device");
                                if (macAddressObj.has("macAddress")) {
                                    mac = macAddressObj.getString("macAddress");
                                }
                            }
                        } catch (JSONException e) {
                            if (configCallback != null) {
                                configCallback.onErr();
                            }
                        }
                        String moduleIp = packet.getAddress().toString();
                        // Setting both flags ends the loop after this packet and stops any later
                        // packet from being reported.
                        isSmartLink = true;
                        threadFlag = false;
                        if (configCallback != null) {
                            configCallback.onConfigSucceed(moduleIp, mac);
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // receive timed out: keep polling while the thread runs, until the time given ends
                    if (System.currentTimeMillis() > endTime) {
                        // Expiry is seen only when a receive times out, so it can come up to about
                        // a second after endTime.
                        threadFlag = false;
                        a.a().c();
                        if (configCallback != null) {
                            configCallback.onErr();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the socket when the loop exits frees port 8001 for the next RecvThread.
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        }

        /**
         * 停止线程
         */
        public void runStop() {
            // Only clears the flag; the loop notices it once the current receive returns or times
            // out, within about a second.
            threadFlag = false;

        }
    }

}
