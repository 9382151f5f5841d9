/*
 * Resolves string resources against the ContextProvider's context. If fetching that context throws
 * a RuntimeException, it logs a warning and uses the application context instead.
 */
package app.resources

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import logging.Logger

internal class AndroidStringProvider(
        private val contextProvider: ContextProvider,
        private val application: Application
) : StringProvider {

    override fun getString(@StringRes resId: Int): String {
        return getContext().getString(resId)
    }

    override fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return getContext().getString(resId, *formatArgs)
    }

    /**
     * Only RuntimeException falls back; other throwables still propagate to the caller.
     */
    private fun getContext(): Context = try {
        contextProvider.context
    } catch (e: RuntimeException) {
        Logger.warn(e, "Failed to get current context, falling back to application context")
        application
    }
}
