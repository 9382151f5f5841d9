/*
 * Gson-mapped cost prediction for one date range: total consumption, also in cubic metres, total
 * cost in euro split into base price and two work-price tiers with their kWh shares, and an
 * optional per-day breakdown. It is the predictedCost part of
 * ExtrapolatedConsumptionAndCostResponse.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@Keep
public class PredictedCostResponseData {

    @SerializedName("StartDate")
    public String startDate;

    @SerializedName("EndDate")
    public String endDate;

    @SerializedName("GesamtVerbrauch")
    public Double totalConsumption;

    /**
     * A second total in cubic metres; boxed, so null when the key is absent.
     */
    @SerializedName("GesamtVerbrauchInM3")
    public Double totalConsumptionInCubicMetres;

    @SerializedName("GesamtKostenInEuro")
    public Double totalCostInEuro;

    @SerializedName("GrundpreisKostenInEuro")
    public Double baseCostInEuro;

    /**
     * Two work-price tiers each carry a cost and a consumption; nothing here checks that the tier
     * costs plus baseCostInEuro add up to totalCostInEuro.
     */
    @SerializedName("ArbeitspreisKosten1InEuro")
    public Double workPriceCost1InEuro;

    @SerializedName("ArbeitspreisKosten2InEuro")
    public Double workPriceCost2InEuro;

    @SerializedName("GesamtVerbrauchFuerArbeitspreis1InKwh")
    public Double totalConsumptionForWorkPrice1InKwh;

    @SerializedName("GesamtVerbrauchFuerArbeitspreis2InKwh")
    public Double totalConsumptionForWorkPrice2InKwh;

    /**
     * The element type PricePerDayResponse is package-private, so code outside this package cannot
     * name it and can only handle the entries as Object.
     */
    @SerializedName("PreiseProTag")
    public List<PricePerDayResponse> dailyPrices;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PredictedCostResponseData that = (PredictedCostResponseData) o;
        // Exact class required and all eleven fields equal; dailyPrices compares entry by entry
        // through PricePerDayResponse.equals, so two results that differ only in one day's date
        // are unequal.
        if (Objects.equals(this.startDate, that.startDate) && Objects.equals(this.endDate, that.endDate) && Objects.equals(this.totalConsumption, that.totalConsumption) && Objects.equals(this.totalConsumptionInCubicMetres, that.totalConsumptionInCubicMetres) && Objects.equals(this.totalCostInEuro, that.totalCostInEuro) && Objects.equals(this.baseCostInEuro, that.baseCostInEuro) && Objects.equals(this.workPriceCost1InEuro, that.workPriceCost1InEuro) && Objects.equals(this.workPriceCost2InEuro, that.workPriceCost2InEuro) && Objects.equals(this.totalConsumptionForWorkPrice1InKwh, that.totalConsumptionForWorkPrice1InKwh) && Objects.equals(this.totalConsumptionForWorkPrice2InKwh, that.totalConsumptionForWorkPrice2InKwh) && Objects.equals(this.dailyPrices, that.dailyPrices)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.startDate, this.endDate, this.totalConsumption, this.totalConsumptionInCubicMetres, this.totalCostInEuro, this.baseCostInEuro, this.workPriceCost1InEuro, this.workPriceCost2InEuro, this.totalConsumptionForWorkPrice1InKwh, this.totalConsumptionForWorkPrice2InKwh, this.dailyPrices);
    }
}
