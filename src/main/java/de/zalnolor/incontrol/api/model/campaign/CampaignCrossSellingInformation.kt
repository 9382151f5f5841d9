/*
 * Serializable Gson model mapping each key of the "AktionProVertrag" object to a cross-selling
 * type; null when the key is absent.
 */
package de.zalnolor.incontrol.api.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CampaignCrossSellingInformation(
    @SerializedName("AktionProVertrag")
    val crossSellingInfo: Map<String, RemoteCrossSellingType>? = null
) : Serializable
