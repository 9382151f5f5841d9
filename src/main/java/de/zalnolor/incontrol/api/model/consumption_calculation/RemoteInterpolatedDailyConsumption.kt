/*
 * One interpolated daily value, where the date stays an unparsed string and either field is null
 * when its key is missing.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteInterpolatedDailyConsumption(
    @SerializedName("Date")
    val date: String? = null,
    @SerializedName("Value")
    val value: Double? = null,
)
