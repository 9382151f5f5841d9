/*
 * Returns the app's own icon resource id, or null when context is missing or the id is 0.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager

object AppIconResolver : ContextIntSupplier {
    override fun resolveInt(context: Context?): Int? {
        return context?.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ?.icon?.takeIf { it != 0 }
    }
}
