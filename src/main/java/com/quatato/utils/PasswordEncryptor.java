package com.quatato.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The older password scheme, used when the key store can't serve: AES with a key made from the
 * device's ANDROID_ID and the package name.
 */
public final class PasswordEncryptor {
    private PasswordEncryptor() {
    }

    /** The value encrypted and Base64-encoded; an empty string when even this fails. */
    public static String encrypt(Context context, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(context));
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            QuatatoLogger.c(e.getMessage());
            return "";
        }
    }

    public static SecretKeySpec key(Context context) throws Exception {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((androidId + context.getPackageName()).getBytes("UTF-8"));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
