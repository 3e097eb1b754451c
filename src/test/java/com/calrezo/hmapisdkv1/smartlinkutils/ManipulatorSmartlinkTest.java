/*
 * Checks the SDK's Wi-Fi provisioning over UDP on the loopback address, under Robolectric. Each
 * test builds a link from SmartlinkFactory with a protocol number and a callback, calls
 * startConfig, and reads the result from a CompletableFuture that the callback completes. One test
 * plays the device with a socket that hears the credentials and answers them. The other lets three
 * protocols go unanswered until they time out. Host properties are set before a link starts and
 * cleared afterwards.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrezo.hmapisdkv1.data.HmAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Z1: the device SDK's kinds of Wi-Fi provisioning, answered by a device, or by none in the time given. */
@RunWith(RobolectricTestRunner.class)
public class ManipulatorSmartlinkTest {
    private final CompletableFuture<String> outcome = new CompletableFuture<>();
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh, uncompleted outcome
     * with its own callback.
     */
    private final ConfigCallback callback = reportingTo(outcome);

    /** A callback that completes the outcome with the device's MAC and address, or with "error". */
    private static ConfigCallback reportingTo(CompletableFuture<String> outcome) {
        return new ConfigCallback() {
            @Override
            public void onConfigSucceed(String ip, String mac) {
                outcome.complete(mac + "@" + ip);
            }

            @Override
            public void onErr() {
                outcome.complete("error");
            }
        };
    }

    @Before
    public void sendToThisMachine() {
        System.setProperty("calrezo.smartlink.host", "127.0.0.1");
        // As the main screen starts the SDK before any provisioning.
        HmAgent.getInstance().init(RuntimeEnvironment.getApplication(), "zddzn", "1");
    }

    @After
    public void clear() {
        System.clearProperty("calrezo.smartlink.host");
    }

    @Test
    public void deviceThatJoinsIsReported() throws Exception {
        // The socket is bound before startConfig runs, so the first datagram has somewhere to
        // land; try-with-resources closes it even when an assertion fails.
        try (DatagramSocket device = new DatagramSocket(49999, InetAddress.getByName("127.0.0.1"))) {
            Smartlink link = SmartlinkFactory.getSmartlink(RuntimeEnvironment.getApplication(), 1042, callback);
            link.startConfig("Home", null, "secret", 5000);
            DatagramPacket heard = new DatagramPacket(new byte[256], 256);
            device.receive(heard);
            // The passing test shows the SSID and password joined by a NUL character, with the
            // null second argument adding nothing between them.
            assertEquals("Home\0secret", new String(heard.getData(), 0, heard.getLength(), StandardCharsets.UTF_8));
            byte[] answer = "A1B2C3D4E5F6,77".getBytes(StandardCharsets.UTF_8);
            device.send(new DatagramPacket(answer, answer.length, InetAddress.getByName("127.0.0.1"), 48899));
            assertEquals("A1B2C3D4E5F6@127.0.0.1", outcome.get(5, TimeUnit.SECONDS));
        }
    }

    /** Each kind (Manipulator, Esptouch, the default) reports an error once the time given ends with no answer. */
    @Test
    public void noAnswerEndsAfterTheTimeGiven() throws Exception {
        System.setProperty("longthink.host", "127.0.0.1");
        try {
            for (int protocol : new int[]{1043, 1044, 770}) {
                // Each kind gets its own future, because completing one that is already done keeps
                // its first value.
                CompletableFuture<String> failed = new CompletableFuture<>();
                long start = System.currentTimeMillis();
                SmartlinkFactory.getSmartlink(RuntimeEnvironment.getApplication(), protocol, reportingTo(failed))
                        .startConfig("Home", null, "secret", 500);
                assertEquals("error", failed.get(5, TimeUnit.SECONDS));
                // With 500 ms given, the error must come well inside 3 s, so an unanswered link
                // has to stop at its time limit rather than at the 5 s get.
                assertTrue(System.currentTimeMillis() - start < 3000);
            }
        } finally {
            // The property is cleared in finally, so a failed assertion does not carry it into
            // later tests.
            System.clearProperty("longthink.host");
        }
    }
}
