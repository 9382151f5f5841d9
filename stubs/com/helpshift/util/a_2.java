/*
 * Stand-in for com.helpshift.util.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.util;

import android.app.NotificationManager;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

/** Text, serialisation and notification helpers, under the short names the callers use. */
public final class a_2 {
    /** Web address pattern, made on first use by the caller. */
    public static Pattern e;
    /** Number pattern, made on first use by the caller. */
    public static Pattern f;

    private static final Pattern DOMAIN = Pattern.compile("^[\\w.-]+\\.[a-zA-Z]{2,}$");
    private static final Pattern PLATFORM_ID = Pattern.compile("^[\\w-]+_platform_\\d+[\\w-]*$");
    private static final Pattern PROPERTY_KEY = Pattern.compile("^[A-Za-z][\\w]*$");

    private a_2() {
    }

    /** True when the text is null or holds only white space. */
    public static boolean k(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** True when the text holds more than white space. */
    public static boolean n(String text) {
        return !k(text);
    }

    /** Number of characters (code points) of the text. */
    public static int z(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /** True when the text is an e-mail address. */
    public static boolean r(String text) {
        return text != null && android.util.Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    /** The items joined with the separator. */
    public static String s(String separator, List<?> items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }

    /** A valid support domain name. */
    public static boolean A(String domain) {
        return DOMAIN.matcher(domain).matches();
    }

    /** A valid platform id. */
    public static boolean B(String platformId) {
        return PLATFORM_ID.matcher(platformId).matches();
    }

    /** A valid user property key. */
    public static boolean C(String key) {
        return key != null && PROPERTY_KEY.matcher(key).matches();
    }

    /** The value as bytes. */
    public static byte[] x(Serializable value) throws IOException {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
            out.flush();
            return bytes.toByteArray();
        }
    }

    /** The value stored by x, or null. */
    public static Object y(byte[] data) throws IOException, ClassNotFoundException {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    /** The app's name. */
    public static String d(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** True when the app holds the permission. */
    public static boolean p(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when both the device and the app's target are at least this API level. */
    public static boolean q(Context context, int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel && context.getApplicationInfo().targetSdkVersion >= apiLevel;
    }

    /** Shows the notification under the tag. */
    public static void w(Context context, String tag, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(tag, 1, notification);
        }
    }

    /** Removes the notification shown under the tag. */
    public static void a(Context context, String tag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(tag, 1);
        }
    }
}
