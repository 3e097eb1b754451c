package com.lannero.zddzn.activity.yingshi;

import static com.lannero.zddzn.Jobs.waitFor;

import android.content.Intent;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.home.RoomManageActivity;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ValidateCodeBean2;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        cloud.addCamera(SERIAL, "ABCDEF", "Door camera");
    }

    @After
    public void tearDown() {
        Jobs.stopCloud(cloud);
    }

    /** E1: a camera, from the serial and code its label gives, is added to the camera cloud, put in a room and listed. */
    @Test
    public void cameraAddedFromItsCodeIsPutInARoom() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SPHelper.getString("ez_access_sub_token", "").isEmpty());
        SeriesNumSearchActivity add = Robolectric.buildActivity(SeriesNumSearchActivity.class,
                new Intent().putExtra("deviceSerial", SERIAL).putExtra("code", "ABCDEF")).setup().get();
        add.findViewById(R.id.addBtn).performClick();
        Jobs.chooseOnlyRoom(Jobs.nextStarted(add, RoomManageActivity.class));

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            ValidateCodeBean2 placed = GreenDaoUtil.getCameraInfo(SERIAL);
            EZCameraBean listed = GreenDaoUtil.getCamera(SERIAL);
            return placed != null && String.valueOf(roomId).equals(placed.getRoomId()) && listed != null;
        });
    }
}
