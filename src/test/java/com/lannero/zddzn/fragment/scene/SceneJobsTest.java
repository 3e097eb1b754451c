/*
 * Robolectric tests drive the app's scene and automation screens end to end, against a CloudServer
 * and a WiredGateway that setUp starts for each test. setUp builds a home holding a six-scene
 * gateway and a panel whose room and single light are stored on the cloud. Each test builds the
 * main activity or a scene screen, then waits on the socket, stored preferences or database before
 * it touches views. A screen that another screen starts is read back with nextStarted and built by
 * hand, and its result is passed back with receiveResult, innermost screen first. The helpers
 * configure and addTimedAutomation hold the shared editor flows, and withTag finds buttons that
 * share an id.
 */
package com.lannero.zddzn.fragment.scene;

import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.showsText;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.scene.AddActionActivity;
import com.lannero.zddzn.activity.scene.AddAutoSceneActivity;
import com.lannero.zddzn.activity.scene.AddTriggerEventActivity;
import com.lannero.zddzn.activity.scene.AutoSceneActivity;
import com.lannero.zddzn.activity.scene.AutoSceneLinkActivity;
import com.lannero.zddzn.activity.scene.AutoSceneSelectActionTypeActivity;
import com.lannero.zddzn.activity.scene.AutoSceneTimingActivity;
import com.lannero.zddzn.activity.scene.EditSceneActivity;
import com.lannero.zddzn.activity.scene.EditSceneTimingActivity;
import com.lannero.zddzn.activity.scene.RouteSceneActivity;
import com.lannero.zddzn.activity.scene.SceneTimingListActivity;
import com.lannero.zddzn.bean.local.AddSceneCanNormalEntity;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;

/** The scene and automation jobs on a wired gateway's scenes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class SceneJobsTest {
    /**
     * The account that logs in and owns the home in every test.
     */
    private static final String PHONE = "13800000031";
    private CloudServer cloud;
    private WiredGateway gateway;
    /**
     * The six-scene gateway's cloud id, given to cloud.sceneOf to look its scenes up by name and
     * compared with the stored currentGatewayId.
     */
    private int gatewayId;
    /**
     * Home that both hosts are bound to; getSceneListByHomeId reads the stored scenes back by it.
     */
    private int homeId;
    /**
     * The panel whose light configure picks as an action; one test waits for its device record
     * before adding an automation.
     */
    private int panelId;

    @Before
    public void setUp() throws Exception {
        // The gateway takes the cloud it runs against, so the cloud starts first, and the login
        // follows both.
        cloud = Jobs.startCloud();
        gateway = Jobs.startWiredGateway(cloud);
        Jobs.logIn(cloud, PHONE);
        homeId = cloud.addHome(PHONE, "Home");
        int roomId = cloud.addRoom(homeId, "Hall");
        // These scene names are the ones the tests later find on screen and pass to sceneOf.
        gatewayId = cloud.addHost("a0:b1:c2:d3:e4:01", "Gateway", 1, 1, "Home mode", "Away mode", "Sleep mode", "Movie mode",
                "Dining mode", "Party mode"); // a gateway has six scenes
        // Binding puts the gateway in the home, so its scenes appear in the Scene tab.
        cloud.bindHost(gatewayId, homeId);
        // The panel is added with no scene names.
        panelId = cloud.addHost("a0:b1:c2:d3:e4:02", "Panel", 6, 9);
        cloud.bindHost(panelId, homeId);
        // The panel's room and light as its own screen (C6) saves them.
        cloud.putDevice("host", homeId, String.valueOf(panelId), "{\"roomId\":" + roomId
                + ",\"roomName\":\"Hall\",\"lightList\":[{\"lightId\":1,\"lightName\":\"Lamp\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        // MySocket is reached through getInstance, so its connection is closed here before the
        // next test starts its own; the gateway, then the cloud it was started on, stop after.
        MySocket.getInstance().closeConnect();
        gateway.stop();
        Jobs.stopCloud(cloud);
    }

    /** S1: a scene listed, given a terminal's light as its action and renamed, then run. */
    @Test
    public void sceneConfiguredRenamedAndRun() throws Exception {
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Scene tab is opened only once the socket is up and the device_online flag is stored.
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getBoolean("device_online", false));
        Jobs.openTab(main, 1);
        // A one-element array lets the lambda store the fragment, since a local that a lambda
        // captures must be effectively final.
        SceneFragment[] found = new SceneFragment[1];
        waitFor(() -> (found[0] = Jobs.fragmentOf(main, SceneFragment.class)) != null && showsText(found[0].getView(), "Home mode"));
        SceneFragment scenes = found[0];

        // The list may be reloading (the tab and the main screen both refresh it), so the edit
        // menu is tapped until the editor opens; any other screen started is passed over.
        Intent[] editing = new Intent[1];
        waitFor(() -> {
            // Position 0 is the first listed scene, Home mode; no view is passed.
            scenes.onItemClick(null, 0);
            return (editing[0] = Jobs.started(main, EditSceneActivity.class)) != null;
        });
        // Home mode gets the panel's light as its action and the name Evening.
        configure(editing[0], "Home mode", "Evening");

        // The list is refreshed so that it shows the saved name.
        scenes.refresh();
        ViewGroup list = scenes.getView().findViewById(R.id.recycler);
        waitFor(() -> showsText(list, "Evening"));
        // Row 0 is still the same scene, now named Evening; tapping lay_scene runs it.
        list.getChildAt(0).findViewById(R.id.lay_scene).performClick();
        // The id is looked up by the new name, so this needs the cloud to hold the rename.
        int sceneId = cloud.sceneOf(gatewayId, "Evening");
        // Passes once the gateway records that scene id as run.
        waitFor(() -> gateway.scenesRun().contains(sceneId));

        // Its actions deleted from the editor, it opens again with none.
        Intent[] again = new Intent[1];
        waitFor(() -> {
            scenes.onItemClick(null, 0);
            return (again[0] = Jobs.started(main, EditSceneActivity.class)) != null;
        });
        EditSceneActivity edit = Robolectric.buildActivity(EditSceneActivity.class, again[0]).setup().get();
        // "[Hall]Panel" is the action row configure added: the panel's room in brackets, then its
        // name.
        waitFor(() -> showsText(edit.findViewById(R.id.recyclerView), "[Hall]Panel"));
        edit.findViewById(R.id.bt_delete).performClick();
        // Deletion waits on the dialog's confirming button.
        Jobs.clickText(Jobs.dialogWith("确定删除"), "确定删除");
        waitFor(() -> !showsText(edit.findViewById(R.id.recyclerView), "[Hall]Panel"));
        // A second instance built from the same intent, so what it shows comes from saved data,
        // not from the first instance's state.
        EditSceneActivity reopened = Robolectric.buildActivity(EditSceneActivity.class, again[0]).setup().get();
        waitFor(() -> "Evening".contentEquals(((EditText) reopened.findViewById(R.id.et_scene_name)).getText()));
        assertTrue(!showsText(reopened.findViewById(R.id.recyclerView), "[Hall]Panel"));
    }

    /** S3: a small-scene panel's scene configured from its scene screen, renamed, then run. */
    @Test
    public void panelSceneConfiguredAndRun() throws Exception {
        // A second panel with two scenes, Read and Sleep.
        int small = cloud.addHost("a0:b1:c2:d3:e4:03", "Small panel", 13, 12, "Read", "Sleep");
        cloud.bindHost(small, homeId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The panel's database record shows the app has loaded it.
        waitFor(() -> MySocket.getInstance().isConnect() && GreenDaoUtil.getCanDevice(small) != null);
        // The Scene tab lists and stores both hosts' scenes.
        Jobs.openTab(main, 1);
        SceneFragment[] scenes = new SceneFragment[1];
        waitFor(() -> (scenes[0] = Jobs.fragmentOf(main, SceneFragment.class)) != null
                && showsText(scenes[0].getView(), "Home mode") && showsText(scenes[0].getView(), "Read"));
        // Settling around refresh lets the refresh's writes land before the database is read.
        Jobs.settle();
        scenes[0].refresh();
        Jobs.settle();
        // A TreeSet counts distinct scene names: a scene stored twice under one name adds nothing.
        java.util.Set<String> stored = new java.util.TreeSet<>();
        for (SceneBean scene : GreenDaoUtil.getSceneListByHomeId(homeId)) {
            stored.add(scene.getSceneName());
        }
        // Six gateway names plus Read and Sleep give 8; a missing scene would lower the count.
        assertEquals(8, stored.size());
        // The hostId extra makes the scene screen show the small panel's scenes.
        ActivityController<RouteSceneActivity> controller = Robolectric.buildActivity(RouteSceneActivity.class,
                new Intent().putExtra("hostId", small)).setup();
        RouteSceneActivity screen = controller.get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Exactly its two scenes.
        waitFor(() -> rows.getChildCount() == 2 && showsText(rows, "Read"));
        // A long press opens the editor; the short press further down runs the scene.
        rows.getChildAt(0).findViewById(R.id.lay_item).performLongClick();
        configure(nextStarted(screen, EditSceneActivity.class), "Read", "Reading");

        controller.pause().stop().restart().resume(); // back on the scene screen
        waitFor(() -> showsText(rows, "Reading"));
        rows.getChildAt(0).findViewById(R.id.lay_item).performClick();
        // Looked up by the new name, as in the first test.
        int sceneId = cloud.sceneOf(small, "Reading");
        waitFor(() -> gateway.scenesRun().contains(sceneId));
    }

    /** S1: a projector's scene row, saved open, chooses its open channel (3) and reads 打开; saved closed, its close channel (1). */
    @Test
    public void projectorSceneActionOpensOrClosesIt() {
        HostBean projector = new HostBean();
        // Host type 10 is what this test calls a projector.
        projector.setHostType(10);
        projector.setHostName("Projector");
        // Three channels at list indices 0, 1 and 2: id 1 Close, id 2 Pause, id 3 Open.
        projector.setLightList(java.util.Arrays.asList(new HostLightListBean(1, "Close", false),
                new HostLightListBean(2, "Pause", false), new HostLightListBean(3, "Open", false)));
        for (boolean open : new boolean[]{true, false}) {
            EditActionBean saved = new EditActionBean();
            saved.setHasConfig(true);
            // The saved configuration holds one item, id 3 Open, whose chosen flag is the saved
            // state.
            saved.setActionList(new java.util.ArrayList<>(java.util.Collections.singletonList(
                    new EditActionItemBean(3, "Open", open))));
            // The entity combines the host's channel list with the saved action to give the row's
            // action info.
            EditActionBean action = new AddSceneCanNormalEntity(projector, saved, null).getActionInfo();
            // Worked case: open true means index 2 (id 3, Open) is chosen and the description
            // holds 打开. Open false means index 0 (id 1, Close) is chosen even though the saved
            // item is id 3, and the description has no 打开.
            assertTrue(action.getActionList().get(open ? 2 : 0).isChoose());
            assertEquals(open, action.getDesc().contains("打开"));
        }
    }

    /** S3: the gateway's first scene configured from its scene screen (a long press), renamed, then run from its slot. */
    @Test
    public void gatewaySceneConfiguredAndRun() throws Exception {
        // The main activity is built only to connect the socket and store the current gateway.
        Robolectric.buildActivity(MainActivity.class).setup();
        // GatewaySceneActivity gets no extras, so the test first waits for currentGatewayId to
        // hold this gateway's id.
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getBoolean("device_online", false)
                && SPHelper.getInt("currentGatewayId", -1) == gatewayId);
        ActivityController<com.lannero.zddzn.activity.scene.GatewaySceneActivity> controller =
                Robolectric.buildActivity(com.lannero.zddzn.activity.scene.GatewaySceneActivity.class).setup();
        android.app.Activity screen = controller.get();
        // The first scene's name in the content shows that the slots are loaded.
        waitFor(() -> showsText(screen.findViewById(R.id.lay_content), "Home mode"));
        // A long press on the first slot opens the editor for Home mode.
        screen.findViewById(R.id.img_one).performLongClick();
        configure(nextStarted(screen, EditSceneActivity.class), "Home mode", "Evening");

        controller.pause().stop().restart().resume(); // back on the scene screen
        waitFor(() -> showsText(screen.findViewById(R.id.lay_content), "Evening"));
        // A short press on the same slot runs the renamed scene.
        screen.findViewById(R.id.img_one).performClick();
        int sceneId = cloud.sceneOf(gatewayId, "Evening");
        waitFor(() -> gateway.scenesRun().contains(sceneId));
    }

    /** S4: an automation that runs a configured scene on Mondays at 07:30 added, and listed. */
    @Test
    public void timedAutomationRunningASceneAdded() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the editor directly on Home mode's id at position 0, as if opened from the list.
        waitFor(() -> MySocket.getInstance().isConnect() && SPHelper.getInt("currentGatewayId", -1) == gatewayId);
        // A scene that does something, as configuring it (S1) leaves it.
        configure(new Intent(RuntimeEnvironment.getApplication(), EditSceneActivity.class)
                .putExtra("sceneId", cloud.sceneOf(gatewayId, "Home mode")).putExtra("position", 0), "Home mode", "Evening");
        // With runsScene set, the automation's action is a linked scene; addTimedAutomation
        // expects Evening to be the only scene offered.
        ActivityController<AutoSceneActivity> automations = addTimedAutomation("Morning", true);
        waitFor(() -> showsText(automations.get().findViewById(R.id.recycler), "Morning"));
    }

    /** S4: an automation that switches the panel's light, opened again from its list, renamed and saved. */
    @Test
    public void automationSwitchingALightEdited() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The action picks the panel's light, so the panel's record must be loaded first.
        waitFor(() -> MySocket.getInstance().isConnect() && GreenDaoUtil.getCanDevice(panelId) != null);
        ActivityController<AutoSceneActivity> automations = addTimedAutomation("Lights", false);
        RecyclerView rows = automations.get().findViewById(R.id.recycler);
        waitFor(() -> showsText(rows, "Lights"));
        // lay_edit opens the saved automation again in the add screen.
        rows.getChildAt(0).findViewById(R.id.lay_edit).performClick();
        AddAutoSceneActivity edit = Robolectric.buildActivity(AddAutoSceneActivity.class,
                nextStarted(automations.get(), AddAutoSceneActivity.class)).setup().get();
        EditText name = edit.findViewById(R.id.ed_scene_name);
        // Waiting for both the name and the action row, "[Hall][Panel]打开", means the new name is
        // typed only after the screen shows what was saved.
        waitFor(() -> "Lights".contentEquals(name.getText()) && showsText(edit.findViewById(R.id.listView), "[Hall][Panel]打开"));
        name.setText("Night lights");
        // Saves; the list is then taken back to resumed so it can show the new name.
        edit.findViewById(R.id.lay_img_right).performClick();
        waitFor(edit::isFinishing);
        automations.pause().stop().restart().resume();
        waitFor(() -> showsText(rows, "Night lights"));
    }

    /** From the automation list, adds an automation of the name that runs, on Mondays at 07:30, the scene Evening or else the panel's light; gives the list, back on it. */
    private static ActivityController<AutoSceneActivity> addTimedAutomation(String name, boolean runsScene) throws Exception {
        // A fresh list screen on each call; the returned controller is this one, back in the
        // resumed state.
        ActivityController<AutoSceneActivity> automations = Robolectric.buildActivity(AutoSceneActivity.class).setup();
        automations.get().findViewById(R.id.lay_img_right).performClick();
        AddAutoSceneActivity add = Robolectric.buildActivity(AddAutoSceneActivity.class,
                nextStarted(automations.get(), AddAutoSceneActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.ed_scene_name)).setText(name);

        // When: Mondays at 07:30.
        View list = add.findViewById(R.id.listView);
        // Several rows carry the tv_add id, so the tag picks one: 4 for the trigger here, 6 for
        // the action further down.
        withTag(list, R.id.tv_add, 4).performClick();
        // nextStarted reads the intent the add screen started; the event screen is built from it
        // by hand.
        Intent eventIntent = nextStarted(add, AddTriggerEventActivity.class);
        AddTriggerEventActivity event = Robolectric.buildActivity(AddTriggerEventActivity.class, eventIntent).setup().get();
        event.findViewById(R.id.lay_time_setting).performClick();
        Intent timeIntent = nextStarted(event, AutoSceneTimingActivity.class);
        AutoSceneTimingActivity time = Robolectric.buildActivity(AutoSceneTimingActivity.class, timeIntent).setup().get();
        ((WheelView) time.findViewById(R.id.hour_wheel)).setCurrentItem(7);
        ((WheelView) time.findViewById(R.id.min_wheel)).setCurrentItem(30);
        // All seven days start chosen: the six others are tapped off.
        for (int day : new int[]{R.id.lay_sunday, R.id.lay_tuesday, R.id.lay_wednesday, R.id.lay_thurday, R.id.lay_friday, R.id.lay_saturday}) {
            time.findViewById(day).performClick();
        }
        // Saves the time; its result intent is read on the next line.
        time.findViewById(R.id.lay_img_right).performClick();
        // Results go back by hand, innermost first: the event screen receives the time before its
        // own result is read and passed to the add screen.
        shadowOf(event).receiveResult(timeIntent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        shadowOf(add).receiveResult(eventIntent, Activity.RESULT_OK, shadowOf(event).getResultIntent());
        // The trigger row shows the chosen time, 07:30, with 周一.
        waitFor(() -> showsText(list, "07:30(周一)"));

        // Then: the scene, or the light.
        withTag(list, R.id.tv_add, 6).performClick();
        Intent typeIntent = nextStarted(add, AutoSceneSelectActionTypeActivity.class);
        AutoSceneSelectActionTypeActivity type = Robolectric.buildActivity(AutoSceneSelectActionTypeActivity.class, typeIntent).setup().get();
        type.findViewById(runsScene ? R.id.lay_scene_link : R.id.lay_scene_custom).performClick();
        // No class is passed, since either the link screen or the action screen may have started.
        Intent pickIntent = nextStarted(type);
        if (runsScene) {
            AutoSceneLinkActivity link = Robolectric.buildActivity(AutoSceneLinkActivity.class, pickIntent).setup().get();
            RecyclerView scenes = link.findViewById(R.id.recycler);
            // Exactly one scene is offered, Evening, the scene that configure gave an action.
            waitFor(() -> scenes.getChildCount() == 1 && showsText(scenes, "Evening"));
            scenes.getChildAt(0).findViewById(R.id.lay_item).performClick();
            link.findViewById(R.id.lay_img_right).performClick();
            shadowOf(type).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(link).getResultIntent());
        } else {
            AddActionActivity actions = Robolectric.buildActivity(AddActionActivity.class, pickIntent).setup().get();
            // lay_choose exists only once the action list has loaded.
            waitFor(() -> actions.findViewById(R.id.lay_choose) != null);
            actions.findViewById(R.id.lay_choose).performClick();
            actions.findViewById(R.id.lay_img_right).performClick();
            shadowOf(type).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(actions).getResultIntent());
        }
        // The add screen receives the action only after the type screen has received it.
        shadowOf(add).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(type).getResultIntent());

        // Saving finishes the add screen.
        add.findViewById(R.id.lay_img_right).performClick();
        waitFor(add::isFinishing);
        // Takes the list through the calls it would see on coming back from the add screen.
        automations.pause().stop().restart().resume();
        return automations;
    }

    /** In the scene editor the intent opens, gives the scene the panel's light as its action and the new name, and saves it. */
    private static void configure(Intent editing, String name, String newName) throws Exception {
        // Built from the given intent, so the caller chooses which scene is edited.
        EditSceneActivity edit = Robolectric.buildActivity(EditSceneActivity.class, editing).setup().get();
        EditText field = edit.findViewById(R.id.et_scene_name);
        // The new name is typed only after the editor shows the scene's current one.
        waitFor(() -> name.contentEquals(field.getText()));
        // Tag 2 picks the lay_add_action view out of the editor's list.
        withTag(edit.findViewById(R.id.recyclerView), R.id.lay_add_action, 2).performClick();
        Intent pick = nextStarted(edit);
        AddActionActivity actions = Robolectric.buildActivity(AddActionActivity.class, pick).setup().get();
        // Waits for the action list to load before choosing.
        waitFor(() -> actions.findViewById(R.id.lay_choose) != null);
        // The first lay_choose found; the tests read this choice back as the panel's light.
        actions.findViewById(R.id.lay_choose).performClick();
        actions.findViewById(R.id.lay_img_right).performClick();
        // The chosen action is handed back to the editor as its activity result.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(actions).getResultIntent());

        field.setText(newName);
        // Saving finishes the editor, which the next line waits on.
        edit.findViewById(R.id.lay_img_right).performClick();
        waitFor(edit::isFinishing);
    }

    /** S2: a scene's timing added, switched off and deleted. */
    @Test
    public void sceneTimingAddedSwitchedOffAndDeleted() throws Exception {
        // Away mode's scene id opens its timing list.
        int sceneId = cloud.sceneOf(gatewayId, "Away mode");
        ActivityController<SceneTimingListActivity> list = Robolectric.buildActivity(SceneTimingListActivity.class,
                new Intent().putExtra("sceneId", sceneId)).setup();
        // Opens the screen for adding a timing.
        list.get().findViewById(R.id.lay_img_right).performClick();
        EditSceneTimingActivity add = Robolectric.buildActivity(EditSceneTimingActivity.class, nextStarted(list.get())).setup().get();
        ((WheelView) add.findViewById(R.id.hour_wheel)).setCurrentItem(7);
        ((WheelView) add.findViewById(R.id.min_wheel)).setCurrentItem(30);
        // One day, lay_monday, is tapped.
        add.findViewById(R.id.lay_monday).performClick();
        add.findViewById(R.id.lay_img_right).performClick();
        waitFor(add::isFinishing);

        // Taken back to resumed so that the list reloads.
        list.pause().stop().restart().resume();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        // Exactly one row, at 07:30.
        waitFor(() -> rows.getChildCount() == 1 && showsText(rows, "07:30"));
        SwitchCompat enabled = rows.getChildAt(0).findViewById(R.id.switch_status);
        // A new timing starts enabled; the click below switches it off.
        assertTrue(enabled.isChecked());
        enabled.performClick();

        // Tapping the row opens the editor with the timing parcel under timing_detail.
        rows.getChildAt(0).performClick();
        EditSceneTimingActivity edit = Robolectric.buildActivity(EditSceneTimingActivity.class, nextStarted(list.get())).setup().get();
        // Enable 0 shows the switch-off reached the data handed to the editor.
        assertEquals(0, edit.getIntent().<TimingBean>getParcelableExtra("timing_detail").getEnable());
        edit.findViewById(R.id.tv_delete).performClick();
        // Deletion waits on the dialog's confirming button.
        Jobs.clickText(Jobs.dialogWith("确认"), "确认");
        waitFor(edit::isFinishing);
        list.pause().stop().restart().resume();
        // lay_empty shows once the list has no timings left.
        waitFor(() -> list.get().findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
    }

    /** S2: two timings edited in turn, one's minute and the other's hour, keep the rest of their time. */
    @Test
    public void editedTimingsKeepTheirTime() throws Exception {
        int sceneId = cloud.sceneOf(gatewayId, "Away mode");
        ActivityController<SceneTimingListActivity> list = Robolectric.buildActivity(SceneTimingListActivity.class,
                new Intent().putExtra("sceneId", sceneId)).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        // Each entry is {hour, minute, edit value}: the timings start at 21:05 and 06:40.
        int[][] times = {{21, 5, 35}, {6, 40, 6}};
        // Each pass adds one timing, with lay_monday tapped.
        for (int[] time : times) {
            list.get().findViewById(R.id.lay_img_right).performClick();
            EditSceneTimingActivity add = Robolectric.buildActivity(EditSceneTimingActivity.class, nextStarted(list.get())).setup().get();
            ((WheelView) add.findViewById(R.id.hour_wheel)).setCurrentItem(time[0]);
            ((WheelView) add.findViewById(R.id.min_wheel)).setCurrentItem(time[1]);
            add.findViewById(R.id.lay_monday).performClick();
            add.findViewById(R.id.lay_img_right).performClick();
            waitFor(add::isFinishing);
        }
        list.pause().stop().restart().resume();
        // The second row is switched off on the next line.
        waitFor(() -> rows.getChildCount() == 2);
        ((SwitchCompat) rows.getChildAt(1).findViewById(R.id.switch_status)).performClick();

        // Pass 0 sets row 0's minute to 35, so 21:05 becomes 21:35. Pass 1 sets row 1's hour to 6,
        // which it already is, so it stays 06:40. This relies on row 0 being the 21:05 timing.
        for (int i = 0; i < 2; i++) {
            rows.getChildAt(i).performClick();
            EditSceneTimingActivity edit = Robolectric.buildActivity(EditSceneTimingActivity.class, nextStarted(list.get())).setup().get();
            ((WheelView) edit.findViewById(i == 0 ? R.id.min_wheel : R.id.hour_wheel)).setCurrentItem(times[i][2]);
            edit.findViewById(R.id.lay_img_right).performClick();
            waitFor(edit::isFinishing);
            list.pause().stop().restart().resume();
            waitFor(() -> rows.getChildCount() == 2);
        }
        // Both times show the edit changed only the wheel it touched.
        waitFor(() -> showsText(rows, "21:35") && showsText(rows, "06:40"));
        for (int i = 0; i < 2; i++) {
            rows.getChildAt(i).performClick();
            TimingBean timing = nextStarted(list.get()).getParcelableExtra("timing_detail");
            // Every timing keeps the day list 1,0,1,1,1,1,1 that the single lay_monday tap left it
            // with, so editing a wheel must not change the days.
            assertEquals("1,0,1,1,1,1,1", timing.getDayList());
            // Row 0 stays enabled (1); row 1 was switched off (0) and keeps that through its edit.
            assertEquals(1 - i, timing.getEnable());
        }
    }

    /** The view under root with the id and the tag. */
    private static View withTag(View root, int id, Object tag) {
        // A match needs both the id and the tag; equals compares the tag, so a boxed Integer 4
        // matches only an Integer tag of 4, not a Long or a String.
        if (root.getId() == id && tag.equals(root.getTag())) {
            return root;
        }
        // The search is depth first, a parent before its children, and returns the first match in
        // child order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withTag(((ViewGroup) root).getChildAt(i), id, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        // Gives null when nothing matches; callers call performClick on the result at once, so a
        // missing view throws NullPointerException.
        return null;
    }
}
