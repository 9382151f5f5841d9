// Stand-in for the chat engine's screen helper, which is not in the tree.
package core;

import android.app.Activity;
import android.view.WindowManager;

/** What the support screens read from the activity that opens them. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Whether the activity's window hides the status bar. */
    public static boolean isFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
