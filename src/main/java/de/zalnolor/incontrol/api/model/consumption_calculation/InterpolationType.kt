/*
 * Names the interpolation methods a calculation request may ask for, serialized by Gson as Linear
 * or Sandy.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class InterpolationType {
    @SerializedName("Linear")
    LINEAR,
    @SerializedName("Sandy")
    SANDY
}
