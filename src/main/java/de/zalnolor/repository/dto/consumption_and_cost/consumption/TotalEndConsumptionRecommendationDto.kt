/*
 * Holds minimum, recommended and maximum percentages; the supertype is fully qualified because it
 * shares this class's simple name.
 */
package de.zalnolor.repository.dto.consumption_and_cost.consumption

import androidx.annotation.Keep

@Keep
data class TotalEndConsumptionRecommendationDto(
    override val consumptionMinPercent: Double,
    override val consumptionRecommendedPercent: Double,
    override val consumptionMaxPercent: Double
) : costs.TotalEndConsumptionRecommendationDto
