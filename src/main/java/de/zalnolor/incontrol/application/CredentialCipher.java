/*
 * Encrypts and decrypts strings with AES under one fixed key held in the class. Ciphertext is
 * stored as Base64 text, and decrypt reverses encrypt.
 */
package de.zalnolor.incontrol.application;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CredentialCipher {

    /**
     * Sixteen bytes, so the key spec built from it is AES-128. Both directions read this array, so
     * changing it makes every previously stored value undecryptable.
     */
    public static final byte[] key = {
            'p', 'l', 'a', 'c', 'e', 'h', 'o', 'l',
            'd', 'e', 'r', '-', 'k', 'e', 'y', '!'
    };

    public static String encrypt(String clearText) throws Exception {
        String encrypted = clearText;
        // Null or empty input is returned unchanged without touching the cipher.
        if (clearText != null && !clearText.isEmpty()) {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // getBytes uses the platform default charset, as does new String(raw) in decrypt, so a
            // round trip holds when both run under the same default.
            byte[] raw = cipher.doFinal(clearText.getBytes());
            encrypted = android.util.Base64.encodeToString(raw, Base64.DEFAULT);
        }
        return encrypted;
    }

    public static String decrypt(String encrypted) throws Exception {
        String clearText = encrypted;
        if (encrypted != null && !encrypted.isEmpty()) {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Text not produced by encrypt with this key fails here, either while decoding Base64
            // or in doFinal, and the exception propagates to the caller.
            byte[] raw = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            clearText = new String(raw);
        }
        return clearText;
    }

}
