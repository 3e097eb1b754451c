/*
 * Runs the app's MQTT and gateway-adding paths under Robolectric against a broker Process, a
 * CloudServer and a ZigBeeGateway, all started fresh by setUp and shut down by tearDown. setUp
 * logs a phone in, creates a home, stores the phone and home id in SPHelper, and gives the gateway
 * one sub-device at index 5 before starting it. The switch test waits for MqttHelper to connect
 * and subscribe, obtains the gateway's AES key, sends an on command and checks the new state in
 * the callback, on the gateway and in GreenDaoUtil. The discovery test drives the search screen
 * until the gateway is found and placed in the only room. Jobs.waitFor is handed conditions that
 * it evaluates repeatedly, as the try counter in the key request shows.
 */
package com.lannero.zddzn.utils;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.device.SearchZigbeeGatewayActivity;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.cloud.CloudServer;
import standin.gateway.ZigBeeGateway;

/**
 * A switch command sent through MqttHelper reaches the gateway and its new state comes back; the
 * gateway is found by discovery from its search screen and added (Z1).
 */
@RunWith(RobolectricTestRunner.class)
public class MqttHelperTest {
    private static final String MAC = "A1B2C3D4E5F6";
    private static final String PHONE = "13800000005";
    private Process broker;
    private CloudServer cloud;
    private ZigBeeGateway gateway;
    private int homeId;

    @Before
    public void setUp() throws Exception {
        MqttHelper.getInstance().destroy(); // the singleton outlives earlier tests in this class loader
        broker = Jobs.startBroker();
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        SPHelper.putString(SPHelper.PHONE, PHONE);
        homeId = cloud.addHome(PHONE, "Home");
        // Makes the new home current, so that app code reading currentHomeId works on this home.
        SPHelper.putInt("currentHomeId", homeId);
        gateway = new ZigBeeGateway("tcp://127.0.0.1:8081", MAC);
        // Sub-device index 5 is the one that the switch test commands and whose report it waits
        // for; it is registered before start().
        gateway.addSubDevice(0x03, 5);
        gateway.start();
    }

    @After
    public void tearDown() throws Exception {
        MqttHelper.getInstance().destroy();
        gateway.stop();
        Jobs.stopBroker(broker);
        Jobs.stopCloud(cloud);
    }

    @Test
    public void switchCommandChangesStateThatComesBack() throws Exception {
        // The gateway is added to the home before MainActivity is built, because the wait below
        // expects MqttHelper to end up subscribed to this MAC.
        Jobs.addGateway(cloud, homeId, MAC);
        // An AtomicReference carries the report from the callback, which may run on another
        // thread, to the waits and asserts on the test thread.
        AtomicReference<SSBean> reported = new AtomicReference<>();
        Robolectric.buildActivity(MainActivity.class).setup();
        MqttHelper mqtt = MqttHelper.getInstance();
        mqtt.addHmDeviceStatusCallbacks(new HmDeviceStatusCallback() {
            @Override
            public void onSubDeviceSS(String gwId, SSBean ssBean, int index) {
                // Reports for any other index are dropped, so reported becomes non-null only for
                // the sub-device commanded below.
                if (index == 5) {
                    reported.set(ssBean);
                }
            }

            @Override
            public void onGwSubDevicesSsGet(String gwId, List<ZigBeeStatusBean> devices) {
            }
        });
        // No key is requested and no command is sent until MqttHelper is both connected and
        // subscribed to this gateway's MAC.
        waitFor(() -> mqtt.isConnect() && mqtt.hasSubscribe(MAC));
        // As the app does when a reply is missing, the key is asked for again now and then.
        int[] tries = {0};
        // tries is a one-element array because a lambda can capture only effectively final locals,
        // yet the count must change from one poll to the next.
        waitFor(() -> {
            // On tries 0, 50, 100 and so on the request goes out again, so a reply that was lost
            // is asked for once every 50 polls rather than on every poll.
            if (tries[0]++ % 50 == 0) {
                mqtt.getAESKey(MAC);
            }
            return mqtt.getGateAesKey(MAC) != null;
        });

        String key = mqtt.getGateAesKey(MAC);
        // 0x03 and 5 repeat what the sub-device was added with in setUp, and true is the state
        // that the asserts below expect to read as 1.
        mqtt.sendCmd(MqttHelper.PRODUCT_ID, MAC, HmAgent.getInstance().setOnOffPowerOnOff1(key, 9, 0x03, 5, true));
        waitFor(() -> reported.get() != null);
        // The same state is checked three ways: in the callback report, on the gateway itself, and
        // in the local store.
        assertEquals(1, reported.get().getOF1());
        assertEquals(1, gateway.stateOf(5).getInt("OF1"));
        // Kept for the screens, which read sub-devices' states from the store.
        assertEquals(1, GreenDaoUtil.getZigBeeStatus(MAC, 5).getDevBean().getSS().getOF1());
    }

    /** Z1: the gateway found nearby from its search screen and added to a room of the home. */
    @Test
    public void gatewayFoundNearbyIsAddedToARoom() throws Exception {
        // The property is set before the search screen is built, so it is already in place when
        // the search starts.
        System.setProperty("udp.broadcast", "127.0.0.1");
        // The phone is on a Wi-Fi network, whose broadcast address the screen works out.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        // Only one room is made, so chooseOnlyRoom has exactly one to pick and the final wait can
        // expect Hall.
        cloud.addRoom(homeId, "Hall");
        SearchZigbeeGatewayActivity search = Robolectric.buildActivity(SearchZigbeeGatewayActivity.class).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        // The dialog and the extra show the MAC with colons, so that form is used for matching and
        // for the store lookup.
        String mac = DeviceLogicUtils.addColon(MAC);
        waitFor(() -> {
            // An AssertionError from dialogWith is taken to mean that no dialog lists the MAC yet;
            // returning false makes waitFor poll again instead of failing the test.
            try {
                return Jobs.clickText(Jobs.dialogWith(mac), mac);
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // Tapping the found gateway must start a screen that receives its MAC as device_mac.
        Intent choose = Jobs.nextStarted(search);
        assertEquals(mac, choose.getStringExtra("device_mac"));

        Jobs.chooseOnlyRoom(choose);
        // MainActivity is built after the room is chosen, and the wait then expects the gateway to
        // reach the local store under that room's name.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first call guards against null before the room name of the second is compared.
        waitFor(() -> GreenDaoUtil.getZigBeeGateInfo(mac) != null && "Hall".equals(GreenDaoUtil.getZigBeeGateInfo(mac).getRoomName()));
    }
}
