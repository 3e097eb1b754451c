package com.lannero.zddzn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;

/** Helpers the job tests share: the cloud stand-in in-process, waiting on the app, typing. */
public final class Jobs {
    private Jobs() {
    }

    /** Starts the cloud stand-in and points the app's requests and broker host at this machine. */
    public static CloudServer startCloud() throws IOException {
        CloudServer cloud = new CloudServer(0, "127.0.0.1", 1);
        cloud.start();
        System.setProperty("cloud.redirect", "http://127.0.0.1:" + cloud.getPort());
        System.setProperty("cloud.host", "127.0.0.1");
        return cloud;
    }

    public static void stopCloud(CloudServer cloud) {
        cloud.stop();
        System.clearProperty("cloud.redirect");
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the activity to start another, and gives that one's intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
