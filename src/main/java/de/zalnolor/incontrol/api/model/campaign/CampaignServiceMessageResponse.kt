/*
 * Serializable Gson model for a service message, with a title from "Titel" and text from
 * "Meldung", both optional.
 */
package de.zalnolor.incontrol.api.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CampaignServiceMessageResponse(
    @SerializedName("Titel")
    val title: String? = null,
    @SerializedName("Meldung")
    val message: String? = null
) : Serializable
