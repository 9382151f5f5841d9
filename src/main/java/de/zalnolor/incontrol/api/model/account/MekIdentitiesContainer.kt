/*
 * Pairs two business-service reference strings decoded by Gson under their exact-case keys, each
 * null when absent from the JSON.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MekIdentitiesContainer(
    @SerializedName("PowercloudBusinessServiceReference")
    val powerCloudBusinessServiceReference: String? = null,

    @SerializedName("FriendBusinessServiceReference")
    val friendBusinessServiceReference: String? = null
)
