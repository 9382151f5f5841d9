/*
 * Holds the inputs of one consumption calculation request and maps each property to a German JSON
 * key through Gson. All properties are var and the nullable ones default to null, so an instance
 * can be created empty and filled in afterwards.
 */
package de.zalnolor.incontrol.api.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.zalnolor.incontrol.api.model.costprediction.GasConsumptionInformation
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading
import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote

/**
 * Only predictionContractType, meterReadings, gasConsumptionInformation and zipCode can be null.
 * The other four always hold a value. A request built with no arguments therefore still asks for a
 * MULTI_COUNTER_METER calculation, both daily and monthly consumption, and the one-element
 * interpolation list [SANDY]. interpolationType is a list under the plural key
 * interpolationsTypen, so several methods can be requested together.
 */
@Keep
data class ConsumptionCalculationRequest(
    @SerializedName("PrognosenSparte")
    var predictionContractType: PredictionContractTypeRemote? = null,
    @SerializedName("VerbrauchberechnungsArt")
    var calculationMeterType: CalculationMeterType = CalculationMeterType.MULTI_COUNTER_METER,
    @SerializedName("ZaehlerstaendeMultiZaehlwerke")
    var meterReadings: List<RemoteMeterReading>? = null,
    @SerializedName("VerbrauchGasInfo")
    var gasConsumptionInformation: GasConsumptionInformation? = null,
    @SerializedName("GeneriereTagesverbrauch")
    var generateDailyConsumption: Boolean = true,
    @SerializedName("GeneriereMonatsverbrauch")
    var generateMonthlyConsumption: Boolean = true,
    @SerializedName("interpolationsTypen")
    var interpolationType: List<InterpolationType> = listOf(InterpolationType.SANDY),
    @SerializedName("Plz")
    var zipCode: String? = null
) {
    /**
     * Lists all eight properties in declaration order, labelled by their Kotlin names rather than
     * their JSON keys.
     */
    override fun toString(): String {
        return "ConsumptionCalculationRequest(" +
                "predictionContractType=$predictionContractType, " +
                "calculationMeterType=$calculationMeterType, " +
                "meterReadings=$meterReadings, " +
                "gasConsumptionInformation=$gasConsumptionInformation, " +
                "generateDailyConsumption=$generateDailyConsumption, " +
                "generateMonthlyConsumption=$generateMonthlyConsumption, " +
                "interpolationType=$interpolationType, " +
                "zipCode=$zipCode)"
    }
}
