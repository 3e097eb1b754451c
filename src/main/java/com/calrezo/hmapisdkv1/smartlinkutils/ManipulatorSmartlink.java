/*
 * Drives SmartLinkManipulator behind the Smartlink contract, using the instance from
 * SmartLinkManipulator.a() taken once in the constructor. startConfig passes it the SSID, password
 * and context, then the connect callback and the timeout; bssid is not used. Results come back
 * through connectCallBack: a non-null ModuleInfo reports success, a timeout reports onErr, and
 * onConnectOk only logs.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

import android.content.Context;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.ModuleInfo;
import com.calrezo.hmapisdkv1.smartlink.SmartLinkManipulator;

public class ManipulatorSmartlink implements Smartlink {

    private Context context;
    private ConfigCallback configCallback;

    private SmartLinkManipulator smartLink;

    public ManipulatorSmartlink(Context context, ConfigCallback configCallback) {

        this.context = context;
        this.configCallback = configCallback;
        smartLink = SmartLinkManipulator.a();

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

        try {
            smartLink.a(ssid, pwd, context);
            smartLink.a(connectCallBack, timeOut);
        } catch (Exception e) {
            HmAgent.getLogger().e(e.getMessage());
            if (configCallback != null) {
                configCallback.onErr();
            }
        }
    }

    @Override
    public void stopConfig() {
        smartLink.b();
    }


    /**
     * 配网连接回调
     */
    private SmartLinkManipulator.ConnectCallBack connectCallBack = new SmartLinkManipulator.ConnectCallBack() {
        @Override
        public void onConnect(ModuleInfo moduleInfo) {
            // A null ModuleInfo is ignored and no callback is made.
            if (moduleInfo != null) {
                HmAgent.getLogger().e(
                        "onConnect\tmac:" + moduleInfo.getMac()
                                + "\tModuleIP:" + moduleInfo.getModuleIP()
                                + "\tmid:" + moduleInfo.getMid());
                // configCallback is read when the event arrives, so once release has run the event
                // is dropped.
                if (configCallback != null) {
                    configCallback.onConfigSucceed(moduleInfo.getModuleIP(), moduleInfo.getMac());
                }

            }
        }

        @Override
        public void onConnectOk() {
            HmAgent.getLogger().e(
                    "onConnectOk");
        }

        @Override
        public void onConnectTimeOut() {
            HmAgent.getLogger().e("onConnectTimeOut");
            if (configCallback != null) {
                configCallback.onErr();
            }
        }
    };

}
