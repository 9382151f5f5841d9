/*
 * Holds the account, container and GP identifiers that Gson decodes for a customer-type user; any
 * missing JSON key leaves its field null.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerUserTypeInfoResponse(
    @SerializedName("AccountId")
    val accountId: Long? = null,

    @SerializedName("AccountContainerId")
    val accountContainerId: Long? = null,

    @SerializedName("GPNummer")
    val gpNumber: Long? = null
)
