/*
 * Bundles monthly and daily lists plus an optional recommendation and predicted cost as a
 * ConsumptionSummary.
 */
package de.zalnolor.repository.dto.consumption_and_cost.consumption

import androidx.annotation.Keep
import telvivik.TelviVikItem
import telvivik.TelviVikResult
import costs.ConsumptionCost
import costs.TotalEndConsumptionRecommendationDto
import consumption.ConsumptionSummary

@Keep
data class ExtrapolatedConsumptionDto(
    override val monthlyConsumptions: List<TelviVikItem>,
    override val dailyConsumptions: List<TelviVikResult>,
    override val totalEndConsumptionRecommendationDto: TotalEndConsumptionRecommendationDto?,
    override val predictedCost: ConsumptionCost?
) : ConsumptionSummary
