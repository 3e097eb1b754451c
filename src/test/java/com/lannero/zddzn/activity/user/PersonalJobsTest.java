/*
 * Tests the personal screen's avatar change and logout against a CloudServer with the user logged
 * in. The avatar test registers Photos as the MediaStore provider so the image picker lists
 * exactly one file the test wrote. It runs the picker, hands its result back to PersonalActivity,
 * and waits for SPHelper's user_picture to change to an upload path and for the avatar to be
 * drawn. Photos.path is the only link between the test and the provider.
 */
package com.lannero.zddzn.activity.user;

import static com.lannero.zddzn.Jobs.clickText;
import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import com.lannero.zddzn.utils.SPHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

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
    public void stopCloud() throws Exception {
        Jobs.stopCloud(cloud);
    }

    /** Two pictures picked in turn through the image picker, each cropped, compressed, uploaded and shown as the avatar. */
    @Test
    public void avatarsPickedInTurnAreUploaded() throws Exception {
        // Queries the picker makes under the MediaStore authority now reach Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        // The manifest's Picasso provider, which a device starts with the app and Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lannero.zddzn.com.squareup.picasso");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        String before = "";
        // Two colours give two different files, and each pass must see a new uploaded path, not
        // the one the previous pass left.
        for (int color : new int[]{Color.BLUE, Color.RED}) {
            File photo = new File(personal.getCacheDir(), "photo" + color + ".png");
            // A 400 by 300 picture in one solid colour, written as PNG so the picker lists an
            // image/png file.
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Set before the picker opens, since Photos answers every query with this one file.
            Photos.path = photo.getPath();

            personal.findViewById(R.id.lay_user).performClick();
            Intent pick = nextStarted(personal);
            ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
            // The picker's grid is the first child of its content view.
            GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            waitFor(() -> grid.getChildCount() == 1);
            // Tapping the only picture finishes the picker with a result, as the assert below
            // checks.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            assertTrue(picker.isFinishing());
            // Passes the picker's result code and intent to PersonalActivity as the answer to the
            // pick it started.
            shadowOf(personal).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // An effectively final copy, because the lambda cannot read the variable that is
            // reassigned on each pass.
            String previous = before;
            waitFor(() -> SPHelper.getString("user_picture", "").startsWith("upload/user_0_")
                    && !previous.equals(SPHelper.getString("user_picture", "")));
            before = SPHelper.getString("user_picture", "");
            ImageView avatar = personal.findViewById(R.id.cv_home_icon);
            waitFor(() -> avatar.getDrawable() != null);
        }
    }

    /** The device's pictures as MediaStore lists them: the one the test names. */
    public static class Photos extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test writes it
         * before each pick.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Ignores the uri, selection and order and returns one row; its values line up with
            // the columns the picker asks for, and MatrixCursor throws if a row's length differs
            // from the column count.
            cursor.addRow(new Object[]{path, new File(path).getName(), new File(path).length(), "image/png", 1L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; insert, delete and update below
            // change nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.bt_exit).performClick();
        // Confirms the logout dialog by its 确定 button; the assert fails if the dialog has none.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), nextStarted(personal).getComponent().getClassName());
        // Logging out clears the saved token.
        assertEquals("", SPHelper.getString(SPHelper.TOKEN, ""));
    }
}
