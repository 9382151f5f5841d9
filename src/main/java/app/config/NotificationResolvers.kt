package app.config

import android.os.Build

object NotificationResolvers {
    
    /**
     * Builds the icon lookup chain. On other API levels, the meta-data icon is tried before the
     * app icon, with logging last.
     */
    fun forApiLevel(apiLevel: Int): ContextIntSupplier =
        when (apiLevel) {
            // On API 26 no icon is looked up, only the fallback is logged
            Build.VERSION_CODES.O ->
                CompositeIconResolver(
                    NullIconResolver,
                    LoggingIconResolver
                )
            else -> CompositeIconResolver(
                MetaDataIconResolver,
                AppIconResolver,
                LoggingIconResolver
            )
        }
}
