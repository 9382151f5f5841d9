/*
 * Request for installment advice carrying a friend-contract flag, three consumption percentages
 * and two euro amounts from a prediction.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class InstallmentInformationRequest {

    /**
     * Primitive, so it is sent as false when never set; with no equals override, instances compare
     * by identity.
     */
    @SerializedName("IstFriendVertrag")
    public boolean isFriendContract;

    @SerializedName("prognoseVerbrauchMinimalProzent")
    public Double consumptionMinPercent;

    @SerializedName("prognoseVerbrauchEmpfehlungProzent")
    public Double consumptionRecommendation;

    @SerializedName("prognoseVerbrauchMaximalProzent")
    public Double consumptionMaxPercent;

    @SerializedName("prognoseGesamtKostenInEuro")
    public Double costPredictionInEuro;

    @SerializedName("prognoseGrundpreisKostenInEuro")
    public Double basePriceInEuro;

}
