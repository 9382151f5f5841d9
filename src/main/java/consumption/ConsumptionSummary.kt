/*
 * Offers daily and monthly consumption lists, plus a nullable end-consumption recommendation and a
 * nullable predicted cost.
 */
package consumption

import costs.ConsumptionCost
import costs.TotalEndConsumptionRecommendationDto
import telvivik.TelviVikItem
import telvivik.TelviVikResult

interface ConsumptionSummary {
    val dailyConsumptions: List<TelviVikResult>
    val monthlyConsumptions: List<TelviVikItem>
    val totalEndConsumptionRecommendationDto: TotalEndConsumptionRecommendationDto?
    val predictedCost: ConsumptionCost?
}
