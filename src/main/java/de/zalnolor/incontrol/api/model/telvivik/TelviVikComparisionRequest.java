/*
 * Combines the forecast and consumption parts into one request body. By default, Gson omits either
 * part if it is left null.
 */
package de.zalnolor.incontrol.api.model.telvivik;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TelviVikComparisionRequest {
    @SerializedName("VergleichPrognose")
    public ForecastComparisonRequest forecastComparisonRequest;

    @SerializedName("VergleichVerbrauch")
    public ConsumptionComparisonRequest consumptionComparisonRequest;
}
