/*
 * Carries the texts for a contract the app does not support: a menu entry title and description,
 * plus a title and message.
 */
package de.zalnolor.incontrol.api.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When a key is missing from the JSON, its field gets an empty string rather than null.
 */
@Keep
data class RemoteUnsupportedContract(
    @SerializedName("MenuEntryTitle") val menuEntryTitle: String = "",
    @SerializedName("MenuEntryDescription") val menuEntryDescription: String = "",
    @SerializedName("Title") val title: String = "",
    @SerializedName("Message") val message: String = "",
) : Serializable
