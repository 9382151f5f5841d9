/*
 * Reads the default notification icon resource id from the app's manifest meta-data. A missing
 * context, meta-data or key (read as 0) gives null.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager

object MetaDataIconResolver : ContextIntSupplier {
    override fun resolveInt(context: Context?): Int? {
        return context?.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)?.let {
            it.metaData?.getInt("com.google.firebase.messaging.default_notification_icon", 0)
        }?.takeIf { it != 0 }
    }
}
