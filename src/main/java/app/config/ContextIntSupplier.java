/*
 * Declares a callback that resolves an Integer value from an Android Context.
 */
package app.config;

import android.content.Context;

public interface ContextIntSupplier {
    Integer resolveInt(Context context);
}
