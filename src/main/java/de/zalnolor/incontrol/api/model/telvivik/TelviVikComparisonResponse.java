/*
 * Holds the server's verdicts for the forecast comparison and the consumption comparison. Each is
 * a ComparisonState that Gson sets to null when the key is absent or its value is unmatched.
 */
package de.zalnolor.incontrol.api.model.telvivik;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class TelviVikComparisonResponse {
    @SerializedName("PrognosenVergleichsBewertung")
    public ComparisonState forecastComparisonState;

    @SerializedName("VerbrauchVergleichsBewertung")
    public ComparisonState consumptionComparisonState;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof admits subclasses and rejects null. Enum fields compare by identity, which is
        // null-safe.
        if (!(o instanceof TelviVikComparisonResponse)) return false;
        TelviVikComparisonResponse that = (TelviVikComparisonResponse) o;
        return forecastComparisonState == that.forecastComparisonState
                && consumptionComparisonState == that.consumptionComparisonState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(forecastComparisonState, consumptionComparisonState);
    }
}
