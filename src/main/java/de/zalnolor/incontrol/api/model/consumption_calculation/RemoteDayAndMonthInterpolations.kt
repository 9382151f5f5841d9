/*
 * Holds the daily and monthly interpolated consumption lists, which Gson reads from the JSON keys
 * TagesInterpolationen and MonatsInterpolationen.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.zalnolor.incontrol.api.model.costprediction.RemoteMonthlyConsumption

/**
 * Either list stays null when its key is absent.
 */
@Keep
data class RemoteDayAndMonthInterpolations(
    @SerializedName("TagesInterpolationen")
    val interpolatedDailyConsumption: List<RemoteInterpolatedDailyConsumption>? = null,
    @SerializedName("MonatsInterpolationen")
    val interpolatedMonthlyConsumption: List<RemoteMonthlyConsumption>? = null,
)
