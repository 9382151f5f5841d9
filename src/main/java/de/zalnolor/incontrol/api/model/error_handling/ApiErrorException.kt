/*
 * Wraps an API error response as an AppApiException. The response's apiCode is looked up in
 * AppApiErrorCodeMapping.errorCodeMap, with UNKNOWN used when no mapping exists, and its header,
 * status and internal messages go to the superclass.
 */
package de.zalnolor.incontrol.api.model.error_handling

import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.repository_contract.appapi.AppApiErrorCode
import de.zalnolor.repository_contract.appapi.AppApiException

import app.common2.AppApiErrorCodeMapping

/* Exception for errors returned by the API */
class ApiErrorException(
    val apiError: ApiResponse,
) : AppApiException(
    AppApiErrorCodeMapping.errorCodeMap[apiError.apiCode] ?: AppApiErrorCode.UNKNOWN,
    apiError.statusMessageHeader,
    apiError.statusMessage,
    apiError.internalMessage,
) {
    override fun toString(): String {
        return "ApiErrorException(apiError=$apiError)"
    }

    private companion object {
        /**
         * Fixed serialization version for this exception type.
         */
        const val serialVersionUID = 1131051274228190194L
    }
}
