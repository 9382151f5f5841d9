package com.quatato.utils;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;

/**
 * Reads a password stored under the older scheme (PasswordEncryptor): Base64 of AES with the device key.
 */
public final class PasswordDecryptor {
    private PasswordDecryptor() {
    }

    /** The plain password; an empty string when it can't be read. */
    public static String decrypt(Context context, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, PasswordEncryptor.key(context));
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            QuatatoLogger.c(e.getMessage());
            return "";
        }
    }
}
