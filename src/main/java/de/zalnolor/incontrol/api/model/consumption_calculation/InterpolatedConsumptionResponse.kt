/*
 * Holds interpolated consumption results in two optional parts of the same type. The second part
 * is the one the server sends under the gas-in-kWh key.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both parts default to null, and either can be missing independently, so callers must check each
 * before use.
 */
@Keep
data class InterpolatedConsumptionResponse(
    @SerializedName("InterpolierterVerbrauch")
    val interpolatedConsumption: RemoteInterpolatedConsumption? = null,
    @SerializedName("InterpolierterGasVerbrauchInKwH")
    val interpolatedGasConsumptionInKwh: RemoteInterpolatedConsumption? = null
) {
    override fun toString(): String {
        return "InterpolatedConsumptionResponse(" +
                "interpolatedConsumption=$interpolatedConsumption, " +
                "interpolatedGasConsumptionInKwh=$interpolatedGasConsumptionInKwh)"
    }
}
