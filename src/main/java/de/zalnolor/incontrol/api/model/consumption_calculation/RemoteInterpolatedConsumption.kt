/*
 * Wraps the interpolations that Gson reads from the JSON key Sandy, leaving null when that key is
 * absent.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteInterpolatedConsumption(
    @SerializedName("Sandy")
    val dayAndMonthInterpolations: RemoteDayAndMonthInterpolations? = null,
)
