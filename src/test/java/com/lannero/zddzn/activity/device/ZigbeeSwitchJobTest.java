package com.lannero.zddzn.activity.device;

import static com.lannero.zddzn.Jobs.waitFor;

import android.content.Intent;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;
import standin.gateway.ZigBeeGateway;

/** Z5: a one-gang wall switch turned on and off from its screen, through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeSwitchJobTest {
    private static final String PHONE = "13800000013";
    private static final String MAC = "A1B2C3D4E5F8";
    private Process broker;
    private CloudServer cloud;
    private ZigBeeGateway gateway;

    @Before
    public void setUp() throws Exception {
        MqttHelper.getInstance().destroy();
        broker = Jobs.startBroker();
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        int homeId = cloud.addHome(PHONE, "Home");
        Jobs.addGateway(cloud, homeId, MAC);
        gateway = new ZigBeeGateway("tcp://127.0.0.1:8081", MAC);
        gateway.addSubDevice(2, 5);
        gateway.start();
    }

    @After
    public void tearDown() throws Exception {
        MqttHelper.getInstance().destroy();
        gateway.stop();
        broker.destroy();
        Jobs.stopCloud(cloud);
    }

    private boolean gang(int value) {
        return gateway.stateOf(5).optInt("OF1", -1) == value;
    }

    @Test
    public void switchTurnsOnAndOff() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            ZigBeeGateInfo gate = GreenDaoUtil.getZigBeeGateInfo(MAC);
            return gate != null && gate.getAesKey() != null;
        });
        // The switch as adding it (Z2) leaves it stored.
        HmSubDeviceBean sub = new HmSubDeviceBean();
        sub.setHomeId(SPHelper.getInt("currentHomeId", -1));
        sub.setGateMac(DeviceLogicUtils.addColon(MAC));
        sub.setDeviceMac(DeviceLogicUtils.addColon(MAC + "0005"));
        sub.setDeviceType(2);
        sub.setIndex(5);
        BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().insert(sub);

        ZigbeeSwitchControlActivity screen = Robolectric.buildActivity(ZigbeeSwitchControlActivity.class,
                new Intent().putExtra("mac", sub.getDeviceMac())).setup().get();
        screen.findViewById(R.id.img_light).performClick();
        waitFor(() -> gang(1));
        screen.findViewById(R.id.img_light).performClick();
        waitFor(() -> gang(0));
    }
}
