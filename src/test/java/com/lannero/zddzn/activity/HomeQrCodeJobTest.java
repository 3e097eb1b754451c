/*
 * Tests home membership by QR code end to end against CloudServer. ownersCode logs in as the
 * owner, opens HomeQrCodeActivity on a new home and decodes the shown bitmap with ZXing until it
 * carries the expected prefix. scannedBy then logs in as a second user with their own home, hands
 * that text to the main screen as the scanner's result, waits for the dialog text, and checks that
 * the home list now holds two homes. Both users share one cloud, which each test starts and stops.
 */
package com.lannero.zddzn.activity;

import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.HomeManageActivity;
import com.lannero.zddzn.activity.home.HomeQrCodeActivity;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.activity.yingshi.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudServer;

/** H4: the owner's home QR code, scanned from another user's Mine tab, makes that user a member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class HomeQrCodeJobTest {
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = Jobs.startCloud();
    }

    @After
    public void stopCloud() throws Exception {
        Jobs.stopCloud(cloud);
    }

    private static String decode(ImageView view) throws Exception {
        // Expects the view to hold a BitmapDrawable; any other drawable throws ClassCastException,
        // which the caller's catch treats as no code yet.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The pixels are read as ARGB ints and turned into luminance, and HybridBinarizer
        // thresholds them; decode throws when no readable code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The owner's home QR code (the temporary one, or the permanent one shown first), as decoded from the screen. */
    private String ownersCode(String owner, boolean temporary) throws Exception {
        Jobs.logIn(cloud, owner);
        HomeListBean home = new HomeListBean();
        // The cloud's home id is the only field set on the bean passed as extra "bean".
        home.setHomeId(cloud.addHome(owner, "Owner's"));
        HomeQrCodeActivity shown = Robolectric.buildActivity(HomeQrCodeActivity.class,
                new Intent().putExtra("bean", home)).setup().get();
        if (temporary) {
            // Clicking tv_tmp switches to the temporary code; without the click, the permanent
            // code stays shown.
            shown.findViewById(R.id.tv_tmp).performClick();
        }
        String[] code = new String[1];
        waitFor(() -> {
            ImageView qr = shown.findViewById(R.id.img_qr);
            try {
                // A missing view, a missing drawable or a failed decode all count as not ready, so
                // the wait keeps polling.
                code[0] = qr == null || qr.getDrawable() == null ? null : decode(qr);
            } catch (Exception e) {
                code[0] = null;
            }
            // The prefix tells the codes apart, so a permanent code still shown just after the
            // click is not taken for the temporary one.
            return code[0] != null && code[0].startsWith(temporary ? "temp," : "formal,");
        });
        return code[0];
    }

    /** Another user scans the code from the Mine tab, and is told the scan's outcome. */
    private void scannedBy(String user, String code, String told) throws Exception {
        Jobs.logIn(cloud, user);
        // The scanning user gets a home of their own, so after joining the list holds 2: their own
        // plus the owner's.
        cloud.addHome(user, "Mine");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.openTab(main, 3);
        // On the Mine tab iv_right_add opens the scanner, and the next started intent must be
        // CaptureActivity.
        main.findViewById(R.id.iv_right_add).performClick();
        Intent scan = nextStarted(main);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers the code as if the scanner returned RESULT_OK with extra "result", without
        // running CaptureActivity.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
        // Any showing dialog whose text matches counts; the expected text differs between
        // permanent and temporary codes.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(
                d -> d.isShowing() && Jobs.showsText(d.getWindow().getDecorView(), told)));
        HomeManageActivity homes = Robolectric.buildActivity(HomeManageActivity.class).setup().get();
        RecyclerView list = homes.findViewById(R.id.recyclerView);
        // Counted in a newly built HomeManageActivity, so the 2 homes reflect the cloud's state
        // after the scan, not the main screen's list.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void scannedCodeMakesAMember() throws Exception {
        scannedBy("13800000016", ownersCode("13800000015", false), "恭喜您,成为该家庭成员!");
    }

    /** H4: the temporary code makes the user who scans it a temporary member of the home. */
    @Test
    public void temporaryCodeMakesATemporaryMember() throws Exception {
        scannedBy("13800000018", ownersCode("13800000017", true), "恭喜您,现在可以体验该家庭30分钟!");
    }
}
