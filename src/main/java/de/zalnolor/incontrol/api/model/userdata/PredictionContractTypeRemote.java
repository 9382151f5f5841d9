/*
 * Contract types as Gson decodes them: each constant accepts either its German name or a digit
 * string, so "Gas" and "1" both give GAS. When writing, Gson uses the primary name.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum PredictionContractTypeRemote
{
    @SerializedName(value = "Strom", alternate = {"0"})
    ELECTRICITY,

    @SerializedName(value = "Gas", alternate = {"1"})
    GAS,

    @SerializedName(value = "Waermestrom", alternate = {"2"})
    HEAT_ELECTRICITY,

    @SerializedName(value = "WaermestromMix", alternate = {"3"})
    HEAT_ELECTRICITY_MIX,

    @SerializedName(value = "WaermestromDuo", alternate = {"4"})
    HEAT_ELECTRICITY_DUO
}
