/*
 * Picks which interpolated series of a consumption response becomes the result, using the contract
 * type of the request that produced that response.
 */
package app.api

import app.contract.mapping.ConsumptionSeriesMapper
import consumption.ConsumptionSeries
import de.zalnolor.incontrol.api.model.consumption_calculation.ConsumptionCalculationRequest
import de.zalnolor.incontrol.api.model.consumption_calculation.InterpolatedConsumptionResponse
import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote
import io.reactivex.functions.Function

class ConsumptionValueMapper(private val request: ConsumptionCalculationRequest) : Function<InterpolatedConsumptionResponse, ConsumptionSeries> {

    override fun apply(response: InterpolatedConsumptionResponse): ConsumptionSeries {
        // For GAS the kWh series wins when present, with interpolatedConsumption as the fallback;
        // any other type, a null type included, uses interpolatedConsumption.
        when (request.predictionContractType) {
            PredictionContractTypeRemote.GAS ->
                return if (response.interpolatedGasConsumptionInKwh != null) {
                    ConsumptionSeriesMapper.toConsumptionSeries(response.interpolatedGasConsumptionInKwh)
                } else {
                    ConsumptionSeriesMapper.toConsumptionSeries(response.interpolatedConsumption)
                }
            else -> return ConsumptionSeriesMapper.toConsumptionSeries(response.interpolatedConsumption)
        }
    }
}
