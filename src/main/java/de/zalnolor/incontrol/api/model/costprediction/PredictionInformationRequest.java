/*
 * Top-level request for a consumption and cost prediction: contract type, optional gas
 * information, four flags choosing which daily or monthly series to generate, zip code, prediction
 * date, last year's consumption, nested cost information and the meter readings to base it on.
 * Equality needs the exact class and compares all twelve fields, handing nested objects to their
 * own equals.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote;

import java.util.List;
import java.util.Objects;

@Keep
public class PredictionInformationRequest {

    @SerializedName("PrognosenSparte")
    public PredictionContractTypeRemote predictionContractType;

    @SerializedName("VerbrauchGasInfo")
    public GasConsumptionInformation gasConsumptionInformation;

    /**
     * The four flags are primitives, so any flag left unset is sent as false rather than left out.
     */
    @SerializedName("GeneriereTagesZaehlerstaende")
    public boolean generateDailyMeterReadings;

    @SerializedName("GeneriereMonatsZaehlerstaende")
    public boolean generateMonthlyMeterReadings;

    @SerializedName("GeneriereTagesverbrauch")
    public boolean generateDailyConsumption;

    @SerializedName("GeneriereMonatsverbrauch")
    public boolean generateMonthlyConsumption;

    @SerializedName("Plz")
    public String zipCode;

    /**
     * Passed on as a raw string; no date format is checked here.
     */
    @SerializedName("PrognoseDatum")
    public String predictionDate;

    /**
     * Boxed, so null when unknown, and Gson then leaves the key out by default.
     */
    @SerializedName("Vorjahresverbrauch")
    public Integer lastYearConsumption;

    @SerializedName("KostenInformationen")
    public CostInformationRequest costInformation;

    @SerializedName("PrognoseAblesebelege")
    public List<RemoteMeterReading> remoteMeterReadings;

    /**
     * Private with a getter but no setter, so every request built in code sends "Sandy" unless
     * Gson overwrites it while reading JSON into this class; it takes part in equals and hashCode
     * like the public fields.
     */
    @SerializedName("PrognoseBerechnungsArt")
    private String predictionCalculationType = "Sandy";

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PredictionInformationRequest that = (PredictionInformationRequest) o;
        // predictionContractType is compared with ==, by reference, while the other object fields
        // go through Objects.equals.
        if (this.generateDailyMeterReadings == that.generateDailyMeterReadings && this.generateMonthlyMeterReadings == that.generateMonthlyMeterReadings && this.generateDailyConsumption == that.generateDailyConsumption && this.generateMonthlyConsumption == that.generateMonthlyConsumption && this.predictionContractType == that.predictionContractType && Objects.equals(this.gasConsumptionInformation, that.gasConsumptionInformation) && Objects.equals(this.zipCode, that.zipCode) && Objects.equals(this.predictionDate, that.predictionDate) && Objects.equals(this.lastYearConsumption, that.lastYearConsumption) && Objects.equals(this.costInformation, that.costInformation) && Objects.equals(this.remoteMeterReadings, that.remoteMeterReadings) && Objects.equals(this.predictionCalculationType, that.predictionCalculationType)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.predictionContractType, this.gasConsumptionInformation, Boolean.valueOf(this.generateDailyMeterReadings), Boolean.valueOf(this.generateMonthlyMeterReadings), Boolean.valueOf(this.generateDailyConsumption), Boolean.valueOf(this.generateMonthlyConsumption), this.zipCode, this.predictionDate, this.lastYearConsumption, this.costInformation, this.remoteMeterReadings, this.predictionCalculationType);
    }

    public String getPredictionCalculationType() {
        return this.predictionCalculationType;
    }
}
