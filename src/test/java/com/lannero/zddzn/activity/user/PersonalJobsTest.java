package com.lannero.zddzn.activity.user;

import static com.lannero.zddzn.Jobs.clickText;
import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.imagepicker.bean.ImageItem;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.cloud.CloudServer;

/** U6: the avatar picked is compressed and uploaded; logging out returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private static final String PHONE = "13800000004";
    private CloudServer cloud;

    @Before
    public void logIn() throws Exception {
        cloud = Jobs.startCloud();
        Jobs.logIn(cloud, PHONE);
    }

    @After
    public void stopCloud() {
        Jobs.stopCloud(cloud);
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.lay_user).performClick();
        Intent pick = nextStarted(personal);
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());

        File photo = new File(personal.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        waitFor(() -> SPHelper.getString("user_picture", "").startsWith("upload/user_0_"));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.bt_exit).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), nextStarted(personal).getComponent().getClassName());
        assertEquals("", SPHelper.getString(SPHelper.TOKEN, ""));
    }
}
