/*
 * These TrackingService extensions report an API error as the Api_error_shown Firebase event, with
 * code and message taken from an ActivationBuilder or an ApiResponse. The ApiEvent variant
 * forwards to the ApiResponse one.
 */
@file:JvmName("ApiErrorTrackingKt")

package de.zalnolor.incontrol.helpers

import app.cysario.TrackingService
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import errors.ActivationBuilder

fun TrackingService.trackApiError(activationBuilder: ActivationBuilder) {
    with(activationBuilder) {
        trackFirebaseEventWithParams(KwhappFirebaseEvent.Api_error_shown, code, message)
    }
}

fun TrackingService.trackApiResponseError(apiResponse: ApiResponse) {
    with(apiResponse) {
        trackFirebaseEventWithParams(KwhappFirebaseEvent.Api_error_shown, apiCode, statusMessage)
    }
}

fun TrackingService.trackApiEventError(apiEvent: ApiEvent<*, *>) {
    // No event is sent when apiError is null.
    apiEvent.apiError?.let {
        trackApiResponseError(it)
    }
}
