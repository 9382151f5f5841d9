/*
 * Remembers screens that have a name, and reports the screen name to Firebase Analytics as the
 * current screen when a host activity exists and analytics is enabled.
 */
package app.cysario;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.navigation2.ActivityHost;

public class ScreenTracker {

    /**
     * An ArraySet holds equal hosts only once, so tracking the same host repeatedly does not grow
     * it.
     */
    public final androidx.collection.ArraySet<ActivityHost> screens = new androidx.collection.ArraySet<>(0);
    public boolean analyticsEnabled = false;

    public void trackScreen(ActivityHost activityHost) {
        if (activityHost.getScreenName() != null) {
            screens.add(activityHost);
        }

        Activity activity = activityHost.getHostActivity();
        if (activity == null) {
            return;
        }

        // The title may still be null here, because only the set insertion above depends on it.
        String title = activityHost.getScreenName();
        if (analyticsEnabled) {
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, title, null);
        }
    }
}
