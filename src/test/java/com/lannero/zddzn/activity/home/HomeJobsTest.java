/*
 * Drives the home, room and member screens with Robolectric against a CloudServer that each test's
 * setup starts and logs the fixed phone into, and that teardown stops. Each test builds the
 * screens in the order a user would reach them, fills them in through the Jobs helpers and clicks
 * their buttons. It then waits on a finishing activity, the GreenDao tables or the rows of a list,
 * because the screens' answers arrive asynchronously. SPHelper's currentHomeId ties a home a test
 * adds to the rooms and settings that later screens work on.
 */
package com.lannero.zddzn.activity.home;

import static com.lannero.zddzn.Jobs.clickText;
import static com.lannero.zddzn.Jobs.dialogWith;
import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.showsText;
import static com.lannero.zddzn.Jobs.type;
import static com.lannero.zddzn.Jobs.typeInto;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.cloud.CloudServer;

/** H1, H2, H3 and M1: a home added, shown on the main screen, given a room and a member, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The account every test works as; the member test also makes it the creator of its home,
     * which is what lets it delete members there.
     */
    private static final String PHONE = "13800000002";
    private CloudServer cloud;

    @Before
    public void logIn() throws Exception {
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
    }

    @After
    public void stopCloud() throws Exception {
        Jobs.stopCloud(cloud);
    }

    @Test
    public void homeAddedShowsOnMainAndTakesARoom() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed into them.
        HomeAddActivity addHome = Robolectric.buildActivity(HomeAddActivity.class).setup().get();
        type(addHome, R.id.et_home_name, "Sunny Home");
        // The header's right-hand item submits the form, here as on the room and member add
        // screens below.
        addHome.findViewById(R.id.lay_img_right).performClick();
        waitFor(addHome::isFinishing);

        // Built after the home was saved, so its load finds the new home; the title is waited on
        // because that load is asynchronous.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeName = main.findViewById(R.id.tv_home_name);
        waitFor(() -> "Sunny Home".contentEquals(homeName.getText()));

        RoomAddActivity addRoom = Robolectric.buildActivity(RoomAddActivity.class).setup().get();
        addRoom.findViewById(R.id.tv_kitchen).performClick();
        // Opens the area chooser; the assert below fails if no dialog shows a 确定 button to confirm
        // it with.
        addRoom.findViewById(R.id.tv_choose_area).performClick();
        assertTrue(clickText(dialogWith("确定"), "确定"));
        addRoom.findViewById(R.id.lay_img_right).performClick();
        waitFor(addRoom::isFinishing);
        // The main screen reloads its rooms too; whichever answer comes last, the room stays.
        waitFor(() -> BaseApp.getApp().getDaoSession().getRoomBeanDao().loadAll().size() == 1);
        List<RoomBean> rooms = BaseApp.getApp().getDaoSession().getRoomBeanDao().loadAll();
        assertEquals("厨房", rooms.get(0).getRoomName());
        // The room must belong to whichever home SPHelper holds as current, not merely to some
        // home.
        assertEquals(SPHelper.getInt("currentHomeId", 0), rooms.get(0).getHomeId());
    }

    /** H3: two members added and listed; the home's creator deletes one, and the list and the cloud keep the other. */
    @Test
    public void membersAddedAndOneDeleted() throws Exception {
        // Made straight in the cloud under PHONE, so the logged-in user owns it without going
        // through the add screen.
        int homeId = cloud.addHome(PHONE, "Home");
        // The same intent opens all three member lists below, so each of them reads the same home.
        Intent manage = new Intent().putExtra("homeId", homeId);
        MemberManageActivity members = Robolectric.buildActivity(MemberManageActivity.class, manage).setup().get();
        for (String phone : new String[]{"13800000009", "13800000010"}) {
            // Each member's phone is registered as a cloud user before the add screen is given it.
            cloud.addUser(phone, "y");
            members.findViewById(R.id.lay_img_right).performClick();
            // nextStarted hands over the intent the list screen started, with whatever extras it
            // put in.
            MemberAddActivity add = Robolectric.buildActivity(MemberAddActivity.class, nextStarted(members)).setup().get();
            type(add, R.id.et_member_name, phone);
            add.findViewById(R.id.lay_img_right).performClick();
            waitFor(add::isFinishing);
        }

        MemberManageActivity again = Robolectric.buildActivity(MemberManageActivity.class, manage).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        // Three rows: the two members just added and one more.
        waitFor(() -> list.getChildCount() == 3);
        // The loop keeps the last row showing the first member's phone; if no row shows it, the
        // slot stays null and the click below throws.
        View[] row = new View[1];
        for (int i = 0; i < 3; i++) {
            row[0] = showsText(list.getChildAt(i), "13800000009") ? list.getChildAt(i) : row[0];
        }
        row[0].findViewById(R.id.lay_item).performClick();
        MemberDeleteActivity delete = Robolectric.buildActivity(MemberDeleteActivity.class, nextStarted(again)).setup().get();
        delete.findViewById(R.id.bt_delete).performClick();
        clickText(dialogWith("确认"), "确认");
        waitFor(delete::isFinishing);

        // A fresh list reads the members again after the deletion, so only two rows should remain.
        MemberManageActivity after = Robolectric.buildActivity(MemberManageActivity.class, manage).setup().get();
        RecyclerView left = after.findViewById(R.id.recyclerView);
        waitFor(() -> left.getChildCount() == 2);
        assertTrue(showsText(left, "13800000010"));
        assertFalse(showsText(left, "13800000009"));
    }

    @Test
    public void homeRenamedThenDeleted() throws Exception {
        HomeAddActivity addHome = Robolectric.buildActivity(HomeAddActivity.class).setup().get();
        type(addHome, R.id.et_home_name, "Old Name");
        addHome.findViewById(R.id.lay_img_right).performClick();
        waitFor(addHome::isFinishing);
        // The first stored home is taken as the one just added, and made current so the settings
        // screen acts on it.
        HomeListBean home = GreenDaoUtil.getHomeList().getHomeList().get(0);
        SPHelper.putInt("currentHomeId", home.getHomeId());
        // Saved so it matches the password typed into the verification dialog before deleting.
        SPHelper.putString("password", "secret1");

        // The settings screen works on the home bean passed in as the home extra.
        HomeDeleteActivity settings = Robolectric.buildActivity(HomeDeleteActivity.class,
                new Intent().putExtra("home", home)).setup().get();
        settings.findViewById(R.id.lay_home_name).performClick();
        // The rename dialog is found by its 确认 button; typing and confirming both go to that one
        // view.
        View nameDialog = dialogWith("确认");
        typeInto(nameDialog, "New Name");
        clickText(nameDialog, "确认");
        // The rename is checked in GreenDao's home list rather than on the screen.
        waitFor(() -> "New Name".equals(GreenDaoUtil.getHomeList().getHomeList().get(0).getHomeName()));

        settings.findViewById(R.id.bt_delete).performClick();
        View verifyDialog = dialogWith("确定");
        typeInto(verifyDialog, "secret1");
        clickText(verifyDialog, "确定");
        HomeManageActivity homes = Robolectric.buildActivity(HomeManageActivity.class).setup().get();
        RecyclerView list = homes.findViewById(R.id.recyclerView);
        // The deletion may be answered after the manage screen's first load, so each poll reloads
        // the list and idles the main looper to run the posted work before counting the rows.
        waitFor(() -> {
            homes.reload();
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter().getItemCount() == 0;
        });
    }
}
