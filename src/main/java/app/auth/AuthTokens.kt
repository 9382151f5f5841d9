/*
 * Gson model of a token set with snake_case JSON keys. The id token, access token, type and expiry
 * are non-null in Kotlin, while refresh token and scope may be absent. recoveryCode is a settable
 * extra outside the constructor.
 */
package app.auth

import com.google.gson.annotations.SerializedName

import java.util.Date

class AuthTokens(
    @SerializedName("id_token")
    val idToken: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val type: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_at")
    val expiresAt: Date,
    @SerializedName("scope")
    val scope: String?
) {
    @SerializedName("recovery_code")
    var recoveryCode: String? = null
}
