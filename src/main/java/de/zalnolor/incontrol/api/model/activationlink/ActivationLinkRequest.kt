/*
 * Gson request body that sends one email address under the key "email".
 */
package de.zalnolor.incontrol.api.model.activationlink

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivationLinkRequest(
    @SerializedName("email")
    val email: String
)
