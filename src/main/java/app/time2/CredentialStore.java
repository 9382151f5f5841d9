package app.time2;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.injection.InjectorProvider;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.quatato.android.domain.authentication.ClientCredentials;

/**
 * Static helpers shared by the app and the SDK code: member injection from the application's
 * injector, logging, SQL helpers, formatting and the contexts that SDK views are built in.
 */
public final class CredentialStore {

    /** The one store of the SDK's admin login credentials. */
    public static final CredentialStore SHARED = new CredentialStore();

    /** The admin login's credentials, read by the authentication client. */
    public ClientCredentials credentials;

    private CredentialStore() {
    }

    /** Injects the activity's members through the application's injector. */
    public static void inject(Activity activity) {
        injector(activity.getApplication()).inject(activity);
    }

    /** Injects the receiver's members through the application's injector. */
    public static void inject(BroadcastReceiver receiver, Context context) {
        injector(context.getApplicationContext()).inject(receiver);
    }

    /** Injects the receiver's members through the application's injector. */
    public static void initialize(BroadcastReceiver receiver, Context context) {
        injector(context.getApplicationContext()).inject(receiver);
    }

    /** Injects the service's members through the application's injector. */
    public static void initialize(Service service) {
        injector(service.getApplication()).inject(service);
    }

    private static dagger.android.AndroidInjector<Object> injector(Object application) {
        if (!(application instanceof InjectorProvider)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), InjectorProvider.class.getCanonicalName()));
        }
        return ((InjectorProvider) application).getInjector();
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** "?,?,?" with count placeholders, for an SQL "in (...)" clause. */
    public static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /** The items in order, in lists of at most size items each. */
    public static <T> List<List<T>> split(int size, List<T> items) {
        List<List<T>> parts = new ArrayList<>();
        for (int start = 0; start < items.size(); start += size) {
            parts.add(new ArrayList<>(items.subList(start, Math.min(start + size, items.size()))));
        }
        return parts;
    }

    /** Whether the table holds a row that matches the selection. */
    public static boolean rowExists(SQLiteDatabase database, String table, String selection, String[] selectionArgs) {
        return DatabaseUtils.queryNumEntries(database, table, selection, selectionArgs) > 0;
    }

    /** Whether the table holds a row that matches the selection. */
    public static boolean tableExists(SQLiteDatabase database, String table, String selection, String[] selectionArgs) {
        return rowExists(database, table, selection, selectionArgs);
    }

    public static String formatDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestamp));
    }

    /** The date as yyyy-MM-dd; month counts from 0, as DatePicker gives it. */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public static String formatTime(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isValidPath(String path) {
        return path != null && new File(path).canRead();
    }

    public static Snackbar makeSnackbar(View view, int messageResourceId, int duration) {
        return Snackbar.make(view, messageResourceId, duration);
    }

    /** The context that SDK views on this activity are built in. */
    public static Context themedContext(Activity activity) {
        return activity;
    }

    public static Context wrapContext(Activity activity) {
        return themedContext(activity);
    }

    public static Context popupContext(Activity activity) {
        return themedContext(activity);
    }

    public static LayoutInflater layoutInflater(Activity activity) {
        return LayoutInflater.from(themedContext(activity));
    }

    public static LayoutInflater getLayoutInflater(Activity activity) {
        return layoutInflater(activity);
    }

    public static LayoutInflater getInflater(Activity activity) {
        return layoutInflater(activity);
    }

    /** Whether the activity's window is not attached yet, so work on it has to wait. */
    public static boolean requiresDelay(Activity activity) {
        return activity.getWindow().getDecorView().getWindowToken() == null;
    }

    /** The value, checked not to be null. */
    public static <T> T validate(T value) {
        return Objects.requireNonNull(value);
    }

    public static void log(String tag, String message, Throwable throwable, Object... extras) {
        Log.d(tag, message, throwable);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable throwable, Object... extras) {
        Log.d(tag, message, throwable);
    }

    public static void logDebug(String tag, String message, Throwable throwable, Object... extras) {
        Log.d(tag, message, throwable);
    }

    public static void logEvent(String tag, String message, Throwable throwable, Object... extras) {
        Log.i(tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable, Object... extras) {
        Log.w(tag, message, throwable);
    }

    public static void logWithThrowable(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable, Object... extras) {
        Log.e(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable, Object... extras) {
        Log.e(tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
