package com.lannero.zddzn.activity.device;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.charting.charts.BarChart;
import com.lannero.zddzn.charting.charts.LineChart;
import com.lannero.zddzn.charting.data.BarEntry;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HomeDeviceItemBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.fragment.mian.SecurityFragment;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.MqttHelper;
import com.lannero.zddzn.utils.SPHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import standin.cloud.CloudServer;
import standin.gateway.ZigBeeGateway;

/**
 * Z5, Z6, Z7 and Z9: a wall switch, an RGB light, a metering plug and a light-and-sound alarm
 * worked from their screens, through the gateway; Z2: a sub-device added; M3: the gateway armed
 * from the Security tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ZigBeeDeviceJobsTest {
    private static final String PHONE = "13800000013";
    private static final String MAC = "A1B2C3D4E5F8";
    private Process broker;
    private CloudServer cloud;
    private ZigBeeGateway gateway;
    private int homeId;
    /** The screens opened, destroyed after each test so that none stays registered with MqttHelper. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MqttHelper.getInstance().destroy();
        broker = Jobs.startBroker();
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        homeId = cloud.addHome(PHONE, "Home");
        Jobs.addGateway(cloud, homeId, MAC);
        gateway = new ZigBeeGateway("tcp://127.0.0.1:8081", MAC);
        gateway.addSubDevice(2, 5);
        gateway.addSubDevice(152, 6);
        gateway.addSubDevice(136, 7);
        gateway.addSubDevice(145, 8);
        gateway.start();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        MqttHelper.getInstance().destroy();
        gateway.stop();
        Jobs.stopBroker(broker);
        Jobs.stopCloud(cloud);
    }

    /** Starts the app until the gateway's key is in. */
    private MainActivity keyed() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> {
            ZigBeeGateInfo gate = GreenDaoUtil.getZigBeeGateInfo(MAC);
            return gate != null && gate.getAesKey() != null;
        });
        return main;
    }

    /** Starts the app until the gateway's key is in, then stores the sub-device as adding it (Z2) leaves it. */
    private HmSubDeviceBean keyedSubDevice(int type, int index) throws Exception {
        keyed();
        return stored(type, index);
    }

    /** Stores the sub-device as adding it (Z2) leaves it. */
    private HmSubDeviceBean stored(int type, int index) {
        // The app may have it already, from the gateway's list.
        HmSubDeviceBean sub = GreenDaoUtil.getHmSubDeviceByGateMacAndIndex(MAC, index);
        sub = sub == null ? new HmSubDeviceBean() : sub;
        sub.setHomeId(SPHelper.getInt("currentHomeId", -1));
        sub.setGateMac(DeviceLogicUtils.addColon(MAC));
        sub.setDeviceMac(DeviceLogicUtils.addColon(String.format("%s%04X", MAC, index)));
        sub.setDeviceType(type);
        sub.setIndex(index);
        BaseApp.getApp().getDaoSession().getHmSubDeviceBeanDao().insertOrReplace(sub);
        return sub;
    }

    private <T extends Activity> T open(Class<T> screen, String mac) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent().putExtra("mac", mac)).setup();
        screens.add(controller);
        return controller.get();
    }

    private boolean state(int index, String field, int value) {
        return gateway.stateOf(index).optInt(field, -1) == value;
    }

    @Test
    public void switchTurnsOnAndOff() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(2, 5);
        ZigbeeSwitchControlActivity screen = open(ZigbeeSwitchControlActivity.class, sub.getDeviceMac());
        screen.findViewById(R.id.img_light).performClick();
        waitFor(() -> state(5, "OF1", 1));
        // Switched off once the screen has the switch's report that it is on.
        waitFor(() -> DeviceLogicUtils.light(DeviceLogicUtils.addColon(MAC), 5, 2));
        screen.findViewById(R.id.img_light).performClick();
        waitFor(() -> state(5, "OF1", 0));
    }

    @Test
    public void rgbLightTurnsOnAtFullLevel() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(152, 6);
        RgbControlActivity screen = open(RgbControlActivity.class, sub.getDeviceMac());
        screen.findViewById(R.id.lay_power).performClick();
        waitFor(() -> state(6, "OF", 1));
        SeekBar level = screen.findViewById(R.id.seekbar);
        level.setProgress(0);
        screen.findViewById(R.id.lay_right).performClick();
        waitFor(() -> state(6, "LE", level.getMax()));
        // The light's report sets the screen's level.
        waitFor(() -> level.getProgress() == level.getMax());
    }

    /** Z6: with the gateway's key not kept, the screen asks the gateway for it and then switches the light. */
    @Test
    public void rgbLightSwitchedOnceTheKeyIsIn() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(152, 6);
        ZigBeeGateInfo gate = GreenDaoUtil.getZigBeeGateInfo(MAC);
        gate.setAesKey(null);
        gate.update();
        RgbControlActivity screen = open(RgbControlActivity.class, sub.getDeviceMac());
        waitFor(() -> GreenDaoUtil.getZigBeeGateInfo(MAC).getAesKey() != null);
        Jobs.settle();
        screen.findViewById(R.id.lay_power).performClick();
        waitFor(() -> state(6, "OF", 1));
    }

    /** Z6: a tap on the colour ring sends the light the colour under the finger, and a drag sends another. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the ring's colours are drawn
    public void rgbLightTakesColoursFromTheRing() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(152, 6);
        RgbControlActivity screen = open(RgbControlActivity.class, sub.getDeviceMac());
        View ring = screen.findViewById(R.id.color_pannel);
        ring.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(ring.getWidth(), ring.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888))); // as the screen shows it
        int c = ring.getWidth() / 2;
        int band = c - ring.getWidth() / 6; // the middle of the ring, right of the centre and below it
        touch(ring, MotionEvent.ACTION_DOWN, c + band, c);
        touch(ring, MotionEvent.ACTION_UP, c + band, c);
        waitFor(() -> gateway.stateOf(6).optInt("CR") + gateway.stateOf(6).optInt("CG") + gateway.stateOf(6).optInt("CB") > 0);
        JSONObject tapped = new JSONObject(gateway.stateOf(6).toString());
        touch(ring, MotionEvent.ACTION_DOWN, c + band, c);
        touch(ring, MotionEvent.ACTION_MOVE, c + band * 7 / 10, c + band * 7 / 10);
        touch(ring, MotionEvent.ACTION_MOVE, c, c + band);
        touch(ring, MotionEvent.ACTION_UP, c, c + band);
        waitFor(() -> gateway.stateOf(6).optInt("CR") != tapped.optInt("CR") || gateway.stateOf(6).optInt("CG") != tapped.optInt("CG")
                || gateway.stateOf(6).optInt("CB") != tapped.optInt("CB"));
    }

    private static void touch(View view, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void meteringPlugSwitchesPower() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(136, 7);
        MetrtingPluginActivity screen = open(MetrtingPluginActivity.class, sub.getDeviceMac());
        screen.findViewById(R.id.btn_action).performClick();
        waitFor(() -> state(7, "RO", 1));
        screen.findViewById(R.id.btn_action).performClick();
        waitFor(() -> state(7, "RO", 0));
    }

    @Test
    public void lightSoundAlarmStartsStopsAndTakesADuration() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(145, 8);
        LightSoundActivity screen = open(LightSoundActivity.class, sub.getDeviceMac());
        screen.findViewById(R.id.img_control).performClick();
        waitFor(() -> state(8, "OF", 1));
        screen.findViewById(R.id.img_control).performClick();
        waitFor(() -> state(8, "OF", 0));
        // a duration chosen from the list: the third, 60 s
        androidx.recyclerview.widget.RecyclerView durations = screen.findViewById(R.id.recycler);
        durations.getChildAt(2).performClick();
        waitFor(() -> state(8, "DT", 60));
    }

    /** M2: a switch just joined turns on and off from the Home tab's list. */
    @Test
    @Config(qualifiers = "h4000dp") // the placeholder views above the tab's lists leave them no room on a smaller one
    public void twoWaySwitchSwitchedFromTheHomeTab() throws Exception {
        cloud.addRoom(homeId, "Hall"); // the tab shows its lists once the home has a room
        gateway.addSubDevice(3, 5);
        MainActivity main = keyed();
        ExpandableListView[] kinds = new ExpandableListView[1];
        int[] kind = {-1};
        waitFor(() -> {
            HomeDeviceFragment list = Jobs.fragmentOf(main, HomeDeviceFragment.class);
            kinds[0] = list == null ? null : list.getView().findViewById(R.id.expandableview);
            for (int i = 0; kinds[0] != null && i < kinds[0].getExpandableListAdapter().getGroupCount(); i++) {
                for (HostBean host : ((HomeDeviceItemBean) kinds[0].getExpandableListAdapter().getGroup(i)).getHostList()) {
                    kind[0] = host.getHmSubDeviceBean() != null && host.getHmSubDeviceBean().getIndex() == 5 ? i : kind[0];
                }
            }
            return kind[0] >= 0 && kinds[0].getChildCount() > kind[0];
        });
        // The switches' kind is tapped open.
        kinds[0].performItemClick(kinds[0].getChildAt(kind[0]), kind[0], kinds[0].getItemIdAtPosition(kind[0]));
        Switch[] power = new Switch[1];
        for (int on = 1; on >= 0; on--) {
            waitFor(() -> {
                power[0] = findSwitch(kinds[0]);
                return power[0] != null && power[0].isEnabled();
            });
            power[0].performClick();
            int expected = on;
            waitFor(() -> state(5, "OF1", expected) && state(5, "OF2", expected));
        }
        // Tapped before its state is stored, the switch asks for the state.
        String gateMac = ((HostBean) power[0].getTag(R.id.hostbean)).getHmSubDeviceBean().getGateMac();
        GreenDaoUtil.deleteZigBeeStatus(gateMac);
        power[0].performClick();
        waitFor(() -> GreenDaoUtil.getZigBeeStatus(gateMac, 5) != null);
    }

    /** The shown switch under root of the sub-device at index 5. */
    private static Switch findSwitch(View root) {
        return (Switch) find(root, view -> view instanceof Switch && view.isShown()
                && view.getTag(R.id.hostbean) instanceof HostBean
                && ((HostBean) view.getTag(R.id.hostbean)).getHmSubDeviceBean().getIndex() == 5);
    }

    /** The first view under root, root included, that matches. */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** M3: away, home and disarm, each tapped on the gateway's card, show as the tab's checked mode with the gateway online. */
    @Test
    public void securityTabShowsTheArmMode() throws Exception {
        MainActivity main = keyed();
        Jobs.openTab(main, 2);
        int[][] modes = {{R.id.lay_out_protect, 1, R.id.rb_home_out_protect},
                {R.id.lay_home_protect, 2, R.id.rb_home_protect}, {R.id.lay_dismiss_protect, 0, R.id.rb_home_dismiss_protect}};
        for (int[] mode : modes) {
            View[] views = new View[1];
            waitFor(() -> {
                SecurityFragment security = Jobs.fragmentOf(main, SecurityFragment.class);
                views[0] = security == null ? null : security.getView().findViewById(R.id.recycler).findViewById(mode[0]);
                return views[0] != null && views[0].isShown();
            });
            views[0].performClick();
            waitFor(() -> gateway.settings().optInt("AT", -1) == mode[1]);
            waitFor(() -> ((RadioButton) Jobs.fragmentOf(main, SecurityFragment.class).getView().findViewById(mode[2])).isChecked());
        }
    }

    /** Z2: two sub-devices, each chosen from the device type list, join through the home's gateway and are put in a room. */
    @Test
    public void subDevicesJoinFromTheTypeList() throws Exception {
        cloud.addRoom(homeId, "Hall");
        keyed();
        for (int index = 9; index <= 10; index++) {
            ActivityController<SelectDeviceTypeActivity> screen = Robolectric.buildActivity(SelectDeviceTypeActivity.class,
                    new Intent().putExtra("TYPE", 13)).setup();
            screens.add(screen);
            SelectDeviceTypeActivity kinds = screen.get();
            RecyclerView list = kinds.findViewById(R.id.recycler);
            waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.lay_item).performClick();
            AddDeviceGuideActivity guide = Robolectric.buildActivity(AddDeviceGuideActivity.class, Jobs.nextStarted(kinds)).setup().get();
            guide.findViewById(R.id.btn_action).performClick();
            ActivityController<DeviceSearchActivity> searching = Robolectric.buildActivity(DeviceSearchActivity.class, Jobs.nextStarted(guide)).setup();
            DeviceSearchActivity search = searching.get();
            int joining = index;
            // The plug's button is pressed once the gateway takes new devices.
            waitFor(() -> {
                try {
                    return gateway.joinSubDevice(136, joining);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            Intent choose = Jobs.nextStarted(search, RoomManageActivity.class);
            // The search is left, as the room picker replaces it, so that it hears no later join.
            searching.pause().stop().destroy();
            screen.pause().stop().destroy();
            screens.remove(screen);
            Jobs.chooseOnlyRoom(choose);
        }
        open(MainActivity.class, null);
        for (int index = 9; index <= 10; index++) {
            String mac = DeviceLogicUtils.addColon(String.format("%s%04X", MAC, index));
            waitFor(() -> {
                HmSubDeviceBean sub = GreenDaoUtil.getHmSubDeviceListByDeviceMac(mac);
                return sub != null && "Hall".equals(sub.getRoomName());
            });
        }
    }

    /** Z4: a sub-device renamed from its information screen. */
    @Test
    public void subDeviceRenamedFromItsInformation() throws Exception {
        HmSubDeviceBean sub = keyedSubDevice(2, 5);
        ZigBeeDeviceInfoActivity info = open(ZigBeeDeviceInfoActivity.class, sub.getDeviceMac());
        RecyclerView rows = info.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Integer.valueOf(2).equals(rows.getChildAt(i).getTag())) {
                rows.getChildAt(i).performClick();
            }
        }
        View dialog = Jobs.dialogWith("确认");
        Jobs.typeInto(dialog, "Hall switch");
        Jobs.clickText(dialog, "确认");
        waitFor(() -> "Hall switch".equals(GreenDaoUtil.getHmSubDeviceListByDeviceMac(sub.getDeviceMac()).getDeviceName()));
    }

    /** Z10: the door lock opened from its screen with the code typed on its keypad. */
    @Test
    public void doorLockOpenedWithACode() throws Exception {
        gateway.addSubDevice(70, 10);
        HmSubDeviceBean lock = keyedSubDevice(70, 10);
        IntelligentDoorActivity door = open(IntelligentDoorActivity.class, lock.getDeviceMac());
        door.findViewById(R.id.img_door).performClick();
        IntelligentDoorControlActivity keypad = Robolectric.buildActivity(IntelligentDoorControlActivity.class,
                Jobs.nextStarted(door, IntelligentDoorControlActivity.class)).setup().get();
        RecyclerView keys = keypad.findViewById(R.id.rv_number);
        waitFor(() -> keys.getChildCount() == 12);
        for (int key : new int[]{0, 1, 2, 3}) { // 1, 2, 3, 4
            keys.getChildAt(key).performClick();
        }
        assertEquals("1234", ((TextView) keypad.findViewById(R.id.et_password)).getText().toString());
        keypad.findViewById(R.id.lay_img_right).performClick();
        waitFor(() -> state(10, "OF", 1));
    }

    /** Z8: a temperature and humidity sensor's reading, logged by the cloud, shown as the day's average and on its gauges. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gauges are drawn
    public void temperatureReadingShownAsTheDaysAverage() throws Exception {
        cloud.attach(gateway);
        gateway.addSubDevice(21, 11);
        HmSubDeviceBean sensor = keyedSubDevice(21, 11);
        gateway.report(11, new JSONObject().put("TP", "23.6").put("HY", "43"));
        Thread.sleep(1100); // the newer reading, a second later, is the one the day chart plots
        gateway.report(11, new JSONObject().put("TP", "23.6").put("HY", "46.8"));
        ZigBeeTempHumActivity screen = open(ZigBeeTempHumActivity.class, sensor.getDeviceMac());
        waitFor(() -> "24℃".contentEquals(((TextView) screen.findViewById(R.id.tv_tmp_seven)).getText())
                && "45%".contentEquals(((TextView) screen.findViewById(R.id.tv_hudimy_seven)).getText()));
        screen.findViewById(R.id.viewpager).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        // The day's humidity chart draws its highest and newest reading, its last point, within its labels 42..50, at "46".
        LineChart humidity = screen.findViewById(R.id.chat_hudmy);
        waitFor(() -> humidity.getData() != null);
        var points = humidity.getData().getDataSets().get(0).getEntries();
        assertEquals("46", humidity.getAxisLeft().getFormattedLabel(points.get(points.size() - 1).getY()));
    }

    /** Z3: the gateway's alarm duration, night-light duration, arm mode and night-light level set from its settings screen. */
    @Test
    public void gatewayAlarmDurationSet() throws Exception {
        keyed();
        ZigBeeGatewaySettingActivity settings = open(ZigBeeGatewaySettingActivity.class, MAC);
        settings.findViewById(R.id.rl_alarm).performClick();
        Jobs.clickText(Jobs.dialogWith("60秒"), "60秒");
        waitFor(() -> gateway.settings().optInt("BT", -1) == 60);
        settings.findViewById(R.id.rl_light_duration).performClick();
        Jobs.clickText(Jobs.dialogWith("240秒"), "240秒");
        waitFor(() -> "4分钟".contentEquals(((TextView) settings.findViewById(R.id.tv_light_duration)).getText()));
        waitFor(() -> ((RadioButton) settings.findViewById(R.id.rb_home_dismiss_protect)).isChecked());
        settings.findViewById(R.id.rb_home_out_protect).performClick();
        waitFor(() -> gateway.settings().optInt("AT", -1) == 1);
        assertEquals(false, ((RadioButton) settings.findViewById(R.id.rb_home_dismiss_protect)).isChecked());
        // The night light given a level from its dialog stays switched on at that level.
        settings.findViewById(R.id.rl_light).performClick();
        Dialog light = ShadowDialog.getLatestDialog();
        ((SeekBar) find(light.getWindow().getDecorView(), view -> view instanceof SeekBar)).setProgress(40);
        light.dismiss();
        waitFor(() -> gateway.settings().optInt("LL", -1) == 40 && gateway.settings().optInt("LO", -1) == 1);
    }

    /** Z4: a door sensor's reported battery level shows on its information screen, and its opening and closing in its log. */
    @Test
    public void doorSensorBatteryAndLogShown() throws Exception {
        cloud.attach(gateway);
        gateway.addSubDevice(17, 12);
        HmSubDeviceBean door = keyedSubDevice(17, 12);
        ZigBeeDeviceInfoActivity info = open(ZigBeeDeviceInfoActivity.class, door.getDeviceMac());
        RecyclerView rows = info.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() > 0);
        gateway.report(12, new JSONObject().put("BP", 64));
        waitFor(() -> Jobs.showsText(rows, "64%"));

        gateway.report(12, new JSONObject().put("OF", 1));
        gateway.report(12, new JSONObject().put("OF", 0));
        ZigBeeTriggerLogActivity log = open(ZigBeeTriggerLogActivity.class, door.getDeviceMac());
        View list = log.findViewById(R.id.sticky_header);
        waitFor(() -> Jobs.showsText(list, "开门") && Jobs.showsText(list, "关门"));
    }

    /** Z1, Z3: the gateway's Wi-Fi set twice from its settings, each shown there after, with its volumes. */
    @Test
    public void gatewayWifiSetAndShown() throws Exception {
        keyed();
        for (String ssid : new String[]{"Home-2.4G", "Home-5G"}) {
            ZigBeeGatewaySettingActivity settings = open(ZigBeeGatewaySettingActivity.class, MAC);
            settings.findViewById(R.id.rl_wifi).performClick();
            ConfigZigbeeGateWifiActivity wifi = Robolectric.buildActivity(ConfigZigbeeGateWifiActivity.class,
                    Jobs.nextStarted(settings, ConfigZigbeeGateWifiActivity.class)).setup().get();
            Jobs.type(wifi, R.id.ed_wifi, ssid);
            Jobs.type(wifi, R.id.ed_password, "pass-" + ssid);
            wifi.findViewById(R.id.tv_save).performClick();
            waitFor(() -> ssid.equals(gateway.network().optString("SD1")) && ("pass-" + ssid).equals(gateway.network().optString("PS1")));
            ZigBeeGatewaySettingActivity again = open(ZigBeeGatewaySettingActivity.class, MAC);
            waitFor(() -> ssid.contentEquals(((TextView) again.findViewById(R.id.tv_wifi)).getText()));
            String volumes = again.getString(R.string.text_gate_volume, 50, 50);
            waitFor(() -> volumes.contentEquals(((TextView) again.findViewById(R.id.tv_volume)).getText()));
        }
    }

    /** Z7: the metering plug's energy reading, kept by the cloud, shown as today's use and as the bar of its week, month and year. */
    @Test
    public void meteringPlugStatisticsShowTodaysEnergy() throws Exception {
        cloud.attach(gateway);
        HmSubDeviceBean plug = keyedSubDevice(136, 7);
        gateway.report(7, new JSONObject().put("ET", 31500).put("PW", 100));
        MetrtingPluginStatisticsActivity statistics = open(MetrtingPluginStatisticsActivity.class, plug.getDeviceMac());
        waitFor(() -> "3.150度".contentEquals(((TextView) statistics.findViewById(R.id.tv_today_battery)).getText()));
        for (int tab : new int[]{R.id.tv_week, R.id.tv_month, R.id.tv_year}) {
            statistics.findViewById(tab).performClick();
            waitFor(() -> {
                BarChart chart = statistics.findViewById(R.id.barchat);
                float most = 0;
                for (BarEntry bar : chart == null || chart.getData() == null ? new ArrayList<BarEntry>() : chart.getData().getDataSets().get(0).getEntries()) {
                    most = Math.max(most, bar.getY());
                }
                return Math.abs(most - 3.15f) < 0.001f;
            });
        }
        // The week's seven days each label their own bar, today's last.
        statistics.findViewById(R.id.tv_week).performClick();
        List<String> labels = new ArrayList<>();
        waitFor(() -> {
            labels.clear();
            statistics.findViewById(R.id.barchat).draw(new Canvas() {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    if (text.matches("\\d\\d-\\d\\d")) {
                        labels.add(text);
                    }
                }
            });
            return labels.size() == 7;
        });
        assertEquals(7, new HashSet<>(labels).size());
        assertEquals(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date()), labels.get(6));
    }

    /** Z9 links: from its information, the light-and-sound alarm set to sound when either of two door sensors opens. */
    @Test
    public void lightSoundAlarmLinkedToTwoDoorSensors() throws Exception {
        cloud.addRoom(homeId, "Hall");
        gateway.addSubDevice(23, 14);
        HmSubDeviceBean alarm = keyedSubDevice(23, 14);
        for (int index = 12; index <= 13; index++) {
            gateway.addSubDevice(17, index);
            // The home's door sensor, stored, and kept on the cloud as adding it (Z2) leaves it.
            String mac = stored(17, index).getDeviceMac();
            cloud.putDevice("extend_sub_device", homeId, mac, "{\"mac\":\"" + mac + "\",\"gatewayMac\":\""
                    + DeviceLogicUtils.addColon(MAC) + "\",\"deviceType\":17,\"deviceId\":" + index + ",\"deviceName\":\"Door " + index + "\"}");
        }
        ZigBeeDeviceInfoActivity info = open(ZigBeeDeviceInfoActivity.class, alarm.getDeviceMac());
        RecyclerView rows = info.findViewById(R.id.recycler);
        // The link settings are tapped once the screen has the gateway's sensors from the cloud.
        waitFor(() -> rows.getChildCount() > 0 && BaseApp.getApp().getDaoSession().getExtendSubDeviceBeanDao().count() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Integer.valueOf(5).equals(rows.getChildAt(i).getTag())) {
                rows.getChildAt(i).performClick();
            }
        }
        ActivityController<LightSoundLinkActivity> controller = Robolectric.buildActivity(LightSoundLinkActivity.class,
                Jobs.nextStarted(info, LightSoundLinkActivity.class)).setup();
        screens.add(controller);
        LightSoundLinkActivity links = controller.get();
        // Links are added once the screen has the alarm's current ones (switched on, none yet).
        waitFor(() -> ((CompoundButton) links.findViewById(R.id.switchbar)).isChecked());
        for (int pickAt = 0; pickAt < 2; pickAt++) {
            links.findViewById(R.id.float_button).performClick();
            Intent pickIntent = Jobs.nextStarted(links, AddLightSoundLinkActivity.class);
            AddLightSoundLinkActivity pick = Robolectric.buildActivity(AddLightSoundLinkActivity.class, pickIntent).setup().get();
            RecyclerView devices = pick.findViewById(R.id.recycler);
            waitFor(() -> devices.getChildCount() == 2);
            devices.getChildAt(pickAt).findViewById(R.id.lay_item).performClick();
            Intent configIntent = Jobs.nextStarted(pick, AddLightSoundLinkConfigActivity.class);
            AddLightSoundLinkConfigActivity config = Robolectric.buildActivity(AddLightSoundLinkConfigActivity.class, configIntent).setup().get();
            RecyclerView states = config.findViewById(R.id.recycler);
            waitFor(() -> states.getChildCount() == 4);
            states.getChildAt(1).findViewById(R.id.lay_item).performClick(); // opened
            config.findViewById(R.id.lay_img_right).performClick();
            shadowOf(pick).receiveResult(configIntent, Activity.RESULT_OK, shadowOf(config).getResultIntent());
            shadowOf(links).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        }
        links.findViewById(R.id.lay_img_right).performClick();
        waitFor(() -> gateway.linksOf(14) != null && gateway.linksOf(14).optJSONArray("DS").length() == 2);
        org.json.JSONArray linked = gateway.linksOf(14).getJSONArray("DS");
        for (int i = 0; i < 2; i++) {
            assertEquals(12 + i, linked.getJSONObject(i).getInt("ZX"));
            assertEquals(2, linked.getJSONObject(i).getInt("ZS"));
        }
    }
}
