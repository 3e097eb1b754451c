/*
 * Checks the diagnostics screen with an MQTT broker, a CloudServer, a wired gateway and a ZigBee
 * gateway all running, started in setUp and stopped in tearDown. setUp points the app's socket
 * settings at the wired gateway and gives the logged-in user a home holding the ZigBee gateway's
 * id. MainActivity then opens the socket and MQTT connections, and only once both are up is the
 * diagnostics screen built and its rows read through the texts and online helpers.
 */
package com.lannero.zddzn.activity.home;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;
import standin.gateway.ZigBeeGateway;

/** M5: the diagnostics screen shows the socket, MQTT and the ZigBee gateway online once the app reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class SmartHomeStateTest {
    private static final String PHONE = "13800000012";
    private Process broker;
    private CloudServer cloud;
    private WiredGateway gateway;
    private ZigBeeGateway zigBee;

    @Before
    public void setUp() throws Exception {
        // MqttHelper is reached through getInstance, so its state outlives a single test;
        // destroying it here and again in tearDown keeps each test's connection its own.
        MqttHelper.getInstance().destroy();
        broker = Jobs.startBroker();
        cloud = Jobs.startCloud();
        // Built with 0; the port it actually listens on is read back with getPort below and saved
        // as the socket port.
        gateway = new WiredGateway(0);
        gateway.start();
        // The id given here is the one registered to the home below, which ties the app's home to
        // this gateway.
        zigBee = new ZigBeeGateway("tcp://127.0.0.1:8081", "A1B2C3D4E5F7");
        zigBee.start();
        Jobs.logIn(cloud, PHONE);
        SPHelper.putString(SPHelper.SOCKET_IP, "127.0.0.1");
        SPHelper.putInt(SPHelper.SOCKET_PORT, gateway.getPort());
        // A home with a ZigBee gateway: the app joins the broker only for one.
        int homeId = cloud.addHome(PHONE, "Home");
        Jobs.addGateway(cloud, homeId, "A1B2C3D4E5F7");
    }

    @After
    public void tearDown() throws Exception {
        MqttHelper.getInstance().destroy();
        MySocket.getInstance().closeConnect();
        gateway.stop();
        zigBee.stop();
        Jobs.stopBroker(broker);
        Jobs.stopCloud(cloud);
    }

    /**
     * Collects the text of every TextView under the view, depth first; any other leaf view adds
     * nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean online(View row) {
        List<String> shown = new ArrayList<>();
        texts(row, shown);
        // Needs an exact match of a whole text, not a substring of one.
        return shown.contains("在线");
    }

    @Test
    public void connectionsShowOnline() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && MqttHelper.getInstance().isConnect());
        SmartHomeStateActivity state = Robolectric.buildActivity(SmartHomeStateActivity.class).setup().get();
        // getChildCount counts only rows laid out on screen, which is why the class asks for a
        // 1400dp-tall screen so all four rows exist.
        RecyclerView rows = state.findViewById(R.id.recycler);
        // The ZigBee gateway's row comes online once its key arrives, with the screen open.
        waitFor(() -> rows.getChildCount() == 4 && online(rows.getChildAt(3)));
        // The first two rows must show online as well; the third row is not checked.
        for (int i = 0; i < 2; i++) {
            assertEquals(true, online(rows.getChildAt(i)));
        }
    }
}
