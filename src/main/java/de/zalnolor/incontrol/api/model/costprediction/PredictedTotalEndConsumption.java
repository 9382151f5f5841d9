/*
 * Three percentages for the predicted end consumption (minimum, recommended and maximum), carried
 * in ExtrapolatedConsumptionAndCostResponse.predictedTotalEndConsumption; equality needs the exact
 * class and all three values equal.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class PredictedTotalEndConsumption {

    /**
     * Boxed Doubles, so absent keys give null; no order such as minimum at most recommended at
     * most maximum is checked here.
     */
    @SerializedName("VerbrauchMinimalProzent")
    public Double consumptionMinPercent;

    @SerializedName("VerbrauchEmpfehlungProzent")
    public Double consumptionRecommendedPercent;

    @SerializedName("VerbrauchMaximalProzent")
    public Double consumptionMaxPercent;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PredictedTotalEndConsumption that = (PredictedTotalEndConsumption) o;
        if (Objects.equals(this.consumptionMinPercent, that.consumptionMinPercent) && Objects.equals(this.consumptionRecommendedPercent, that.consumptionRecommendedPercent) && Objects.equals(this.consumptionMaxPercent, that.consumptionMaxPercent)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.consumptionMinPercent, this.consumptionRecommendedPercent, this.consumptionMaxPercent);
    }
}
