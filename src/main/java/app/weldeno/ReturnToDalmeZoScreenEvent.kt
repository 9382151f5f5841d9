package app.weldeno

import app.submission.UserSubmittedData

/**
 * Nullable payload, so handlers must allow returning without any submitted data.
 */
data class ReturnToDalmeZoScreenEvent(
    val userSubmittedData: UserSubmittedData?
) : DalmeZoEvent()
