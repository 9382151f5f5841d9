/*
 * Gson model wrapping the "nba" field, which maps to NextBestActionType or null.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationContent(
    @SerializedName("nba")
    val nextBestActionType: NextBestActionType? = null
)
