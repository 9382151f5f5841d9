/*
 * Uses the same snake_case JSON keys as AuthTokens, but every field is nullable, mutable and
 * defaults to null, so a partial credential set can be parsed or filled in field by field; as a
 * data class it gets value equality and copy.
 */
package app.auth

import com.google.gson.annotations.SerializedName

import java.util.Date

data class OptionalCredentials(
    @SerializedName("id_token")
    var idToken: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("token_type")
    var type: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("expires_at")
    var expiresAt: Date? = null,
    @SerializedName("scope")
    var scope: String? = null
)
