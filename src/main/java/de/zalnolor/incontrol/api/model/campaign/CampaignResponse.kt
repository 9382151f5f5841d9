/*
 * Serializable Gson model of the campaign response: two flags plus nested service-message, link
 * and cross-selling objects, all nullable.
 */
package de.zalnolor.incontrol.api.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The solar flag defaults to false but the survey flag defaults to null, so a missing key reads
 * differently for each.
 */
@Keep
data class CampaignResponse(
    @SerializedName("SolarAktion2019Verfuegbar")
    val isCampaignSolar2019: Boolean? = false,
    @SerializedName("ServiceMeldung")
    val campaignServiceMessage: CampaignServiceMessageResponse? = null,
    @SerializedName("KwkAktion2020")
    val campaignKwkInformation: CampaignKwkInformation? = null,
    @SerializedName("XsellingAktion2020")
    val campaignCrossSellingInformation: CampaignCrossSellingInformation? = null,
    @SerializedName("IsCustomerSurvey2021Candidate")
    val isCustomerSurvey2021Candidate: Boolean? = null
) : Serializable
