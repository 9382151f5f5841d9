/*
 * Keeps a process-wide set of Activity classes. exclude adds a class, and isExcluded tests an
 * instance by its exact runtime class, so subclasses of an excluded class do not match.
 */
package app.dorbelia;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class ActivityRegistry {
    public static final Set<Class<? extends Activity>> excludedActivities = new HashSet<>();

    public static <T extends Activity> boolean isExcluded(T activity) {
        return excludedActivities.contains(activity.getClass());
    }

    public static void exclude(Class<? extends Activity> activityClass) {
        excludedActivities.add(activityClass);
    }
}
