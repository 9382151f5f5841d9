/*
 * Gson maps a meter counter's German JSON keys to its OBIS code, its digit counts and its counter
 * type.
 */
package de.zalnolor.incontrol.api.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.zalnolor.incontrol.api.model.meterreading.CounterTypeApi
import java.io.Serializable

@Keep
data class RemoteMeterCounter(
    @SerializedName("OBISKennziffer") val obisCode: String? = null,
    @SerializedName("Vorkommastellen") val integerDigits: Int? = null,
    @SerializedName("Nachkommastellen") val fractionDigits: Int? = null,
    @SerializedName("ZaehlwerkArt") val counterComponentType: CounterTypeApi? = null
) : Serializable
