/*
 * Hashes a string with MD5 over its default-charset bytes and returns the first 12 lowercase hex
 * digits of the 32-digit digest.
 */
package com.calrezo.hmapisdkv1.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {
    /*
    * 返回 12字符的16进制MD5
    * */
    public static String hashMd5(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");

        md5.update(input.getBytes());

        byte[] md = md5.digest();

        return toHex(md);
    }

    /*
    * 返回 12字符的16进制MD5
    * */
    private static String toHex(byte[] bytes) {
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so -1 becomes 255 and prints as ff; values under 16 get a leading
            // 0, e.g. 10 gives 0a, keeping two digits per byte.
            int v = bytes[i];
            if (v < 0) {
                v = 256 + v;
            }
            if (v < 16) {
                ret.append("0");
            }
            ret.append(Integer.toHexString(v));
        }
        return ret.toString().substring(0, 12);
    }

}
