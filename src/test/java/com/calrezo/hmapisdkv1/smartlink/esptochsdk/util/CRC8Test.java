/*
 * Checks CRC8 against the CRC-8/MAXIM check value for ASCII "123456789", fed once as an array and
 * once byte by byte after a reset.
 */
package com.calrezo.hmapisdkv1.smartlink.esptochsdk.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The checksum that guards each Wi-Fi provisioning datagram (CRC-8/MAXIM). */
public class CRC8Test {

    @Test
    public void checksumOfTheStandardCheckString() {
        CRC8 crc = new CRC8();
        crc.update("123456789".getBytes(StandardCharsets.US_ASCII));
        assertEquals(0xA1, crc.getValue());
    }

    @Test
    public void resetStartsOverAndSingleBytesAddUpLikeAnArray() {
        CRC8 crc = new CRC8();
        crc.update(new byte[] {1, 2, 3});
        // Without the reset, the earlier bytes 1, 2, 3 would still be folded into the checksum and
        // the result would differ from 0xA1.
        crc.reset();
        for (byte b : "123456789".getBytes(StandardCharsets.US_ASCII)) {
            crc.update(b);
        }
        assertEquals(0xA1, crc.getValue());
    }
}
