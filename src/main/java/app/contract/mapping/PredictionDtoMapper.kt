/*
 * Turns a cost prediction response into an ExtrapolatedConsumptionDto, reusing
 * ConsumptionSeriesMapper for monthly entries and date parsing so both mappers read dates alike.
 * The one method picks the series, then builds each optional part only when its required fields
 * are set.
 */
package app.contract.mapping

import de.zalnolor.incontrol.api.model.costprediction.ExtrapolatedConsumptionAndCostResponse
import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote
import de.zalnolor.repository.dto.consumption_and_cost.consumption.DailyConsumptionDto
import de.zalnolor.repository.dto.consumption_and_cost.consumption.ExtrapolatedConsumptionDto
import de.zalnolor.repository.dto.consumption_and_cost.consumption.TotalEndConsumptionRecommendationDto
import de.zalnolor.repository.dto.consumption_and_cost.cost.PredictedCostDto

/**
 * Maps the cost prediction answer to its DTO. For gas the kWh series are read when present, as for
 * the consumption calculation; a missing recommendation or predicted cost stays null.
 */
object PredictionDtoMapper {

    @JvmStatic
    fun fromResponse(type: PredictionContractTypeRemote?, response: ExtrapolatedConsumptionAndCostResponse): ExtrapolatedConsumptionDto {
        // Only GAS picks the kWh lists; a null type counts as non-gas.
        val gas = type == PredictionContractTypeRemote.GAS
        // For gas the elvis still falls back: a null kWh list gives the plain daily list.
        val daily = (if (gas) response.extrapolatedDailyGasConsumptionInKwH else null) ?: response.extrapolatedDailyConsumption
        val monthly = (if (gas) response.extrapolatedMonthlyGasConsumptionInKwH else null) ?: response.extrapolatedMonthlyConsumption
        val end = response.predictedTotalEndConsumption
        // Any one missing percentage drops the whole recommendation; no default is filled in.
        val recommendation = if (end?.consumptionMinPercent != null && end.consumptionRecommendedPercent != null
                && end.consumptionMaxPercent != null) {
            TotalEndConsumptionRecommendationDto(end.consumptionMinPercent, end.consumptionRecommendedPercent,
                    end.consumptionMaxPercent)
        } else {
            null
        }
        val cost = response.predictedCost
        // Both dates are needed because toDate takes non-null text; the euro totals default to 0.0
        // while the consumption figures pass on as they are.
        val predictedCost = if (cost?.startDate != null && cost.endDate != null) {
            PredictedCostDto(ConsumptionSeriesMapper.toDate(cost.startDate), ConsumptionSeriesMapper.toDate(cost.endDate),
                    cost.totalCostInEuro ?: 0.0, cost.totalConsumption, cost.totalConsumptionInCubicMetres,
                    cost.baseCostInEuro ?: 0.0)
        } else {
            null
        }
        // A null monthly list gives an empty list through toMonthly; daily entries without a date
        // or a value are dropped.
        return ExtrapolatedConsumptionDto(ConsumptionSeriesMapper.toMonthly(monthly),
                daily.orEmpty().mapNotNull { day ->
                    val date = day.date ?: return@mapNotNull null
                    val value = day.value ?: return@mapNotNull null
                    DailyConsumptionDto(ConsumptionSeriesMapper.toDate(date), value)
                }, recommendation, predictedCost)
    }
}
