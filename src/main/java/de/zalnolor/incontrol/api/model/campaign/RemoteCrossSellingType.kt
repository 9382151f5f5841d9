/*
 * Maps the two cross-selling JSON strings to enum constants; Gson reads any other string as null.
 */
package de.zalnolor.incontrol.api.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteCrossSellingType {
    @SerializedName("XsellingStrom")
    CROSS_SELL_ELECTRICITY,
    @SerializedName("XsellingGas")
    CROSS_SELL_GAS,
}
