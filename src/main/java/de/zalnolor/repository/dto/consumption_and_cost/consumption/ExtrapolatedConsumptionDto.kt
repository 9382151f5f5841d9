package de.zalnolor.repository.dto.consumption_and_cost.consumption

import androidx.annotation.Keep
import lk.TelviVikItem
import lk.TelviVikResult
import nk.ConsumptionCost
import nk.TotalEndConsumptionRecommendation
import consumption.ConsumptionSummary

/**
 * Recommendation and predicted cost may be null, while both consumption lists are required, though
 * possibly empty.
 */
@Keep
data class ExtrapolatedConsumptionDto(
    override val monthlyConsumptions: List<TelviVikItem>,
    override val dailyConsumptions: List<TelviVikResult>,
    override val totalEndConsumptionRecommendationDto: TotalEndConsumptionRecommendation?,
    override val predictedCost: ConsumptionCost?
) : ConsumptionSummary
