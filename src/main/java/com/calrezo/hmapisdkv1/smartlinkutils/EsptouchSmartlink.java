/*
 * Runs ESP-Touch provisioning for the Smartlink interface: startConfig hands the credentials to a
 * new background thread, which builds an EsptouchTask, registers a listener and blocks in
 * executeForResult. Success can be reported from two places: the listener, as each result is
 * added, and the worker, after the task returns. The shared configSucceed flag lets only the first
 * of them call onConfigSucceed. onErr comes only from the worker, and stopConfig interrupts the
 * running task.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.smartlink.esptochsdk.EsptouchTask;
import com.calrezo.hmapisdkv1.smartlink.esptochsdk.IEsptouchListener;
import com.calrezo.hmapisdkv1.smartlink.esptochsdk.IEsptouchResult;

public class EsptouchSmartlink implements Smartlink {

    private Context context;
    private ConfigCallback configCallback;
    private EsptouchTask smartLink;
    /**
     * Set once a success has been reported and read by both the worker thread and the listener.
     */
    private boolean configSucceed;

    public EsptouchSmartlink(Context context, ConfigCallback configCallback) {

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

        // Each call starts its own thread, and smartLink is assigned only inside that thread, so a
        // stopConfig made before the thread builds its task finds null and does nothing.
        new Thread(new LinkRunnable(ssid, bssid, pwd, timeOut)).start();
    }

    @Override
    public void stopConfig() {
        if (smartLink != null) {
            smartLink.interrupt();
        }
    }

    private class LinkRunnable implements Runnable {

        private String ssid;
        private String bssid;
        private String pwd;
        private int timeOut;

        public LinkRunnable(String ssid, String bssid, String pwd, int timeOut) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.pwd = pwd;
            this.timeOut = timeOut;
        }

        @Override
        public void run() {

            smartLink = new EsptouchTask(ssid, bssid, pwd, false, timeOut, context);
            smartLink.setEsptouchListener(iEsptouchListener);
            IEsptouchResult esptouchResult = smartLink.executeForResult();
            HmAgent.getLogger().e("esptouchResult:" + esptouchResult.toString());

            // Returns without a callback when the listener already reported success, so the caller
            // gets one success and no later error.
            if (configSucceed) {
                return;
            }

            // Success needs both isSuc and a non-empty BSSID; a result with isSuc true but an
            // empty BSSID falls through to onErr.
            if (esptouchResult.isSuc() && !TextUtils.isEmpty(esptouchResult.getBssid())) {
                String bssid = esptouchResult.getBssid();
                String moduleIp = esptouchResult.getInetAddress().getHostAddress();
                configSucceed = true;
                if (configCallback != null) {
                    configCallback.onConfigSucceed(moduleIp, bssid);
                }
            } else if (configCallback != null) {
                configCallback.onErr();
            }

        }
    }

    private IEsptouchListener iEsptouchListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {
            HmAgent.getLogger().e("result:" + result.toString());

            if (configSucceed) {
                return;
            }

            // Unlike the worker, the listener never reports an error, since later results may
            // still succeed.
            if (result.isSuc() && !TextUtils.isEmpty(result.getBssid())) {
                String bssid = result.getBssid();
                String moduleIp = result.getInetAddress().getHostAddress();
                configSucceed = true;
                if (configCallback != null) {
                    configCallback.onConfigSucceed(moduleIp, bssid);
                }
            }
        }
    };

}
