/*
 * Gson-mapped prediction result: one predicted cost block, daily and monthly extrapolated
 * consumption as lists, the same series in kWh for gas, and a predicted end consumption given as
 * percentages. Value equality compares all six fields with Objects.equals, so nested objects and
 * lists decide through their own equals.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@Keep
public class ExtrapolatedConsumptionAndCostResponse {

    @SerializedName("PrognostizierteKosten")
    public PredictedCostResponseData predictedCost;

    /**
     * Daily and monthly series arrive in separate lists, and gas gets a parallel pair of lists in
     * kWh, so the unit a caller gets depends on which list it reads.
     */
    @SerializedName("PrognoseVerbraeucheProTagSummeAllerZaehlwerke")
    public List<DatedValue> extrapolatedDailyConsumption;

    @SerializedName("PrognoseVerbraeucheProTagSummeAllerZaehlwerkeGasInKwH")
    public List<DatedValue> extrapolatedDailyGasConsumptionInKwH;

    @SerializedName("PrognoseVerbraeucheProMonatSummeAllerZaehlwerke")
    public List<RemoteMonthlyConsumption> extrapolatedMonthlyConsumption;

    @SerializedName("PrognoseVerbraeucheProMonatSummeAllerZaehlwerkeGasInKwH")
    public List<RemoteMonthlyConsumption> extrapolatedMonthlyGasConsumptionInKwH;

    @SerializedName("PrognostizierterEndVerbrauchSummeAllerZaehlwerke")
    public PredictedTotalEndConsumption predictedTotalEndConsumption;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means a subclass instance never equals a base instance; a null list
        // and an empty list also count as different.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtrapolatedConsumptionAndCostResponse that = (ExtrapolatedConsumptionAndCostResponse) o;
        if (Objects.equals(this.predictedCost, that.predictedCost) && Objects.equals(this.extrapolatedDailyConsumption, that.extrapolatedDailyConsumption) && Objects.equals(this.extrapolatedDailyGasConsumptionInKwH, that.extrapolatedDailyGasConsumptionInKwH) && Objects.equals(this.extrapolatedMonthlyConsumption, that.extrapolatedMonthlyConsumption) && Objects.equals(this.extrapolatedMonthlyGasConsumptionInKwH, that.extrapolatedMonthlyGasConsumptionInKwH) && Objects.equals(this.predictedTotalEndConsumption, that.predictedTotalEndConsumption)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.predictedCost, this.extrapolatedDailyConsumption, this.extrapolatedDailyGasConsumptionInKwH, this.extrapolatedMonthlyConsumption, this.extrapolatedMonthlyGasConsumptionInKwH, this.predictedTotalEndConsumption);
    }
}
