/* Stand-in for the chat engine's logger app.logging.HSLogger, which is not in the tree. */
package app.logging;

import android.util.Log;

/** Debug log lines under the tag, with the extras appended. */
public final class HSLogger {
    private HSLogger() {
    }

    public static void d(String tag, String message, Throwable throwable, String[] extras) {
        StringBuilder text = new StringBuilder(message);
        if (extras != null) {
            for (String extra : extras) {
                text.append(' ').append(extra);
            }
        }
        Log.d(tag, text.toString(), throwable);
    }
}
