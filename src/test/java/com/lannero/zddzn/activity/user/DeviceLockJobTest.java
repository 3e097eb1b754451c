/*
 * Tests the device lock and maintenance entries of the device management screen, as the home's
 * owner and as another user. Setup logs in, adds a home through the add screen so this user owns
 * it, and makes it the current home. The tests then build DeviceManageAndConfigActivity and wait
 * for its rows before acting; the class asks for a 1400dp-tall screen so every row is laid out.
 */
package com.lannero.zddzn.activity.user;

import static com.lannero.zddzn.Jobs.type;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.HomeAddActivity;
import com.lannero.zddzn.activity.home.HomeSettingActivity;
import com.lannero.zddzn.activity.home.InnerPersonUseActivity;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.cloud.CloudServer;

/**
 * H5: the home's owner locks its devices and configuration; anyone else's switch springs back. In
 * maintenance mode the owner's device management offers the maintenance screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class DeviceLockJobTest {
    private static final String PHONE = "13800000010";
    private CloudServer cloud;

    @Before
    public void addHome() throws Exception {
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
        HomeAddActivity addHome = Robolectric.buildActivity(HomeAddActivity.class).setup().get();
        type(addHome, R.id.et_home_name, "Home");
        addHome.findViewById(R.id.lay_img_right).performClick();
        waitFor(addHome::isFinishing);
        // The screens below act on the current home, so the home just added is made current.
        SPHelper.putInt("currentHomeId", GreenDaoUtil.getHomeList().getHomeList().get(0).getHomeId());
    }

    @After
    public void stopCloud() throws Exception {
        Jobs.stopCloud(cloud);
    }

    /**
     * Waits for the three rows and returns the switch on the second one, the lock.
     */
    private static CompoundButton lockSwitch(DeviceManageAndConfigActivity screen) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.recycler);
        waitFor(() -> rows.getChildCount() == 3);
        return rows.getChildAt(1).findViewById(R.id.switch_chcek);
    }

    @Test
    public void ownerLocksDevices() throws Exception {
        DeviceManageAndConfigActivity screen = Robolectric.buildActivity(DeviceManageAndConfigActivity.class).setup().get();
        lockSwitch(screen).performClick();
        waitFor(() -> SPHelper.getBoolean("device_lock", false));
    }

    @Test
    public void memberCannotLock() throws Exception {
        // Overwriting the saved user name after the home was made leaves the app acting as someone
        // other than the home's owner.
        SPHelper.putString(SPHelper.USER_NAME, "13800000011");
        DeviceManageAndConfigActivity screen = Robolectric.buildActivity(DeviceManageAndConfigActivity.class).setup().get();
        CompoundButton lock = lockSwitch(screen);
        lock.performClick();
        // Checked right after the click, with no wait, and the saved lock flag stays false.
        assertFalse(lock.isChecked());
        assertFalse(SPHelper.getBoolean("device_lock", false));
    }

    @Test
    public void maintenanceModeOffersTheMaintenanceScreen() throws Exception {
        HomeSettingActivity settings = Robolectric.buildActivity(HomeSettingActivity.class).setup().get();
        // Five taps on the server row turn maintenance mode on; removing SPHelper.DEBUG_PERSON
        // below turns it off again.
        for (int i = 0; i < 5; i++) {
            settings.findViewById(R.id.lay_server).performClick();
        }
        ActivityController<DeviceManageAndConfigActivity> manage = Robolectric.buildActivity(DeviceManageAndConfigActivity.class).setup();
        RecyclerView rows = manage.get().findViewById(R.id.recycler);
        // In maintenance mode a fourth row appears, recognised by its 删除 text, and it opens
        // InnerPersonUseActivity.
        waitFor(() -> rows.getChildCount() == 4 && Jobs.showsText(rows.getChildAt(3), "删除"));
        rows.getChildAt(3).findViewById(R.id.lay_item).performClick();
        assertEquals(InnerPersonUseActivity.class.getName(), Jobs.nextStarted(manage.get()).getComponent().getClassName());

        SPHelper.remove(SPHelper.DEBUG_PERSON);
        // Restarting the same screen makes it rebuild its rows, which drop back to three once the
        // flag is gone.
        manage.pause().stop().restart().start().resume();
        waitFor(() -> rows.getChildCount() == 3 && !Jobs.showsText(rows, "删除"));
    }
}
