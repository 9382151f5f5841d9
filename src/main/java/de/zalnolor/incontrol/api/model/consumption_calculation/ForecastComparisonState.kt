/*
 * Defines a five-step ordered scale from MORE through EXACTLY_SAME to LESS for rating a forecast
 * comparison. Gson maps each step to its German JSON constant.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ForecastComparisonState {
    @SerializedName("Mehr")
    MORE,
    @SerializedName("EtwasMehr")
    LITTLE_MORE,
    @SerializedName("ExaktGleich")
    EXACTLY_SAME,
    @SerializedName("EtwasWeniger")
    LITTLE_LESS,
    @SerializedName("Weniger")
    LESS
}
