/*
 * Encrypts and decrypts strings with AES, Base64 on the wire. Both directions build the key the
 * same way, so a message decrypts only with the key string it was encrypted with.
 */
package com.calrezo.hmapisdkv1.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of the gateway messages, Base64 on the wire. The key string's UTF-8
 * bytes fill a 16-byte AES key, cut or padded with zeros.
 */
public class AesCipher {

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        // The string is encoded to UTF-8, encrypted, and the cipher bytes are Base64-encoded.
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        // Trim drops whitespace around the Base64 text; a wrong key or damaged data throws from
        // doFinal.
        return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        // Key "abc" gives 3 bytes plus 13 zero bytes; a 20-byte key keeps its first 16.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
