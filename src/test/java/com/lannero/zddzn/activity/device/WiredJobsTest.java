package com.lannero.zddzn.activity.device;

import static com.lannero.zddzn.Jobs.clickText;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.home.HomeCanDeviceActivity;
import com.lannero.zddzn.activity.home.InnerPersonUseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HomeDeviceItemBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.enums.LevelTitleEnum;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.fragment.device.RoomDeviceFragment;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;

/** The wired gateway's jobs, through its socket server stand-in: adding a gateway, its devices, a terminal's lights. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class WiredJobsTest {
    private static final String PHONE = "13800000014";
    private CloudServer cloud;
    private WiredGateway gateway;
    private int homeId;
    private int gatewayId;
    private int climatePanel;

    @Before
    public void setUp() throws Exception {
        cloud = Jobs.startCloud();
        gateway = Jobs.startWiredGateway(cloud);
        Jobs.logIn(cloud, PHONE);
        homeId = cloud.addHome(PHONE, "Home");
    }

    @After
    public void tearDown() throws Exception {
        MySocket.getInstance().closeConnect();
        System.clearProperty("cangate.address");
        gateway.stop();
        Jobs.stopCloud(cloud);
    }

    private static HostLightListBean light(int id, String name) {
        HostLightListBean light = new HostLightListBean();
        light.setLightId(id);
        light.setLightName(name);
        return light;
    }

    /**
     * The home's gateway, which the socket server hears, so that its devices are online, and a
     * device on it; gives the device's id.
     */
    private int deviceOnGateway(String name, int type, int node) {
        gatewayId = cloud.addHost("a0:b1:c2:d3:e4:08", "Gateway", 1, 1);
        cloud.bindHost(gatewayId, homeId);
        int device = cloud.addHost(String.format("a0:b1:c2:d3:e4:%02x", node), name, type, node);
        cloud.bindHost(device, homeId);
        return device;
    }

    /**
     * A motor's three outputs (a curtain's or a projection screen's), named as given, loaded by the
     * main screen; gives the rows of its control screen, once all three show.
     */
    private RecyclerView motorRows(int motor, Class<? extends android.app.Activity> screen, String... names) throws Exception {
        cloud.putDevice("host", homeId, String.valueOf(motor), "{\"lightList\":[{\"lightId\":1,\"lightName\":\"" + names[0]
                + "\"},{\"lightId\":2,\"lightName\":\"" + names[1] + "\"},{\"lightId\":3,\"lightName\":\"" + names[2] + "\"}]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && GreenDaoUtil.getCanDevice(motor) != null
                && GreenDaoUtil.getCanDevice(motor).getLightList().size() == 3);
        RecyclerView items = Robolectric.buildActivity(screen, new Intent().putExtra("hostId", motor)).setup().get()
                .findViewById(R.id.recyclerView);
        waitFor(() -> items.getChildCount() == 3);
        return items;
    }

    /** M1: the main screen, closed, keeps no heartbeat going that would open the gateway's socket again. */
    @Test
    public void closedMainScreenLeavesTheSocketClosed() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentHomeId", -1) > 0);
        main.pause().stop().destroy();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61)); // a heartbeat's time
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertTrue(!MySocket.getInstance().isConnect());
    }

    /** C6: a terminal's second light switched from its screen, and shown on. */
    @Test
    public void secondLightSwitchedOn() throws Exception {
        SPHelper.putInt("currentGatewayId", 5);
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

    /** C1: a gateway added by its MAC, bound over the socket server and put in a room. */
    @Test
    public void gatewayAddedByMacIsBoundToTheHomeAndRoom() throws Exception {
        cloud.addRoom(homeId, "Study");
        int hostId = cloud.addHost("a0:b1:c2:d3:e4:f5", "CAN网关", 1, 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentHomeId", -1) > 0);

        AddWiredCanActivity add = Robolectric.buildActivity(AddWiredCanActivity.class).setup().get();
        add.findViewById(R.id.btn_add_manual).performClick();
        View dialog = Jobs.dialogWith("确定");
        Jobs.typeInto(dialog, "A0B1C2D3E4F5");
        clickText(dialog, "确定");
        Intent choose = Jobs.nextStarted(add);
        assertEquals(hostId, choose.getIntExtra("hostId", -1));
        Jobs.chooseOnlyRoom(choose);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            HostBean host = GreenDaoUtil.getCanDevice(hostId);
            return host != null && "Study".equals(host.getRoomName());
        });
    }

    /** M2: the Home tab lists the home's devices, all and by room, and a device opens its screen from its room's list. */
    @Test
    @Config(qualifiers = "h4000dp") // the placeholder views above the tab's lists leave them no room on a smaller one
    public void homeTabListsDevicesByRoom() throws Exception {
        int roomId = cloud.addRoom(homeId, "Study");
        int panel = deviceOnGateway("Panel", 6, 9);
        cloud.putDevice("host", homeId, String.valueOf(panel), "{\"roomId\":" + roomId + ",\"roomName\":\"Study\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] lists = new Fragment[2];
        waitFor(() -> (lists[0] = Jobs.fragmentOf(main, HomeDeviceFragment.class)) != null
                && (lists[1] = Jobs.fragmentOf(main, RoomDeviceFragment.class)) != null
                && Jobs.showsText(lists[1].getView(), "Panel") && !Jobs.showsText(lists[1].getView(), "离线"));
        // By kind: the panel is among the smart lights.
        ExpandableListAdapter kinds = ((ExpandableListView) lists[0].getView().findViewById(R.id.expandableview)).getExpandableListAdapter();
        boolean listed = false;
        for (int i = 0; i < kinds.getGroupCount(); i++) {
            HomeDeviceItemBean kind = (HomeDeviceItemBean) kinds.getGroup(i);
            listed |= kind.getTitleEnum() == LevelTitleEnum.LIGHT_SMART && "Panel".equals(kind.getHostList().get(0).getHostName());
        }
        assertTrue(listed);
        ((RecyclerView) lists[1].getView().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.lay_item).performClick();
        Jobs.nextStarted(main, TerminalControlActivity.class);
    }

    /** C2: the home's CAN devices listed, and one switched on, all its lights, from the list. */
    @Test
    public void canDeviceSwitchedOnFromTheList() throws Exception {
        int panel = deviceOnGateway("Panel", 6, 9);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getBoolean("device_online", false));
        HomeCanDeviceActivity devices = Robolectric.buildActivity(HomeCanDeviceActivity.class).setup().get();
        RecyclerView rows = devices.findViewById(R.id.recycler);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                row[0] = Jobs.showsText(rows.getChildAt(i), "Panel") ? rows.getChildAt(i) : row[0];
            }
            return row[0] != null && row[0].findViewById(R.id.switch_device_control).isEnabled();
        });
        row[0].findViewById(R.id.switch_device_control).performClick();
        waitFor(() -> Integer.valueOf(1).equals(gateway.outputOf(panel, gatewayId, 9, 1))
                && Integer.valueOf(1).equals(gateway.outputOf(panel, gatewayId, 9, 6)));
    }

    /** A dimmer on the home's gateway, once the main screen has it and its gateway; gives its id. */
    private int dimmerOnGateway() throws Exception {
        int dimmer = deviceOnGateway("Dimmer", 18, 11);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentGatewayId", -1) == gatewayId
                && GreenDaoUtil.getCanDevice(dimmer) != null);
        return dimmer;
    }

    /** C3: a dimmer set to a level from its screen, and shown on at that level from its report. */
    @Test
    public void dimmerSetToALevel() throws Exception {
        int dimmer = dimmerOnGateway();
        CanBeeAjustLightActivity screen = Robolectric.buildActivity(CanBeeAjustLightActivity.class,
                new Intent().putExtra("hostId", dimmer)).setup().get();
        SeekBar level = screen.findViewById(R.id.seekbar_light);
        level.setProgress(60);
        screen.onStopTrackingTouch(level); // the finger lifts
        waitFor(() -> Integer.valueOf(60).equals(gateway.levelOf(dimmer, gatewayId, 11)));
        int on = screen.getResources().getColor(R.color.colorAccent);
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_power_desc)).getCurrentTextColor() == on);
    }

    /** C6: the super panel lists the home's terminals and switches one's lights on. */
    @Test
    public void superPanelSwitchesATerminalOn() throws Exception {
        int panel = deviceOnGateway("Panel", 6, 9);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && GreenDaoUtil.getCanDevice(panel) != null);
        PanelActivity screen = Robolectric.buildActivity(PanelActivity.class).setup().get();
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        waitFor(() -> tiles.getChildCount() == 1 && Jobs.showsText(tiles, "Panel"));
        tiles.getChildAt(0).findViewById(R.id.iv_have_light).performClick();
        waitFor(() -> Integer.valueOf(1).equals(gateway.outputOf(panel, gatewayId, 9, 1)));
    }

    /** C4: a curtain opened, stopped, closed and opened again from its screen, each reported back as the one output on. */
    @Test
    public void curtainOpenedThenClosed() throws Exception {
        int curtain = deviceOnGateway("Curtain", 8, 12);
        RecyclerView items = motorRows(curtain, CurtainControlActivity.class, "Open", "Stop", "Close");
        // Each tap leaves on only that output, and the screen shows it so; open comes on again after close.
        for (int item : new int[]{0, 1, 2, 0}) {
            items.getChildAt(item).findViewById(R.id.iv_curtain_control).performClick();
            waitFor(() -> {
                for (int i = 0; i < 3; i++) {
                    ImageView button = items.getChildAt(i).findViewById(R.id.iv_curtain_control);
                    if ((button.getImageTintList().getDefaultColor() == Color.parseColor("#5BB430")) != (i == item)) {
                        return false;
                    }
                }
                return gateway.outputsOf(curtain, gatewayId, 12) == 1 << item;
            });
        }
    }

    /** C6: a projection screen opened, paused and closed from its screen, each button lit alone as its output is. */
    @Test
    public void projectorOpenedPausedClosed() throws Exception {
        int projector = deviceOnGateway("Projector", 10, 13);
        RecyclerView items = motorRows(projector, ProjectorControlActivity.class, "Close", "Pause", "Open");
        for (int item : new int[]{2, 1, 0}) {
            items.getChildAt(item).findViewById(R.id.iv_curtain_control).performClick();
            waitFor(() -> {
                for (int i = 0; i < 3; i++) {
                    if (items.getChildAt(i).findViewById(R.id.iv_curtain_control).isSelected() != (i == item)) {
                        return false;
                    }
                }
                return gateway.outputsOf(projector, gatewayId, 13) == 1 << item;
            });
        }
    }

    /** H5: from the maintenance screen, the home's terminals deleted from the gateway, one after the other. */
    @Test
    public void terminalsDeletedFromMaintenance() throws Exception {
        int[] terminals = {deviceOnGateway("Panel", 6, 9), cloud.addHost("a0:b1:c2:d3:e4:0c", "Curtain", 8, 12)};
        cloud.bindHost(terminals[1], homeId);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && GreenDaoUtil.getCanDevice(terminals[0]) != null
                && GreenDaoUtil.getCanDevice(terminals[1]) != null);
        InnerPersonUseActivity maintenance = Robolectric.buildActivity(InnerPersonUseActivity.class).setup().get();
        RecyclerView rows = maintenance.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2 && Jobs.showsText(rows.getChildAt(1), "删除子设备"));
        rows.getChildAt(1).findViewById(R.id.lay_item).performClick();
        Jobs.clickText(Jobs.dialogWith("确定"), "确定");
        waitFor(() -> GreenDaoUtil.getCanDevice(terminals[0]) == null && GreenDaoUtil.getCanDevice(terminals[1]) == null);
        // The cloud no longer lists them: the main screen, loading the home's hosts again, stores the gateway alone.
        GreenDaoUtil.deleteCanDevice(gatewayId);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> GreenDaoUtil.getCanDevice(gatewayId) != null);
        assertNull(GreenDaoUtil.getCanDevice(terminals[0]));
        assertNull(GreenDaoUtil.getCanDevice(terminals[1]));
    }

    /** C3: a dimmer's five brightness levels and its PW range saved, each read back from the dimmer when its screen opens again. */
    @Test
    public void dimmerLevelsAndPwSavedAndReadBack() throws Exception {
        int dimmer = dimmerOnGateway();
        int[] seekbars = {R.id.seekbar_one, R.id.seekbar_two, R.id.seekbar_three, R.id.seekbar_four, R.id.seekbar_five};
        // The dimmer's screen, whose menu opens the levels, stays behind them and asks for the PW on each levels reply.
        CanBeeAjustLightActivity screen = Robolectric.buildActivity(CanBeeAjustLightActivity.class,
                new Intent().putExtra("hostId", dimmer)).setup().get();
        CanBeeAjustLightSettingActivity readBack = null;
        for (int round = 0; round < 2; round++) {
            // The dimmer screen's menu opens the levels with the dimmer's id.
            CanBeeAjustLightSettingActivity levels = Robolectric.buildActivity(CanBeeAjustLightSettingActivity.class,
                    new Intent().putExtra("hostId", dimmer)).setup().get();
            int first = round == 0 ? 20 : 15;
            waitFor(() -> ((SeekBar) levels.findViewById(seekbars[0])).getProgress() == first
                    && ((SeekBar) levels.findViewById(seekbars[4])).getProgress() == (first == 20 ? 100 : 95));
            for (int i = 0; round == 0 && i < 5; i++) {
                SeekBar bar = levels.findViewById(seekbars[i]);
                bar.setProgress(15 + 20 * i);
                levels.onProgressChanged(bar, bar.getProgress(), true); // as a finger moves it
            }
            if (round == 0) {
                levels.findViewById(R.id.lay_img_right).performClick();
                waitFor(levels::isFinishing);
            }
            readBack = levels;
        }

        for (int round = 0; round < 2; round++) {
            for (int tap = 0; tap < 5; tap++) {
                screen.findViewById(R.id.tv_ajust_pw).performClick();
            }
            CanBeeAjustLightPwSettingActivity pw = Robolectric.buildActivity(CanBeeAjustLightPwSettingActivity.class,
                    Jobs.nextStarted(screen, CanBeeAjustLightPwSettingActivity.class)).setup().get();
            String max = round == 0 ? "2000" : "1600";
            waitFor(() -> max.contentEquals(((TextView) pw.findViewById(R.id.tv_pw_max)).getText()));
            if (round == 0) {
                SeekBar high = pw.findViewById(R.id.seekbar_pw_max);
                high.setProgress(high.getMax() * 4 / 5);
                pw.findViewById(R.id.bt_save).performClick();
                waitFor(() -> "1600".contentEquals(((TextView) pw.findViewById(R.id.tv_pw_max)).getText()));
            }
        }
        // The PW replies left the levels read back as they were.
        assertEquals(15, ((SeekBar) readBack.findViewById(seekbars[0])).getProgress());
        assertEquals(95, ((SeekBar) readBack.findViewById(seekbars[4])).getProgress());
    }

    /** C6: a router's two buttons linked to terminals from its screen, a terminal's lamp switched through it, then all switched off. */
    @Test
    public void routerButtonsLinkedUsedAndAllOff() throws Exception {
        int roomId = cloud.addRoom(homeId, "Hall");
        int[] panels = {deviceOnGateway("Panel A", 6, 9), cloud.addHost("a0:b1:c2:d3:e4:0a", "Panel B", 6, 10)};
        cloud.bindHost(panels[1], homeId);
        for (int panel : panels) {
            cloud.putDevice("host", homeId, String.valueOf(panel), "{\"roomId\":" + roomId
                    + ",\"roomName\":\"Hall\",\"lightList\":[{\"lightId\":1,\"lightName\":\"Lamp\"}]}");
        }
        int router = cloud.addRouter("a0:b1:c2:d3:e4:0b", "Router", 12, 2);
        cloud.bindHost(router, homeId);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentGatewayId", -1) == gatewayId
                && GreenDaoUtil.getCanDevice(router) != null);
        RouterControlActivity screen = Robolectric.buildActivity(RouterControlActivity.class,
                new Intent().putExtra("hostId", router)).setup().get();
        RecyclerView buttons = screen.findViewById(R.id.recyclerView2);
        waitFor(() -> buttons.getChildCount() == 3); // two buttons and all-off
        screen.findViewById(R.id.lay_img_right).performClick();
        clickText(Jobs.dialogWith("配置关联"), "配置关联");
        for (int i = 0; i < 2; i++) {
            buttons.getChildAt(i).findViewById(R.id.lay_item_two).performClick();
            waitFor(() -> clickStarting(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hall("));
            String panel = i == 0 ? "Panel A" : "Panel B";
            waitFor(() -> new java.util.ArrayList<>(ShadowDialog.getShownDialogs()).stream()
                    .anyMatch(d -> d.isShowing() && clickText(d.getWindow().getDecorView(), panel)));
            int linked = i;
            // Kept by the cloud, then taken by the router as its configuration's answer arrives.
            waitFor(() -> cloud.routerTerminalsOf(router).size() == linked + 1 && Jobs.showsText(buttons, "[Hall]" + panel));
        }
        screen.findViewById(R.id.lay_img_right).performClick(); // done
        buttons.getChildAt(0).findViewById(R.id.lay_item_two).performClick();
        RecyclerView lamps = screen.findViewById(R.id.recyclerView1);
        waitFor(() -> lamps.getChildCount() > 0);
        lamps.getChildAt(0).findViewById(R.id.lay_item).performClick();
        waitFor(() -> Integer.valueOf(1).equals(gateway.outputOf(panels[0], gatewayId, 9, 1)));
        buttons.getChildAt(2).findViewById(R.id.lay_item_two).performClick();
        waitFor(() -> Integer.valueOf(0).equals(gateway.outputOf(panels[0], gatewayId, 9, 1))
                && Integer.valueOf(0).equals(gateway.outputOf(panels[1], gatewayId, 10, 1)));
    }

    /**
     * A 485 panel with two climate units wired to it, on the home's gateway, its configuration
     * saved as the type given from its configuration screen (as the device list opens it, or the
     * climate screen's menu) and the app back on the main screen, which stores the units it
     * queries; gives the panel's id.
     */
    private int climatePanelConfiguredAs(int type, org.robolectric.android.controller.ActivityController<MainActivity> main,
                                         int panel) throws Exception {
        main.pause().stop();
        CanBeeConfigActivity config = Robolectric.buildActivity(CanBeeConfigActivity.class,
                new Intent().putExtra("hostId", panel)).setup().get();
        RecyclerView types = config.findViewById(R.id.recycler_device_type);
        RecyclerView brands = config.findViewById(R.id.recycler_brand_type);
        waitFor(() -> types.getChildCount() == 4 && brands.getChildCount() == 1);
        types.getChildAt(type).findViewById(R.id.lay_item).performClick();
        brands.getChildAt(0).findViewById(R.id.lay_item).performClick();
        config.findViewById(R.id.lay_img_right).performClick();
        waitFor(config::isFinishing);
        main.restart().start().resume();
        waitFor(() -> {
            java.util.List<com.lannero.zddzn.bean.local.CanBee485DeviceProperty> units = GreenDaoUtil.getCan485ChildDeviceList(13);
            return units != null && units.size() == 2 && units.get(0).getDeviceType() == type
                    && SPHelper.getBoolean("device_online", false);
        });
        return panel;
    }

    /**
     * The home's 485 panel (climatePanel) on its gateway, with two units wired to it (outer address
     * 1, inner 1 and 2), and the main screen once the app has it and hears the gateway.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> mainWithClimatePanel() throws Exception {
        climatePanel = deviceOnGateway("Climate", 65, 13);
        gateway.add485Unit(climatePanel, gatewayId, 13, 1, 1);
        gateway.add485Unit(climatePanel, gatewayId, 13, 1, 2);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getBoolean("device_online", false)
                && GreenDaoUtil.getCanDevice(climatePanel) != null);
        return main;
    }

    /** The Home tab's row of the 485 unit (inner address; 0 for the panel's row), as tapping it opens its screen. */
    private static Intent openClimateRow(MainActivity main, int inner) {
        java.util.List<HostBean> rows = new java.util.ArrayList<>(main.getAirConditionChildDeviceList(-1));
        rows.addAll(GreenDaoUtil.getCanDeviceByType(65));
        for (HostBean row : rows) {
            if (row.getInnerAddress() == inner) {
                return com.lannero.zddzn.utils.ActivityUtils.processItemClick(main, row);
            }
        }
        throw new AssertionError("no row for unit " + inner);
    }

    /**
     * C2 and C5: a 485 panel's configuration saved as air conditioning from the device list; its
     * two air conditioners each switched on and set a degree warmer, then all switched off at once.
     */
    @Test
    public void airConditionersSwitchedAndSetEachThenAllOff() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = mainWithClimatePanel();
        int panel = climatePanel;
        HomeCanDeviceActivity devices = Robolectric.buildActivity(HomeCanDeviceActivity.class).setup().get();
        RecyclerView rows = devices.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2 && Jobs.showsText(rows, "Climate"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Jobs.showsText(rows.getChildAt(i), "Climate")) {
                rows.getChildAt(i).findViewById(R.id.lay_item).performClick();
            }
        }
        assertEquals(panel, Jobs.nextStarted(devices, CanBeeConfigActivity.class).getIntExtra("hostId", -1));
        climatePanelConfiguredAs(1, main, panel);

        for (int inner = 1; inner <= 2; inner++) {
            AirConditionControlActivity screen = Robolectric.buildActivity(AirConditionControlActivity.class,
                    openClimateRow(main.get(), inner)).setup().get();
            TextView set = screen.findViewById(R.id.tv_tmp);
            waitFor(() -> "0".contentEquals(set.getText()) && !screen.loading()); // off, as the unit reported
            screen.findViewById(R.id.lay_control_battery).performClick();
            waitFor(() -> "26".contentEquals(set.getText()) && !screen.loading()); // on, at its setting
            screen.findViewById(R.id.img_tmp_add).performClick();
            waitFor(() -> "27".contentEquals(set.getText()));
            byte[] unit = gateway.unit485(panel, gatewayId, 13, 1, inner);
            assertEquals(1, unit[2]);
            assertEquals(27, unit[3]);
        }
        AirConditionControlActivity all = Robolectric.buildActivity(AirConditionControlActivity.class,
                openClimateRow(main.get(), 0)).setup().get();
        waitFor(() -> !all.loading());
        all.findViewById(R.id.lay_control_battery).performClick();
        waitFor(() -> gateway.unit485(panel, gatewayId, 13, 1, 1)[2] == 0 && gateway.unit485(panel, gatewayId, 13, 1, 2)[2] == 0
                && !all.loading());
    }

    /**
     * C5: the panel configured as fresh air, then as floor heating; a unit switched from each
     * screen, the floor heater also set a degree warmer and its cold protection switched on. The
     * panel's own tile goes on to its configuration.
     */
    @Test
    public void freshAirUnitAndFloorHeaterSwitched() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = mainWithClimatePanel();
        int panel = climatePanel;
        climatePanelConfiguredAs(2, main, panel);
        Intent freshAir = openClimateRow(main.get(), 1);
        assertEquals(NewRiskControlActivity.class.getName(), freshAir.getComponent().getClassName());
        assertEquals(CanBeeConfigActivity.class.getName(), openClimateRow(main.get(), 0).getComponent().getClassName());
        NewRiskControlActivity fan = Robolectric.buildActivity(NewRiskControlActivity.class, freshAir).setup().get();
        waitFor(() -> !fan.loading());
        fan.findViewById(R.id.lay_control_battery).performClick();
        waitFor(() -> gateway.unit485(panel, gatewayId, 13, 1, 1)[2] == 1);

        climatePanelConfiguredAs(3, main, panel);
        Intent floor = openClimateRow(main.get(), 2);
        assertEquals(UnderFloorControlActivity.class.getName(), floor.getComponent().getClassName());
        UnderFloorControlActivity heater = Robolectric.buildActivity(UnderFloorControlActivity.class, floor).setup().get();
        TextView set = heater.findViewById(R.id.tv_tmp);
        waitFor(() -> !heater.loading());
        heater.findViewById(R.id.lay_control_battery).performClick();
        waitFor(() -> "26".contentEquals(set.getText()) && !heater.loading()); // on, at its setting
        heater.findViewById(R.id.img_tmp_add).performClick();
        waitFor(() -> "27".contentEquals(set.getText()) && !heater.loading());
        heater.findViewById(R.id.lay_control_cold_protect).performClick();
        waitFor(() -> !heater.loading());
        byte[] unit = gateway.unit485(panel, gatewayId, 13, 1, 2);
        assertEquals(1, unit[2]);
        assertEquals(27, unit[3]);
        assertEquals(1, unit[5]); // cold protect, where other units keep their fan speed
    }

    /** The phone on the Wi-Fi network named, as the system's Wi-Fi settings leave it. */
    private static void joinWifi(String name) {
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.Shadows.shadowOf(info).setSSID(name);
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) BaseApp.getApp()
                .getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * C1: a new gateway's network configured by hand: the home's Wi-Fi, typed on the one-key
     * screen, sent to the gateway's access point once the phone is on it, and the gateway, asked
     * for once the phone is back on the home's network, added to the home and put in a room.
     */
    @Test
    public void gatewayNetworkConfigured() throws Exception {
        cloud.addRoom(homeId, "Study");
        int hostId = cloud.addHost("a0:b1:c2:d3:e4:f7", "CAN网关", 1, 1);
        System.setProperty("cangate.address", "127.0.0.1:" + gateway.startAccessPoint(hostId, "A0B1C2D3E4F7"));
        org.robolectric.Shadows.shadowOf(BaseApp.getApp()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        joinWifi("HomeWiFi");
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) BaseApp.getApp().getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.addNetwork(new android.net.wifi.WifiConfiguration()); // the user's own network, saved first
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentHomeId", -1) > 0);
        org.robolectric.android.controller.ActivityController<OneKeyConfigCanNetActivity> oneKeyScreen =
                Robolectric.buildActivity(OneKeyConfigCanNetActivity.class).setup();
        OneKeyConfigCanNetActivity oneKey = oneKeyScreen.get();
        assertEquals("HomeWiFi", ((TextView) oneKey.findViewById(R.id.et_wifi)).getText().toString());
        ((TextView) oneKey.findViewById(R.id.et_password)).setText("home-pass");
        oneKey.findViewById(R.id.bt_normal).performClick();
        Intent byHand = Jobs.nextStarted(oneKey, NormalConfigCanNetActivity.class);
        // The one-key screen, left having made no network of its own, leaves the saved one be.
        oneKeyScreen.pause().stop().destroy();
        assertEquals(1, wifi.getConfiguredNetworks().size());

        joinWifi("QfishWiFi"); // the gateway's access point
        org.robolectric.android.controller.ActivityController<NormalConfigCanNetActivity> normal =
                Robolectric.buildActivity(NormalConfigCanNetActivity.class, byHand).setup();
        waitFor(() -> gateway.networkOf("A0B1C2D3E4F7") != null
                && Jobs.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                normal.get().getString(R.string.querying_can_gate_network_title)));
        assertEquals(Arrays.asList("HomeWiFi", "home-pass", String.valueOf(homeId)), Arrays.asList(gateway.networkOf("A0B1C2D3E4F7")));

        joinWifi("HomeWiFi");
        normal.pause().stop().restart().start().resume();
        Jobs.chooseOnlyRoom(Jobs.nextStarted(normal.get(), com.lannero.zddzn.activity.home.RoomManageActivity.class));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            HostBean host = GreenDaoUtil.getCanDevice(hostId);
            return host != null && "Study".equals(host.getRoomName());
        });
    }

    /** C1: with the gateway's access point silent, the network configuration is sent again. */
    @Test
    public void silentAccessPointAskedAgain() throws Exception {
        try (java.net.DatagramSocket silent = new java.net.DatagramSocket(0, java.net.InetAddress.getByName("127.0.0.1"))) {
            silent.setSoTimeout(15000);
            System.setProperty("cangate.address", "127.0.0.1:" + silent.getLocalPort());
            org.robolectric.Shadows.shadowOf(BaseApp.getApp()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION);
            joinWifi("QfishWiFi");
            org.robolectric.android.controller.ActivityController<NormalConfigCanNetActivity> normal = Robolectric.buildActivity(
                    NormalConfigCanNetActivity.class, new Intent().putExtra(NormalConfigCanNetActivity.WIFI_NAME, "HomeWiFi")
                            .putExtra(NormalConfigCanNetActivity.WIFI_PASSWORD, "home-pass")).setup();
            java.net.DatagramPacket heard = new java.net.DatagramPacket(new byte[1024], 1024);
            silent.receive(heard);
            Thread.sleep(5500); // the screen's wait for the answer ends
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            silent.receive(heard); // sent again
            normal.pause().stop().destroy();
            // The app's own port is free again once the screen's wait ends, for the tests after.
            waitFor(() -> {
                try (java.net.DatagramSocket port = new java.net.DatagramSocket(18899)) {
                    return true;
                } catch (java.net.SocketException e) {
                    return false;
                }
            });
        }
    }

    /** Clicks the view under root whose text starts with the given one (a room with its floor, say). */
    private static boolean clickStarting(View root, String start) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickStarting(((ViewGroup) root).getChildAt(i), start)) {
                return true;
            }
        }
        return false;
    }
}
