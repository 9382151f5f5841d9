package app.time2;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dagger.android.AndroidInjection;

/**
 * Shared helpers of the support and tracking code: logging, collection and text checks, database
 * row checks, date formats, injection and context helpers.
 */
public final class CredentialStore {

    private CredentialStore() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, Throwable error, Object extras) {
        Log.i(tag, withExtras(message, extras), error);
    }

    public static void logEvent(String tag, String message, Throwable error, Object extras) {
        Log.i(tag, withExtras(message, extras), error);
    }

    public static void debug(String tag, String message, Throwable error, Object extras) {
        Log.d(tag, withExtras(message, extras), error);
    }

    public static void logDebug(String tag, String message, Throwable error, Object extras) {
        Log.d(tag, withExtras(message, extras), error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error, Object extras) {
        Log.e(tag, withExtras(message, extras), error);
    }

    public static void logWithThrowable(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    private static String withExtras(String message, Object extras) {
        return extras == null ? message : message + " " + extras;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** True when the path names a readable file. */
    public static boolean isValidPath(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.canRead();
    }

    /** "?,?,?" with count marks, for an SQL "in (...)" clause. */
    public static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /** The list cut into parts of at most size items. */
    public static <T> List<List<T>> split(int size, List<T> items) {
        List<List<T>> parts = new ArrayList<>();
        for (int start = 0; start < items.size(); start += size) {
            parts.add(new ArrayList<>(items.subList(start, Math.min(items.size(), start + size))));
        }
        return parts;
    }

    /** True when a row of the table matches the selection. */
    public static boolean rowExists(SQLiteDatabase database, String table, String selection, String[] selectionArgs) {
        try (Cursor cursor = database.query(table, null, selection, selectionArgs, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    /** True when a row of the table matches the selection. */
    public static boolean tableExists(SQLiteDatabase database, String table, String selection, String[] selectionArgs) {
        return rowExists(database, table, selection, selectionArgs);
    }

    public static String formatDate(long timestamp) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(timestamp));
    }

    /** The date picked, with a zero-based month as DatePicker gives it. */
    public static String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public static String formatTime(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static Context wrapContext(Activity activity) {
        return activity;
    }

    public static Context popupContext(Activity activity) {
        return activity;
    }

    public static Context themedContext(Activity activity) {
        return activity;
    }

    public static LayoutInflater layoutInflater(Activity activity) {
        return LayoutInflater.from(activity);
    }

    public static LayoutInflater getLayoutInflater(Activity activity) {
        return LayoutInflater.from(activity);
    }

    public static LayoutInflater getInflater(Activity activity) {
        return LayoutInflater.from(activity);
    }

    /** True while the activity's window has no focus yet, so a view update should wait. */
    public static boolean requiresDelay(Activity activity) {
        return !activity.hasWindowFocus();
    }

    public static <T> T validate(T value) {
        return Objects.requireNonNull(value);
    }

    public static void inject(Activity activity) {
        AndroidInjection.inject(activity);
    }

    public static void inject(BroadcastReceiver receiver, Context context) {
        AndroidInjection.inject(receiver, context);
    }

    public static void initialize(Service service) {
        AndroidInjection.inject(service);
    }

    public static void initialize(BroadcastReceiver receiver, Context context) {
        AndroidInjection.inject(receiver, context);
    }
}
