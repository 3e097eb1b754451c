/*
 * Round-trips gateway commands through the SDK: HmAgent builds and encrypts a switch command under
 * KEY, and DeviceMessageParser decrypts it and reports to an onHmDeviceBack callback. The callback
 * is a dynamic proxy that logs every method invoked with its arguments, so each test compares the
 * exact list of callbacks made.
 */
package com.calrezo.hmapisdkv1.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.calrezo.hmapisdkv1.back.onHmDeviceBack;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gateway messages built by the device SDK, encrypted with the gateway's key, and read back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMessageParserTest {
    private static final String KEY = "0123456789abcdef";
    private final List<String> calls = new ArrayList<>();
    private onHmDeviceBack back;

    @Before
    public void setUp() {
        // The agent is a singleton that builds the commands, so it is initialised before each
        // test.
        HmAgent.getInstance().init(RuntimeEnvironment.getApplication(), "13800000000", "uid-1");
        back = (onHmDeviceBack) Proxy.newProxyInstance(onHmDeviceBack.class.getClassLoader(),
                new Class<?>[] {onHmDeviceBack.class},
                (proxy, method, args) -> {
                    // Each entry is the method name followed by Arrays.toString of its arguments,
                    // the form both assertions compare against.
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
    }

    @Test
    public void switchCommandIsEncryptedAndReadBackWithItsKey() {
        // channel 1 of the two-way switch (type 0x03) with index 5 switched on, sequence 7
        String cmd = HmAgent.getInstance().setOnOffPowerOnOff1(KEY, 7, 0x03, 5, true);
        // Guards that a command came back before parsing, so a builder failure shows here rather
        // than as an unexpected call list.
        assertNotEquals("1", cmd);

        DeviceMessageParser.parseMessage(cmd, KEY, back);

        assertEquals(Arrays.asList("onSubControlBack[{\"OF1\":1}, 5, 7]"), calls);
    }

    @Test
    public void messageUnderAnotherKeyIsReportedAsAnError() {
        String cmd = HmAgent.getInstance().setOnOffPowerOnOff1(KEY, 7, 0x03, 5, true);

        // Parsing with a different 16-character key must not produce the switch state; the single
        // expected callback is onError with the arguments shown.
        DeviceMessageParser.parseMessage(cmd, "fedcba9876543210", back);

        assertEquals(Arrays.asList("onError[-7, 123456]"), calls);
    }
}
