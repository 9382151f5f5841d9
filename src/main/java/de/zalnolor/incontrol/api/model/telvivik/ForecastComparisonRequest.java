/*
 * Carries the turnus start and end strings and the old and new forecast values for the forecast
 * half of a comparison request.
 */
package de.zalnolor.incontrol.api.model.telvivik;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ForecastComparisonRequest {
    @SerializedName("TurnusAnfang")
    public String turnusStart;

    @SerializedName("TurnusEnde")
    public String turnusEnd;

    @SerializedName("PrognoseAltKwh")
    public double oldForecast;

    @SerializedName("PrognoseNeuKwh")
    public double newForecast;
}
