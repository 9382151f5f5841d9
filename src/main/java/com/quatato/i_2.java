package com.quatato;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.strings.EncryptionHelper;

/**
 * Process-wide SDK services.
 */
public final class i_2 {
    private static ExecutorService executor;
    private static EncryptionHelper encryptionHelper;

    private i_2() {
    }

    /**
     * The one background thread that runs the SDK's requests, in the order they were given.
     */
    public static synchronized ExecutorService b() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * The one helper that encrypts the stored password.
     */
    public static synchronized EncryptionHelper h() {
        if (encryptionHelper == null) {
            encryptionHelper = new EncryptionHelper();
        }
        return encryptionHelper;
    }
}
