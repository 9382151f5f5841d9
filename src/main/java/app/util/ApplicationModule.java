package app.util;

import android.app.Activity;

/**
 * Module of an activity's screen: holds the activity it was made for.
 */
public final class ApplicationModule {
    public final Activity activity;

    public ApplicationModule(Activity activity) {
        this.activity = activity;
    }
}
