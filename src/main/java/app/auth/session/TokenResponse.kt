/*
 * Gson model of the token reply; a field absent from the JSON stays null.
 */
package app.auth.session

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
