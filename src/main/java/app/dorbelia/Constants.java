package app.dorbelia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Keys the SDK gives to what it sees on screen.
 */
public final class Constants {
    private Constants() {
    }

    /**
     * The interaction key of a root view: the class name of the activity that shows it, or of
     * the view itself when it has no activity.
     */
    public static String getKey(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context.getClass().getName() : view.getClass().getName();
    }
}
