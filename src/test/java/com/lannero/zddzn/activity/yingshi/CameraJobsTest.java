package com.lannero.zddzn.activity.yingshi;

import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.device.SelectCameraHomeActivity;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.fragment.device.HomeDeviceFragment;
import com.lannero.zddzn.fragment.device.RoomDeviceFragment;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.cloud.CloudServer;

/** The camera jobs, through the camera cloud's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private static final String PHONE = "13800000041";
    private static final String SERIAL = "C12345678";
    private CloudServer cloud;
    private int roomId;

    @Before
    public void setUp() throws Exception {
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        roomId = cloud.addRoom(cloud.addHome(PHONE, "Home"), "Porch");
        cloud.addCamera(SERIAL, "ABCDEF", "Door camera", true);
    }

    @After
    public void tearDown() throws Exception {
        Jobs.stopCloud(cloud);
    }

    /** Adds the camera from the serial and code its label gives and puts it in the room. */
    private void addCamera() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SPHelper.getString("ez_access_sub_token", "").isEmpty());
        // Added once the main screen is loaded: a camera it lists unplaced gets its home dialog.
        Jobs.settle();
        SeriesNumSearchActivity add = Robolectric.buildActivity(SeriesNumSearchActivity.class,
                new Intent().putExtra("deviceSerial", SERIAL).putExtra("code", "ABCDEF")).setup().get();
        add.findViewById(R.id.addBtn).performClick();
        Jobs.chooseOnlyRoom(Jobs.nextStarted(add, RoomManageActivity.class));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen stores the camera in its room when the camera cloud answers.
        waitFor(() -> !GreenDaoUtil.getCameraByRoom(roomId).isEmpty());
        Jobs.settle();
    }

    /** The added camera's settings screen, once it shows the row. */
    private static EZDeviceSettingActivity settings(int row) throws Exception {
        waitFor(() -> GreenDaoUtil.getCamera(SERIAL) != null);
        EZDeviceSettingActivity settings = Robolectric.buildActivity(EZDeviceSettingActivity.class,
                new Intent().putExtra("deviceSerial", SERIAL)).setup().get();
        waitFor(() -> settings.findViewById(row) != null);
        return settings;
    }

    /**
     * E1: cameras looked up from their serial and code: an offline one is sent to the Wi-Fi setup
     * with the ways it joins, joins and is added on finishing; a wrong code is refused.
     */
    @Test
    public void offlineCameraJoinsWifiAndIsAdded() throws Exception {
        cloud.addCamera("C87654321", "GHIJKL", "Hall camera", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SPHelper.getString("ez_access_sub_token", "").isEmpty());
        SeriesNumSearchActivity wrong = Robolectric.buildActivity(SeriesNumSearchActivity.class,
                new Intent().putExtra("deviceSerial", SERIAL).putExtra("code", "WRONG")).setup().get();
        wrong.findViewById(R.id.addBtn).performClick();
        waitFor(() -> wrong.findViewById(R.id.lay_error).getVisibility() == View.VISIBLE);

        SeriesNumSearchActivity add = Robolectric.buildActivity(SeriesNumSearchActivity.class,
                new Intent().putExtra("deviceSerial", "C87654321").putExtra("code", "GHIJKL")).setup().get();
        add.findViewById(R.id.addBtn).performClick();
        Intent setup = Jobs.nextStarted(add, AutoWifiPrepareStepOneActivity.class);
        assertTrue(setup.getBooleanExtra(AutoWifiNetConfigActivity.SUPPORT_WIFI, false));
        assertTrue(setup.getBooleanExtra(AutoWifiNetConfigActivity.SUPPORT_AP, false));
        // The Wi-Fi screen's smart configuration, with the network typed there.
        AutoWifiConnectingActivity joining = Robolectric.buildActivity(AutoWifiConnectingActivity.class, new Intent(setup)
                .putExtra("ssid", "Home").putExtra("password", "secret1")).setup().get();
        View finish = joining.findViewById(R.id.btnFinish);
        waitFor(() -> finish.getVisibility() == View.VISIBLE);
        finish.performClick();
        Jobs.chooseOnlyRoom(Jobs.nextStarted(joining, RoomManageActivity.class));
        assertEquals("C87654321", BaseApp.getOpenSDK().getDeviceList(0, 20).get(0).getDeviceSerial());
    }

    /** E1: two cameras added to the account but placed in no home are put in the home with the picker the main screen opens. */
    @Test
    public void unplacedCamerasPutInTheHomeWithThePicker() throws Exception {
        cloud.addCamera("C87654321", "GHIJKL", "Hall camera", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SPHelper.getString("ez_access_sub_token", "").isEmpty());
        BaseApp.getOpenSDK().addDevice(SERIAL, "ABCDEF");
        BaseApp.getOpenSDK().addDevice("C87654321", "GHIJKL");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SelectCameraHomeActivity picker = Robolectric.buildActivity(SelectCameraHomeActivity.class,
                Jobs.nextStarted(main, SelectCameraHomeActivity.class)).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2 && Jobs.showsText(rows, "Home"));
        picker.findViewById(R.id.lay_img_right).performClick();
        waitFor(picker::isFinishing);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> GreenDaoUtil.getCameraInfo(SERIAL) != null && GreenDaoUtil.getCameraInfo("C87654321") != null);
        // With every camera placed, the main screen opens no picker.
        Jobs.settle();
        Jobs.started(picker, SelectCameraHomeActivity.class); // the screens started so far
        MainActivity placed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.openTab(placed, 0); // its tabs are up once its devices are loaded
        Jobs.settle();
        assertEquals(null, Jobs.started(placed, SelectCameraHomeActivity.class));
    }

    /** Taps the button of the id on the first row of the main screen's room list, once it shows. */
    private static void tapFirstRow(MainActivity main, int id) throws Exception {
        Jobs.settle();
        View[] button = new View[1];
        waitFor(() -> {
            RoomDeviceFragment room = Jobs.fragmentOf(main, RoomDeviceFragment.class);
            RecyclerView rows = room == null ? null : room.getView().findViewById(R.id.recyclerView);
            button[0] = rows != null && rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(id) : null;
            return button[0] != null && button[0].isShown();
        });
        button[0].performClick();
    }

    /** E1: a camera, from the serial and code its label gives, is added to the camera cloud, put in a room and listed. */
    @Test
    public void cameraAddedFromItsCodeIsPutInARoom() throws Exception {
        addCamera();
        waitFor(() -> {
            ValidateCodeBean2 placed = GreenDaoUtil.getCameraInfo(SERIAL);
            EZCameraBean listed = GreenDaoUtil.getCamera(SERIAL);
            return placed != null && String.valueOf(roomId).equals(placed.getRoomId()) && listed != null;
        });
    }

    /** E2: a camera's settings: renamed, and its motion tracking switched on, which it keeps. */
    @Test
    public void cameraRenamedAndTrackingSwitchedOn() throws Exception {
        addCamera();
        waitFor(() -> GreenDaoUtil.getCamera(SERIAL) != null);
        Intent intent = new Intent().putExtra("deviceSerial", SERIAL);
        EZDeviceSettingActivity settings = Robolectric.buildActivity(EZDeviceSettingActivity.class, intent).setup().get();
        waitFor(() -> settings.findViewById(R.id.lay_device_name) != null);
        settings.findViewById(R.id.lay_device_name).performClick();
        ModifyDeviceNameActivity rename = Robolectric.buildActivity(ModifyDeviceNameActivity.class,
                Jobs.nextStarted(settings, ModifyDeviceNameActivity.class)).setup().get();
        Jobs.type(rename, R.id.et_name, "Porch camera");
        rename.findViewById(R.id.lay_img_right).performClick();
        waitFor(rename::isFinishing);
        assertEquals("Porch camera", BaseApp.getOpenSDK().getDeviceList(0, 20).get(0).getDeviceName());

        CompoundButton tracking = settings.findViewById(R.id.switch_move);
        // Switched on until it shows on: the screen's first query may still be answered after the tap.
        waitFor(() -> {
            if (!tracking.isChecked()) {
                tracking.performClick();
            }
            return tracking.isChecked();
        });
        CompoundButton reopened = Robolectric.buildActivity(EZDeviceSettingActivity.class, intent).setup().get().findViewById(R.id.switch_move);
        waitFor(reopened::isChecked);
    }

    /** E2: a camera with newer firmware published is upgraded from its settings, and then runs it. */
    @Test
    public void cameraUpgradedToNewerFirmware() throws Exception {
        cloud.putFirmware(SERIAL, "V2.0.0");
        addCamera();
        EZDeviceSettingActivity settings = settings(R.id.lay_device_new_version);
        settings.findViewById(R.id.lay_device_new_version).performClick();
        EZUpgradeDeviceActivity upgrade = Robolectric.buildActivity(EZUpgradeDeviceActivity.class,
                Jobs.nextStarted(settings, EZUpgradeDeviceActivity.class)).setup().get();
        TextView version = upgrade.findViewById(R.id.tv_version_desc);
        waitFor(() -> "V1.0.0 -> V2.0.0".contentEquals(version.getText()));
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        waitFor(() -> "V2.0.0".contentEquals(version.getText()));
    }

    /**
     * E2: a camera's uninitialised SD card formatted from its recording settings, its progress
     * shown until it works; its storage settings show no cloud storage opened.
     */
    @Test
    public void cameraCardFormattedAndCloudStorageShown() throws Exception {
        addCamera();
        cloud.putStorage(SERIAL, 2);
        EZDeviceSettingActivity settings = settings(R.id.lay_device_record_setting);
        settings.findViewById(R.id.lay_device_record_setting).performClick();
        CameraRecordSettingActivity record = Robolectric.buildActivity(CameraRecordSettingActivity.class,
                Jobs.nextStarted(settings, CameraRecordSettingActivity.class)).setup().get();
        waitFor(() -> "没有初始化".contentEquals(((TextView) record.findViewById(R.id.tv_sim_status)).getText()));
        record.findViewById(R.id.lay_sim).performClick();
        Jobs.clickText(Jobs.dialogWith("确定"), "确定");
        waitFor(() -> "正在初始化...50%".contentEquals(((TextView) record.findViewById(R.id.tv_format_progress)).getText()));
        waitFor(() -> "良好".contentEquals(((TextView) record.findViewById(R.id.tv_status)).getText()));
        settings.findViewById(R.id.lay_device_storage).performClick();
        CameraStorageSettingActivity storage = Robolectric.buildActivity(CameraStorageSettingActivity.class,
                Jobs.nextStarted(settings, CameraStorageSettingActivity.class)).setup().get();
        waitFor(() -> "未开通云存储".contentEquals(((TextView) storage.findViewById(R.id.tv_status)).getText()));
    }

    /** E3: a camera's three alarms of the day listed from its room's message button, newest first; one opened, its picture shown. */
    @Test
    @Config(qualifiers = "h4000dp") // the placeholder views above the Home tab's lists leave them no room on a smaller one
    public void cameraAlarmsListedAndOneOpened() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        byte[] taken = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/camera.png"));
        cloud.putAlarm(SERIAL, 10000, today + " 00:00:02", null);
        cloud.putAlarm(SERIAL, 10000, today + " 00:00:03", taken);
        cloud.putAlarm(SERIAL, 10000, today + " 00:00:01", null);
        cloud.putRecording(SERIAL, today + " 00:00:00", today + " 00:00:30");
        addCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapFirstRow(main, R.id.id_ys_message);
        EZMessageActivity messages = Robolectric.buildActivity(EZMessageActivity.class,
                Jobs.nextStarted(main, EZMessageActivity.class)).setup().get();
        se.emilsjolander.stickylistheaders.StickyListHeadersListView list = messages.findViewById(R.id.sticky_header);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(((com.lannero.zddzn.bean.ez.EZAlarmInfoSelectableBean) list.getAdapter().getItem(i)).getEZAlarmInfo()
                    .getAlarmStartTime().endsWith("00:00:0" + (3 - i)));
        }
        waitFor(() -> ((ImageView) list.getListChildAt(0).findViewById(R.id.img_desc)).getDrawable() instanceof GlideDrawable);
        list.getWrappedList().performItemClick(list.getListChildAt(0), 0, 0);
        Intent opened = Jobs.nextStarted(messages, EZMessageImageActivity.class);
        assertEquals(SERIAL, opened.<com.videogo.openapi.bean.EZAlarmInfo>getParcelableExtra("com.videogo.EXTRA_ALARM_INFO").getDeviceSerial());
        // Its recording, around the alarm, plays.
        EZMessageImageActivity picture = Robolectric.buildActivity(EZMessageImageActivity.class, opened).setup().get();
        assertEquals(picture.getText(R.string.from) + "Door camera", ((TextView) picture.findViewById(R.id.message_from)).getText().toString());
        waitFor(() -> ((ImageView) picture.findViewById(R.id.alarm_image)).getDrawable() instanceof GlideDrawable);
        picture.findViewById(R.id.video_button).performClick();
        EZRemotePlayBackActivity playback = Robolectric.buildActivity(EZRemotePlayBackActivity.class,
                Jobs.nextStarted(picture, EZRemotePlayBackActivity.class)).setup().get();
        String playing = playback.getString(R.string.camera_playback) + " 00:00:00";
        waitFor(() -> playing.contentEquals(((TextView) playback.findViewById(R.id.tv_camera)).getText()));
    }

    /** E3: a day's two recordings of a camera listed from its room's playback button, and the second played. */
    @Test
    @Config(qualifiers = "h4000dp") // the placeholder views above the Home tab's lists leave them no room on a smaller one
    public void daysRecordingsListedAndOnePlayed() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        cloud.putRecording(SERIAL, today + " 00:01:00", today + " 00:02:00");
        cloud.putRecording(SERIAL, today + " 00:05:00", today + " 00:06:00");
        addCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapFirstRow(main, R.id.ib_ys_playback);
        PlayBackListActivity list = Robolectric.buildActivity(PlayBackListActivity.class,
                Jobs.nextStarted(main, PlayBackListActivity.class)).setup().get();
        ListView records = list.findViewById(R.id.list_records);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        assertEquals("00:05:00 - 00:06:00", records.getAdapter().getItem(1));
        records.performItemClick(null, 1, 1);
        String playing = list.getString(R.string.camera_playback) + " 00:05:00";
        waitFor(() -> playing.contentEquals(((TextView) list.findViewById(R.id.tv_camera)).getText()));
    }

    /** E2: the camera's detection sensitivity read from its settings (middle until set), set to high, and read back. */
    @Test
    public void cameraSensitivityReadAndChanged() throws Exception {
        addCamera();
        EZDeviceSettingActivity settings = settings(R.id.lay_device_sensitivity);
        for (int chosen : new int[]{R.id.img_middle_choose, R.id.img_high_choose}) {
            settings.findViewById(R.id.lay_device_sensitivity).performClick();
            CameraSenseSettingActivity sense = Robolectric.buildActivity(CameraSenseSettingActivity.class,
                    Jobs.nextStarted(settings, CameraSenseSettingActivity.class)).setup().get();
            waitFor(() -> ((ImageView) sense.findViewById(chosen)).getDrawable() != null);
            sense.findViewById(R.id.lay_high).performClick();
            sense.findViewById(R.id.lay_img_right).performClick();
            waitFor(sense::isFinishing);
        }
    }

    /**
     * E1 (Wi-Fi) and E3: a camera joined to the Wi-Fi through its access point and added, then
     * watched live from its room's list, which gets the channel back.
     */
    @Test
    @Config(qualifiers = "h4000dp") // the placeholder views above the Home tab's lists leave them no room on a smaller one
    public void cameraJoinedToWifiThenWatchedLive() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SPHelper.getString("ez_access_sub_token", "").isEmpty());
        APWifiConfigActivity join = Robolectric.buildActivity(APWifiConfigActivity.class, new Intent().putExtra("deviceSerial", SERIAL)
                .putExtra("code", "ABCDEF").putExtra("ssid", "Home").putExtra("password", "secret1")).setup().get();
        View add = join.findViewById(R.id.btn_add);
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        Jobs.chooseOnlyRoom(Jobs.nextStarted(join, RoomManageActivity.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] tile = new View[1];
        waitFor(() -> {
            RoomDeviceFragment room = Jobs.fragmentOf(main, RoomDeviceFragment.class);
            RecyclerView rows = room == null ? null : room.getView().findViewById(R.id.recyclerView);
            tile[0] = rows != null && rows.getChildCount() > 0 && Jobs.showsText(rows, "Door camera")
                    ? rows.getChildAt(0).findViewById(R.id.lay_item) : null;
            return tile[0] != null;
        });
        tile[0].performClick();
        EZRealPlayActivity live = Robolectric.buildActivity(EZRealPlayActivity.class,
                Jobs.nextStarted(main, EZRealPlayActivity.class)).setup().get();
        assertEquals(SERIAL + " #1", ((TextView) live.findViewById(R.id.tv_camera)).getText().toString());
        live.finish();
        assertEquals(HomeDeviceFragment.RESULT_CODE_YS_PLAY, shadowOf(live).getResultCode());
        assertEquals(SERIAL, shadowOf(live).getResultIntent().getStringExtra("com.videogo.EXTRA_DEVICE_ID"));
        assertEquals(1, shadowOf(live).getResultIntent().getIntExtra("com.videogo.EXTRA_CAMERA_NO", -1));
    }
}
