package profiling

import app.cysario.QuatatoUserResponseData
import app.cysario.SentimentHandler
import app.cysario.TrackingService
import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType

/**
 * What the home screen needs to answer the profiling-permission teaser: the tracker for the
 * teaser's events and the handler that reports the user's sentiment back for the suggestion.
 */
class ProfilingPermissionHandler(
    val tracker: TrackingService,
    val sentimentHandler: SentimentHandler
) {

    /** True only for a suggestion that asks for the profiling permission; null is never one. */
    fun isProfilingAction(responseData: QuatatoUserResponseData?): Boolean =
        responseData != null && responseData.nextBestActionType == NextBestActionType.ProfilingPermission
}
