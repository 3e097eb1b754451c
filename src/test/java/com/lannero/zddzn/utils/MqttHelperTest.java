package com.lannero.zddzn.utils;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.modle.newDevice.SSBean;
import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.core.UdpClient;
import com.lannero.zddzn.interfaces.SearchZigbeeGatewayCallBack;
import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.interfaces.HmDeviceStatusCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.cloud.CloudServer;
import standin.gateway.ZigBeeGateway;

/**
 * A switch command sent through MqttHelper reaches the gateway and its new state comes back; the
 * gateway is found by UdpClient's discovery.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttHelperTest {
    private static final String MAC = "A1B2C3D4E5F6";
    private static final String PHONE = "13800000005";
    private Process broker;
    private CloudServer cloud;
    private ZigBeeGateway gateway;

    @Before
    public void setUp() throws Exception {
        MqttHelper.getInstance().destroy(); // the singleton outlives earlier tests in this class loader
        broker = Jobs.startBroker();
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        SPHelper.putString(SPHelper.PHONE, PHONE);
        int homeId = cloud.addHome(PHONE, "Home");
        SPHelper.putInt("currentHomeId", homeId);
        Jobs.addGateway(cloud, homeId, MAC);
        gateway = new ZigBeeGateway("tcp://127.0.0.1:8081", MAC);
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
        AtomicReference<SSBean> reported = new AtomicReference<>();
        Robolectric.buildActivity(MainActivity.class).setup();
        MqttHelper mqtt = MqttHelper.getInstance();
        mqtt.addHmDeviceStatusCallbacks(new HmDeviceStatusCallback() {
            @Override
            public void onSubDeviceSS(String gwId, SSBean ssBean, int index) {
                if (index == 5) {
                    reported.set(ssBean);
                }
            }

            @Override
            public void onGwSubDevicesSsGet(String gwId, List<ZigBeeStatusBean> devices) {
            }
        });
        waitFor(() -> mqtt.isConnect() && mqtt.hasSubscribe(MAC));
        // As the app does when a reply is missing, the key is asked for again now and then.
        int[] tries = {0};
        waitFor(() -> {
            if (tries[0]++ % 50 == 0) {
                mqtt.getAESKey(MAC);
            }
            return mqtt.getGateAesKey(MAC) != null;
        });

        String key = mqtt.getGateAesKey(MAC);
        mqtt.sendCmd(MqttHelper.PRODUCT_ID, MAC, HmAgent.getInstance().setOnOffPowerOnOff1(key, 9, 0x03, 5, true));
        waitFor(() -> reported.get() != null);
        assertEquals(1, reported.get().getOF1());
        assertEquals(1, gateway.stateOf(5).getInt("OF1"));
    }

    @Test
    public void gatewayIsFoundByDiscovery() throws Exception {
        System.setProperty("udp.broadcast", "127.0.0.1");
        AtomicReference<String> found = new AtomicReference<>();
        UdpClient udp = new UdpClient("127.0.0.1", null, new SearchZigbeeGatewayCallBack() {
            @Override
            public void onSearchStart() {
            }

            @Override
            public void onSearchStop() {
            }

            @Override
            public void onSearchComplete() {
            }

            @Override
            public void onResult(String reply) {
                found.set(reply);
            }

            @Override
            public void onError(int err, String msg) {
            }
        });
        udp.startRunning();
        udp.sendDeviceFindCmd("255.255.255.255");
        waitFor(() -> found.get() != null);
        udp.stopRunning();
        assertEquals(MAC, new JSONObject(found.get()).getString("MAC"));
    }
}
