/*
 * Monthly consumption figures, with sum, average and count plus StartDate and EndDate kept as
 * strings.
 */
package de.zalnolor.incontrol.api.model.costprediction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * This is also the element type of the monthly interpolation list, and every field stays null when
 * its key is missing.
 */
@Keep
data class RemoteMonthlyConsumption(
    @SerializedName("Date")
    val date: String? = null,
    @SerializedName("Summe")
    val summe: Double? = null,
    @SerializedName("Durchschnitt")
    val average: Double? = null,
    @SerializedName("Anzahl")
    val count: Int? = null,

    @SerializedName("StartDate")
    val startDate: String? = null,

    @SerializedName("EndDate")
    val endDate: String? = null,
)
