/*
 * Request body serialized with German JSON keys. All five fields are required, and the secret type
 * is sent as an Int.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConnectContractToMekRequest(
    @SerializedName("benutzername") val username: String,
    @SerializedName("gpNummer") val gpNumber: String,
    @SerializedName("verifizierungscode") val verificationCode: String,
    @SerializedName("secretTyp") val secretType: Int,
    @SerializedName("secretWert") val secretValue: String
)
