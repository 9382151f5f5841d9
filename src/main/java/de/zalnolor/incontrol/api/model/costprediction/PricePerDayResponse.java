/*
 * One day of a cost prediction: the date string, kWh consumption for two work-price tiers, and the
 * euro cost of the base price and of each tier; entries form
 * PredictedCostResponseData.dailyPrices. The class is package-private, so only this package can
 * refer to it by name.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
class PricePerDayResponse {

    @SerializedName("Datum")
    public String date;

    @SerializedName("VerbrauchFuerArbeitspreis1InKwh")
    public Double consumptionForWorkPrice1InKwh;

    @SerializedName("VerbrauchFuerArbeitspreis2InKwh")
    public Double consumptionForWorkPrice2InKwh;

    @SerializedName("GrundpreisKostenInEuro")
    public Double basePriceCostInEuro;

    @SerializedName("ArbeitspreisKosten1InEuro")
    public Double workPriceCost1InEuro;

    @SerializedName("ArbeitspreisKosten2InEuro")
    public Double workPriceCost2InEuro;

    /**
     * Explicit no-arg constructor that Gson can use to create instances before it fills fields;
     * all fields start null.
     */
    public PricePerDayResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PricePerDayResponse that = (PricePerDayResponse) o;
        // Exact class required; all six fields go through Objects.equals, so two days match only
        // if each value matches, nulls included.
        return Objects.equals(date, that.date)
                && Objects.equals(consumptionForWorkPrice1InKwh, that.consumptionForWorkPrice1InKwh)
                && Objects.equals(consumptionForWorkPrice2InKwh, that.consumptionForWorkPrice2InKwh)
                && Objects.equals(basePriceCostInEuro, that.basePriceCostInEuro)
                && Objects.equals(workPriceCost1InEuro, that.workPriceCost1InEuro)
                && Objects.equals(workPriceCost2InEuro, that.workPriceCost2InEuro);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, consumptionForWorkPrice1InKwh, consumptionForWorkPrice2InKwh,
                basePriceCostInEuro, workPriceCost1InEuro, workPriceCost2InEuro);
    }

}
