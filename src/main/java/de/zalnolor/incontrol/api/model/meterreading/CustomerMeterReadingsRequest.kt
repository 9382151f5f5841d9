/*
 * Mutable Gson request body with gas consumption information and tariffs under German JSON keys;
 * both fields start null.
 */
package de.zalnolor.incontrol.api.model.meterreading

import androidx.annotation.Keep

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import de.zalnolor.incontrol.api.model.costprediction.GasConsumptionInformation

@Keep
class CustomerMeterReadingsRequest {
    @SerializedName("GasInformationen")
    var gasInformation: GasConsumptionInformation? = null

    /**
     * Tariffs stay untyped JsonObjects, so their contents pass through unchanged.
     */
    @SerializedName("Tarife")
    var tariffs: List<JsonObject>? = null
}
