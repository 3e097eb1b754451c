/*
 * Brings up the whole local setup (cloud, broker, wired and ZigBee gateways), then launches
 * SplashActivity and follows up to three activity starts, each time building the started screen
 * from its intent. The screen reached is laid out at 1080x1920, drawn into a bitmap with native
 * graphics and saved as a PNG. The finally block stops everything in reverse order of start, so
 * the cloud is stopped last, once its pending requests have ended.
 */
package com.lannero.zddzn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lannero.zddzn.activity.user.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;
import standin.gateway.ZigBeeGateway;

/**
 * The README's start command (not one of the tests): starts the cloud stand-in, the broker and the
 * gateway stand-ins, then the app from its launcher, follows the screens it opens, and saves the
 * screen reached to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer cloud = Jobs.startCloud();
        Process broker = Jobs.startBroker();
        WiredGateway wired = Jobs.startWiredGateway(cloud);
        // The ZigBee gateway is given the broker's address on port 8081, so it is built after
        // startBroker; it is then attached to the cloud like the wired one.
        ZigBeeGateway zigbee = new ZigBeeGateway("tcp://127.0.0.1:8081", "A1B2C3D4E5F6");
        zigbee.start();
        cloud.attach(zigbee);
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int hop = 0; hop < 3; hop++) {
                Intent next = null;
                // Up to 150 rounds of 20 ms (about 3 s), advancing the app's clock and real time
                // together until the screen starts another.
                for (int i = 0; i < 150 && next == null; i++) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    Thread.sleep(20);
                    next = shadowOf(screen).getNextStartedActivity();
                }
                // A screen that starts nothing in that time is the one captured.
                if (next == null) {
                    break;
                }
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            View root = screen.getWindow().getDecorView();
            // Measuring and laying out here fixes the drawn size at exactly 1080x1920, matching
            // the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The relative path resolves against the working directory; if target does not exist,
            // opening the stream throws.
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Reached " + screen.getClass().getName() + "; screenshot " + file.getAbsolutePath());
        } finally {
            zigbee.stop();
            wired.stop();
            Jobs.stopBroker(broker);
            Jobs.stopCloud(cloud);
        }
    }
}
