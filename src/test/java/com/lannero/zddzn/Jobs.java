package com.lannero.zddzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.device.SelectCameraHomeActivity;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;
import standin.gateway.WiredGateway;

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
        // The application, made before a test starts, has read the addresses already.
        NetUtil.switchLive();
        return cloud;
    }

    /** A user logged in as the login screen leaves one: uid, token and user name saved. */
    public static void logIn(CloudServer cloud, String phone) {
        SPHelper.putString(SPHelper.UID, cloud.addUser(phone, "x"));
        SPHelper.putString(SPHelper.TOKEN, cloud.tokenOf(phone));
        SPHelper.putString(SPHelper.USER_NAME, phone);
    }

    /** A ZigBee gateway (MAC without colons) kept in the home's devices on the cloud. */
    public static void addGateway(CloudServer cloud, int homeId, String mac) {
        String colons = DeviceLogicUtils.addColon(mac);
        cloud.putDevice("extend_device", homeId, colons, "{\"homeId\":" + homeId + ",\"mac\":\"" + colons + "\"}");
    }

    /** Starts the wired gateways' socket server joined to the cloud, and points the app's socket at it. */
    public static WiredGateway startWiredGateway(CloudServer cloud) throws IOException {
        WiredGateway gateway = new WiredGateway(0);
        gateway.start();
        cloud.attach(gateway);
        SPHelper.putString(SPHelper.SOCKET_IP, "127.0.0.1");
        SPHelper.putInt(SPHelper.SOCKET_PORT, gateway.getPort());
        return gateway;
    }

    /**
     * Stops the cloud once the app's requests under way have ended and their answers reached the
     * screens still open, so that none ends in the next test, whose windows they never had.
     */
    public static void stopCloud(CloudServer cloud) throws InterruptedException {
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 250 && requests.runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        cloud.stop();
        System.clearProperty("cloud.redirect");
    }

    /** Starts Debian's mosquitto on the port the app's code fixes (8081) and waits until it listens. */
    public static Process startBroker() throws Exception {
        Process broker = new ProcessBuilder("mosquitto", "-p", "8081").redirectErrorStream(true).start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", 8081)) {
                return broker;
            } catch (IOException e) {
                Thread.sleep(50);
            }
        }
        broker.destroy();
        throw new IOException("mosquitto did not start");
    }

    /** Stops the broker and waits until it has let go of its port, so the next test's starts clean. */
    public static void stopBroker(Process broker) throws InterruptedException {
        broker.destroy();
        broker.waitFor();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds of its clock and ours. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            // The app's clock moves with the wait, so its delayed work comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Waits until the screens' work has ended: no request of the app's under way, no background
     * task running and nothing due on the main thread, for 200 ms. The main screen's camera-list
     * task lends the SDK the sub-account's token while it runs, so a camera screen's own SDK call
     * made meanwhile is refused.
     */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean idle = requests.runningCallsCount() + requests.queuedCallsCount() == 0
                    && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
        assertTrue(quiet == 10);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether a view under root shows the text. */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the view under root whose text is the given one (a dialog's button, say). */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the main screen's tab (0 Home, 1 Scene, 2 Security, 3 Mine) once its tabs are up. */
    public static void openTab(MainActivity main, int tab) throws InterruptedException {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(tab).performClick();
    }

    /** The main screen's last fragment of the class that has its view, or null; a tab's pages are its children. */
    public static <T extends Fragment> T fragmentOf(MainActivity main, Class<T> kind) {
        T found = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            List<Fragment> fragments = new ArrayList<>(Collections.singletonList(tab));
            if (tab.getHost() != null) {
                fragments.addAll(tab.getChildFragmentManager().getFragments());
            }
            for (Fragment fragment : fragments) {
                if (kind.isInstance(fragment) && fragment.getView() != null) {
                    found = kind.cast(fragment);
                }
            }
        }
        return found;
    }

    /**
     * Waits for the activity to start another, and gives that one's intent. Passed over: the
     * system's permission dialog, which a screen may start first, and the main screen's camera
     * picker, which a main screen still running may start at any time while a camera of the
     * account is in no home.
     */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())
                && (next[0].getComponent() == null
                || !SelectCameraHomeActivity.class.getName().equals(next[0].getComponent().getClassName())));
        return next[0];
    }

    /**
     * The intent of the last screen of the class that the activity has started, passing over the
     * others (the main screen's camera picker, say), or null.
     */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** Waits for the activity to start the screen of the class, passing over others, and gives its intent. */
    public static Intent nextStarted(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(activity, screen)) != null);
        return found[0];
    }

    /**
     * In the room picker that a screen adding a device opened, puts the device in the home's only
     * room, after which the picker returns to the main screen.
     */
    public static void chooseOnlyRoom(Intent choose) throws Exception {
        Activity rooms = Robolectric.buildActivity(Class.forName(choose.getComponent().getClassName()).asSubclass(Activity.class), choose)
                .setup().get();
        RecyclerView list = rooms.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        rooms.findViewById(R.id.lay_img_right).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(rooms).getComponent().getClassName());
    }

    /** The root of the newest showing dialog with a button of the given text, the one on top. */
    public static View dialogWith(String button) {
        View found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && showsText(root, button)) {
                found = root;
            }
        }
        if (found == null) {
            throw new AssertionError("no dialog with " + button);
        }
        return found;
    }

    /** Types into the first text field under root (a dialog's, say). */
    public static boolean typeInto(View root, String text) {
        if (root instanceof EditText) {
            ((EditText) root).setText(text);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (typeInto(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
