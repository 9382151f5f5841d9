/*
 * Carries the consumption half of a comparison request. Gson always writes the double fields,
 * sending 0.0 when unset, while null strings are left out by default.
 */
package de.zalnolor.incontrol.api.model.telvivik;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ConsumptionComparisonRequest {
    @SerializedName("TurnusAnfang")
    public String turnusStart;

    @SerializedName("Jahresverbrauch")
    public double yearlyConsumption;

    @SerializedName("DatumNeuerZaehlerstand")
    public String newMeterReadingDateTime;

    @SerializedName("TatsaechlicherVerbrauchKwh")
    public double actualConsumption;

    @SerializedName("PrognoseAltKwh")
    public double oldForecast;
}
