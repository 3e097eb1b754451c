/*
 * Keeps one lazily built Paho client for the whole app and routes gateway traffic both ways.
 * sendCmd publishes commands that HmAgent built. Every incoming message goes through onMessage to
 * HmDecode and then to mDispatcher, which writes gateway and sub-device state to the GreenDao
 * store before passing it to the registered callback lists. The set mTopics remembers which
 * gateways to listen to, so every connectComplete, first or after a reconnect, subscribes them all
 * again. A gateway needs its AES key first: without one, requests fall back to asking for it, and
 * onAesKey stores the key and sends the first queries. A 30-second poll on the main looper, gated
 * by mCanReport, keeps sub-device states fresh.
 */
package com.lannero.zddzn.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.DeviceBasicInfo;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.calrezo.hmapisdkv1.modle.SoundLightSetting;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.calrezo.hmapisdkv1.modle.subDevice.DEVBean;
import com.calrezo.hmapisdkv1.modle.subDevice.SubDeviceBean;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.HmDecode;
import com.lannero.zddzn.base.MyBaseHmDeviceCallback;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.interfaces.BaseHmCallBack;
import com.lannero.zddzn.interfaces.DeviceAlarmCallback;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;
import com.lannero.zddzn.interfaces.HmZigbeeGateCallback;
import com.lannero.zddzn.interfaces.LightSoundLinkCallback;
import com.lannero.zddzn.interfaces.MqttStatusCallback;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one MQTT connection to its ZigBee gateways (Paho, to EMQUtils.getServerURI()). A
 * command for a gateway goes to the topic EMQUtils.getTopic(product, user, gateway MAC); the
 * gateway answers on EMQUtils.getTopic(product, gateway MAC, user), to which subcribe(mac)
 * listens. Answers are read with the gateway's AES key (a plain answer, such as the one carrying
 * the key, is read as it is) by HmDecode, and handed on the main thread to the callbacks the screens
 * registered. A gateway's key is kept with its ZigBeeGateInfo.
 */
public class MqttHelper {
    /**
     * Product id put into every command topic sent from here.
     */
    public static final int PRODUCT_ID = 10001;
    private static MqttHelper instance;

    /**
     * Connection events are posted through this main-looper handler to the screens. The status
     * poll also runs on it, so the poll's store reads and publishes happen on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Gateway MACs without colons, in the order they were added. They are kept across disconnects
     * so that connectComplete can subscribe them again, and they are removed only by unsubscribe
     * calls and by destroy.
     */
    private final Set<String> mTopics = new LinkedHashSet<>();
    /**
     * Copy-on-write lists let a listener add or remove itself, or a screen register on the main
     * thread, while another thread is walking the list, without a ConcurrentModificationException.
     */
    private final List<BaseHmCallBack> mBaseHmCallBacks = new CopyOnWriteArrayList<>();
    private final List<HmDeviceStatusCallback> mHmDeviceStatusCallbacks = new CopyOnWriteArrayList<>();
    private final List<HmZigbeeGateCallback> mHmZigbeeGateCallbacks = new CopyOnWriteArrayList<>();
    private final List<LightSoundLinkCallback> mLightSoundCallbacks = new CopyOnWriteArrayList<>();
    private final List<MqttStatusCallback> mMqttStateCallbacks = new CopyOnWriteArrayList<>();
    private final List<DeviceAlarmCallback> mDeviceAlarmCallbacks = new CopyOnWriteArrayList<>();
    /**
     * One Runnable instance is kept so that removeCallbacks can find and drop the very one that
     * was posted.
     */
    private final Runnable mStatusReport = this::reportZigBeeDeviceInfo;
    /**
     * Built on the first connectMqtt and set back to null by destroy, so the next connect builds a
     * fresh client.
     */
    private MqttAsyncClient mClient;
    /**
     * When false, the poll stops and sub-device states are no longer forwarded, though they are
     * still written to the store.
     */
    private boolean mCanReport = true;

    /**
     * Lazy singleton; synchronized so two threads asking at once share one instance.
     */
    public static synchronized MqttHelper getInstance() {
        if (instance == null) {
            instance = new MqttHelper();
        }
        return instance;
    }

    /**
     * The user id appears in both topic directions: after the gateway in commands and at the end
     * of replies.
     */
    private static String user() {
        return BaseApp.getApp().getUserId_2();
    }

    /**
     * Colons are dropped so that "AA:BB:CC:DD:EE:FF" and "AABBCCDDEEFF" name the same gateway,
     * both in topics and in mTopics.
     */
    private static String mac(String mac) {
        return DeviceLogicUtils.removeColon(mac);
    }

    /** Connects (again) to the broker; the gateways' topics are subscribed once it is up. */
    public synchronized void connectMqtt() {
        try {
            // Returns early only when already connected; otherwise the existing client is reused
            // and connect is called on it again.
            if (mClient != null && (mClient.isConnected())) {
                return;
            }
            // The client and its callback are created once, so the callback lists are read when
            // each event happens, not at connect time.
            if (mClient == null) {
                mClient = new MqttAsyncClient(EMQUtils.getServerURI(), EMQUtils.generateId(), new MemoryPersistence());
                mClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        // connectComplete fires on the first connect and after each reconnect, so
                        // the gateways' subscriptions are rebuilt here, including any MAC added
                        // while offline.
                        subscribeAll();
                        for (MqttStatusCallback c : mMqttStateCallbacks) {
                            mMainHandler.post(c::onMqttConnectSuccess);
                        }
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        for (MqttStatusCallback c : mMqttStateCallbacks) {
                            mMainHandler.post(c::onMqttConnectLost);
                        }
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        // The payload is read as UTF-8 text before the topic and text are handed
                        // on.
                        onMessage(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
            }
            // Success needs no handling here, as connectComplete already reports it and
            // subscribes. Only a failed attempt is reported from this listener.
            mClient.connect(EMQUtils.getMqttConnectOptions(), null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    for (MqttStatusCallback c : mMqttStateCallbacks) {
                        mMainHandler.post(c::onMqttConnectFailed);
                    }
                }
            });
        } catch (MqttException e) {
            // A synchronous MqttException, from building the client or starting the connect, is
            // reported to the screens just as an asynchronous failure is.
            LogUtil.e("MQTT connect failed: " + e.getMessage());
            for (MqttStatusCallback c : mMqttStateCallbacks) {
                mMainHandler.post(c::onMqttConnectFailed);
            }
        }
    }

    public boolean isConnect() {
        return mClient != null && mClient.isConnected();
    }

    private String replyTopic(String mac) {
        // For MAC "AA:BB:CC:DD:EE:FF" and user "u1" this gives "1000/+/AABBCCDDEEFF/u1". The "+"
        // matches any one topic level, and the MAC sits in the third level, where onMessage reads
        // it back.
        return "1000/+/" + mac(mac) + "/" + user();
    }

    /**
     * Synchronized with subcribe and unsubscribe, because it is called from the client's callback
     * thread and the LinkedHashSet must not change while it is walked.
     */
    private synchronized void subscribeAll() {
        for (String mac : mTopics) {
            subscribeTopic(mac);
        }
    }

    /**
     * Quality of service 1. While not connected nothing is sent; the MAC stays in mTopics, so the
     * next connectComplete subscribes it.
     */
    private void subscribeTopic(String mac) {
        try {
            if (isConnect()) {
                mClient.subscribe(replyTopic(mac), 1);
            }
        } catch (MqttException e) {
            LogUtil.e("MQTT subscribe failed: " + e.getMessage());
        }
    }

    /** Listens to the gateway's answers. */
    public synchronized void subcribe(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // The MAC is recorded before subscribing, so a call made while offline still takes effect
        // at the next connect. A repeated MAC is kept once but subscribed again.
        mTopics.add(mac(mac));
        subscribeTopic(mac);
    }

    /**
     * Accepts the MAC with or without colons.
     */
    public synchronized boolean hasSubscribe(String mac) {
        return mac != null && mTopics.contains(mac(mac));
    }

    public synchronized void unsubscribe(String mac) {
        // The broker is told only if the MAC was in the set, so a second call for the same gateway
        // does nothing.
        if (mac == null || !mTopics.remove(mac(mac))) {
            return;
        }
        try {
            if (isConnect()) {
                mClient.unsubscribe(replyTopic(mac));
            }
        } catch (MqttException e) {
            LogUtil.e("MQTT unsubscribe failed: " + e.getMessage());
        }
    }

    public synchronized void unsubscribeAllTopic() {
        // Loops over a copy, because unsubscribe removes from mTopics and would otherwise break
        // the iteration.
        for (String mac : new ArrayList<>(mTopics)) {
            unsubscribe(mac);
        }
    }

    /** Sends a command (as HmAgent built it) to the gateway with that MAC. */
    public void sendCmd(int productId, String mac, String content) {
        // Commands are dropped, not queued, while disconnected or when the MAC or content is
        // empty; the caller gets no sign of it.
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(content) || !isConnect()) {
            return;
        }
        try {
            MqttMessage message = new MqttMessage(content.getBytes(StandardCharsets.UTF_8));
            message.setQos(1);
            // With product 10001, user "u1" and MAC "AA:BB:CC:DD:EE:FF", the topic is
            // EMQUtils.getTopic(10001, "u1", "AABBCCDDEEFF"), sent with quality of service 1.
            mClient.publish(EMQUtils.getTopic(productId, user(), mac(mac)), message);
        } catch (MqttException e) {
            LogUtil.e("MQTT publish failed: " + e.getMessage());
        }
    }

    /** The gateway's AES key as it was last received, or null. */
    public String getGateAesKey(String mac) {
        // Read from the store on every call rather than cached here, so a key saved by onAesKey
        // takes effect at once. An empty key counts as none.
        ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(mac);
        return info == null || TextUtils.isEmpty(info.getAesKey()) ? null : info.getAesKey();
    }

    /** Asks the gateway for its AES key (a plain request, as no key is shared yet). */
    public void getAESKey(String mac) {
        // Sent without a key; its answer reaches mDispatcher.onAesKey.
        sendCmd(PRODUCT_ID, mac, HmAgent.getInstance().getDeviceKey(UsefullUtill.mgetSN()));
    }

    /** Asks for the state of one sub-device. */
    public void getSubDeviceStatus(String mac, int deviceType, int index) {
        String key = getGateAesKey(mac);
        // Without a key, the state request is dropped and the key is asked for instead; callers
        // must ask again once onGetAesKeyResult reports it.
        if (key == null) {
            getAESKey(mac);
            return;
        }
        sendCmd(PRODUCT_ID, mac, HmAgent.getInstance().getSubDeviceStatus(key, UsefullUtill.mgetSN(), deviceType, index));
    }

    /** Asks the gateway for its sub-devices and their states. */
    public void getCalreZoSubDevice(ZigBeeGateInfo gate) {
        // Unlike getSubDeviceStatus, a gateway without a key gets nothing sent here, not even a
        // key request.
        if (gate == null || TextUtils.isEmpty(gate.getAesKey())) {
            return;
        }
        // Two getOID requests go out one after the other, and their answers come back separately
        // through the dispatcher.
        sendCmd(PRODUCT_ID, gate.getMac(), HmAgent.getInstance().getOID(gate.getAesKey(), UsefullUtill.mgetSN(),
                Arrays.asList("2.1.1.0")));
        sendCmd(PRODUCT_ID, gate.getMac(), HmAgent.getInstance().getOID(gate.getAesKey(), UsefullUtill.mgetSN(),
                Arrays.asList("2.1.1.0.252")));
    }

    /** Asks the gateway for its basic settings. */
    public void getGateStatus(String mac) {
        String key = getGateAesKey(mac);
        // Without a key nothing is sent, and the key is not asked for.
        if (key != null) {
            sendCmd(PRODUCT_ID, mac, HmAgent.getInstance().getOID(key, UsefullUtill.mgetSN(),
                    Arrays.asList("2.1.1.255.0.1")));
        }
    }

    /** Whether sub-device states are handed on to the screens (off while the app is in the background). */
    public void setCanReport(boolean canReport) {
        mCanReport = canReport;
        if (canReport) {
            // The pending poll is removed first so that repeated calls with true never stack
            // timers; the first poll follows 30 seconds later. Setting false leaves the pending
            // poll in place, but that poll then returns without posting itself again, which ends
            // the loop.
            mMainHandler.removeCallbacks(mStatusReport);
            mMainHandler.postDelayed(mStatusReport, 30 * 1000);
        }
    }

    /** Stops the periodic asking for the sub-devices' states. */
    public void stopReportZigBeeDeviceInfo() {
        // Leaves mCanReport as it is, so a later setCanReport(true) restarts the poll.
        mMainHandler.removeCallbacks(mStatusReport);
    }

    private void reportZigBeeDeviceInfo() {
        if (!mCanReport) {
            return;
        }
        for (ZigBeeGateInfo gate : GreenDaoUtil.getZigBeeGateInfoList()) {
            // Only gateways that are both subscribed to and holding a key are asked; the others
            // are skipped until they have both.
            if (hasSubscribe(gate.getMac()) && !TextUtils.isEmpty(gate.getAesKey())) {
                sendCmd(PRODUCT_ID, gate.getMac(), HmAgent.getInstance().getOID(gate.getAesKey(), UsefullUtill.mgetSN(),
                        Arrays.asList("2.1.1.0.252")));
            }
        }
        // Reposts itself, so polling repeats every 30 seconds until it is stopped or mCanReport
        // turns false.
        mMainHandler.postDelayed(mStatusReport, 30 * 1000);
    }

    public synchronized void destroy() {
        stopReportZigBeeDeviceInfo();
        // The topic set is emptied, so a later connectMqtt starts with no gateways until subcribe
        // is called again. Registered callbacks are kept.
        mTopics.clear();
        try {
            if (mClient != null) {
                if (mClient.isConnected()) {
                    mClient.disconnect();
                }
                mClient.close();
            }
        } catch (MqttException e) {
            LogUtil.e("MQTT close failed: " + e.getMessage());
        }
        // Nulling the client makes the next connectMqtt build and configure a new one.
        mClient = null;
    }

    private void onMessage(String topic, String payload) {
        String[] parts = topic.split("/");
        // For "1000/x/AABBCCDDEEFF/u1" the third level gives "AABBCCDDEEFF", which is turned back
        // into the colon form. A topic with fewer than three levels yields no MAC.
        String mac = parts.length > 2 ? DeviceLogicUtils.addColon(parts[2]) : "";
        String key = getGateAesKey(mac);
        // A plain answer is read as it is; HmDecode reads the key answer from the message itself.
        HmDecode.decodeMessage(mac, payload, payload.trim().startsWith("{") || key == null ? payload : key, mDispatcher);
    }

    /**
     * Receives what HmDecode reads from each answer. Each handler either writes the result to the
     * store and then tells its listeners, or only forwards it.
     */
    private final MyBaseHmDeviceCallback mDispatcher = new MyBaseHmDeviceCallback() {
        @Override
        public void onAesKey(String gwid, String key, int i) {
            ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(gwid);
            // The key is saved only for a gateway already in the store, and that gateway is then
            // also marked successful and online.
            if (info != null && !TextUtils.isEmpty(key)) {
                info.setAesKey(key);
                info.setSuccess(true);
                info.setOnline(true);
                info.update();
                // With the key in, the gateway is asked for its sub-devices, their states and its own.
                getCalreZoSubDevice(info);
                getGateStatus(info.getMac());
            }
            // Listeners are told even when nothing was saved; they then receive a null gateway.
            for (BaseHmCallBack c : mBaseHmCallBacks) {
                c.onGetAesKeyResult(info);
            }
        }

        @Override
        public void onSubControlBack(String gwid, String status, int index, int sn) {
            for (BaseHmCallBack c : mBaseHmCallBacks) {
                // Only the index, as text, and the sequence number go on; the status string is not
                // passed.
                c.onSubControlBack(gwid, String.valueOf(index), sn);
            }
        }

        @Override
        public void onGwSubDevicesGet(String gwid, List<SubDeviceBean> list, int code, int total, int size) {
            List<HmSubDeviceBean> devices = new ArrayList<>();
            // A null list is taken as empty, so listeners still hear of the answer, with an empty
            // list.
            for (SubDeviceBean sub : list == null ? new ArrayList<SubDeviceBean>() : list) {
                HmSubDeviceBean bean = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(gwid, sub.getIndex());
                // An existing record is reused so its stored fields survive. A new one gets the
                // gateway MAC in colon form and, when the gateway is known, its home id.
                if (bean == null) {
                    bean = new HmSubDeviceBean();
                    bean.setGateMac(DeviceLogicUtils.addColon(gwid));
                    ZigBeeGateInfo gate = GreenDaoUtil.getZigBeeGateInfo(gwid);
                    if (gate != null) {
                        bean.setHomeId(gate.getHomeId());
                    }
                }
                bean.copyFromSubDeviceBean(sub);
                // Each sub-device is written at once, replacing any row with the same key.
                BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().insertOrReplace(bean);
                devices.add(bean);
            }
            for (BaseHmCallBack c : mBaseHmCallBacks) {
                c.onGwSubDevicesGet(gwid, devices);
            }
        }

        @Override
        public void onNewSubDeviceAdd(String gwid, AddSubBean addSubBean, int code) {
            for (BaseHmCallBack c : mBaseHmCallBacks) {
                c.onNewSubDeviceAdd(gwid, addSubBean);
            }
        }

        @Override
        public void onDeleteSubDevice(String gwid, int devId, int code) {
            for (BaseHmCallBack c : mBaseHmCallBacks) {
                c.onDeleteSubDevice(gwid, String.valueOf(devId), code);
            }
        }

        @Override
        public void onSubDeviceSS(String gwid, SSBean ssBean, int index, int sn) {
            // The sub-device's new state is kept, as the screens read states from the store.
            ZigBeeStatusBean stored = GreenDaoUtil.getZigBeeStatus(gwid, index);
            DEVBean dev = new DEVBean();
            dev.setZX(index);
            dev.setSS(ssBean);
            if (stored == null) {
                // A sub-device seen for the first time gets a new row; otherwise the stored row
                // takes the new state and its time is refreshed.
                BaseApp.getApp().getDaoSession().getZigBeeStatusBeanDao().insert(new ZigBeeStatusBean(gwid, dev));
            } else {
                stored.setDevBean(dev);
                stored.updateTime();
                stored.update();
            }
            // The store is updated even while reporting is off; only the forwarding is skipped.
            if (!mCanReport) {
                return;
            }
            for (HmDeviceStatusCallback c : mHmDeviceStatusCallbacks) {
                c.onSubDeviceSS(gwid, ssBean, index);
            }
        }

        /** A gateway's own message names the sub-device (its MAC) that raised an alarm. */
        @Override
        public void customData(String gwid, String data, int code) {
            for (DeviceAlarmCallback c : mDeviceAlarmCallbacks) {
                // Only the data text goes on; the gateway and code are not passed.
                c.onDeviceAlarm(data);
            }
        }

        @Override
        public void onGwSubDevicesSsGet(String gwid, List<DEVBean> devBeans, int code, int total, int size) {
            List<ZigBeeStatusBean> states = new ArrayList<>();
            for (DEVBean dev : devBeans == null ? new ArrayList<DEVBean>() : devBeans) {
                states.add(new ZigBeeStatusBean(gwid, dev));
            }
            // The gateway's stored states are replaced as a whole: all old rows go, then the new
            // ones are inserted in one transaction, so an empty answer clears them.
            GreenDaoUtil.deleteZigBeeStatus(gwid);
            BaseApp.getApp().getDaoSession().getZigBeeStatusBeanDao().insertInTx(states);
            if (!mCanReport) {
                return;
            }
            for (HmDeviceStatusCallback c : mHmDeviceStatusCallbacks) {
                c.onGwSubDevicesSsGet(gwid, states);
            }
        }

        @Override
        public void onGwDeviceStatus(String gwid, GwDeviceStatus deviceStatus, int code) {
            // The gateway's state is kept where the screens read it, as the sub-devices' states are.
            ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(gwid);
            if (info != null && deviceStatus != null) {
                info.setDeviceStatus(deviceStatus);
                // An alarm type of Integer.MAX_VALUE leaves the stored protect state untouched;
                // any other value replaces it.
                if (deviceStatus.getAlarmType() != Integer.MAX_VALUE) {
                    info.setProtectState(deviceStatus.getAlarmType());
                }
                info.setOnline(true);
                info.update();
            }
            // Listeners are called even when the gateway is unknown or the status is null.
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onGwDeviceStatus(gwid, deviceStatus);
            }
        }

        // The handlers from here to onBetimer store nothing; they only pass the answer on to the
        // gateway listeners, each with the arguments its callback takes.
        @Override
        public void onDeviceBasiInfo(String gwid, DeviceBasicInfo info, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onDeviceBasiInfo(gwid, info, code);
            }
        }

        @Override
        public void onSoundlevel(String gwid, int level, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onSoundlevel(gwid, level);
            }
        }

        @Override
        public void onAlarmlevel(String gwid, int level, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onAlarmlevel(gwid, level);
            }
        }

        @Override
        public void onGwlanguage(String gwid, String language, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onGwlanguage(gwid, language);
            }
        }

        @Override
        public void onGwlightonoff(String gwid, int onOff, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onGwlightonoff(gwid, onOff, code);
            }
        }

        @Override
        public void onGwlightlevel(String gwid, int level, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onGwlightlevel(gwid, code, level);
            }
        }

        @Override
        public void onLgtimer(String gwid, int code, int size) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onLgtimer(gwid, code, size);
            }
        }

        @Override
        public void onBetimer(String gwid, int size, int code) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onBetimer(gwid, size);
            }
        }

        @Override
        public void onAlarmType(String gwid, int alarmType, int code) {
            // Stored as the protect state, the same field onGwDeviceStatus sets, before the
            // listeners hear of it.
            ZigBeeGateInfo info = GreenDaoUtil.getZigBeeGateInfo(gwid);
            if (info != null) {
                info.setProtectState(alarmType);
                info.update();
            }
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onAlarmType(gwid, alarmType, code);
            }
        }

        @Override
        public void onNetworkSetting(String gwid, String ip, String dns1, String dns2, String gw, String mask, String ssid, int dhcp) {
            for (HmZigbeeGateCallback c : mHmZigbeeGateCallbacks) {
                c.onNetworkSetting(gwid, ip, mask, gw, dns1, dns2, ssid, dhcp);
            }
        }

        @Override
        public void onSoundAndLightAlarmSettingGet(String gwid, int listSize, List<SoundLightSetting.DSBean> list, int code, int page) {
            // Only the size, list and code go on to the sound-and-light listeners.
            for (LightSoundLinkCallback c : mLightSoundCallbacks) {
                c.onSoundAndLightAlarmSettingGet(listSize, list, code);
            }
        }
    };

    public void addBaseHmCallBacks(BaseHmCallBack callBack) {
        // Each list holds a listener only once: adding it again does nothing, and removing one
        // that is absent does nothing. A listener keeps being called until it removes itself.
        if (!mBaseHmCallBacks.contains(callBack)) {
            mBaseHmCallBacks.add(callBack);
        }
    }

    public void removeBaseHmCallBacks(BaseHmCallBack callBack) {
        mBaseHmCallBacks.remove(callBack);
    }

    public void addHmDeviceStatusCallbacks(HmDeviceStatusCallback callback) {
        if (!mHmDeviceStatusCallbacks.contains(callback)) {
            mHmDeviceStatusCallbacks.add(callback);
        }
    }

    public void removeHmDeviceStatusCallbacks(HmDeviceStatusCallback callback) {
        mHmDeviceStatusCallbacks.remove(callback);
    }

    public void addHmZigbeeGateCallbacks(HmZigbeeGateCallback callback) {
        if (!mHmZigbeeGateCallbacks.contains(callback)) {
            mHmZigbeeGateCallbacks.add(callback);
        }
    }

    public void removeHmZigbeeGateCallbacks(HmZigbeeGateCallback callback) {
        mHmZigbeeGateCallbacks.remove(callback);
    }

    public void addLightSoundCallbacks(LightSoundLinkCallback callback) {
        if (!mLightSoundCallbacks.contains(callback)) {
            mLightSoundCallbacks.add(callback);
        }
    }

    public void removeLightSoundCallbacks(LightSoundLinkCallback callback) {
        mLightSoundCallbacks.remove(callback);
    }

    public void addMqttStateCallbacks(MqttStatusCallback callback) {
        // A listener hears only of events after it registers; the present state can be read with
        // isConnect.
        if (!mMqttStateCallbacks.contains(callback)) {
            mMqttStateCallbacks.add(callback);
        }
    }

    public void removeMqttStateCallbacks(MqttStatusCallback callback) {
        mMqttStateCallbacks.remove(callback);
    }

    public void addDeviceAlarmCallbacks(DeviceAlarmCallback callback) {
        if (!mDeviceAlarmCallbacks.contains(callback)) {
            mDeviceAlarmCallbacks.add(callback);
        }
    }

    public void removeDeviceAlarmCallbacks(DeviceAlarmCallback callback) {
        mDeviceAlarmCallbacks.remove(callback);
    }
}
