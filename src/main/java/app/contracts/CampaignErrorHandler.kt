/*
 * Logs the failure and returns false, so that in isDemoModeShown a failed readings check counts as
 * an unmet condition.
 */
package app.contracts

import app.logging.Logger
import io.reactivex.functions.Function

object CampaignErrorHandler : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean {
        Logger.log(error, "Failed to check for campaign teaser")
        return false
    }
}
