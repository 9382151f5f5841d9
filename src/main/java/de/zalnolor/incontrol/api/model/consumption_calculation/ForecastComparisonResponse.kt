/*
 * Wraps the verdict of a forecast comparison. The state is nullable and defaults to null, so
 * callers must handle a response without a verdict.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForecastComparisonResponse(
    @SerializedName("PrognosenVergleichsBewertung")
    val forecastComparisonState: ForecastComparisonState? = null
) {
    override fun toString(): String {
        return "ForecastComparisonResponse(" +
                "forecastComparisonState=$forecastComparisonState)"
    }
}
