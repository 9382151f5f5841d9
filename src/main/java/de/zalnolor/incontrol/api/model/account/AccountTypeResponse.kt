/*
 * Gson model of an account-type reply, holding friend and customer flags, their detail objects and
 * an optional error message. Every field is nullable and stays null when absent from the JSON.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountTypeResponse(
    @SerializedName("IsFriend") val isFriend: Boolean? = null,
    @SerializedName("IsCustomer") val isCustomer: Boolean? = null,
    @SerializedName("FriendInfo") val friendInfoResponse: FriendUserTypeInfoResponse? = null,
    @SerializedName("CustomerInfo") val customerInfoResponse: CustomerUserTypeInfoResponse? = null,
    @SerializedName("HasErrorMessage") val hasErrorMessage: Boolean? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null
)
