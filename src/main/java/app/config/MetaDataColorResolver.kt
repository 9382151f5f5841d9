/*
 * Reads the default notification color from the app's manifest meta-data. A missing context,
 * meta-data or key (read as -1) gives null.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager

object MetaDataColorResolver : ContextIntProvider {
    override fun resolveInt(context: Context?): Int? {
        return context?.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)?.let {
            it.metaData?.getInt("com.google.firebase.messaging.default_notification_color", -1)
        }?.takeIf { it != -1 }
    }
}
