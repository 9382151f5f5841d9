/*
 * Gson model of an action asset, holding inline content or a content URL, its MIME type and the
 * response options. Every field defaults to null when it is missing.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptimizationAsset(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("mimeType")
    val mimeType: String? = null,
    @SerializedName("contentUrl")
    val contentUrl: String? = null,
    @SerializedName("responses")
    val responses: List<OptimizationAssetResponse>? = null
)
