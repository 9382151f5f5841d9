/*
 * Describes one meter reading listed in a forecast error response, with a UTC timestamp string, a
 * value in cubic meters, and its type and source.
 */
package de.zalnolor.incontrol.api.model.costprediction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForecastErrorMeterReading(
    @SerializedName("dateTimeUtc")
    val dateTimeUtc: String? = null,
    @SerializedName("readingCubicMeters")
    val readingCubicMeters: Double? = null,
    @SerializedName("readingType")
    val readingType: String? = null,
    @SerializedName("readingSource")
    val readingSource: String? = null,
)
