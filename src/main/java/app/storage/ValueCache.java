package app.storage;

import android.content.Context;

/**
 * The chat SDK's cache of small values, kept for the application context it was made with. The
 * second argument is a marker of the call site only.
 */
public class ValueCache {
    public final Context context;

    public ValueCache(Context context, int variant) {
        this.context = context;
    }
}
