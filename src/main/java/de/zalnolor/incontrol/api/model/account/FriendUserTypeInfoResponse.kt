/*
 * Carries a friend-type user's account and container ids as Gson decodes them, null wherever a key
 * is missing.
 */
package de.zalnolor.incontrol.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FriendUserTypeInfoResponse(
    @SerializedName("AccountId")
    val accountId: Long? = null,

    @SerializedName("AccountContainerId")
    val accountContainerId: Long? = null
)
