/*
 * Gson model carrying account and container ids, the GpNummer and an encrypted login token. Each
 * field is nullable and stays null when missing.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthIdentitiesContainer(
        @SerializedName("AccountId") val accountId: Long? = null,
        @SerializedName("AccountContainerId") val accountContainerId: Long? = null,
        @SerializedName("GpNummer") val gpNumber: String? = null,
        @SerializedName("EncryptedLoginToken") val encryptedLoginToken: String? = null
)
