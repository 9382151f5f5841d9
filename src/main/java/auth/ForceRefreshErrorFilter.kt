/*
 * Decides which mEK refresh errors onErrorComplete may swallow: MekAccountDeletedException is
 * rejected so it propagates, and any other error is logged and accepted.
 */
package auth

import de.zalnolor.repository_contract.auth.MekAccountDeletedException
import io.reactivex.functions.Predicate
import logging.Logger

object ForceRefreshErrorFilter : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean {
        return if (t is MekAccountDeletedException) {
            false
        } else {
            Logger.error(t, "Failed to force refresh mEK session, swallowing exception")
            true
        }
    }
}
