package com.quatato;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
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

    /**
     * The root views of the app's windows on screen, in the order they were added; a new list
     * each call. Empty when the window list can't be read.
     */
    public static List<View> e() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = globalClass.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * The last response the SDK stored for the interaction, or null.
     */
    public static com.quatato.android.infrastructure.server.responses.BaseResponse d(String interactionPath) {
        return QuatatoClient.t == null ? null : QuatatoClient.t.responseStore.getResponse(interactionPath);
    }
}
