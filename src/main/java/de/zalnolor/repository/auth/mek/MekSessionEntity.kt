/*
 * Session record with fixed Gson keys for username, access token and activation flag, kept intact
 * under code shrinking.
 */
package de.zalnolor.repository.auth.mek

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MekSessionEntity(
    @SerializedName("username")
    val username: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("accountActivated")
    val accountActivated: Boolean
)
