/*
 * Gson builds this top-level user data reply from one JSON object, with nested contracts, a
 * customer, change-order statuses and unsupported contracts, along with lists of email addresses
 * and paper-communication contracts.
 */
package de.zalnolor.incontrol.api.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import contract.model.RemoteContract
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key is distinguishable from an empty
 * list, and several lists can also hold null elements.
 */
@Keep
data class UserDataResponse(
    @SerializedName("VertragsContainer") val contracts: List<RemoteContract>? = null,
    @SerializedName("Vertragspartner") val customer: RemoteCustomer? = null,
    @SerializedName("WechselAuftraege") val dalmeZoStatuses: List<RemoteDalmeZoStatus?>? = null,
    @SerializedName("UnsupportedContracts") val unsupportedContracts: List<RemoteUnsupportedContract?>? = null,
    @SerializedName("AktiveVertragsKorrespondenzEmailAdressen") val activeContractCorrespondenceEmailAddress: List<String?>? = null,
    @SerializedName("AktiveVertragsnummernMitPapierkommunikation") val paperCommunicationContracts: List<String?>? = null,
    @SerializedName("DscLinkout") val dscLinkOut: String? = null,
) : Serializable
