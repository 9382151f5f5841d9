/* Stand-in for the chat engine's platform.NotificationResources, which is not in the tree. */
package platform;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

/** Checks a notification's resources and makes the address of its sound. */
public final class NotificationResources {
    private NotificationResources() {
    }

    /** True when the id names a resource of the app. */
    public static boolean isValidResource(Context context, Integer resourceId) {
        if (resourceId == null || resourceId == 0) {
            return false;
        }
        try {
            return context.getResources().getResourceName(resourceId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /** The sound resource's address, or null when no (valid) sound is set. */
    public static Uri getSoundUri(Context context, Object soundId) {
        if (!(soundId instanceof Integer) || !isValidResource(context, (Integer) soundId)) {
            return null;
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + soundId);
    }
}
