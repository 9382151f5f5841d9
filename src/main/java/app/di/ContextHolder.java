package app.di;

import android.content.Context;

/**
 * The ContextHolder works as Context Wrapper for providing.
 */
public class ContextHolder {

    /**
     * MultiProvider type 2 reads this field to build FeatureToggles.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
