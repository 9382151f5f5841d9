/*
 * Carries the values for comparing an earlier forecast with the consumption actually measured. All
 * five fields are required and read-only. The amounts are Doubles, and both points in time are
 * plain strings passed through without parsing, so their format is up to the caller.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForecastComparisonRequest(
    @SerializedName("PrognoseAltKwh")
    val oldForecast: Double,
    @SerializedName("TatsaechlicherVerbrauchKwh")
    val actualConsumption: Double,
    @SerializedName("ZeitpunktPrognosenvergleich")
    val forecastDateTime: String,
    @SerializedName("ZeitpunktLetzterZaehlerstand")
    val lastMeterReadingDateTime: String,
    @SerializedName("Jahresverbrauch")
    val yearlyConsumption: Double
) {
    /**
     * Prints each field under its Kotlin name, in the order of the constructor.
     */
    override fun toString(): String {
        return "ForecastComparisonRequest(" +
                "oldForecast=$oldForecast, " +
                "actualConsumption=$actualConsumption, " +
                "forecastDateTime=$forecastDateTime, " +
                "lastMeterReadingDateTime=$lastMeterReadingDateTime, " +
                "yearlyConsumption=$yearlyConsumption)"
    }
}
