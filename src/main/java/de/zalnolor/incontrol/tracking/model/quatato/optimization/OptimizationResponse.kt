/*
 * Gson model of an optimization reply holding an optional list of actions.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationResponse(
    @SerializedName("actions")
    val actions: List<OptimizationAction>? = null
)
