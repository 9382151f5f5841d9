/*
 * Gson model of one response option of an asset, with its code, a sentiment mapped to
 * SentimentType and a label.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationAssetResponse(
    @SerializedName("code")
    val responseCode: String? = null,
    @SerializedName("sentiment")
    val sentimentType: SentimentType? = null,
    @SerializedName("label")
    val label: String? = null
)
