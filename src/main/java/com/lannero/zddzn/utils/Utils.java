/*
 * Small shared helpers: an MD5 hex digest and a build-brand switch.
 */
package com.lannero.zddzn.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            // Null text throws NullPointerException; "abc" gives 900150983cd24fb0d6963f7d28e17f72.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so 0x0A gives "0a" and the result is always 32
                // characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether this build is the partner brand's app; this one is the app's own brand. */
    public static boolean isQfishApp() {
        return false;
    }
}
