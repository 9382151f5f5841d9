/*
 * Single-method factory that builds a PendingIntent from a given Context.
 */
package app.login.actions;

import android.app.PendingIntent;
import android.content.Context;

public interface PendingIntentFactory {
    PendingIntent createPendingIntent(Context context);
}
