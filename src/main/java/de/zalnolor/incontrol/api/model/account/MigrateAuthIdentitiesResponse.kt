/*
 * Holds the identity id Gson decodes from a migration reply, null if absent.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MigrateAuthIdentitiesResponse(
    @SerializedName("identityId")
    val identityId: String? = null
)
