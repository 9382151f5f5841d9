/*
 * Lists the two meter layouts a consumption calculation can name, which Gson reads and writes as
 * German JSON constants.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CalculationMeterType {

    @SerializedName("EinZaehlwerk")
    ONE_COUNTER_METER,

    @SerializedName("MultiZaehlwerke")
    MULTI_COUNTER_METER
}
