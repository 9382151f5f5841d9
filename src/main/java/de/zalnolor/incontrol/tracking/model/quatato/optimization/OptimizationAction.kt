/*
 * Gson model of an optimization action, holding its "name" and an optional asset, each null when
 * absent from the JSON.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationAction(
    @SerializedName("name")
    val actionName: String? = null,
    @SerializedName("asset")
    val asset: OptimizationAsset? = null
)
