/*
 * Cost part of a prediction request, nested as PredictionInformationRequest.costInformation:
 * tariffs as raw JSON objects, a start date string, a flag asking for per-day prices, and price
 * data. Equality needs the exact same class and compares every field.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@Keep
public class CostInformationRequest {

    /**
     * Held as untyped JsonObject elements, so their keys reach the request exactly as built; list
     * equality runs element by element and in order.
     */
    @SerializedName("Tarife")
    public List<JsonObject> tarifs;

    @SerializedName("StartDate")
    public String startDate;

    @SerializedName("GenerierePreiseProTag")
    public boolean generateDailyPrices;

    @SerializedName("Preisdaten")
    public List<RemoteFriendPriceData> priceData;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CostInformationRequest that = (CostInformationRequest) o;
        if (this.generateDailyPrices == that.generateDailyPrices && Objects.equals(this.startDate, that.startDate) && Objects.equals(this.tarifs, that.tarifs) && Objects.equals(this.priceData, that.priceData)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(this.generateDailyPrices), this.startDate, this.tarifs, this.priceData);
    }
}
