/*
 * Request body that Gson serializes for an auth-identity migration; unlike the customer response,
 * the number here is a String under the key "GpNummer".
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MigrateAuthIdentitiesRequest(
    @SerializedName("AccountContainerId")
    val accountContainerId: Long? = null,

    @SerializedName("GpNummer")
    val gpNumber: String? = null,

    @SerializedName("UserName")
    val username: String? = null,

    @SerializedName("oAuthUserName")
    val oAuthUserName: String? = null
)
