/*
 * Error fallback for the offline reading check. It logs the throwable through Timber and returns
 * false, as if no offline readings exist.
 */
package app.base

import io.reactivex.functions.Function
import timber.log.Timber

object OfflineCheckErrorHandler : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean {
        Timber.e(error, "Failed to check offline meter readings")
        return false
    }
}
