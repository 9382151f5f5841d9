/*
 * Serializable Gson model holding the optional link read from the "KwkLink" key.
 */
package de.zalnolor.incontrol.api.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CampaignKwkInformation(
    @SerializedName("KwkLink")
    val kwkLink: String? = null
) : Serializable
