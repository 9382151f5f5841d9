package app.weldeno

import app.submission.UserSubmittedData

/**
 * Carries the data the user just submitted back to the switch monitor.
 */
data class ReturnToDalmeZoScreenEvent(
    val userSubmittedData: UserSubmittedData
) : DalmeZoEvent()
