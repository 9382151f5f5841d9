/*
 * Supplies a current Context while also receiving activity lifecycle callbacks.
 */
package app.resources

import android.app.Application
import android.content.Context

interface ContextProvider : Application.ActivityLifecycleCallbacks {
    val context: Context
}
