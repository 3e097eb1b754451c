/*
 * Wraps AesCipher.encrypt so callers always get a string: any exception it throws is swallowed and
 * turned into an empty string.
 */
package com.calrezo.hmapisdkv1.crypto;

import com.calrezo.hmapisdkv1.utils.AesCipher;

/** Encrypts the IR code cloud's form fields with a key made of the request time. */
public class CipherUtils {
    public static String encrypt(String data, String key) {
        try {
            return AesCipher.encrypt(data, key);
        } catch (Exception e) {
            return "";
        }
    }
}
