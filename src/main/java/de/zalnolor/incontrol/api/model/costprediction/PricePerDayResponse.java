package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private: only used inside this package, nested within PredictedCostResponseData.
 */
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
     * Explicit no-argument constructor, so Gson can create instances through it.
     */
    public PricePerDayResponse() {
    }

}
