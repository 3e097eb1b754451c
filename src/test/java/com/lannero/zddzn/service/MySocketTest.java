package com.lannero.zddzn.service;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;

/** A terminal light switched over the wired gateway's socket, and the state the gateway reports back. */
@RunWith(RobolectricTestRunner.class)
public class MySocketTest {
    private static final String PHONE = "13800000006";
    private CloudServer cloud;
    private WiredGateway gateway;

    @Before
    public void setUp() throws Exception {
        cloud = Jobs.startCloud();
        gateway = new WiredGateway(0);
        gateway.start();
        Jobs.logIn(cloud, PHONE);
        SPHelper.putString(SPHelper.SOCKET_IP, "127.0.0.1");
        SPHelper.putInt(SPHelper.SOCKET_PORT, gateway.getPort());
        SPHelper.putInt("currentGatewayId", 5);
        cloud.addHome(PHONE, "Home");
    }

    @After
    public void tearDown() throws Exception {
        MySocket.getInstance().closeConnect();
        gateway.stop();
        Jobs.stopCloud(cloud);
    }

    @Test
    public void terminalLightSwitchedOnIsReportedOn() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect());
        HostBean host = new HostBean();
        host.setHostId(0x01020304);
        host.setGatewayId(5);
        host.setNodeId(9);
        MySocket.getInstance().sendData(SendDataUtils.getTerminalControlData(1, true, host, null));
        waitFor(() -> SPHelper.getInt("DeviceStatusCachePrefix_9", -1) == 1);
        assertEquals(Integer.valueOf(1), gateway.outputOf(0x01020304, 5, 9, 1));
    }
}
