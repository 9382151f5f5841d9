/*
 * Declares a callback that derives an Integer value from an Android Context.
 */
package app.config;

import android.content.Context;

public interface ContextIntProvider {
    Integer resolveInt(Context context);
}
