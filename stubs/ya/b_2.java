/* Stand-in for the chat engine's log and text helper ya.b_2, which is not in the tree. */
package ya;

import android.util.Log;

/** f logs a debug line; I tells the separator characters of HTTP tokens. */
public final class b_2 {
    private static final String SEPARATORS = "()<>@,;:\\\"/[]?={} \t";

    private b_2() {
    }

    public static void f(String tag, String message, Throwable throwable, Object[] extras) {
        Log.d(tag, message, throwable);
    }

    public static boolean I(char ch) {
        return SEPARATORS.indexOf(ch) >= 0;
    }
}
