package com.lannero.zddzn.activity.device;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;

/** C6: a terminal's second light switched from its screen over the wired gateway, and shown on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class TerminalLightJobTest {
    private static final String PHONE = "13800000014";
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

    private static HostLightListBean light(int id, String name) {
        HostLightListBean light = new HostLightListBean();
        light.setLightId(id);
        light.setLightName(name);
        return light;
    }

    @Test
    public void secondLightSwitchedOn() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentHomeId", -1) > 0);
        // The terminal as adding it (C1) leaves it stored.
        HostBean host = new HostBean();
        host.setHomeId(SPHelper.getInt("currentHomeId", -1));
        host.setHostId(0x0A0B0C0D);
        host.setGatewayId(5);
        host.setNodeId(9);
        host.setLightList(Arrays.asList(light(1, "Hall"), light(2, "Porch")));
        BaseApp.getApp().getDaoSession().getHostBeanDao().insert(host);

        TerminalControlActivity screen = Robolectric.buildActivity(TerminalControlActivity.class,
                new Intent().putExtra("hostId", 0x0A0B0C0D)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.iv_light).performClick();
        int green = Color.parseColor("#5BB430");
        waitFor(() -> {
            ImageView lamp = rows.getChildAt(1).findViewById(R.id.iv_light);
            return lamp.getImageTintList() != null && lamp.getImageTintList().getDefaultColor() == green;
        });
        assertEquals(Integer.valueOf(1), gateway.outputOf(0x0A0B0C0D, 5, 9, 2));
        assertEquals(Integer.valueOf(0), gateway.outputOf(0x0A0B0C0D, 5, 9, 1));
    }
}
