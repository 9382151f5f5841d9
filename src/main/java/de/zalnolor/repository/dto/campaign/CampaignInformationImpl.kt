/*
 * Holds campaign flags, a service message, a link and per-contract cross-selling types behind the
 * CampaignInformation interface, and can be passed in a Parcel. Accessors wrap nullable fields in
 * Optional or replace missing text with empty strings. Parceling keeps only the two flags and
 * kwkLink, written and read back in the same order. After a round trip, the service message and
 * cross-selling map are null.
 */
package de.zalnolor.repository.dto.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.zalnolor.incontrol.api.model.campaign.CampaignServiceMessageResponse
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation
import de.zalnolor.repository_contract.campaign.dto.CrossSellingType

import campaign.CampaignServiceMessage
import app.mapping.MessageTitle

import java.util.Optional

@Keep
data class CampaignInformationImpl(
    private val solarInvitation: Boolean = false,
    private val isCustomerSurvey2021Candidate: Boolean = false,
    private val campaignServiceMessage: CampaignServiceMessageResponse? = null,
    private val kwkLink: String? = null,
    private val crossSellingInformation: Map<String, CrossSellingType>? = null
) : CampaignInformation, Parcelable {
    /**
     * Each flag byte reads as true when nonzero, so a written 1 becomes true and 0 becomes false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        null,
        parcel.readString(),
        null as Map<String, CrossSellingType>?
    ) {
    }

    /**
     * Both a null Optional and an empty Optional give a null map, so
     * isCustomerPartOfCrossSellingCampaign then returns false.
     */
    constructor(
        solarInvitation: Boolean,
        isCustomerSurvey2021Candidate: Boolean,
        campaignServiceMessage: CampaignServiceMessageResponse?,
        kwkLink: String?,
        optional: Optional<Map<String, CrossSellingType>>?
    ) : this(
        solarInvitation = solarInvitation,
        isCustomerSurvey2021Candidate = isCustomerSurvey2021Candidate,
        campaignServiceMessage = campaignServiceMessage,
        kwkLink = kwkLink,
        crossSellingInformation = optional?.orElse(null)
    )

    /**
     * Returns a MessageTitle on every call, and a missing title or message becomes an empty
     * string. Callers use hasValidCampaignServiceMessage to tell real text from these defaults.
     */
    override fun getCampaignServiceMessage(): CampaignServiceMessage {
        val title = campaignServiceMessage?.title ?: ""
        val message = campaignServiceMessage?.message ?: ""
        return MessageTitle(title, message)
    }

    /**
     * A missing map and an unknown contract number both give an empty Optional.
     */
    override fun getCrossSellingInformationForContract(contractNumber: String): Optional<CrossSellingType> {
        return Optional.ofNullable(crossSellingInformation?.get(contractNumber))
    }

    override fun getKwkLink(): Optional<String> {
        return Optional.ofNullable(kwkLink)
    }

    override fun hasSolarInvitation(): Boolean {
        return solarInvitation
    }

    override fun hasValidCampaignServiceMessage(): Boolean {
        // True only when the response exists and both fields are non-null, so empty strings still
        // count as valid.
        return campaignServiceMessage?.title != null && campaignServiceMessage?.message != null
    }

    override fun isCustomerPartOfCrossSellingCampaign(): Boolean {
        // Only null is checked, so an empty map still counts as taking part in the campaign.
        return crossSellingInformation != null
    }

    override fun isCustomerSurvey2021Candidate(): Boolean {
        return isCustomerSurvey2021Candidate
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (solarInvitation) 1 else 0)
        parcel.writeByte(if (isCustomerSurvey2021Candidate) 1 else 0)
        parcel.writeString(kwkLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<CampaignInformationImpl> {
        override fun createFromParcel(parcel: Parcel): CampaignInformationImpl {
            return CampaignInformationImpl(parcel)
        }

        override fun newArray(size: Int): Array<CampaignInformationImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
