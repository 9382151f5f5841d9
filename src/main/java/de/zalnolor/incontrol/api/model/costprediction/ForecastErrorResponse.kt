/*
 * Forecast error body, an ApiResponse subtype carrying an error type and the problematic readings.
 */
package de.zalnolor.incontrol.api.model.costprediction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.zalnolor.incontrol.api.model.ApiResponse

/**
 * Gson fills the list from the singular key ProblematicReading.
 */
@Keep
data class ForecastErrorResponse(
    @SerializedName("ErrorType")
    val errorType: String? = null,
    @SerializedName("ProblematicReading")
    val problematicReadings: List<ForecastErrorMeterReading>? = null,
) : ApiResponse()
